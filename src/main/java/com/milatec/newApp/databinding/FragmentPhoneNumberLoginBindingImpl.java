/*
 * Resolves the ten id-bearing views of the phone-number login layout, plus the root, into array
 * slots and hands all eleven to the parent constructor. Here the root is one of the public view
 * fields, so no separate root field is kept. A dirty-flag word records whether a rebind is
 * pending. Construction invalidates, scheduling one executeBindings pass that only clears the
 * word, so the view model reference is stored but not applied to the views.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentPhoneNumberLoginBindingImpl extends FragmentPhoneNumberLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow layout order, and slot 0 is left for the root view.
        sViewsWithIds.put(R.id.views_start, 1);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_sign_in_phone_number_title, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_your_number_title, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.countries_picker, 4);
        sViewsWithIds.put(R.id.arrow_down_country_picker, 5);
        sViewsWithIds.put(R.id.text_view_my_number_code_phone, 6);
        sViewsWithIds.put(R.id.edit_text_my_number_phone, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_error_title, 8);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_my_number_phone_msg, 9);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_sen_code_button, 10);
    }

    public FragmentPhoneNumberLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus ten mapped ids. It must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameter order. For example,
        // countriesPicker takes bindings[4], editTextMyNumberPhone takes bindings[7], and
        // bindings[0], the root, becomes phoneNumberLoginRootConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.hbb20.CountryCodePicker) bindings[4]
            , (com.milatec.newApp.views.RazEditTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[10]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The root is reached through the inherited field. Its tag is cleared before setRootTag
        // records this binding on it.
        this.phoneNumberLoginRootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, replacing the all-ones start value, and then a
                // rebind is requested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted. Other ids are ignored and return false.
        if (28 == variableId) {
            setPhoneNumberLoginViewModel((com.milatec.newApp.presentation.fragments.login.phone_number.PhoneNumberLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneNumberLoginViewModel(@Nullable com.milatec.newApp.presentation.fragments.login.phone_number.PhoneNumberLoginViewModel PhoneNumberLoginViewModel) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mPhoneNumberLoginViewModel = PhoneNumberLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this is never reached with a real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
