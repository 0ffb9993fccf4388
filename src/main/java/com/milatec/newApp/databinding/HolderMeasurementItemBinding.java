/*
 * Gives the holder_measurement_item layout a typed binding with no variables, only factories. Each
 * inflate or bind ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.holder_measurement_item, where the mapper builds the concrete subclass that is cast to
 * this type. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Binding of holder_measurement_item. The layout declares no variables; its rows are filled by
 * MeasurementAdapter through findViewById.
 */
public abstract class HolderMeasurementItemBinding extends ViewDataBinding {
  /**
   * The subclass passes zero local fields, since the layout has no variables to observe.
   */
  protected HolderMeasurementItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters. When it is true, the
   * inflated row is added to it.
   */
  @NonNull
  public static HolderMeasurementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static HolderMeasurementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMeasurementItemBinding>inflateInternal(inflater, R.layout.holder_measurement_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters on the XML root are not resolved against one.
   */
  @NonNull
  public static HolderMeasurementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMeasurementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null root and false.
    return ViewDataBinding.<HolderMeasurementItemBinding>inflateInternal(inflater, R.layout.holder_measurement_item, null, false, component);
  }

  /**
   * The view must be the root of a holder_measurement_item layout.
   */
  public static HolderMeasurementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMeasurementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the mapper chooses the class by layout id, the cast succeeds only for a
    // holder_measurement_item root.
    return (HolderMeasurementItemBinding)bind(component, view, R.layout.holder_measurement_item);
  }
}
