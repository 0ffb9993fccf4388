/*
 * Connects an inflated delete-account layout to its binding. Five ids map to slots 1 to 5, and
 * mapBindings fills a six-slot array. The private constructor passes those slots to the superclass
 * and keeps the root ConstraintLayout from slot 0. A single dirty flag word, guarded by
 * synchronized blocks, tracks whether a rebind is pending. executeBindings just clears it and
 * writes no view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // container_view is slot 1 and is passed first to the superclass. The guidelines take
        // slots 2 and 3 but are passed last, in reverse order.
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.views_start, 2);
        sViewsWithIds.put(R.id.views_end, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_delete_account_description, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_accept_delete_all, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only id 10 sets the view model. Other ids return false, so the caller can treat the
        // variable as unknown to this layout.
        if (10 == variableId) {
            setDeleteAccountViewModel((com.milatec.newApp.presentation.fragments.delete_account.DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteAccountViewModel(@Nullable com.milatec.newApp.presentation.fragments.delete_account.DeleteAccountViewModel DeleteAccountViewModel) {
        // Stores the reference only. No rebind is requested, so the views do not change.
        this.mDeleteAccountViewModel = DeleteAccountViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
