/*
 * Implements the medication-history binding, keeping the date title text in step with the view
 * model's dateTitle LiveData. Three dirty bits record why a rebind is due: 0x1 when the observed
 * LiveData reports a change, 0x2 when a new view model is set, and 0x4 from invalidateAll.
 * executeBindings takes and clears those bits under the lock. If any bit was set, it reads
 * dateTitle again and re-registers it as local field 0, so later changes arrive through
 * onFieldChange. It then writes the current value to the title view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.medication_history.MedicationHistoryViewModel;

public class FragmentMedicationHistoryBindingImpl extends FragmentMedicationHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not assigned through this id map; only the other five views map here, to slots
        // 2 through 6.
        sViewsWithIds.put(R.id.views_start, 2);
        sViewsWithIds.put(R.id.views_end, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.progress_bar_load_medication_history_data, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_no_available_data, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.medicationHistoryRecyclerViewId, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMedicationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the date title at 1, and the five mapped views at 2 through
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the dateTitle LiveData at index 0.
        super(bindingComponent, root, 1
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the title view's tag as well as the root's; these are the two views not located
        // through the id map.
        this.medicationHistoryDateTitleId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. executeBindings' 0x7 mask still catches it, so the
                // first pass reads the title.
                mDirtyFlags = 0x4L;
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
        // Other ids return false without touching the model.
        if (19 == variableId) {
            setMedicationHistoryViewModel((MedicationHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicationHistoryViewModel(@Nullable MedicationHistoryViewModel MedicationHistoryViewModel) {
        // Stores the model, then sets bit 0x2 under the lock so the next executeBindings re-reads
        // dateTitle from the new model. notifyPropertyChanged tells observers of this binding's
        // variable, and requestRebind schedules the pass.
        this.mMedicationHistoryViewModel = MedicationHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the dateTitle LiveData, is registered; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicationHistoryViewModelDateTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a rebind is needed, and bit 0x1 makes executeBindings
     * re-read the value.
     */
    private boolean onChangeMedicationHistoryViewModelDateTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MedicationHistoryViewModelDateTitle, int fieldId) {
        // field id 0 means any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String medicationHistoryViewModelDateTitleGetValue = null;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // the rest of this pass sets fresh bits and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the field into a local once, so the whole pass uses the same model even if the
        // setter runs meanwhile.
        MedicationHistoryViewModel mMedicationHistoryViewModel = this.mMedicationHistoryViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> medicationHistoryViewModelDateTitle = null;

        // 0x7 covers all three bits, so any cause leads to a full re-read. For example, flags of
        // 0x2 after a new model give 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mMedicationHistoryViewModel != null) {
                    // read medicationHistoryViewModel.dateTitle
                    medicationHistoryViewModelDateTitle = mMedicationHistoryViewModel.getDateTitle();
                }
                // Runs even when the LiveData is null, so the registration at index 0 always
                // follows the current model's LiveData.
                updateLiveDataRegistration(0, medicationHistoryViewModelDateTitle);


                // A null model or null LiveData leaves the text value null.
                if (medicationHistoryViewModelDateTitle != null) {
                    // read medicationHistoryViewModel.dateTitle.getValue()
                    medicationHistoryViewModelDateTitleGetValue = medicationHistoryViewModelDateTitle.getValue();
                }
        }
        // Uses the same mask as the read, so the text is written on every pass that re-read the
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationHistoryDateTitleId, medicationHistoryViewModelDateTitleGetValue);
        }
    }
}
