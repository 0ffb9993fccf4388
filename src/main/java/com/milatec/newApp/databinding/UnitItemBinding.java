/*
 * Declares the unit_item binding: the title text view and the unit types RecyclerView as public
 * final fields, a bindable UnitsSection variable, and static factories for R.layout.unit_item.
 * Each overload without a component supplies DataBindingUtil's default one and ends in the
 * library's inflateInternal or bind, whose result is cast to this type. The two view fields are
 * set once in the constructor from the views the subclass maps.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milatec.newApp.R;
import com.milatec.newApp.data.model.UnitsSection;
import com.milatec.newApp.views.RazTextView;

/**
 * Binding of unit_item: a unit section row with its title and the list of its unit types. The
 * adapter fills both views itself.
 */
public abstract class UnitItemBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding can set the section title on it directly.
   */
  @NonNull
  public final RazTextView textViewTitleUnitType;

  /**
   * Reached the same way, for instance to attach the adapter for the unit types.
   */
  @NonNull
  public final RecyclerView unitsTypesRecyclerView;

  /**
   * Null until setUnit stores a section.
   */
  @Bindable
  protected UnitsSection mUnit;

  protected UnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RazTextView textViewTitleUnitType, RecyclerView unitsTypesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitleUnitType = textViewTitleUnitType;
    this.unitsTypesRecyclerView = unitsTypesRecyclerView;
  }

  public abstract void setUnit(@Nullable UnitsSection unit);

  @Nullable
  public UnitsSection getUnit() {
    return mUnit;
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false so the root's layout parameters fit that parent
    // without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitItemBinding>inflateInternal(inflater, R.layout.unit_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<UnitItemBinding>inflateInternal(inflater, R.layout.unit_item, null, false, component);
  }

  /**
   * The view must be the root of a unit_item layout.
   */
  public static UnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitItemBinding)bind(component, view, R.layout.unit_item);
  }
}
