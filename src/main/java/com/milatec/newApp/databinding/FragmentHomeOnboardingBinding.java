/*
 * Exposes the views of the home onboarding layout as public final fields: logo, header and title
 * texts, medication and reading items with icons, background image, start text, subscription
 * status view and guidelines. It also holds one onboarding view model. Instances come from static
 * factories that either inflate the layout or attach to an existing view from it. The overloads
 * without a component fill in DataBindingUtil's default and delegate to the deprecated variants,
 * which call ViewDataBinding with the onboarding layout id.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel;
import com.milatec.newApp.views.HomePageSubscriptionStatusView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentHomeOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final Guideline headerTop;

  @NonNull
  public final RazTextView homeMedicationItem;

  @NonNull
  public final RazTextView homeOnboardingTitle;

  @NonNull
  public final RazTextView homeReadingItem;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final RazTextView letsStartTv;

  @NonNull
  public final ImageView medicationIcon;

  @NonNull
  public final ImageView readingIcon;

  @NonNull
  public final HomePageSubscriptionStatusView subscriptionView;

  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  /**
   * Typed HomeOnBoardingViewModel although named for a fragment view model; only the subclass
   * setter writes it, and it stays null until set.
   */
  @Bindable
  protected HomeOnBoardingViewModel mHomeOnBoardingFragmentViewModel;

  /**
   * Takes the views already located in the inflated tree and stores each one unchanged;
   * _localFieldCount is forwarded so ViewDataBinding can size its observer slots.
   */
  protected FragmentHomeOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appLogo, RazTextView fragmentHeader, Guideline headerTop,
      RazTextView homeMedicationItem, RazTextView homeOnboardingTitle, RazTextView homeReadingItem,
      AppCompatImageView imageBackground, RazTextView letsStartTv, ImageView medicationIcon,
      ImageView readingIcon, HomePageSubscriptionStatusView subscriptionView, Guideline viewsEnd,
      Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.fragmentHeader = fragmentHeader;
    this.headerTop = headerTop;
    this.homeMedicationItem = homeMedicationItem;
    this.homeOnboardingTitle = homeOnboardingTitle;
    this.homeReadingItem = homeReadingItem;
    this.imageBackground = imageBackground;
    this.letsStartTv = letsStartTv;
    this.medicationIcon = medicationIcon;
    this.readingIcon = readingIcon;
    this.subscriptionView = subscriptionView;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the view model marks the views
   * dirty.
   */
  public abstract void setHomeOnBoardingFragmentViewModel(
      @Nullable HomeOnBoardingViewModel homeOnBoardingViewModel);

  @Nullable
  public HomeOnBoardingViewModel getHomeOnBoardingFragmentViewModel() {
    // Returns the stored reference directly, so it can be null.
    return mHomeOnBoardingFragmentViewModel;
  }

  @NonNull
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot chooses whether the new root joins root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here with the onboarding layout id; the result is typed as this
    // abstract class.
    return ViewDataBinding.<FragmentHomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_home_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no layout params from a
    // parent.
    return ViewDataBinding.<FragmentHomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_home_onboarding, null, false, component);
  }

  public static FragmentHomeOnboardingBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from the onboarding layout, whose id is passed to
    // bind.
    return (FragmentHomeOnboardingBinding)bind(component, view, R.layout.fragment_home_onboarding);
  }
}
