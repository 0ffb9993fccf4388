/*
 * Concrete binding for the user-profile login layout that locates the root scroll view and 23
 * child views once by id and hands them to the abstract parent. After that it has nothing further
 * to bind. The view-model setter only stores the reference, and executeBindings only clears
 * mDirtyFlags, so no view value comes from the model. onFieldChange always returns false because
 * no observable slots are reserved.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.user_profile.UserProfileLoginViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public class FragmentUserProfileLoginBindingImpl extends FragmentUserProfileLoginBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1..23 index the array mapBindings fills, and slot 0 is the ScrollView root, so
        // each id needs its own slot below the array size of 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.views_start, 1);
        sViewsWithIds.put(R.id.text_view_user_profile_title, 2);
        // Some ids come from a second, fully qualified R class; any id not found in this layout
        // leaves its slot null.
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_last_name_title, 3);
        sViewsWithIds.put(R.id.edit_text_last_name, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_first_name_title, 5);
        sViewsWithIds.put(R.id.edit_text_first_name, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_choose_gender_title, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.radio_group_gender, 8);
        sViewsWithIds.put(com.lorravo.medical.R.id.male_gender, 9);
        sViewsWithIds.put(com.lorravo.medical.R.id.female_gender, 10);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_b_day_title, 11);
        sViewsWithIds.put(com.lorravo.medical.R.id.edit_text_b_day_input, 12);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_your_number_title, 13);
        sViewsWithIds.put(R.id.filter_flag_start, 14);
        sViewsWithIds.put(R.id.filter_flag, 15);
        sViewsWithIds.put(com.lorravo.medical.R.id.countries_picker, 16);
        sViewsWithIds.put(R.id.text_view_my_number_code_phone, 17);
        sViewsWithIds.put(R.id.arrow_down_country_picker_user_profile, 18);
        sViewsWithIds.put(R.id.text_view_my_number_phone, 19);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_email_title, 20);
        sViewsWithIds.put(R.id.edit_text_email, 21);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_user_profile_next_button, 22);
        sViewsWithIds.put(R.id.margin, 23);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Maps the root into a 24-slot array (0..23) before delegating to the private constructor.
     */
    public FragmentUserProfileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed. Arguments follow the parent constructor's parameter
        // order, not slot order: slot 18 (the arrow image) comes first and slot 1 (viewsStart)
        // last, and a null slot passes through as null.
        super(bindingComponent, root, 0
                , bindings[18] == null ? null : (AppCompatImageView) bindings[18]
                , bindings[16] == null ? null : (CountryCodePicker) bindings[16]
                , bindings[12] == null ? null : (RazTextView) bindings[12]
                , bindings[21] == null ? null : (RazEditTextView) bindings[21]
                , bindings[6] == null ? null : (RazEditTextView) bindings[6]
                , bindings[4] == null ? null : (RazEditTextView) bindings[4]
                , bindings[10] == null ? null : (RadioButton) bindings[10]
                , bindings[15] == null ? null : (View) bindings[15]
                , bindings[14] == null ? null : (Guideline) bindings[14]
                , bindings[9] == null ? null : (RadioButton) bindings[9]
                , bindings[23] == null ? null : (View) bindings[23]
                , bindings[8] == null ? null : (RadioGroup) bindings[8]
                , bindings[11] == null ? null : (RazTextView) bindings[11]
                , bindings[7] == null ? null : (RazTextView) bindings[7]
                , bindings[20] == null ? null : (RazTextView) bindings[20]
                , bindings[5] == null ? null : (RazTextView) bindings[5]
                , bindings[3] == null ? null : (RazTextView) bindings[3]
                , bindings[17] == null ? null : (RazTextView) bindings[17]
                , bindings[19] == null ? null : (RazEditTextView) bindings[19]
                , bindings[22] == null ? null : (RazTextView) bindings[22]
                , bindings[2] == null ? null : (RazTextView) bindings[2]
                , bindings[13] == null ? null : (RazTextView) bindings[13]
                , bindings[1] == null ? null : (Guideline) bindings[1]
        );
        // Slot 0 is the root; the cast throws ClassCastException if the layout root is not a
        // ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets dirty flag 1 and schedules a rebind, which here only clears the flags.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with flag 1 (0x2), the only bit anything in this class sets.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 28 and routes it to the view-model setter; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setPhoneNumberLoginViewModel((UserProfileLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference in the parent's field and does nothing else: no dirty bit is set,
     * nothing is notified and no rebind is requested, and executeBindings reads nothing from the
     * model.
     */
    public void setPhoneNumberLoginViewModel(@Nullable UserProfileLoginViewModel PhoneNumberLoginViewModel) {
        this.mPhoneNumberLoginViewModel = PhoneNumberLoginViewModel;
    }

    /**
     * With zero observable slots reserved, no change is routed here, so it always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view takes a bound value, so a rebind only clears the pending bits under the lock, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneNumberLoginViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
