/*
 * Declares the typed view handles and two bindable variables for the stage-one onboarding layout,
 * plus static factories that inflate or bind that layout. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The inflating
 * twins end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_medication_plan_stage_one_onboarding, and bind resolves the binding for a view
 * already built from it. Setters for both variables are abstract, so a subclass decides whether
 * setting one triggers a rebind; the getters just return the protected fields that subclass
 * writes.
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
import com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel;
import com.milatec.newApp.utils.StringProvider;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentMedicationPlanStageOneOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView addPlanBtn;

  @NonNull
  public final RazTextView explantionTv;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RazTextView letsStartTv;

  @Bindable
  protected StringProvider mStringProvider;

  @Bindable
  protected MedicationPlanOnBoardingStageOneViewModel mMedicationPlanOnBoardingStageOneViewModel;

  /**
   * Receives views the subclass has already cast from its bindings array, in this parameter order.
   * _localFieldCount goes to ViewDataBinding as the number of observable values this binding may
   * watch.
   */
  protected FragmentMedicationPlanStageOneOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addPlanBtn, RazTextView explantionTv,
      RazTextView fragmentHeader, ImageView itemImage, RazTextView letsStartTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlanBtn = addPlanBtn;
    this.explantionTv = explantionTv;
    this.fragmentHeader = fragmentHeader;
    this.itemImage = itemImage;
    this.letsStartTv = letsStartTv;
  }

  public abstract void setStringProvider(@Nullable StringProvider stringProvider);

  @Nullable
  public StringProvider getStringProvider() {
    return mStringProvider;
  }

  public abstract void setMedicationPlanOnBoardingStageOneViewModel(
      @Nullable MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel);

  @Nullable
  public MedicationPlanOnBoardingStageOneViewModel getMedicationPlanOnBoardingStageOneViewModel() {
    return mMedicationPlanOnBoardingStageOneViewModel;
  }

  @NonNull
  public static FragmentMedicationPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, as do the other overloads that take no component
    // argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // view hierarchy.
    return ViewDataBinding.<FragmentMedicationPlanStageOneOnboardingBinding>inflateInternal(inflater, R.layout.fragment_medication_plan_stage_one_onboarding, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMedicationPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When a parent is given, it supplies the root's layout params; attachToRoot decides whether
    // the root is also added to it.
    return ViewDataBinding.<FragmentMedicationPlanStageOneOnboardingBinding>inflateInternal(inflater, R.layout.fragment_medication_plan_stage_one_onboarding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMedicationPlanStageOneOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationPlanStageOneOnboardingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding to a view already inflated from this layout, then casts the result to
    // this type.
    return (FragmentMedicationPlanStageOneOnboardingBinding)bind(bindingComponent, view, R.layout.fragment_medication_plan_stage_one_onboarding);
  }
}
