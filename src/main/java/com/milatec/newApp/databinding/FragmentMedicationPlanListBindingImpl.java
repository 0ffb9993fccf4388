/*
 * Wraps the medication plan list layout in typed view fields and accepts one view-model variable,
 * but writes nothing into any view. mapBindings gathers the views into a seven-slot array: slot 0
 * is the root swipe-refresh layout and slots 1 to 6 are the ids listed in sViewsWithIds. The
 * private constructor hands them to the base class by slot. The dirty flags only record that a
 * rebind is pending: invalidateAll sets one and executeBindings clears them.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;

public class FragmentMedicationPlanListBindingImpl extends FragmentMedicationPlanListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indices the private constructor reads, so add_plan_btn at 5 becomes the RazTextView
        // argument and fragment_recycler at 4 the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_medication_parent, 1);
        sViewsWithIds.put(R.id.rv_guide_line_start, 2);
        sViewsWithIds.put(R.id.rv_guide_line_end, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.fragment_recycler, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.add_plan_btn, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.message_icon_medication, 6);
    }

    public FragmentMedicationPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable value is registered, and onFieldChange reports no change in
        // any case, so nothing outside invalidateAll marks this binding dirty.
        super(bindingComponent, root, 0
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefreshMedication.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is only a non-zero marker. Any set bit makes hasPendingBindings return
                // true until executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (21 == variableId) {
            setMedicationPlanListListFragmentViewModel((com.milatec.newApp.presentation.fragments.medication_plan_list.MedicationPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicationPlanListListFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.medication_plan_list.MedicationPlanViewModel MedicationPlanListListFragmentViewModel) {
        // Stores the view model without setting a dirty flag or requesting a rebind;
        // executeBindings reads nothing from it.
        this.mMedicationPlanListListFragmentViewModel = MedicationPlanListListFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
