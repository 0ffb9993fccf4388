/*
 * Holds the typed handle for the medication plan list layout: seven final view references plus a
 * bindable plan view model. The views include an add-plan text view, a list, a swipe-to-refresh
 * container, a message icon and two guidelines. Inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which inflate
 * fragment_medication_plan_list through ViewDataBinding.inflateInternal. bind overloads attach to
 * an existing view through ViewDataBinding.bind. A subclass provides the located views to the
 * constructor and implements the view model setter.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.medication_plan_list.MedicationPlanViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentMedicationPlanListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MedicationPlanViewModel mMedicationPlanListListFragmentViewModel;

  //views
  public final RazTextView addPlanBtn;

  public final RecyclerView fragmentRecycler;

  public final ConstraintLayout mainMedicationParent;

  public final ImageView messageIconMedication;

  public final Guideline rvGuideLineEnd;

  public final Guideline rvGuideLineStart;

  /**
   * SwipeRefreshLayout wraps a scrollable child and reports pull-to-refresh gestures to a listener
   * that the caller must set.
   */
  public final SwipeRefreshLayout swipeRefreshMedication;

  /**
   * Only subclasses call this constructor. Each view arrives already cast and is kept in a final
   * field, so the references stay fixed for the binding's life.
   */
  protected FragmentMedicationPlanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addPlanBtn, RecyclerView fragmentRecycler,
      ConstraintLayout mainMedicationParent, ImageView messageIconMedication,
      Guideline rvGuideLineEnd, Guideline rvGuideLineStart,
      SwipeRefreshLayout swipeRefreshMedication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlanBtn = addPlanBtn;
    this.fragmentRecycler = fragmentRecycler;
    this.mainMedicationParent = mainMedicationParent;
    this.messageIconMedication = messageIconMedication;
    this.rvGuideLineEnd = rvGuideLineEnd;
    this.rvGuideLineStart = rvGuideLineStart;
    this.swipeRefreshMedication = swipeRefreshMedication;
  }

  /**
   * Abstract, so the subclass decides what storing a new model triggers.
   */
  public abstract void setMedicationPlanListListFragmentViewModel(
      MedicationPlanViewModel medicationPlanListListFragmentViewModel);

  public MedicationPlanViewModel getMedicationPlanListListFragmentViewModel() {
    return mMedicationPlanListListFragmentViewModel;
  }

  public static FragmentMedicationPlanListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return com.milatec.newApp.databinding.FragmentMedicationPlanListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationPlanListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the tree is added to root; with false, root serves only as the source
    // of layout parameters.
    return ViewDataBinding.<FragmentMedicationPlanListBinding>inflateInternal(inflater, R.layout.fragment_medication_plan_list, root, attachToRoot, component);
  }

  public static FragmentMedicationPlanListBinding inflate(LayoutInflater inflater) {
    return com.milatec.newApp.databinding.FragmentMedicationPlanListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationPlanListBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the tree comes back detached.
    return ViewDataBinding.<FragmentMedicationPlanListBinding>inflateInternal(inflater, R.layout.fragment_medication_plan_list, null, false, component);
  }

  public static FragmentMedicationPlanListBinding bind(View view) {
    return com.milatec.newApp.databinding.FragmentMedicationPlanListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationPlanListBinding bind(View view, Object component) {
    // The cast narrows the result for a view already inflated from this layout rather than
    // inflating a new one.
    return (FragmentMedicationPlanListBinding) ViewDataBinding.<FragmentMedicationPlanListBinding>bind(component, view, R.layout.fragment_medication_plan_list);
  }
}
