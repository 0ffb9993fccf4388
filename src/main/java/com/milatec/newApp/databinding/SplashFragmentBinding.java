/*
 * Declares the splash_fragment binding: a bindable SplashViewModel variable with getter and
 * abstract setter, plus static factories that inflate or bind R.layout.splash_fragment. The
 * shortened overloads forward to the deprecated ones with DataBindingUtil's default component, and
 * those call the library's inflateInternal or bind. No views are exposed as fields.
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
import com.milatec.newApp.presentation.fragments.splash.SplashViewModel;

/**
 * Binding of splash_fragment. The layout shows no values, so the view model variable is only kept
 * for the fragment.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {
  /**
   * Holds whatever setSplashFragmentViewModel last stored; null before that.
   */
  @Bindable
  protected SplashViewModel mSplashFragmentViewModel;

  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSplashFragmentViewModel(@Nullable SplashViewModel splashFragmentViewModel);

  @Nullable
  public SplashViewModel getSplashFragmentViewModel() {
    return mSplashFragmentViewModel;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a container and attachToRoot false the root gets layout parameters for that container
    // but is not added to it, leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a container, so layout parameters on the root element are not applied.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  /**
   * The view must be the root of a splash_fragment layout.
   */
  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
