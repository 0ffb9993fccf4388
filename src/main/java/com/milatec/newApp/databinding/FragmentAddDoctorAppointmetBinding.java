/*
 * Gives typed access to the fragment_add_doctor_appointmet layout: header and value text views,
 * the three RazEditTextView fields doctorNameEt, expertiseEt and noteEt, a ScrollView, two
 * Guidelines and the bound AddDoctorAppointmentViewModel. Static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the seventeen views and
 * passes them to the constructor in its declared parameter order. It also implements
 * setDoctorAppointmentFragmentViewModel, whose stored value the getter returns.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentAddDoctorAppointmetBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView dateHeader;

  /**
   * dateLayout, like timeLayout and reminderLayout, is typed as a RazTextView, so it displays text
   * rather than holding child views.
   */
  @NonNull
  public final RazTextView dateLayout;

  @NonNull
  public final RazEditTextView doctorNameEt;

  @NonNull
  public final RazTextView doctorNameHeader;

  @NonNull
  public final RazEditTextView expertiseEt;

  @NonNull
  public final RazTextView expertiseHeader;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final RazEditTextView noteEt;

  @NonNull
  public final RazTextView noteHeader;

  @NonNull
  public final RazTextView reminderHeader;

  @NonNull
  public final RazTextView reminderLayout;

  /**
   * Typed as a RazTextView rather than a button class, so only TextView and View methods are
   * available on it.
   */
  @NonNull
  public final RazTextView saveAppointmentBtn;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RazTextView timeHeader;

  @NonNull
  public final RazTextView timeLayout;

  /**
   * viewsEnd and viewsStart are ConstraintLayout Guidelines, which position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline viewsEnd;

  @NonNull
  public final Guideline viewsStart;

  /**
   * Null until the subclass setter stores a model; getDoctorAppointmentFragmentViewModel returns
   * it unchanged.
   */
  @Bindable
  protected AddDoctorAppointmentViewModel mDoctorAppointmentFragmentViewModel;

  protected FragmentAddDoctorAppointmetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView dateHeader, RazTextView dateLayout,
      RazEditTextView doctorNameEt, RazTextView doctorNameHeader, RazEditTextView expertiseEt,
      RazTextView expertiseHeader, RazTextView fragmentHeader, RazEditTextView noteEt,
      RazTextView noteHeader, RazTextView reminderHeader, RazTextView reminderLayout,
      RazTextView saveAppointmentBtn, ScrollView scrollview, RazTextView timeHeader,
      RazTextView timeLayout, Guideline viewsEnd, Guideline viewsStart) {
    // Parameters run alphabetically by field name, and a subclass must pass views in exactly this
    // order; many share the RazTextView type, so a swapped pair would still compile but point
    // fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateHeader = dateHeader;
    this.dateLayout = dateLayout;
    this.doctorNameEt = doctorNameEt;
    this.doctorNameHeader = doctorNameHeader;
    this.expertiseEt = expertiseEt;
    this.expertiseHeader = expertiseHeader;
    this.fragmentHeader = fragmentHeader;
    this.noteEt = noteEt;
    this.noteHeader = noteHeader;
    this.reminderHeader = reminderHeader;
    this.reminderLayout = reminderLayout;
    this.saveAppointmentBtn = saveAppointmentBtn;
    this.scrollview = scrollview;
    this.timeHeader = timeHeader;
    this.timeLayout = timeLayout;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  public abstract void setDoctorAppointmentFragmentViewModel(
      @Nullable AddDoctorAppointmentViewModel doctorAppointmentFragmentViewModel);

  @Nullable
  public AddDoctorAppointmentViewModel getDoctorAppointmentFragmentViewModel() {
    return mDoctorAppointmentFragmentViewModel;
  }

  @NonNull
  public static FragmentAddDoctorAppointmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDoctorAppointmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDoctorAppointmetBinding>inflateInternal(inflater, R.layout.fragment_add_doctor_appointmet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDoctorAppointmetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDoctorAppointmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDoctorAppointmetBinding>inflateInternal(inflater, R.layout.fragment_add_doctor_appointmet, null, false, component);
  }

  public static FragmentAddDoctorAppointmetBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDoctorAppointmetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_add_doctor_appointmet.
    return (FragmentAddDoctorAppointmetBinding)bind(component, view, R.layout.fragment_add_doctor_appointmet);
  }
}
