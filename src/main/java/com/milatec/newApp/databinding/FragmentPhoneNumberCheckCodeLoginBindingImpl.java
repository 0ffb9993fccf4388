/*
 * Resolves the nine id-bearing views of the verification-code layout into numbered array slots and
 * passes them to the parent constructor in field order. The root ConstraintLayout is kept in a
 * private field, and its tag is cleared before this binding registers itself on the root. A single
 * dirty-flag word tracks whether a rebind is pending. Construction sets the flag and schedules one
 * executeBindings pass, which only clears it, so the view model is stored without being applied to
 * any view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentPhoneNumberCheckCodeLoginBindingImpl extends FragmentPhoneNumberCheckCodeLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 9 in layout order, because slot 0 is reserved for the root
        // view.
        sViewsWithIds.put(R.id.views_start, 1);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_sign_in_phone_number_title, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_your_number_title, 3);
        sViewsWithIds.put(R.id.edit_text_input_verification_code, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_error_title, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_my_number_phone_msg, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_send_again_text, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_check_code_button, 8);
        sViewsWithIds.put(R.id.loader_check_code, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPhoneNumberCheckCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 is the root slot plus nine mapped ids. It must stay one above the highest
        // slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberCheckCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from slots to the parent's alphabetical parameter order. For
        // example, editTextInputVerificationCode receives bindings[4], loaderCheckCode receives
        // bindings[9] and viewsStart receives bindings[1].
        super(bindingComponent, root, 0
            , (com.milatec.newApp.views.RazEditTextView) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with 0x2, so after construction the all-ones
                // start value is gone and a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; only executeBindings resets the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognised. Any other id leaves the binding unchanged and returns false.
        if (27 == variableId) {
            setPhoneNumberLoginCheckCodeViewModel((com.milatec.newApp.presentation.fragments.login.check_code.PhoneNumberLoginCheckCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneNumberLoginCheckCodeViewModel(@Nullable com.milatec.newApp.presentation.fragments.login.check_code.PhoneNumberLoginCheckCodeViewModel PhoneNumberLoginCheckCodeViewModel) {
        // Assigns the field without updating mDirtyFlags or requesting a rebind.
        this.mPhoneNumberLoginCheckCodeViewModel = PhoneNumberLoginCheckCodeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass does nothing but reset the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
