/*
 * Gives typed access to the phone-number login layout: a country code picker with its arrow image,
 * a phone number input, a guideline, six text views and the root ConstraintLayout itself, plus a
 * nullable view model slot. The static factories either inflate fragment_phone_number_login or
 * wrap a view already built from it. The shorter overloads supply the default binding component
 * and delegate to the deprecated forms, which call the library. A concrete subclass fills the
 * eleven final view fields through the protected constructor and implements the setter.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.phone_number.PhoneNumberLoginViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentPhoneNumberLoginBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, from views the subclass has
   * already resolved.
   */
  @NonNull
  public final AppCompatImageView arrowDownCountryPicker;

  @NonNull
  public final CountryCodePicker countriesPicker;

  @NonNull
  public final RazEditTextView editTextMyNumberPhone;

  /**
   * Unlike the other layouts, the root ConstraintLayout is exposed as a public field here rather
   * than kept private in the subclass.
   */
  @NonNull
  public final ConstraintLayout phoneNumberLoginRootConstraintLayout;

  @NonNull
  public final RazTextView textViewErrorTitle;

  @NonNull
  public final RazTextView textViewMyNumberCodePhone;

  @NonNull
  public final RazTextView textViewMyNumberPhoneMsg;

  @NonNull
  public final RazTextView textViewSenCodeButton;

  @NonNull
  public final RazTextView textViewSignInPhoneNumberTitle;

  @NonNull
  public final RazTextView textViewYourNumberTitle;

  @NonNull
  public final Guideline viewsStart;

  /**
   * Null until the subclass setter stores a value; the getter returns it as it was stored.
   */
  @Bindable
  protected PhoneNumberLoginViewModel mPhoneNumberLoginViewModel;

  /**
   * Parameters are ordered alphabetically by field name. The subclass must pass views in this
   * exact order for each field to get the intended view.
   */
  protected FragmentPhoneNumberLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowDownCountryPicker,
      CountryCodePicker countriesPicker, RazEditTextView editTextMyNumberPhone,
      ConstraintLayout phoneNumberLoginRootConstraintLayout, RazTextView textViewErrorTitle,
      RazTextView textViewMyNumberCodePhone, RazTextView textViewMyNumberPhoneMsg,
      RazTextView textViewSenCodeButton, RazTextView textViewSignInPhoneNumberTitle,
      RazTextView textViewYourNumberTitle, Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownCountryPicker = arrowDownCountryPicker;
    this.countriesPicker = countriesPicker;
    this.editTextMyNumberPhone = editTextMyNumberPhone;
    this.phoneNumberLoginRootConstraintLayout = phoneNumberLoginRootConstraintLayout;
    this.textViewErrorTitle = textViewErrorTitle;
    this.textViewMyNumberCodePhone = textViewMyNumberCodePhone;
    this.textViewMyNumberPhoneMsg = textViewMyNumberPhoneMsg;
    this.textViewSenCodeButton = textViewSenCodeButton;
    this.textViewSignInPhoneNumberTitle = textViewSignInPhoneNumberTitle;
    this.textViewYourNumberTitle = textViewYourNumberTitle;
    this.viewsStart = viewsStart;
  }

  /**
   * Abstract, so the concrete binding controls whether setting a view model also requests a
   * rebind.
   */
  public abstract void setPhoneNumberLoginViewModel(
      @Nullable PhoneNumberLoginViewModel phoneNumberLoginViewModel);

  @Nullable
  public PhoneNumberLoginViewModel getPhoneNumberLoginViewModel() {
    return mPhoneNumberLoginViewModel;
  }

  @NonNull
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is false, root serves only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the library can construct this binding type for it.
    return ViewDataBinding.<FragmentPhoneNumberLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_number_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is returned detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<FragmentPhoneNumberLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_number_login, null, false, component);
  }

  public static FragmentPhoneNumberLoginBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; it should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneNumberLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this binding type.
    return (FragmentPhoneNumberLoginBinding)bind(component, view, R.layout.fragment_phone_number_login);
  }
}
