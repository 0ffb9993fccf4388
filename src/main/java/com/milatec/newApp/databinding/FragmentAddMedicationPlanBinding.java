/*
 * Gives typed access to the views of R.layout.fragment_add_medication_plan and to the
 * AddMedicationPlanViewModel that the layout's binding expressions read. Instances come only from
 * the static inflate or bind methods. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with this layout id. The protected constructor just
 * stores the views it receives. The view model field stays null until something assigns it through
 * the abstract setter, which a concrete subclass must implement.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

/**
 * The class is abstract because setAddMedicationPlanFragmentViewModel has no body here. Callers
 * get an instance from the factories below and never construct one directly, since the constructor
 * is protected.
 */
public abstract class FragmentAddMedicationPlanBinding extends ViewDataBinding {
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
  public final RazTextView dosageHeader;

  @NonNull
  public final RazEditTextView dosageTv;

  @NonNull
  public final RazTextView endDateHeader;

  /**
   * This field is typed as an editable RazEditTextView, while startDateLayout is a RazTextView, so
   * code that works with both date fields must use two different view APIs.
   */
  @NonNull
  public final RazEditTextView endDateLayout;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final Chip friday;

  @NonNull
  public final RazTextView instructionLayout;

  @NonNull
  public final RazTextView instructionsHeader;

  @NonNull
  public final RazEditTextView medicationName;

  @NonNull
  public final RazTextView medicationNameHeader;

  @NonNull
  public final RazTextView medicationTypeAndQuantity;

  @NonNull
  public final RazTextView medicationTypeHeader;

  @NonNull
  public final ConstraintLayout medicationTypeLayout;

  @NonNull
  public final Chip monday;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RazEditTextView noteEtMedication;

  @NonNull
  public final RazTextView noteHeaderMedication;

  @NonNull
  public final RecyclerView recyclerViewReadingsTimes;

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

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to and
   * never draws anything itself. This one and viewsStart and viewsEnd are held here so their
   * positions can be read or moved in code.
   */
  @NonNull
  public final Guideline saveReadingBtnStart;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout setReminderLayout;

  @NonNull
  public final RazTextView startDateHeader;

  @NonNull
  public final RazTextView startDateLayout;

  @NonNull
  public final Chip sunday;

  @NonNull
  public final RazTextView textViewNotify;

  @NonNull
  public final Chip thursday;

  @NonNull
  public final RazTextView timeHeader;

  @NonNull
  public final RazTextView tipNote;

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
  protected AddMedicationPlanViewModel mAddMedicationPlanFragmentViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so the arguments must arrive in
   * exactly this order. _bindingComponent, _root and _localFieldCount are not kept here; they go
   * to ViewDataBinding.
   */
  protected FragmentAddMedicationPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addAnotherReadingBtn,
      ConstraintLayout addAnotherReadingLayout, RadioButton daily, RadioGroup dailyWeekly,
      ChipGroup dayCg, RazTextView dayHeader, ConstraintLayout daysLayout,
      RazTextView dosageHeader, RazEditTextView dosageTv, RazTextView endDateHeader,
      RazEditTextView endDateLayout, RazTextView fragmentHeader, Chip friday,
      RazTextView instructionLayout, RazTextView instructionsHeader, RazEditTextView medicationName,
      RazTextView medicationNameHeader, RazTextView medicationTypeAndQuantity,
      RazTextView medicationTypeHeader, ConstraintLayout medicationTypeLayout, Chip monday,
      RadioButton no, RazEditTextView noteEtMedication, RazTextView noteHeaderMedication,
      RecyclerView recyclerViewReadingsTimes, RazTextView reminderHeader, RazTextView repeatsHeader,
      ConstraintLayout repeatsLayout, Chip saturday, RazTextView saveReadingBtn,
      Guideline saveReadingBtnStart, ScrollView scrollview, ConstraintLayout setReminderLayout,
      RazTextView startDateHeader, RazTextView startDateLayout, Chip sunday,
      RazTextView textViewNotify, Chip thursday, RazTextView timeHeader, RazTextView tipNote,
      Chip tuesday, Guideline viewsEnd, Guideline viewsStart, Chip wednesday, RadioButton weekly,
      RadioButton yes, RadioGroup yseNoReminder) {
    // Java requires the super call to come first. ViewDataBinding keeps the component, the root
    // view and the local field count for its own binding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherReadingBtn = addAnotherReadingBtn;
    this.addAnotherReadingLayout = addAnotherReadingLayout;
    this.daily = daily;
    this.dailyWeekly = dailyWeekly;
    this.dayCg = dayCg;
    this.dayHeader = dayHeader;
    this.daysLayout = daysLayout;
    this.dosageHeader = dosageHeader;
    this.dosageTv = dosageTv;
    this.endDateHeader = endDateHeader;
    this.endDateLayout = endDateLayout;
    this.fragmentHeader = fragmentHeader;
    this.friday = friday;
    this.instructionLayout = instructionLayout;
    this.instructionsHeader = instructionsHeader;
    this.medicationName = medicationName;
    this.medicationNameHeader = medicationNameHeader;
    this.medicationTypeAndQuantity = medicationTypeAndQuantity;
    this.medicationTypeHeader = medicationTypeHeader;
    this.medicationTypeLayout = medicationTypeLayout;
    this.monday = monday;
    this.no = no;
    this.noteEtMedication = noteEtMedication;
    this.noteHeaderMedication = noteHeaderMedication;
    this.recyclerViewReadingsTimes = recyclerViewReadingsTimes;
    this.reminderHeader = reminderHeader;
    this.repeatsHeader = repeatsHeader;
    this.repeatsLayout = repeatsLayout;
    this.saturday = saturday;
    this.saveReadingBtn = saveReadingBtn;
    this.saveReadingBtnStart = saveReadingBtnStart;
    this.scrollview = scrollview;
    this.setReminderLayout = setReminderLayout;
    this.startDateHeader = startDateHeader;
    this.startDateLayout = startDateLayout;
    this.sunday = sunday;
    this.textViewNotify = textViewNotify;
    this.thursday = thursday;
    this.timeHeader = timeHeader;
    this.tipNote = tipNote;
    this.tuesday = tuesday;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
    this.wednesday = wednesday;
    this.weekly = weekly;
    this.yes = yes;
    this.yseNoReminder = yseNoReminder;
  }

  public abstract void setAddMedicationPlanFragmentViewModel(
      @Nullable AddMedicationPlanViewModel addMedicationPlanFragmentViewModel);

  /**
   * Returns the field as it stands, so the result is null before any view model has been assigned.
   */
  @Nullable
  public AddMedicationPlanViewModel getAddMedicationPlanFragmentViewModel() {
    return mAddMedicationPlanFragmentViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and forwards to the four-argument overload. With
   * attachToRoot true the inflated tree is added to root. With false, a non-null root only
   * provides the layout parameters.
   */
  @NonNull
  public static FragmentAddMedicationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the real inflation for the root-taking overloads. inflateInternal builds the view tree
   * for fragment_add_medication_plan and returns it typed as this class, so the caller needs no
   * cast.
   */
  @Deprecated
  @NonNull
  public static FragmentAddMedicationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddMedicationPlanBinding>inflateInternal(inflater, R.layout.fragment_add_medication_plan, root, attachToRoot, component);
  }

  /**
   * Use this when there is no parent container: it forwards to the component overload below, which
   * fixes the root to null.
   */
  @NonNull
  public static FragmentAddMedicationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddMedicationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the view gets no layout parameters from a
    // container and is not attached anywhere. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentAddMedicationPlanBinding>inflateInternal(inflater, R.layout.fragment_add_medication_plan, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of creating one. The view must be the root
   * of a fragment_add_medication_plan hierarchy.
   */
  public static FragmentAddMedicationPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMedicationPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding, so the result is cast here. The layout
    // id tells the library which binding to build for the view.
    return (FragmentAddMedicationPlanBinding)bind(component, view, R.layout.fragment_add_medication_plan);
  }
}
