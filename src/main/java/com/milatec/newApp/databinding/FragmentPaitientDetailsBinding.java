/*
 * Gives the fragment_paitient_details layout a typed binding. Every static factory ends in
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.fragment_paitient_details,
 * and DataBindingUtil picks the concrete subclass for that layout id before the result is cast to
 * this type. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated twins. The view model lives in a protected field that the subclass
 * setter writes and the getter reads back.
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
import com.milatec.newApp.presentation.fragments.patient_details.PatientDetailsViewModel;

/**
 * Binding of fragment_paitient_details. The fragment finds its views by id, so the view model
 * variable is only kept.
 */
public abstract class FragmentPaitientDetailsBinding extends ViewDataBinding {
  /**
   * Stays null until setPatientDetailsFragmentViewModel or setVariable stores a model. Only the
   * subclass writes it.
   */
  @Bindable
  protected PatientDetailsViewModel mPatientDetailsFragmentViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable fields to watch. The subclass
   * passes zero.
   */
  protected FragmentPaitientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPatientDetailsFragmentViewModel(@Nullable PatientDetailsViewModel patientDetailsFragmentViewModel);

  /**
   * Returns whatever the setter last stored, possibly null.
   */
  @Nullable
  public PatientDetailsViewModel getPatientDetailsFragmentViewModel() {
    return mPatientDetailsFragmentViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentPaitientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static FragmentPaitientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaitientDetailsBinding>inflateInternal(inflater, R.layout.fragment_paitient_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the XML root are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentPaitientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaitientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, which matches the one-argument inflate.
    return ViewDataBinding.<FragmentPaitientDetailsBinding>inflateInternal(inflater, R.layout.fragment_paitient_details, null, false, component);
  }

  /**
   * The view must be the root of a fragment_paitient_details layout.
   */
  public static FragmentPaitientDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaitientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding class registered for this layout id. A
    // view from another layout does not yield this type.
    return (FragmentPaitientDetailsBinding)bind(component, view, R.layout.fragment_paitient_details);
  }
}
