/*
 * Gives typed access to the verification-code login layout: a code input, a loading indicator, a
 * guideline and six text views, along with a nullable view model slot. The static factories
 * inflate fragment_phone_number_check_code_login or wrap a view already inflated from it. The
 * two-argument and one-argument forms add the default binding component and call their deprecated
 * overloads, which reach the library inflater. A concrete subclass resolves the views, passes them
 * to the protected constructor and implements the view model setter.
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
import com.milatec.newApp.presentation.fragments.login.check_code.PhoneNumberLoginCheckCodeViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentPhoneNumberCheckCodeLoginBinding extends ViewDataBinding {
  /**
   * All nine view fields are final and set once in the constructor from the views the subclass
   * resolves.
   */
  @NonNull
  public final RazEditTextView editTextInputVerificationCode;

  @NonNull
  public final AVLoadingIndicatorView loaderCheckCode;

  @NonNull
  public final RazTextView textViewCheckCodeButton;

  @NonNull
  public final RazTextView textViewErrorTitle;

  @NonNull
  public final RazTextView textViewMyNumberPhoneMsg;

  @NonNull
  public final RazTextView textViewSendAgainText;

  @NonNull
  public final RazTextView textViewSignInPhoneNumberTitle;

  @NonNull
  public final RazTextView textViewYourNumberTitle;

  @NonNull
  public final Guideline viewsStart;

  /**
   * The getter exposes this field. It stays null until the subclass setter stores a value.
   */
  @Bindable
  protected PhoneNumberLoginCheckCodeViewModel mPhoneNumberLoginCheckCodeViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. A subclass
   * must pass each resolved view in the matching position; otherwise a field receives the wrong
   * view or the cast fails.
   */
  protected FragmentPhoneNumberCheckCodeLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazEditTextView editTextInputVerificationCode,
      AVLoadingIndicatorView loaderCheckCode, RazTextView textViewCheckCodeButton,
      RazTextView textViewErrorTitle, RazTextView textViewMyNumberPhoneMsg,
      RazTextView textViewSendAgainText, RazTextView textViewSignInPhoneNumberTitle,
      RazTextView textViewYourNumberTitle, Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextInputVerificationCode = editTextInputVerificationCode;
    this.loaderCheckCode = loaderCheckCode;
    this.textViewCheckCodeButton = textViewCheckCodeButton;
    this.textViewErrorTitle = textViewErrorTitle;
    this.textViewMyNumberPhoneMsg = textViewMyNumberPhoneMsg;
    this.textViewSendAgainText = textViewSendAgainText;
    this.textViewSignInPhoneNumberTitle = textViewSignInPhoneNumberTitle;
    this.textViewYourNumberTitle = textViewYourNumberTitle;
    this.viewsStart = viewsStart;
  }

  /**
   * Abstract, so each concrete binding decides whether storing a view model also schedules a
   * rebind.
   */
  public abstract void setPhoneNumberLoginCheckCodeViewModel(
      @Nullable PhoneNumberLoginCheckCodeViewModel phoneNumberLoginCheckCodeViewModel);

  @Nullable
  public PhoneNumberLoginCheckCodeViewModel getPhoneNumberLoginCheckCodeViewModel() {
    return mPhoneNumberLoginCheckCodeViewModel;
  }

  @NonNull
  public static FragmentPhoneNumberCheckCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberCheckCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path builds the same view tree and the library
    // returns this binding type.
    return ViewDataBinding.<FragmentPhoneNumberCheckCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_number_check_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberCheckCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberCheckCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new root detached and without parent layout parameters.
    return ViewDataBinding.<FragmentPhoneNumberCheckCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_number_check_code_login, null, false, component);
  }

  public static FragmentPhoneNumberCheckCodeLoginBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating; the view should come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneNumberCheckCodeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this binding type.
    return (FragmentPhoneNumberCheckCodeLoginBinding)bind(component, view, R.layout.fragment_phone_number_check_code_login);
  }
}
