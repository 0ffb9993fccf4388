/*
 * Gives typed access to the views of R.layout.fragment_add_reading_plan and to the
 * AddReadingPlanViewModel that its binding expressions read. The inflate and bind overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with this layout id. The protected
 * constructor only stores the views it is given. The view model remains null until the abstract
 * setter, implemented by a concrete subclass, assigns it.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

/**
 * The class is abstract only because of the view model setter. Obtain instances through inflate or
 * bind, since the constructor is protected.
 */
public abstract class FragmentAddReadingPlanBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView addAnotherReadingBtn;

  @NonNull
  public final ConstraintLayout addAnotherReadingLayout;

  @NonNull
  public final RadioButton daily;

  @NonNull
  public final RadioGroup dailyWeekly;

  @NonNull
  public final ChipGroup dayCg;

  @NonNull
  public final RazTextView dayHeader;

  @NonNull
  public final ConstraintLayout daysLayout;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final Chip friday;

  @NonNull
  public final ConstraintLayout medicationTypeLayout;

  @NonNull
  public final Chip monday;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RazEditTextView noteEtReading;

  @NonNull
  public final RazTextView noteHeaderReading;

  /**
   * Guidelines such as radioGroupStart, saveReadingBtnStart, viewsStart and viewsEnd are invisible
   * layout anchors. Code may read or move them, but they display nothing.
   */
  @NonNull
  public final Guideline radioGroupStart;

  @NonNull
  public final RazTextView readingTypeHeader;

  @NonNull
  public final RazTextView readingTypeHintTv;

  /**
   * Unlike most fields here, this is an ImageButton, so click handling for it is attached through
   * the standard View listener API.
   */
  @NonNull
  public final ImageButton readingTypePickButton;

  @NonNull
  public final RecyclerView recyclerViewReadingsTimes;

  /**
   * This field is typed only as a plain View, so only the base View API is available on it without
   * a cast.
   */
  @NonNull
  public final View reminderDivider;

  @NonNull
  public final RazTextView reminderHeader;

  @NonNull
  public final RazTextView repeatsHeader;

  @NonNull
  public final ConstraintLayout repeatsLayout;

  @NonNull
  public final Chip saturday;

  @NonNull
  public final RazTextView saveReadingBtn;

  @NonNull
  public final Guideline saveReadingBtnStart;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout setReminderLayout;

  @NonNull
  public final Chip sunday;

  @NonNull
  public final RazTextView textViewReminderTitle;

  @NonNull
  public final Chip thursday;

  @NonNull
  public final RazTextView timeHeader;

  @NonNull
  public final Chip tuesday;

  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  @NonNull
  public final Chip wednesday;

  @NonNull
  public final RadioButton weekly;

  @NonNull
  public final RadioButton yes;

  @NonNull
  public final RadioGroup yseNoReminder;

  @Bindable
  protected AddReadingPlanViewModel mAddReadingPlanFragmentViewModel;

  /**
   * Each view is copied into the field of the same name, so a caller must pass the views in
   * exactly this order. The first three arguments go to ViewDataBinding.
   */
  protected FragmentAddReadingPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addAnotherReadingBtn,
      ConstraintLayout addAnotherReadingLayout, RadioButton daily, RadioGroup dailyWeekly,
      ChipGroup dayCg, RazTextView dayHeader, ConstraintLayout daysLayout,
      RazTextView fragmentHeader, Chip friday, ConstraintLayout medicationTypeLayout, Chip monday,
      RadioButton no, RazEditTextView noteEtReading, RazTextView noteHeaderReading,
      Guideline radioGroupStart, RazTextView readingTypeHeader, RazTextView readingTypeHintTv,
      ImageButton readingTypePickButton, RecyclerView recyclerViewReadingsTimes,
      View reminderDivider, RazTextView reminderHeader, RazTextView repeatsHeader,
      ConstraintLayout repeatsLayout, Chip saturday, RazTextView saveReadingBtn,
      Guideline saveReadingBtnStart, ScrollView scrollview, ConstraintLayout setReminderLayout,
      Chip sunday, RazTextView textViewReminderTitle, Chip thursday, RazTextView timeHeader,
      Chip tuesday, Guideline viewsEnd, Guideline viewsStart, Chip wednesday, RadioButton weekly,
      RadioButton yes, RadioGroup yseNoReminder) {
    // Must come first as Java requires. ViewDataBinding keeps the component, the root view and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherReadingBtn = addAnotherReadingBtn;
    this.addAnotherReadingLayout = addAnotherReadingLayout;
    this.daily = daily;
    this.dailyWeekly = dailyWeekly;
    this.dayCg = dayCg;
    this.dayHeader = dayHeader;
    this.daysLayout = daysLayout;
    this.fragmentHeader = fragmentHeader;
    this.friday = friday;
    this.medicationTypeLayout = medicationTypeLayout;
    this.monday = monday;
    this.no = no;
    this.noteEtReading = noteEtReading;
    this.noteHeaderReading = noteHeaderReading;
    this.radioGroupStart = radioGroupStart;
    this.readingTypeHeader = readingTypeHeader;
    this.readingTypeHintTv = readingTypeHintTv;
    this.readingTypePickButton = readingTypePickButton;
    this.recyclerViewReadingsTimes = recyclerViewReadingsTimes;
    this.reminderDivider = reminderDivider;
    this.reminderHeader = reminderHeader;
    this.repeatsHeader = repeatsHeader;
    this.repeatsLayout = repeatsLayout;
    this.saturday = saturday;
    this.saveReadingBtn = saveReadingBtn;
    this.saveReadingBtnStart = saveReadingBtnStart;
    this.scrollview = scrollview;
    this.setReminderLayout = setReminderLayout;
    this.sunday = sunday;
    this.textViewReminderTitle = textViewReminderTitle;
    this.thursday = thursday;
    this.timeHeader = timeHeader;
    this.tuesday = tuesday;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
    this.wednesday = wednesday;
    this.weekly = weekly;
    this.yes = yes;
    this.yseNoReminder = yseNoReminder;
  }

  /**
   * Implemented by a subclass. The parameter accepts null.
   */
  public abstract void setAddReadingPlanFragmentViewModel(
      @Nullable AddReadingPlanViewModel addReadingPlanFragmentViewModel);

  @Nullable
  public AddReadingPlanViewModel getAddReadingPlanFragmentViewModel() {
    // Returns the field directly, so the result is null if no view model has been set.
    return mAddReadingPlanFragmentViewModel;
  }

  @NonNull
  public static FragmentAddReadingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards. A true attachToRoot adds the inflated tree to
    // root, while false uses a non-null root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddReadingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_reading_plan and returns the result already typed as
    // this class.
    return ViewDataBinding.<FragmentAddReadingPlanBinding>inflateInternal(inflater, R.layout.fragment_add_reading_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReadingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when there is no container yet. The call chain ends with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddReadingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Since root is null and attachToRoot is false, the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentAddReadingPlanBinding>inflateInternal(inflater, R.layout.fragment_add_reading_plan, null, false, component);
  }

  public static FragmentAddReadingPlanBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, and forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReadingPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this class. The view passed in must be the root of a
    // fragment_add_reading_plan hierarchy.
    return (FragmentAddReadingPlanBinding)bind(component, view, R.layout.fragment_add_reading_plan);
  }
}
