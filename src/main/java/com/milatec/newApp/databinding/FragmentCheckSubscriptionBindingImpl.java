/*
 * Fills the check subscription binding from an inflated layout. A static table maps six view ids
 * to slots 1 through 6, and mapBindings collects the views into a seven-slot array. The private
 * constructor casts each slot to its view type and passes it to the superclass, with slot 0 being
 * the root scroll view. Rebinding state lives in mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears. The stored view model is not applied to any
 * view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class FragmentCheckSubscriptionBindingImpl extends FragmentCheckSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.milatec.newApp.R.id.timeImageView, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.trialPeriodIsOverTextView, 3);
        sViewsWithIds.put(com.lorravo.medical.R.id.trialPeriodIsOverExplanationTextView, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.payNowButton, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.progressLoading, 6);
    }

    public FragmentCheckSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCheckSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        // The root comes back as slot 0 and is exposed as scrollView, so its tag is cleared
        // through that field rather than through a separate root field.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, so hasPendingBindings reports
                // true until executeBindings runs; requestRebind then schedules that pass.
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
        // Accepts only id 24. For any other id the method returns false and stores nothing.
        if (24 == variableId) {
            setPaymentHistoryViewModel((com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentHistoryViewModel(@Nullable com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel PaymentHistoryViewModel) {
        this.mPaymentHistoryViewModel = PaymentHistoryViewModel;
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
