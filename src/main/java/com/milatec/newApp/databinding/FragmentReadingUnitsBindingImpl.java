/*
 * Binds the reading-units layout, which has a ConstraintLayout root and one view found by id,
 * container_view; no expression reads the view model. It keeps the usual dirty-flag cycle: the
 * constructor and invalidateAll set flag 0x2 and request a rebind, and executeBindings only clears
 * the flags.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentReadingUnitsBindingImpl extends FragmentReadingUnitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container_view goes to index 1 of the bindings array; the root takes index 0.
        sViewsWithIds.put(R.id.container_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadingUnitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReadingUnitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Only id 35 is accepted; the view model is stored without setting a flag or requesting a
        // rebind.
        if (35 == variableId) {
            setReadingUnitsFragmentViewModel((com.milatec.newApp.presentation.fragments.reading_units_settings.ReadingUnitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingUnitsFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.reading_units_settings.ReadingUnitsViewModel readingUnitsFragmentViewModel) {
        this.mReadingUnitsFragmentViewModel = readingUnitsFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since no view takes a value from the layout's
            // variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
