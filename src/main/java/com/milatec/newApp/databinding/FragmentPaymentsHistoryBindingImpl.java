/*
 * Resolves the three id-bearing views of the payments history layout into fixed array slots and
 * passes them to the parent constructor. It also keeps a dirty-flag word that decides whether a
 * rebind is pending. The constructor ends by invalidating, which schedules one executeBindings
 * pass. That pass only clears the flags, so the stored view model is never applied to any view.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravo.medical.R;

public class FragmentPaymentsHistoryBindingImpl extends FragmentPaymentsHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so recycler_payments goes to bindings[1], progress to bindings[2] and textNoData to
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_payments, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.textNoData, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaymentsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one root slot plus the three mapped ids. It must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange always
        // returning false. Each cast must match the slot assigned in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on root, so lookups from the
        // view can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them. After construction, the all-ones
                // initial value becomes 0x2 here, and requestRebind schedules a pass.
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
        // Only this one id is accepted. For any other id the value is ignored and false is
        // returned.
        if (24 == variableId) {
            setPaymentHistoryViewModel((com.milatec.newApp.presentation.fragments.payments.history.PaymentsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentHistoryViewModel(@Nullable com.milatec.newApp.presentation.fragments.payments.history.PaymentsHistoryViewModel PaymentHistoryViewModel) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind, so setting
        // it triggers no rebind.
        this.mPaymentHistoryViewModel = PaymentHistoryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass; hasPendingBindings then reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
