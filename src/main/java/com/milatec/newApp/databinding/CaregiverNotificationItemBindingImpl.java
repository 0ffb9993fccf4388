/*
 * Fills the caregiver_notification_item binding from its inflated views and tracks the
 * CaregiverNotification variable. mapBindings collects four views into an array, with slot 0 the
 * root ConstraintLayout and the rest placed by sViewsWithIds, and the private constructor casts
 * them into the base fields. A dirty-flag word records pending work, yet executeBindings only
 * clears it, because no expression here reads the notification.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.data.model.CaregiverNotification;

public class CaregiverNotificationItemBindingImpl extends CaregiverNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root,
        // so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title_caregiver, 1);
        sViewsWithIds.put(R.id.text_view_description_caregiver, 2);
        sViewsWithIds.put(R.id.switch_compat_caregiver, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CaregiverNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaregiverNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag listed below as null, meaning a full rebind rather than a change
                // of the notification.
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
        // 6 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setCaregiverNotification((com.milatec.newApp.data.model.CaregiverNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaregiverNotification(@Nullable CaregiverNotification CaregiverNotification) {
        // Stores the value only: no dirty flag is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.mCaregiverNotification = CaregiverNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, since the constructor passes a local field count of 0,
        // so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state that hasPendingBindings reads; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CaregiverNotification
        flag 1 (0x2L): null
    flag mapping end*/
}
