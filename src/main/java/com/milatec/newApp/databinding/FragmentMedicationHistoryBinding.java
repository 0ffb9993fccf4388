/*
 * Holds the typed handle for the medication history layout: six final view references and a
 * bindable history view model. The views are a date title, a list, a loading indicator, an
 * empty-data message and two guidelines. Inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which inflate
 * fragment_medication_history through ViewDataBinding.inflateInternal. bind attaches to an already
 * inflated view through ViewDataBinding.bind. The subclass locates each view and implements the
 * setter, and its bindings feed the date title text from this model.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.medication_history.MedicationHistoryViewModel;
import com.milatec.newApp.views.RazTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentMedicationHistoryBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MedicationHistoryViewModel mMedicationHistoryViewModel;

  //views
  public final RazTextView medicationHistoryDateTitleId;

  public final RecyclerView medicationHistoryRecyclerViewId;

  public final AVLoadingIndicatorView progressBarLoadMedicationHistoryData;

  public final RazTextView textViewNoAvailableData;

  public final Guideline viewsEnd;

  public final Guideline viewsStart;

  /**
   * The views arrive already cast from the subclass's bindings array and are kept in final fields.
   */
  protected FragmentMedicationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView medicationHistoryDateTitleId,
      RecyclerView medicationHistoryRecyclerViewId,
      AVLoadingIndicatorView progressBarLoadMedicationHistoryData,
      RazTextView textViewNoAvailableData, Guideline viewsEnd, Guideline viewsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicationHistoryDateTitleId = medicationHistoryDateTitleId;
    this.medicationHistoryRecyclerViewId = medicationHistoryRecyclerViewId;
    this.progressBarLoadMedicationHistoryData = progressBarLoadMedicationHistoryData;
    this.textViewNoAvailableData = textViewNoAvailableData;
    this.viewsEnd = viewsEnd;
    this.viewsStart = viewsStart;
  }

  /**
   * The subclass implementation also marks bindings dirty and requests a rebind, so a newly set
   * model reaches the title view.
   */
  public abstract void setMedicationHistoryViewModel(
      MedicationHistoryViewModel medicationHistoryViewModel);

  public MedicationHistoryViewModel getMedicationHistoryViewModel() {
    return mMedicationHistoryViewModel;
  }

  public static FragmentMedicationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return com.milatec.newApp.databinding.FragmentMedicationHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates with root as the parent: attachToRoot decides whether the tree is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentMedicationHistoryBinding>inflateInternal(inflater, R.layout.fragment_medication_history, root, attachToRoot, component);
  }

  public static FragmentMedicationHistoryBinding inflate(LayoutInflater inflater) {
    return com.milatec.newApp.databinding.FragmentMedicationHistoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationHistoryBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FragmentMedicationHistoryBinding>inflateInternal(inflater, R.layout.fragment_medication_history, null, false, component);
  }

  public static FragmentMedicationHistoryBinding bind(View view) {
    return com.milatec.newApp.databinding.FragmentMedicationHistoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationHistoryBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of creating one.
    return (FragmentMedicationHistoryBinding) ViewDataBinding.<FragmentMedicationHistoryBinding>bind(component, view, R.layout.fragment_medication_history);
  }
}
