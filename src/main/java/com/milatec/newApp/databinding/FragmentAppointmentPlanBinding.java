/*
 * Gives typed access to the views of R.layout.fragment_appointment_plan and holds an
 * AppointmentPlanViewModel for its binding expressions. The inflate and bind overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads that call ViewDataBinding with this layout id. The view model is null until the
 * abstract setter is implemented and called.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentAppointmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView addAppointmentBtn;

  @NonNull
  public final RecyclerView appointmentListRecycler;

  @NonNull
  public final RazTextView fragmentHeader;

  @NonNull
  public final ImageView iconAddAppointment;

  @NonNull
  public final ImageView messageIconAppointment;

  @NonNull
  public final ProgressBar progressLoadDialogAppointment;

  /**
   * A SwipeRefreshLayout shows its refresh indicator until setRefreshing(false) is called on it,
   * so code that starts a refresh must also end it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshAppointment;

  @NonNull
  public final RazTextView textViewNoAvailableData;

  /**
   * The property is named for an appointment list while its type is AppointmentPlanViewModel, so
   * callers use setAppointmentListFragmentViewModel and getAppointmentListFragmentViewModel. The
   * field is null until assigned.
   */
  @Bindable
  protected AppointmentPlanViewModel mAppointmentListFragmentViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the order of arguments matters.
   * The first three go to ViewDataBinding.
   */
  protected FragmentAppointmentPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addAppointmentBtn, RecyclerView appointmentListRecycler,
      RazTextView fragmentHeader, ImageView iconAddAppointment, ImageView messageIconAppointment,
      ProgressBar progressLoadDialogAppointment, SwipeRefreshLayout swipeRefreshAppointment,
      RazTextView textViewNoAvailableData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAppointmentBtn = addAppointmentBtn;
    this.appointmentListRecycler = appointmentListRecycler;
    this.fragmentHeader = fragmentHeader;
    this.iconAddAppointment = iconAddAppointment;
    this.messageIconAppointment = messageIconAppointment;
    this.progressLoadDialogAppointment = progressLoadDialogAppointment;
    this.swipeRefreshAppointment = swipeRefreshAppointment;
    this.textViewNoAvailableData = textViewNoAvailableData;
  }

  /**
   * A concrete subclass implements this, and the parameter may be null.
   */
  public abstract void setAppointmentListFragmentViewModel(
      @Nullable AppointmentPlanViewModel appointmentListFragmentViewModel);

  @Nullable
  public AppointmentPlanViewModel getAppointmentListFragmentViewModel() {
    // Returns the field as it stands, so the result is null before any assignment.
    return mAppointmentListFragmentViewModel;
  }

  @NonNull
  public static FragmentAppointmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards. attachToRoot decides whether root becomes the
    // parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentPlanBinding>inflateInternal(inflater, R.layout.fragment_appointment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // container.
    return ViewDataBinding.<FragmentAppointmentPlanBinding>inflateInternal(inflater, R.layout.fragment_appointment_plan, null, false, component);
  }

  public static FragmentAppointmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base ViewDataBinding is cast to this class. The view must be the root of a
    // fragment_appointment_plan hierarchy.
    return (FragmentAppointmentPlanBinding)bind(component, view, R.layout.fragment_appointment_plan);
  }
}
