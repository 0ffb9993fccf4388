/*
 * Binds the reading-history list layout, whose views take no expressions. It maps the root and
 * three id-bearing views, passes them to the parent and stores any view model it is given. Nothing
 * is observed, so the local field count is 0 and onFieldChange returns false. executeBindings only
 * clears the dirty flags, so a rebind changes no view, and the setter neither sets a flag nor
 * requests a rebind.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravo.medical.R;

public class FragmentReadingHistoryListBindingImpl extends FragmentReadingHistoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are indices into the bindings array, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_date_title, 1);
        sViewsWithIds.put(R.id.recycler_view_history_readings_items, 2);
        sViewsWithIds.put(R.id.text_view_no_data_msg, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadingHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReadingHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.milatec.newApp.milatec.MilatecRecyclerView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit. It replaces the initial all-ones value.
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
        // 31 is the id for the list view model. Any other id returns false.
        if (31 == variableId) {
            setReadingFragmentListViewModel((com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list.FragmentReadingHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReadingFragmentListViewModel(@Nullable com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list.FragmentReadingHistoryListViewModel ReadingFragmentListViewModel) {
        // Only stores the model. No view reads it, so nothing is scheduled.
        this.mReadingFragmentListViewModel = ReadingFragmentListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does. hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
