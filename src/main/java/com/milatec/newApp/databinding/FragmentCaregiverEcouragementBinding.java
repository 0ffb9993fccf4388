/*
 * An abstract binding for the caregiver encouragement layout. It holds final references to its six
 * views and two bindable variables: the view model and a StringProvider. A subclass supplies the
 * setters. Every inflate and bind factory resolves to the layout fragment_caregiver_ecouragement,
 * and the variants without a component argument pass DataBindingUtil's default component.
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
import com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel;
import com.milatec.newApp.utils.StringProvider;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentCaregiverEcouragementBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView header;

  @NonNull
  public final RazTextView label;

  @NonNull
  public final RazEditTextView razEditTextView;

  @NonNull
  public final RazTextView sendButton;

  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  @Bindable
  protected CaregiverEncouragementViewModel mCaregiverEncouragementFragmentViewModel;

  @Bindable
  protected StringProvider mStringProvider;

  protected FragmentCaregiverEcouragementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView header, RazTextView label, RazEditTextView razEditTextView,
      RazTextView sendButton, Guideline viewsEnd, Guideline viewsStart) {
    // _localFieldCount is passed straight to the base class, which uses it to size its table of
    // observed fields. The views are assigned once here and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.label = label;
    this.razEditTextView = razEditTextView;
    this.sendButton = sendButton;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  /**
   * Implementations store the value into mCaregiverEncouragementFragmentViewModel, which the
   * getter below returns. The getter returns null until this is called.
   */
  public abstract void setCaregiverEncouragementFragmentViewModel(
      @Nullable CaregiverEncouragementViewModel caregiverEncouragementFragmentViewModel);

  @Nullable
  public CaregiverEncouragementViewModel getCaregiverEncouragementFragmentViewModel() {
    return mCaregiverEncouragementFragmentViewModel;
  }

  /**
   * Like the view model setter, an implementation must fill mStringProvider. The getter only reads
   * that field.
   */
  public abstract void setStringProvider(@Nullable StringProvider stringProvider);

  @Nullable
  public StringProvider getStringProvider() {
    return mStringProvider;
  }

  @NonNull
  public static FragmentCaregiverEcouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaregiverEcouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the optional parent. attachToRoot decides whether the new view is
    // added to that parent.
    return ViewDataBinding.<FragmentCaregiverEcouragementBinding>inflateInternal(inflater, R.layout.fragment_caregiver_ecouragement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaregiverEcouragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaregiverEcouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the view is inflated without any
    // parent's layout parameters.
    return ViewDataBinding.<FragmentCaregiverEcouragementBinding>inflateInternal(inflater, R.layout.fragment_caregiver_ecouragement, null, false, component);
  }

  public static FragmentCaregiverEcouragementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaregiverEcouragementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // assumes the view's layout matches.
    return (FragmentCaregiverEcouragementBinding)bind(component, view, R.layout.fragment_caregiver_ecouragement);
  }
}
