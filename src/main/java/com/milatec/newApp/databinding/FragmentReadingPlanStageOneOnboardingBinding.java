/*
 * Gives typed, non-null access to the first onboarding stage of the reading plan layout: a header,
 * an explanation, a start prompt, an image and an add-plan text view. It keeps two bindable
 * variables, the stage-one view model and a StringProvider. Each stays null until its abstract
 * setter, supplied by the concrete subclass, stores it. Instances come from the static inflate
 * methods, which inflate fragment_reading_plan_stage_one_onboarding, or from bind, which wraps a
 * view already inflated from it.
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
import com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel;
import com.milatec.newApp.utils.StringProvider;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentReadingPlanStageOneOnboardingBinding extends ViewDataBinding {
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

  /**
   * Null until the setter stores a model. The getter returns the same reference.
   */
  @Bindable
  protected ReadingPlanOnBoardingStageOneViewModel mReadingPlanOnBoardingStageOneViewModel;

  /**
   * A second bindable variable, independent of the view model, with its own setter and getter.
   */
  @Bindable
  protected StringProvider mStringProvider;

  /**
   * The five views are stored in the order passed, and _localFieldCount is handed to the parent
   * unchanged.
   */
  protected FragmentReadingPlanStageOneOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addPlanBtn, RazTextView explantionTv,
      RazTextView fragmentHeader, ImageView itemImage, RazTextView letsStartTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlanBtn = addPlanBtn;
    this.explantionTv = explantionTv;
    this.fragmentHeader = fragmentHeader;
    this.itemImage = itemImage;
    this.letsStartTv = letsStartTv;
  }

  public abstract void setReadingPlanOnBoardingStageOneViewModel(
      @Nullable ReadingPlanOnBoardingStageOneViewModel readingPlanOnBoardingStageOneViewModel);

  @Nullable
  public ReadingPlanOnBoardingStageOneViewModel getReadingPlanOnBoardingStageOneViewModel() {
    return mReadingPlanOnBoardingStageOneViewModel;
  }

  public abstract void setStringProvider(@Nullable StringProvider stringProvider);

  @Nullable
  public StringProvider getStringProvider() {
    return mStringProvider;
  }

  @NonNull
  public static FragmentReadingPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentReadingPlanStageOneOnboardingBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_stage_one_onboarding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReadingPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanStageOneOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentReadingPlanStageOneOnboardingBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_stage_one_onboarding, null, false, bindingComponent);
  }

  public static FragmentReadingPlanStageOneOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingPlanStageOneOnboardingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding built for view, and the cast assumes view came from this
    // layout.
    return (FragmentReadingPlanStageOneOnboardingBinding)bind(bindingComponent, view, R.layout.fragment_reading_plan_stage_one_onboarding);
  }
}
