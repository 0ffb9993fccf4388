/*
 * Gives typed, non-null access to the reading-plan list layout: a swipe-to-refresh container, a
 * recycler view placed between two guidelines, an add-plan text view and a message icon. The
 * reading plan view model sits in a bindable field. The concrete subclass supplies its setter, and
 * the getter returns the stored field. Instances come from the static inflate methods, which
 * inflate fragment_reading_plan_list, or from bind, which wraps a view already inflated from it.
 * The deprecated overloads take an explicit binding component in place of the default one.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.readingPlanList.ReadingPlanViewModel;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentReadingPlanListBinding extends ViewDataBinding {
  @NonNull
  public final RazTextView addPlanBtn;

  @NonNull
  public final ImageView messageIconReading;

  @NonNull
  public final RecyclerView readingFragmentRecycler;

  @NonNull
  public final Guideline rvGuideLineEnd;

  @NonNull
  public final Guideline rvGuideLineStart;

  /**
   * The concrete subclass passes the layout root here, so this is the same view as the binding's
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshReading;

  /**
   * Null until the setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  protected ReadingPlanViewModel mReadingPlanListListFragmentViewModel;

  /**
   * The six views are stored as passed. _localFieldCount is the number of observed slots the
   * subclass uses.
   */
  protected FragmentReadingPlanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RazTextView addPlanBtn, ImageView messageIconReading,
      RecyclerView readingFragmentRecycler, Guideline rvGuideLineEnd, Guideline rvGuideLineStart,
      SwipeRefreshLayout swipeRefreshReading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlanBtn = addPlanBtn;
    this.messageIconReading = messageIconReading;
    this.readingFragmentRecycler = readingFragmentRecycler;
    this.rvGuideLineEnd = rvGuideLineEnd;
    this.rvGuideLineStart = rvGuideLineStart;
    this.swipeRefreshReading = swipeRefreshReading;
  }

  public abstract void setReadingPlanListListFragmentViewModel(
      @Nullable ReadingPlanViewModel readingPlanListListFragmentViewModel);

  @Nullable
  public ReadingPlanViewModel getReadingPlanListListFragmentViewModel() {
    return mReadingPlanListListFragmentViewModel;
  }

  @NonNull
  public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReadingPlanListBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentReadingPlanListBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list, null, false, bindingComponent);
  }

  public static FragmentReadingPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingPlanListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding built for view, and the cast assumes view came from this
    // layout.
    return (FragmentReadingPlanListBinding)bind(bindingComponent, view, R.layout.fragment_reading_plan_list);
  }
}
