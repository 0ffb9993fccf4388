/*
 * Declares the view references and the view model slot for the check subscription layout, leaving
 * the setter and rebinding to a subclass. Callers get an instance through the static inflate or
 * bind factories. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_check_subscription, and bind attaches to an already inflated view of that
 * layout. The view fields are final and filled once by the constructor. The view model field is
 * written by the subclass setter and read back by getPaymentHistoryViewModel.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentCheckSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RazTextView payNowButton;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView timeImageView;

  @NonNull
  public final RazTextView trialPeriodIsOverExplanationTextView;

  @NonNull
  public final RazTextView trialPeriodIsOverTextView;

  @Bindable
  protected CheckSubscriptionViewModel mPaymentHistoryViewModel;

  protected FragmentCheckSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RazTextView payNowButton, ProgressBar progressLoading,
      ScrollView scrollView, ImageView timeImageView, RazTextView trialPeriodIsOverExplanationTextView,
      RazTextView trialPeriodIsOverTextView) {
    // The local field count is handed to ViewDataBinding, which uses it for the fields it
    // observes; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.payNowButton = payNowButton;
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.timeImageView = timeImageView;
    this.trialPeriodIsOverExplanationTextView = trialPeriodIsOverExplanationTextView;
    this.trialPeriodIsOverTextView = trialPeriodIsOverTextView;
  }

  public abstract void setPaymentHistoryViewModel(
      @Nullable CheckSubscriptionViewModel paymentHistoryViewModel);

  @Nullable
  public CheckSubscriptionViewModel getPaymentHistoryViewModel() {
    return mPaymentHistoryViewModel;
  }

  @NonNull
  public static FragmentCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_check_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentCheckSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_check_subscription, null, false, component);
  }

  @NonNull
  public static FragmentCheckSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of the check subscription layout and casts the result to this type.
    return (FragmentCheckSubscriptionBinding)bind(component, view, R.layout.fragment_check_subscription);
  }
}
