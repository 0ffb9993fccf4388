/*
 * Holds the containerView of fragment_account_settings and the bound MainAccountSettingsViewModel,
 * with static factories that inflate or bind that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the fixed layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setMainAccountSettingsFragmentViewModel.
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
import com.milatec.newApp.presentation.fragments.account_settings.MainAccountSettingsViewModel;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View containerView;

  /**
   * Written by the subclass setter and returned unchanged by the getter; null until then.
   */
  @Bindable
  protected MainAccountSettingsViewModel mMainAccountSettingsFragmentViewModel;

  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerView) {
    // The base class sizes its observed-field table from _localFieldCount before containerView is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
  }

  public abstract void setMainAccountSettingsFragmentViewModel(
      @Nullable MainAccountSettingsViewModel mainAccountSettingsFragmentViewModel);

  @Nullable
  public MainAccountSettingsViewModel getMainAccountSettingsFragmentViewModel() {
    return mMainAccountSettingsFragmentViewModel;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_account_settings.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
