/*
 * Gives typed access to the caregiver_notification_item layout: one SwitchCompat, two RazTextView
 * fields and the bound CaregiverNotification, plus static inflate and bind factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). A concrete subclass builds the
 * views, hands them to the constructor and implements setCaregiverNotification. The getter here
 * reads back whatever that setter stored.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.data.model.CaregiverNotification;
import com.milatec.newApp.views.RazTextView;

public abstract class CaregiverNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchCompatCaregiver;

  @NonNull
  public final RazTextView textViewDescriptionCaregiver;

  @NonNull
  public final RazTextView textViewTitleCaregiver;

  /**
   * Null until setCaregiverNotification stores a value; getCaregiverNotification returns it
   * unchanged.
   */
  @Bindable
  protected CaregiverNotification mCaregiverNotification;

  protected CaregiverNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchCompatCaregiver, RazTextView textViewDescriptionCaregiver,
      RazTextView textViewTitleCaregiver) {
    // The base class uses _localFieldCount to size its table of observed fields; the view fields
    // are assigned after super so they can stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCompatCaregiver = switchCompatCaregiver;
    this.textViewDescriptionCaregiver = textViewDescriptionCaregiver;
    this.textViewTitleCaregiver = textViewTitleCaregiver;
  }

  public abstract void setCaregiverNotification(@Nullable CaregiverNotification caregiverNotification);

  @Nullable
  public CaregiverNotification getCaregiverNotification() {
    return mCaregiverNotification;
  }

  @NonNull
  public static CaregiverNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaregiverNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaregiverNotificationItemBinding>inflateInternal(inflater, R.layout.caregiver_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static CaregiverNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaregiverNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaregiverNotificationItemBinding>inflateInternal(inflater, R.layout.caregiver_notification_item, null, false, component);
  }

  public static CaregiverNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaregiverNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from caregiver_notification_item.
    return (CaregiverNotificationItemBinding)bind(component, view, R.layout.caregiver_notification_item);
  }
}
