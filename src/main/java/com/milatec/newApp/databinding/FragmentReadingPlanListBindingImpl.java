/*
 * Binds the reading-plan list layout. Its root is the swipe-refresh container, and the other five
 * views are found by id. No view depends on an expression, so the constructor passes a local field
 * count of 0, the view model setter only stores the model, onFieldChange returns false and
 * executeBindings only clears the dirty flags.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentReadingPlanListBindingImpl extends FragmentReadingPlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are indices into the bindings array, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_guide_line_start, 1);
        sViewsWithIds.put(R.id.rv_guide_line_end, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.reading_fragment_recycler, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.add_plan_btn, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.message_icon_reading, 5);
    }

    public FragmentReadingPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as swipeRefreshReading. The end guideline comes from
        // slot 2 and the start guideline from slot 1, matching the table above.
        super(bindingComponent, root, 0
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the root's lookup tag now that it is mapped.
        this.swipeRefreshReading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh. With no bound expressions, the pass it triggers only
                // clears it again.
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
        // 33 is the id for the reading plan view model. Any other id returns false.
        if (33 == variableId) {
            setReadingPlanListListFragmentViewModel((com.milatec.newApp.presentation.fragments.readingPlanList.ReadingPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReadingPlanListListFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.readingPlanList.ReadingPlanViewModel ReadingPlanListListFragmentViewModel) {
        // Stores the model without marking any flag or scheduling a rebind.
        this.mReadingPlanListListFragmentViewModel = ReadingPlanListListFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock, so hasPendingBindings reports false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
