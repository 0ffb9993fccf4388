/*
 * Holds typed references to every view of the edit caregiver login layout plus one edit-caregiver
 * view model, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. As a result, all inflation reaches
 * ViewDataBinding.inflateInternal with the same layout id, and all attaching reaches
 * ViewDataBinding.bind. A subclass supplies the view instances through the constructor and
 * implements the view model setter, and callers then read views straight from the public final
 * fields.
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

import com.hbb20.CountryCodePicker;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.edit_caregiver.EditCaregiverLoginViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentEditCaregiverLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final RazEditTextView editTextFirstName;

  @NonNull
  public final RazEditTextView editTextLastName;

  @NonNull
  public final RazEditTextView editTextMyNumberPhone;

  @NonNull
  public final View gapScroll;

  @NonNull
  public final RazTextView textViewEditCaregiverTitle;

  @NonNull
  public final RazTextView textViewFirstNameTitle;

  @NonNull
  public final RazTextView textViewLastNameTitle;

  @NonNull
  public final RazTextView textViewMyNumberCodePhone;

  @NonNull
  public final RazTextView textViewSaveChangeButton;

  @NonNull
  public final RazTextView textViewYourNumberTitle;

  @NonNull
  public final Guideline viewsStart;

  /**
   * Written by the subclass setter and returned as is by the getter, so it is null until a view
   * model has been set.
   */
  @Bindable
  protected EditCaregiverLoginViewModel mEditCaregiverLoginViewModel;

  /**
   * Receives views that the caller has already located in the inflated tree; _localFieldCount goes
   * to ViewDataBinding to size its slots for observed fields, and each view argument is stored
   * unchanged in its public final field.
   */
  protected FragmentEditCaregiverLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountryCodePicker countryPicker, RazEditTextView editTextFirstName,
      RazEditTextView editTextLastName, RazEditTextView editTextMyNumberPhone, View gapScroll,
      RazTextView textViewEditCaregiverTitle, RazTextView textViewFirstNameTitle,
      RazTextView textViewLastNameTitle, RazTextView textViewMyNumberCodePhone,
      RazTextView textViewSaveChangeButton, RazTextView textViewYourNumberTitle,
      Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPicker = countryPicker;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMyNumberPhone = editTextMyNumberPhone;
    this.gapScroll = gapScroll;
    this.textViewEditCaregiverTitle = textViewEditCaregiverTitle;
    this.textViewFirstNameTitle = textViewFirstNameTitle;
    this.textViewLastNameTitle = textViewLastNameTitle;
    this.textViewMyNumberCodePhone = textViewMyNumberCodePhone;
    this.textViewSaveChangeButton = textViewSaveChangeButton;
    this.textViewYourNumberTitle = textViewYourNumberTitle;
    this.viewsStart = viewsStart;
  }

  /**
   * Abstract so the concrete binding decides what storing a view model does to the views.
   */
  public abstract void setEditCaregiverLoginViewModel(
      @Nullable EditCaregiverLoginViewModel editCaregiverLoginViewModel);

  @Nullable
  public EditCaregiverLoginViewModel getEditCaregiverLoginViewModel() {
    return mEditCaregiverLoginViewModel;
  }

  @NonNull
  public static FragmentEditCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point; attachToRoot decides whether the inflated root is added to root or
    // only uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the edit caregiver login layout id, and the result is
    // typed as this abstract class.
    return ViewDataBinding.<FragmentEditCaregiverLoginBinding>inflateInternal(inflater, R.layout.fragment_edit_caregiver_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and receives
    // no layout params from one.
    return ViewDataBinding.<FragmentEditCaregiverLoginBinding>inflateInternal(inflater, R.layout.fragment_edit_caregiver_login, null, false, component);
  }

  public static FragmentEditCaregiverLoginBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCaregiverLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the edit caregiver login layout; bind is given
    // that layout id to resolve the binding.
    return (FragmentEditCaregiverLoginBinding)bind(component, view, R.layout.fragment_edit_caregiver_login);
  }
}
