/*
 * Declares the setting_item binding: a bindable Setting variable with its getter and abstract
 * setter, plus static inflate and bind factories. Every factory ends in the library's
 * inflateInternal or bind with R.layout.setting_item, and overloads without a component pass
 * DataBindingUtil's default one. It exposes no view fields, so callers reach the row only through
 * its root and the setting variable.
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
import com.milatec.newApp.data.model.Setting;

/**
 * Binding of setting_item: one settings row with the setting's name and, when it shows one, its
 * icon.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setSetting; null until a setting is stored.
   */
  @Bindable
  protected Setting mSetting;

  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSetting(@Nullable Setting setting);

  @Nullable
  public Setting getSetting() {
    return mSetting;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent with attachToRoot false so the root's layout parameters are
    // resolved against it without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, null, false, component);
  }

  /**
   * The view must be the root of a setting_item layout.
   */
  public static SettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingItemBinding)bind(component, view, R.layout.setting_item);
  }
}
