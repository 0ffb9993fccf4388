/*
 * Holds the typed handle for the main settings layout: one final view reference, a container view,
 * and a bindable settings view model. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with fragment_main_settings. The
 * subclass supplies the view and implements the setter.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.settings.MainSettingsViewModel;

public abstract class FragmentMainSettingsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainSettingsViewModel mSettingsFragmentViewModel;

  //views
  public final View containerView;

  protected FragmentMainSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
  }

  public abstract void setSettingsFragmentViewModel(MainSettingsViewModel settingsFragmentViewModel);

  public MainSettingsViewModel getSettingsFragmentViewModel() {
    return mSettingsFragmentViewModel;
  }

  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return com.milatec.newApp.databinding.FragmentMainSettingsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, root, attachToRoot, component);
  }

  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater) {
    return com.milatec.newApp.databinding.FragmentMainSettingsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSettingsBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the returned tree is detached.
    return ViewDataBinding.<FragmentMainSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_settings, null, false, component);
  }

  public static FragmentMainSettingsBinding bind(View view) {
    return com.milatec.newApp.databinding.FragmentMainSettingsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSettingsBinding bind(View view, Object component) {
    // The cast narrows the result of ViewDataBinding.bind for a view already inflated from this
    // layout.
    return (FragmentMainSettingsBinding) ViewDataBinding.<FragmentMainSettingsBinding>bind(component, view, R.layout.fragment_main_settings);
  }
}
