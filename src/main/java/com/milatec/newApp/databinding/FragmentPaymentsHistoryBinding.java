/*
 * Gives typed access to the views of the payments history layout: a progress bar, a recycler list
 * and a no-data text view, plus a nullable view model slot. Each public factory either inflates
 * the layout or wraps a view already inflated from it, and then forwards to a deprecated overload
 * that passes the default binding component to the library. A concrete subclass fills the three
 * view fields through the protected constructor and implements the view model setter.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.payments.history.PaymentsHistoryViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentPaymentsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerPayments;

  @NonNull
  public final RazTextView textNoData;

  /**
   * Only the subclass setter writes this field; the getter returns the last value set, or null if
   * none was set.
   */
  @Bindable
  protected PaymentsHistoryViewModel mPaymentHistoryViewModel;

  /**
   * The views arrive already resolved from the inflated tree. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected FragmentPaymentsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recyclerPayments, RazTextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerPayments = recyclerPayments;
    this.textNoData = textNoData;
  }

  public abstract void setPaymentHistoryViewModel(@Nullable PaymentsHistoryViewModel paymentHistoryViewModel);

  @Nullable
  public PaymentsHistoryViewModel getPaymentHistoryViewModel() {
    return mPaymentHistoryViewModel;
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only to build layout parameters for the
    // new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentsHistoryBinding>inflateInternal(inflater, R.layout.fragment_payments_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentPaymentsHistoryBinding>inflateInternal(inflater, R.layout.fragment_payments_history, null, false, component);
  }

  public static FragmentPaymentsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // library result to this type.
    return (FragmentPaymentsHistoryBinding)bind(component, view, R.layout.fragment_payments_history);
  }
}
