/*
 * Builds the choose-caregiver login binding from an inflated layout. Fifteen view ids are mapped
 * to slots 1 to 15, and mapBindings gathers the views into a sixteen-slot array. The private
 * constructor hands the slots to the superclass in its parameter order and keeps the root
 * ConstraintLayout in slot 0 as mboundView0. After setup the binding is marked dirty.
 * executeBindings only resets mDirtyFlags, so no view property is bound and the stored view model
 * has no effect on the views.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentChooseCaregiverLoginBindingImpl extends FragmentChooseCaregiverLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here must agree with the indices read in the private constructor. For
        // example, text_view_caregiver_name is slot 7 and is passed as textViewCaregiverName.
        sViewsWithIds.put(R.id.views_start, 1);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_choose_caregiver_title, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_choose_caregiver_description, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.caregiver_main, 4);
        sViewsWithIds.put(R.id.item_guide_line_start, 5);
        sViewsWithIds.put(R.id.item_guide_line_end, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_caregiver_name, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_phone_number, 8);
        sViewsWithIds.put(com.lorravo.medical.R.id.edit_caregiver_btn, 9);
        sViewsWithIds.put(com.lorravo.medical.R.id.delete_caregiver_btn, 10);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_msg_cargiver_send_sms, 11);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_choose_caregiver_button, 12);
        sViewsWithIds.put(com.lorravo.medical.R.id.check_box_choose_caregiver_skip, 13);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_lets_start_button, 14);
        sViewsWithIds.put(R.id.loader_send_sms, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseCaregiverLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root in slot 0 plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChooseCaregiverLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field-name order, so slots are read out of sequence: slot
        // 4, the caregiver row, comes first and slot 1, a guideline, comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (com.milatec.newApp.views.RazTextView) bindings[10]
            , (com.milatec.newApp.views.RazTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (com.milatec.newApp.views.RazTextView) bindings[12]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[14]
            , (com.milatec.newApp.views.RazTextView) bindings[11]
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves the root holding this binding,
        // so a lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2 under the lock; requestRebind then
                // schedules the pass that calls executeBindings.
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
        // Only id 9 is handled. Any other id returns false without touching the stored view model.
        if (9 == variableId) {
            setChooseCaregiverLoginViewModel((com.milatec.newApp.presentation.fragments.login.choose_caregiver.ChooseCaregiverLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseCaregiverLoginViewModel(@Nullable com.milatec.newApp.presentation.fragments.login.choose_caregiver.ChooseCaregiverLoginViewModel ChooseCaregiverLoginViewModel) {
        this.mChooseCaregiverLoginViewModel = ChooseCaregiverLoginViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every flag is the whole pass, which makes hasPendingBindings false until
            // the next invalidateAll.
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
