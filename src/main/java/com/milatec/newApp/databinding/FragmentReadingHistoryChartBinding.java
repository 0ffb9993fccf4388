/*
 * Gives typed, non-null access to the views of the reading-history chart layout and holds the
 * chart view model that the layout binds against. Callers get an instance from one of the static
 * inflate methods, which inflate fragment_reading_history_chart, or from bind, which wraps a view
 * already inflated from it; either way the object is built through the protected constructor. The
 * concrete subclass implements the view model setter and decides how setting it refreshes the
 * views. The getter here only returns the stored field.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart.FragmentReadingHistoryChartViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentReadingHistoryChartBinding extends ViewDataBinding {
  @NonNull
  public final LineChart barChartReadingHistory;

  @NonNull
  public final RadioButton radioButtonDiaType;

  @NonNull
  public final RadioButton radioButtonSysType;

  @NonNull
  public final RadioGroup radioGroupBloodPressureTypes;

  @NonNull
  public final RazTextView textViewFilterDaysTitle;

  @NonNull
  public final RazTextView textViewMainTitleAvg;

  @NonNull
  public final RazTextView textViewMainTitleAvgNumber;

  @NonNull
  public final RazTextView textViewNoDataMsg;

  /**
   * Stays null until the subclass setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  protected FragmentReadingHistoryChartViewModel mReadingFragmentChartViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. Each view argument is
   * stored as passed, so the subclass must hand in views of the listed types from the inflated
   * tree.
   */
  protected FragmentReadingHistoryChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart barChartReadingHistory, RadioButton radioButtonDiaType,
      RadioButton radioButtonSysType, RadioGroup radioGroupBloodPressureTypes,
      RazTextView textViewFilterDaysTitle, RazTextView textViewMainTitleAvg,
      RazTextView textViewMainTitleAvgNumber, RazTextView textViewNoDataMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartReadingHistory = barChartReadingHistory;
    this.radioButtonDiaType = radioButtonDiaType;
    this.radioButtonSysType = radioButtonSysType;
    this.radioGroupBloodPressureTypes = radioGroupBloodPressureTypes;
    this.textViewFilterDaysTitle = textViewFilterDaysTitle;
    this.textViewMainTitleAvg = textViewMainTitleAvg;
    this.textViewMainTitleAvgNumber = textViewMainTitleAvgNumber;
    this.textViewNoDataMsg = textViewNoDataMsg;
  }

  public abstract void setReadingFragmentChartViewModel(
      @Nullable FragmentReadingHistoryChartViewModel readingFragmentChartViewModel);

  @Nullable
  public FragmentReadingHistoryChartViewModel getReadingFragmentChartViewModel() {
    return mReadingFragmentChartViewModel;
  }

  @NonNull
  public static FragmentReadingHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered through DataBindingUtil, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentReadingHistoryChartBinding>inflateInternal(inflater, R.layout.fragment_reading_history_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReadingHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentReadingHistoryChartBinding>inflateInternal(inflater, R.layout.fragment_reading_history_chart, null, false, bindingComponent);
  }

  public static FragmentReadingHistoryChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingHistoryChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding that is built for view, and the cast assumes view was
    // inflated from this layout.
    return (FragmentReadingHistoryChartBinding)bind(bindingComponent, view, R.layout.fragment_reading_history_chart);
  }
}
