/*
 * Holds references to the delete-account layout's views (a container, two text views and two
 * guidelines) plus a @Bindable slot for the delete account view model. Instances come from the
 * static inflate and bind factories, each ending in a call that uses
 * R.layout.fragment_delete_account. The setter is left to a subclass.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.delete_account.DeleteAccountViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final View containerView;

  @NonNull
  public final RazTextView textViewAcceptDeleteAll;

  @NonNull
  public final RazTextView textViewDeleteAccountDescription;

  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  @Bindable
  protected DeleteAccountViewModel mDeleteAccountViewModel;

  /**
   * Arguments are stored in the order given, which is alphabetical by field name. The two
   * Guideline parameters and the two RazTextView parameters can be swapped without a compile
   * error, so callers must keep that order.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView, RazTextView textViewAcceptDeleteAll,
      RazTextView textViewDeleteAccountDescription, Guideline viewsEnd, Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.textViewAcceptDeleteAll = textViewAcceptDeleteAll;
    this.textViewDeleteAccountDescription = textViewDeleteAccountDescription;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  public abstract void setDeleteAccountViewModel(
      @Nullable DeleteAccountViewModel deleteAccountViewModel);

  @Nullable
  public DeleteAccountViewModel getDeleteAccountViewModel() {
    return mDeleteAccountViewModel;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // in a hierarchy.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from the delete-account layout and casts the result.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
