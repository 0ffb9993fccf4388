/*
 * Declares the unit_item_top binding: a bindable UnitsHeader variable with getter and abstract
 * setter, and static factories that inflate or bind R.layout.unit_item_top. The overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones, which call the
 * library's inflateInternal or bind. The title view is not exposed; it is filled only through the
 * header variable.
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
import com.milatec.newApp.data.model.UnitsHeader;

/**
 * Binding of unit_item_top: a section header whose text is the unit header's title.
 */
public abstract class UnitItemTopBinding extends ViewDataBinding {
  /**
   * Null until setUnit stores a header; the subclass reads it when binding.
   */
  @Bindable
  protected UnitsHeader mUnit;

  protected UnitItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUnit(@Nullable UnitsHeader unit);

  @Nullable
  public UnitsHeader getUnit() {
    return mUnit;
  }

  @NonNull
  public static UnitItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Give the parent with attachToRoot false to lay the root out for it without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static UnitItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitItemTopBinding>inflateInternal(inflater, R.layout.unit_item_top, root, attachToRoot, component);
  }

  @NonNull
  public static UnitItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout parameters are not resolved.
    return ViewDataBinding.<UnitItemTopBinding>inflateInternal(inflater, R.layout.unit_item_top, null, false, component);
  }

  /**
   * The view must be the root of a unit_item_top layout.
   */
  public static UnitItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitItemTopBinding)bind(component, view, R.layout.unit_item_top);
  }
}
