/*
 * Gives the fragment_payment_methods layout a typed binding. The static inflate and bind calls
 * hand the layout id R.layout.fragment_payment_methods to ViewDataBinding, whose mapper lookup
 * creates the concrete subclass, and the result is cast back to this type. The overloads that take
 * no component supply DataBindingUtil's default component and delegate to the deprecated versions.
 * The view model reference sits in a protected field, written by the subclass setter and returned
 * by the getter.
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
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel;

/**
 * Binding of fragment_payment_methods. The fragment finds its views by id, so the view model
 * variable is only kept.
 */
public abstract class FragmentPaymentMethodsBinding extends ViewDataBinding {
  /**
   * Null until setPaymentMethodsViewModel or setVariable stores a model. Only the subclass assigns
   * it.
   */
  @Bindable
  protected PaymentMethodsViewModel mPaymentMethodsViewModel;

  /**
   * The subclass passes zero for the local field count, as it watches no observable fields.
   */
  protected FragmentPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPaymentMethodsViewModel(@Nullable PaymentMethodsViewModel paymentMethodsViewModel);

  /**
   * Returns the last stored model or null.
   */
  @Nullable
  public PaymentMethodsViewModel getPaymentMethodsViewModel() {
    return mPaymentMethodsViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_payment_methods, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so layout parameters on the XML root are not resolved
   * against a parent.
   */
  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to calling the four-argument inflate with a null root and false.
    return ViewDataBinding.<FragmentPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_payment_methods, null, false, component);
  }

  /**
   * The view must be the root of a fragment_payment_methods layout.
   */
  public static FragmentPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_payment_methods, because the mapper
    // chooses the binding class by that layout id.
    return (FragmentPaymentMethodsBinding)bind(component, view, R.layout.fragment_payment_methods);
  }
}
