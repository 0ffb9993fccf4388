/*
 * Connects the inflated caregiver notification readings layout to its binding object. The
 * constructor maps tagged views into an array, hands the container view to the superclass and
 * marks the binding dirty. The dirty flag mDirtyFlags is guarded by the object's monitor:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. A view model
 * passed through setVariable is only stored, and executeBindings writes nothing to any view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentCaregiverNotificationReadingsBindingImpl extends FragmentCaregiverNotificationReadingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps the container view's id to slot 1 of the bindings array. Slot 0 holds the root, so
        // the array built by mapBindings has 2 entries.
        sViewsWithIds.put(R.id.container_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCaregiverNotificationReadingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCaregiverNotificationReadingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped. setRootTag then records this binding on
        // the root, so the binding can be looked up from the view.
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
        // Only id 8 is accepted. Any other id leaves the field untouched and returns false,
        // telling the caller the variable does not belong to this layout.
        if (8 == variableId) {
            setCaregiverNotificationReadingsViewModel((com.milatec.newApp.presentation.fragments.caregiver_notification_readings.CaregiverNotificationReadingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaregiverNotificationReadingsViewModel(@Nullable com.milatec.newApp.presentation.fragments.caregiver_notification_readings.CaregiverNotificationReadingsViewModel CaregiverNotificationReadingsViewModel) {
        this.mCaregiverNotificationReadingsViewModel = CaregiverNotificationReadingsViewModel;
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
