/*
 * Declares the public face of the holder_reading_history_main_item binding: the measurements
 * RecyclerView as a final field, the bindable reading variable, and static factories. Every
 * inflate and bind overload funnels into the library's inflateInternal or bind with this layout's
 * resource id. The short forms supply DataBindingUtil's default component. The concrete subclass
 * implements setReading and fills the views from the reading.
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
import com.milatec.newApp.data.model.Reading;

/**
 * Binding of holder_reading_history_main_item: one day of the history, its day of the month and of
 * the week from the reading, and the list of that day's measurements.
 */
public abstract class HolderReadingHistoryMainItemBinding extends ViewDataBinding {
  /**
   * Public and final so code holding the binding can reach the list view directly, for instance to
   * attach an adapter.
   */
  @NonNull
  public final RecyclerView measurementsRecycler;

  /**
   * Written by the subclass's setReading and returned by getReading; null until a reading is set.
   */
  @Bindable
  protected Reading mReading;

  protected HolderReadingHistoryMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView measurementsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementsRecycler = measurementsRecycler;
  }

  public abstract void setReading(@Nullable Reading reading);

  @Nullable
  public Reading getReading() {
    return mReading;
  }

  @NonNull
  public static HolderReadingHistoryMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing the parent with attachToRoot false resolves the root's
    // layout parameters against that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static HolderReadingHistoryMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderReadingHistoryMainItemBinding>inflateInternal(inflater, R.layout.holder_reading_history_main_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderReadingHistoryMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderReadingHistoryMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container.
    return ViewDataBinding.<HolderReadingHistoryMainItemBinding>inflateInternal(inflater, R.layout.holder_reading_history_main_item, null, false, component);
  }

  /**
   * The view must be the root of a holder_reading_history_main_item layout.
   */
  public static HolderReadingHistoryMainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderReadingHistoryMainItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderReadingHistoryMainItemBinding)bind(component, view, R.layout.holder_reading_history_main_item);
  }
}
