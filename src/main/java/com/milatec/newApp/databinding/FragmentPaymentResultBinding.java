/*
 * Gives the fragment_payment_result layout a typed binding. Each static factory reaches
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.fragment_payment_result, and
 * the concrete subclass comes back from the mapper and is cast to this type. The component-free
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The bound variable
 * is a protected view model field, set by the subclass and read by getViewModel.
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

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.payments.payment_result.PaymentResultViewModel;

/**
 * Binding of fragment_payment_result. The fragment finds its views by id, so the view model
 * variable is only kept.
 */
public abstract class FragmentPaymentResultBinding extends ViewDataBinding {
  /**
   * Null until setViewModel or setVariable stores a model. It is assigned only in the subclass.
   */
  @Bindable
  protected PaymentResultViewModel mViewModel;

  /**
   * The subclass passes zero, since no observable fields are tracked.
   */
  protected FragmentPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PaymentResultViewModel viewModel);

  /**
   * Returns the stored model, or null if none was set.
   */
  @Nullable
  public PaymentResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters. When it is true, the view is
   * also added to root.
   */
  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentResultBinding>inflateInternal(inflater, R.layout.fragment_payment_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved.
   */
  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null root and false.
    return ViewDataBinding.<FragmentPaymentResultBinding>inflateInternal(inflater, R.layout.fragment_payment_result, null, false, component);
  }

  /**
   * The view must be the root of a fragment_payment_result layout.
   */
  public static FragmentPaymentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the class by layout id, so the cast succeeds only for views inflated from
    // fragment_payment_result.
    return (FragmentPaymentResultBinding)bind(component, view, R.layout.fragment_payment_result);
  }
}
