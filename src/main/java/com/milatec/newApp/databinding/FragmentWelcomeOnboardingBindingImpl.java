/*
 * Concrete binding for the welcome-onboarding layout that maps the root and the two recycler views
 * by id once and passes the recycler views to the parent. Nothing is bound from the view model:
 * the setter only stores it, executeBindings only clears mDirtyFlags, and onFieldChange always
 * returns false.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravo.medical.R;

public class FragmentWelcomeOnboardingBindingImpl extends FragmentWelcomeOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 is the pages recycler view and slot 2 the dots one; slot 0 is the root, so
     * mapBindings is given an array of 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_pages, 1);
        sViewsWithIds.put(R.id.recycler_view_dots, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelcomeOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots; slot 2 goes first because the parent takes recyclerViewDots before
        // recyclerViewPages.
        super(bindingComponent, root, 0
            , (com.milatec.newApp.milatec.MilatecRecyclerView) bindings[2]
            , (com.milatec.newApp.milatec.MilatecRecyclerView) bindings[1]
            );
        // The cast throws if the layout root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1 and schedules a rebind, which only clears that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until the first rebind clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 43 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setWelcomeOnBoardingFragmentViewModel((com.milatec.newApp.presentation.fragments.welcome_onboarding.WelcomeOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setWelcomeOnBoardingFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.welcome_onboarding.WelcomeOnboardingViewModel WelcomeOnBoardingFragmentViewModel) {
        this.mWelcomeOnBoardingFragmentViewModel = WelcomeOnBoardingFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the bits, since no view reads from the model.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeOnBoardingFragmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
