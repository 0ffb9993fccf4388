/*
 * Binds the caregiver medication notification layout, whose only bound view is containerView. No
 * LiveData is observed and no view is written, so executeBindings only clears the pending flags.
 * The view model setter stores its argument without marking anything dirty or requesting a rebind.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentCaregiverNotificationMedicationBindingImpl extends FragmentCaregiverNotificationMedicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // containerView is found by its id and placed in slot 1, next to the root in slot 0.
        sViewsWithIds.put(R.id.container_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCaregiverNotificationMedicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout and containerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCaregiverNotificationMedicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that was used during view lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; because -1L is overwritten here, hasPendingBindings
                // stays true until the first executeBindings.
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
        // Only this one variable id is accepted; any other id makes the method return false.
        if (7 == variableId) {
            setCaregiverNotificationMedicationFragmentViewModel((com.milatec.newApp.presentation.fragments.caregiver_notification_medication.CaregiverNotificationMedicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaregiverNotificationMedicationFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.caregiver_notification_medication.CaregiverNotificationMedicationViewModel CaregiverNotificationMedicationFragmentViewModel) {
        // Nothing in this class reads the stored view model, so it does not trigger a rebind.
        this.mCaregiverNotificationMedicationFragmentViewModel = CaregiverNotificationMedicationFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole refresh, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
