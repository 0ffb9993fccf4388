/*
 * Declares references to the views of the choose-caregiver login layout, plus a slot for the login
 * view model. The views include the caregiver row with its name, phone number and edit and delete
 * buttons, the skip check box, the action buttons, the SMS loader and three guidelines. The
 * constructor stores each view passed in by the subclass in a final field, so the references never
 * change after construction. Instances come from the static inflate and bind factories, which all
 * resolve R.layout.fragment_choose_caregiver_login. The subclass supplies
 * setChooseCaregiverLoginViewModel and the rebinding logic.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.choose_caregiver.ChooseCaregiverLoginViewModel;
import com.milatec.newApp.views.RazTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentChooseCaregiverLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout caregiverMain;

  @NonNull
  public final AppCompatCheckBox checkBoxChooseCaregiverSkip;

  @NonNull
  public final RazTextView deleteCaregiverBtn;

  @NonNull
  public final RazTextView editCaregiverBtn;

  @NonNull
  public final Guideline itemGuideLineEnd;

  @NonNull
  public final Guideline itemGuideLineStart;

  /**
   * A loading indicator from the AVLoadingIndicatorView library rather than a platform
   * ProgressBar.
   */
  @NonNull
  public final AVLoadingIndicatorView loaderSendSms;

  @NonNull
  public final RazTextView textViewCaregiverName;

  @NonNull
  public final RazTextView textViewChooseCaregiverButton;

  @NonNull
  public final RazTextView textViewChooseCaregiverDescription;

  @NonNull
  public final RazTextView textViewChooseCaregiverTitle;

  @NonNull
  public final RazTextView textViewLetsStartButton;

  @NonNull
  public final RazTextView textViewMsgCargiverSendSms;

  @NonNull
  public final RazTextView textViewPhoneNumber;

  @NonNull
  public final Guideline viewsStart;

  @Bindable
  protected ChooseCaregiverLoginViewModel mChooseCaregiverLoginViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. Many share the
   * RazTextView or Guideline type, so a caller that swaps two of them compiles fine but puts views
   * in the wrong fields.
   */
  protected FragmentChooseCaregiverLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout caregiverMain,
      AppCompatCheckBox checkBoxChooseCaregiverSkip, RazTextView deleteCaregiverBtn,
      RazTextView editCaregiverBtn, Guideline itemGuideLineEnd, Guideline itemGuideLineStart,
      AVLoadingIndicatorView loaderSendSms, RazTextView textViewCaregiverName,
      RazTextView textViewChooseCaregiverButton, RazTextView textViewChooseCaregiverDescription,
      RazTextView textViewChooseCaregiverTitle, RazTextView textViewLetsStartButton,
      RazTextView textViewMsgCargiverSendSms, RazTextView textViewPhoneNumber,
      Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caregiverMain = caregiverMain;
    this.checkBoxChooseCaregiverSkip = checkBoxChooseCaregiverSkip;
    this.deleteCaregiverBtn = deleteCaregiverBtn;
    this.editCaregiverBtn = editCaregiverBtn;
    this.itemGuideLineEnd = itemGuideLineEnd;
    this.itemGuideLineStart = itemGuideLineStart;
    this.loaderSendSms = loaderSendSms;
    this.textViewCaregiverName = textViewCaregiverName;
    this.textViewChooseCaregiverButton = textViewChooseCaregiverButton;
    this.textViewChooseCaregiverDescription = textViewChooseCaregiverDescription;
    this.textViewChooseCaregiverTitle = textViewChooseCaregiverTitle;
    this.textViewLetsStartButton = textViewLetsStartButton;
    this.textViewMsgCargiverSendSms = textViewMsgCargiverSendSms;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.viewsStart = viewsStart;
  }

  public abstract void setChooseCaregiverLoginViewModel(
      @Nullable ChooseCaregiverLoginViewModel chooseCaregiverLoginViewModel);

  @Nullable
  public ChooseCaregiverLoginViewModel getChooseCaregiverLoginViewModel() {
    return mChooseCaregiverLoginViewModel;
  }

  @NonNull
  public static FragmentChooseCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChooseCaregiverLoginBinding>inflateInternal(inflater, R.layout.fragment_choose_caregiver_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCaregiverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<FragmentChooseCaregiverLoginBinding>inflateInternal(inflater, R.layout.fragment_choose_caregiver_login, null, false, component);
  }

  @NonNull
  public static FragmentChooseCaregiverLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCaregiverLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from the layout instead of inflating a new one, then casts
    // the result to this type.
    return (FragmentChooseCaregiverLoginBinding)bind(component, view, R.layout.fragment_choose_caregiver_login);
  }
}
