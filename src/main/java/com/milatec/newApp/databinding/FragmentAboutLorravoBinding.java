/*
 * Holds the fragment_about_lorravo views together with the bound MainAboutLorravoViewModel and
 * offers factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fixed layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * setMainAboutLorravoViewModel and supplies the three views through the constructor.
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
import com.milatec.newApp.presentation.fragments.about_lorravo.MainAboutLorravoViewModel;
import com.milatec.newApp.views.RazTextView;

/**
 * Abstract binding for fragment_about_lorravo, exposing containerView, trademark and version.
 */
public abstract class FragmentAboutLorravoBinding extends ViewDataBinding {
  @NonNull
  public final View containerView;

  @NonNull
  public final RazTextView trademark;

  @NonNull
  public final RazTextView version;

  /**
   * Written by the subclass setter and read back unchanged by getMainAboutLorravoViewModel; null
   * until set.
   */
  @Bindable
  protected MainAboutLorravoViewModel mMainAboutLorravoViewModel;

  protected FragmentAboutLorravoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView, RazTextView trademark, RazTextView version) {
    // _localFieldCount tells the base class how many observable values the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.trademark = trademark;
    this.version = version;
  }

  public abstract void setMainAboutLorravoViewModel(@Nullable MainAboutLorravoViewModel mainAboutLorravoViewModel);

  @Nullable
  public MainAboutLorravoViewModel getMainAboutLorravoViewModel() {
    return mMainAboutLorravoViewModel;
  }

  @NonNull
  public static FragmentAboutLorravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutLorravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutLorravoBinding>inflateInternal(inflater, R.layout.fragment_about_lorravo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutLorravoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the deprecated two-argument overload does
    // with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutLorravoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutLorravoBinding>inflateInternal(inflater, R.layout.fragment_about_lorravo, null, false, component);
  }

  public static FragmentAboutLorravoBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutLorravoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_about_lorravo.
    return (FragmentAboutLorravoBinding)bind(component, view, R.layout.fragment_about_lorravo);
  }
}
