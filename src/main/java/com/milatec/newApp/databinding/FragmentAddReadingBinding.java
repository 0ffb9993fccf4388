/*
 * Gives typed access to the views of R.layout.fragment_add_reading and holds an
 * AddReadingViewModel for the layout's expressions. The static inflate and bind methods are the
 * only way to get an instance: each plain overload adds the default component and delegates to a
 * deprecated overload that calls ViewDataBinding with this layout id. The view model is null until
 * the abstract setter is implemented and called.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentAddReadingBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView addReadingBtn;

  /**
   * addReadingBtnStart, headerTop, readingTypeHeaderTop, recyclerViewUnitsTop, viewsStart and
   * viewsEnd are Guidelines. They are invisible anchors for positioning other views, so changing
   * them moves those views rather than showing anything.
   */
  @NonNull
  public final Guideline addReadingBtnStart;

  @NonNull
  public final RazTextView dateHeader;

  @NonNull
  public final RazTextView dateHintTv;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final Guideline headerTop;

  @NonNull
  public final RazTextView readingTypeHeader;

  @NonNull
  public final Guideline readingTypeHeaderTop;

  @NonNull
  public final RazTextView readingTypeHintTv;

  @NonNull
  public final RecyclerView recyclerViewUnits;

  @NonNull
  public final Guideline recyclerViewUnitsTop;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RazTextView timeHeader;

  @NonNull
  public final RazTextView timeHintTv;

  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  @Bindable
  protected AddReadingViewModel mAddReadingFragmentViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the argument order must match
   * the field names. The first three arguments go to ViewDataBinding.
   */
  protected FragmentAddReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RazTextView addReadingBtn, Guideline addReadingBtnStart, RazTextView dateHeader,
      RazTextView dateHintTv, RazTextView fragmentHeader, Guideline headerTop,
      RazTextView readingTypeHeader, Guideline readingTypeHeaderTop, RazTextView readingTypeHintTv,
      RecyclerView recyclerViewUnits, Guideline recyclerViewUnitsTop, ScrollView scrollview,
      RazTextView timeHeader, RazTextView timeHintTv, Guideline viewsEnd, Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReadingBtn = addReadingBtn;
    this.addReadingBtnStart = addReadingBtnStart;
    this.dateHeader = dateHeader;
    this.dateHintTv = dateHintTv;
    this.fragmentHeader = fragmentHeader;
    this.headerTop = headerTop;
    this.readingTypeHeader = readingTypeHeader;
    this.readingTypeHeaderTop = readingTypeHeaderTop;
    this.readingTypeHintTv = readingTypeHintTv;
    this.recyclerViewUnits = recyclerViewUnits;
    this.recyclerViewUnitsTop = recyclerViewUnitsTop;
    this.scrollview = scrollview;
    this.timeHeader = timeHeader;
    this.timeHintTv = timeHintTv;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  /**
   * A concrete subclass implements this. null is allowed.
   */
  public abstract void setAddReadingFragmentViewModel(
      @Nullable AddReadingViewModel addReadingFragmentViewModel);

  @Nullable
  public AddReadingViewModel getAddReadingFragmentViewModel() {
    // Returns the stored reference as it is, so the result is null before any assignment.
    return mAddReadingFragmentViewModel;
  }

  @NonNull
  public static FragmentAddReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component filled in, this delegates to the overload below. attachToRoot
    // decides whether root becomes the parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReadingBinding>inflateInternal(inflater, R.layout.fragment_add_reading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place getRoot() in a
    // container.
    return ViewDataBinding.<FragmentAddReadingBinding>inflateInternal(inflater, R.layout.fragment_add_reading, null, false, component);
  }

  public static FragmentAddReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class. The view must be the root of a
    // fragment_add_reading hierarchy.
    return (FragmentAddReadingBinding)bind(component, view, R.layout.fragment_add_reading);
  }
}
