/*
 * Holds the two recycler views of the welcome-onboarding layout, one for pages and one for dots,
 * plus a @Bindable slot for a WelcomeOnboardingViewModel. The static inflate and bind overloads
 * create or attach a binding for fragment_welcome_onboarding, and those without a component
 * argument use DataBindingUtil's default. The subclass supplies the setter; the getter returns
 * whatever it stored.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.welcome_onboarding.WelcomeOnboardingViewModel;
import com.milatec.newApp.milatec.MilatecRecyclerView;

public abstract class FragmentWelcomeOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final MilatecRecyclerView recyclerViewDots;
    @NonNull
    public final MilatecRecyclerView recyclerViewPages;
    @Bindable
    protected WelcomeOnboardingViewModel mWelcomeOnBoardingFragmentViewModel;

    /**
     * Both recycler views share one type, so swapping the two arguments compiles but swaps the
     * fields.
     */
    protected FragmentWelcomeOnboardingBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, MilatecRecyclerView recyclerViewDots,
                                               MilatecRecyclerView recyclerViewPages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewDots = recyclerViewDots;
        this.recyclerViewPages = recyclerViewPages;
    }

    public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding with the fragment_welcome_onboarding layout id; with
     * attachToRoot true the result is added to root.
     */
    @Deprecated
    public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWelcomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_welcome_onboarding, root, attachToRoot, component);
    }

    public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the layout.
     */
    @Deprecated
    public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWelcomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_welcome_onboarding, null, false, component);
    }

    public static FragmentWelcomeOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding found for the view under the fragment_welcome_onboarding layout id.
     */
    @Deprecated
    public static FragmentWelcomeOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWelcomeOnboardingBinding)bind(component, view, R.layout.fragment_welcome_onboarding);
    }

    public abstract void setWelcomeOnBoardingFragmentViewModel(@Nullable WelcomeOnboardingViewModel WelcomeOnboardingFragmentViewModel);

    /**
     * Null until a model is set.
     */
    @Nullable
    public WelcomeOnboardingViewModel getWelcomeOnBoardingFragmentViewModel() {
        return mWelcomeOnBoardingFragmentViewModel;
    }
}
