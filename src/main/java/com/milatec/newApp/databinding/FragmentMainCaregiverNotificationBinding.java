/*
 * Declares the binding for the main caregiver notification layout. It holds containerView and the
 * current MainCaregiverNotificationViewModel, and it offers static ways to obtain an instance.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_main_caregiver_notification, and bind returns the binding for a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.milatec.newApp.presentation.fragments.caregiver_notification_main.MainCaregiverNotificationViewModel;

public abstract class FragmentMainCaregiverNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View containerView;

  @Bindable
  protected MainCaregiverNotificationViewModel mMainCaregiverNotificationFragmentViewModel;

  protected FragmentMainCaregiverNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerView) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
  }

  public abstract void setMainCaregiverNotificationFragmentViewModel(@Nullable MainCaregiverNotificationViewModel MainCaregiverNotificationFragmentViewModel);

  @Nullable
  public MainCaregiverNotificationViewModel getMainCaregiverNotificationFragmentViewModel() {
    return mMainCaregiverNotificationFragmentViewModel;
  }

  @NonNull
  public static FragmentMainCaregiverNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCaregiverNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainCaregiverNotificationBinding>inflateInternal(inflater, R.layout.fragment_main_caregiver_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCaregiverNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCaregiverNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout params.
    return ViewDataBinding.<FragmentMainCaregiverNotificationBinding>inflateInternal(inflater, R.layout.fragment_main_caregiver_notification, null, false, component);
  }

  public static FragmentMainCaregiverNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainCaregiverNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout.
    return (FragmentMainCaregiverNotificationBinding)bind(component, view, R.layout.fragment_main_caregiver_notification);
  }
}
