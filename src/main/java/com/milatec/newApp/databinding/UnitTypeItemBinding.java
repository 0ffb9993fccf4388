/*
 * Typed handle on the views of one unit_type_item row plus its unitType variable. Every inflate
 * overload and both bind methods end in ViewDataBinding's inflateInternal or bind with the
 * unit_type_item layout id. The overloads without a component pass DataBindingUtil's default one.
 * The concrete subclass implements setUnitType and turns the stored value into the row's text.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.data.model.UnitType;

/**
 * Binding of unit_type_item: one unit choice. Its text is the first (localized) name of the unit
 * type; the check icon is scaled by the adapter.
 */
public abstract class UnitTypeItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the bindings found in the inflated layout.
   */
  @NonNull
  public final ImageView imageViewIconChecked;

  /**
   * Read by getUnitType. The subclass's setUnitType writes it and then schedules a rebind.
   */
  @Bindable
  protected UnitType mUnitType;

  protected UnitTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewIconChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIconChecked = imageViewIconChecked;
  }

  public abstract void setUnitType(@Nullable UnitType unitType);

  @Nullable
  public UnitType getUnitType() {
    return mUnitType;
  }

  @NonNull
  public static UnitTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static UnitTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitTypeItemBinding>inflateInternal(inflater, R.layout.unit_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnitTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller adds the root view itself, and
    // layout params of a parent are not applied.
    return ViewDataBinding.<UnitTypeItemBinding>inflateInternal(inflater, R.layout.unit_type_item, null, false, component);
  }

  /**
   * The view must be the root of a unit_type_item layout.
   */
  public static UnitTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind finds for this view and the unit_type_item layout id to this
    // type.
    return (UnitTypeItemBinding)bind(component, view, R.layout.unit_type_item);
  }
}
