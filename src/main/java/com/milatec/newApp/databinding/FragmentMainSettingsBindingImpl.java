/*
 * Implements the settings-layout binding: mapBindings fills a two-slot array, with the root at 0
 * and the container view at 1, and the private constructor hands slot 1 to the parent. Pending
 * work sits in a dirty-flag word guarded by this object's lock. The constructor's invalidateAll
 * marks that word and requests a rebind. executeBindings only clears it, since no view here takes
 * an expression value.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentMainSettingsBindingImpl extends FragmentMainSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container view is looked up by id; it takes slot 1 because slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.container_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 matches slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMainSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id leaves variableSet false and the view model unchanged.
        if (37 == variableId) {
            setSettingsFragmentViewModel((com.milatec.newApp.presentation.fragments.settings.MainSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.settings.MainSettingsViewModel SettingsFragmentViewModel) {
        this.mSettingsFragmentViewModel = SettingsFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change callback can mark work dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
