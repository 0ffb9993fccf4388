/*
 * Implements the login-layout binding by mapping view ids of the inflated tree to slots in a
 * bindings array and casting each slot into the parent's view fields. Pending work is tracked in a
 * dirty-flag word read and written under this object's monitor. The constructor ends with
 * invalidateAll, which sets a flag and requests a rebind. executeBindings then only clears the
 * flags, because no expression here writes to any view. setVariable accepts one variable id and
 * routes it to the view model setter, which just stores the reference.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentMainLoginBindingImpl extends FragmentMainLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns, and slot 0 is the root,
        // so numbering starts at 1. For example, the change-environment button id maps to 3, and
        // the private constructor casts bindings[3] to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.sign_in_guide_line, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.change_environment_btn, 3);
        sViewsWithIds.put(R.id.innerLayout, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_we_chat_button, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_phone_number_button, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_privacy_msg, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the root at 0 plus the seven mapped slots, 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing in this layout is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the root view carried from inflation, before setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Only this one id is recognized; any other id returns false and leaves the model
        // unchanged, so the caller can tell the variable was not taken.
        if (18 == variableId) {
            setMainLoginViewModel((com.milatec.newApp.presentation.fragments.login.main.MainLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainLoginViewModel(@Nullable com.milatec.newApp.presentation.fragments.login.main.MainLoginViewModel MainLoginViewModel) {
        this.mMainLoginViewModel = MainLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
