/*
 * Binds the main caregiver notification layout. The constructor finds the root ConstraintLayout
 * and the view with id container_view, and the rest of the class only manages dirty bits. The view
 * model can be given through setVariable or its setter, but it is only stored: no bit is set, no
 * rebind is requested, and executeBindings writes nothing to the views.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;

public class FragmentMainCaregiverNotificationBindingImpl extends FragmentMainCaregiverNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // container_view fills slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.container_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainCaregiverNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMainCaregiverNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, no LiveData or observable is registered, so there is nothing for
        // onFieldChange to handle.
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
                // Bit 0x2 is the only flag this class sets, and executeBindings clears it without
                // reading it.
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
        // Only variable id 17 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (17 == variableId) {
            setMainCaregiverNotificationFragmentViewModel((com.milatec.newApp.presentation.fragments.caregiver_notification_main.MainCaregiverNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainCaregiverNotificationFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.caregiver_notification_main.MainCaregiverNotificationViewModel MainCaregiverNotificationFragmentViewModel) {
        // Only stores the reference. No bit is set and no rebind is scheduled, so the views are
        // not updated by this call.
        this.mMainCaregiverNotificationFragmentViewModel = MainCaregiverNotificationFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is reported as ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bits so that hasPendingBindings returns false; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
