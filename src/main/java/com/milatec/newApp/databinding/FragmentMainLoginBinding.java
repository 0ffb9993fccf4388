/*
 * Holds the typed handle for the main login layout: final references to seven of its views plus a
 * bindable login view model, with static inflate and bind entry points. Each inflate or bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload. That overload hands fragment_main_login to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The subclass supplies the located views to the constructor and
 * implements the view model setter, so callers read views straight from these fields.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.main.MainLoginViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentMainLoginBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainLoginViewModel mMainLoginViewModel;

  //views
  public final AppCompatImageView background;

  public final Button changeEnvironmentBtn;

  public final ConstraintLayout innerLayout;

  public final Guideline signInGuideLine;

  public final RazTextView textViewPhoneNumberButton;

  public final RazTextView textViewPrivacyMsg;

  public final RazTextView textViewWeChatButton;

  /**
   * Only subclasses call this, with views already cast from the inflated tree. Each one is stored
   * once in a final field, so the references stay fixed for the binding's whole life.
   */
  protected FragmentMainLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, Button changeEnvironmentBtn, ConstraintLayout innerLayout,
      Guideline signInGuideLine, RazTextView textViewPhoneNumberButton,
      RazTextView textViewPrivacyMsg, RazTextView textViewWeChatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.changeEnvironmentBtn = changeEnvironmentBtn;
    this.innerLayout = innerLayout;
    this.signInGuideLine = signInGuideLine;
    this.textViewPhoneNumberButton = textViewPhoneNumberButton;
    this.textViewPrivacyMsg = textViewPrivacyMsg;
    this.textViewWeChatButton = textViewWeChatButton;
  }

  public abstract void setMainLoginViewModel(MainLoginViewModel mainLoginViewModel);

  public MainLoginViewModel getMainLoginViewModel() {
    return mMainLoginViewModel;
  }

  public static FragmentMainLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return com.milatec.newApp.databinding.FragmentMainLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMainLoginBinding>inflateInternal(inflater, R.layout.fragment_main_login, root, attachToRoot, component);
  }

  public static FragmentMainLoginBinding inflate(LayoutInflater inflater) {
    return com.milatec.newApp.databinding.FragmentMainLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainLoginBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned tree is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentMainLoginBinding>inflateInternal(inflater, R.layout.fragment_main_login, null, false, component);
  }

  public static FragmentMainLoginBinding bind(View view) {
    return com.milatec.newApp.databinding.FragmentMainLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainLoginBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_main_login instead of inflating a new one; the
    // cast narrows the generic result.
    return (FragmentMainLoginBinding) ViewDataBinding.<FragmentMainLoginBinding>bind(component, view, R.layout.fragment_main_login);
  }
}
