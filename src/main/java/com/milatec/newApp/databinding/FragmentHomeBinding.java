/*
 * Gives typed access to the views of the home layout: header and container views, guidelines, a
 * progress bar, two lists and the whats-next title. It also holds one home view model. Static
 * factories either inflate that layout or attach to an existing view. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind with the home layout id. The concrete subclass
 * passes in the located views and implements the view model setter.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.home.HomeFragmentViewModel;
import com.milatec.newApp.milatec.MilatecRecyclerView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View anchorList;

  @NonNull
  public final Guideline anchorListStart;

  @NonNull
  public final ConstraintLayout containerMainSchedulersListTmpView;

  @NonNull
  public final View headerTmpView;

  @NonNull
  public final ProgressBar progressLoadDialog;

  @NonNull
  public final MilatecRecyclerView recyclerViewMainScheduleListHp;

  @NonNull
  public final Guideline recyclerViewScheduleListHpStart;

  @NonNull
  public final RecyclerView recyclerViewTypes;

  @NonNull
  public final RazTextView textViewWhatsNextTitle;

  /**
   * Set only by the subclass setter; the getter returns it without a null check, so callers must
   * expect null before a view model has been supplied.
   */
  @Bindable
  protected HomeFragmentViewModel mHomeFragmentViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass will register,
   * and each view argument is kept unchanged in its matching final field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorList, Guideline anchorListStart, ConstraintLayout containerMainSchedulersListTmpView,
      View headerTmpView, ProgressBar progressLoadDialog,
      MilatecRecyclerView recyclerViewMainScheduleListHp, Guideline recyclerViewScheduleListHpStart,
      RecyclerView recyclerViewTypes, RazTextView textViewWhatsNextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorList = anchorList;
    this.anchorListStart = anchorListStart;
    this.containerMainSchedulersListTmpView = containerMainSchedulersListTmpView;
    this.headerTmpView = headerTmpView;
    this.progressLoadDialog = progressLoadDialog;
    this.recyclerViewMainScheduleListHp = recyclerViewMainScheduleListHp;
    this.recyclerViewScheduleListHpStart = recyclerViewScheduleListHpStart;
    this.recyclerViewTypes = recyclerViewTypes;
    this.textViewWhatsNextTitle = textViewWhatsNextTitle;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and request a rebind when the view
   * model changes.
   */
  public abstract void setHomeFragmentViewModel(@Nullable HomeFragmentViewModel homeFragmentViewModel);

  @Nullable
  public HomeFragmentViewModel getHomeFragmentViewModel() {
    return mHomeFragmentViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot false with a non-null root still lets root
    // supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here with the home layout id, so changing the layout resource
    // only needs this line and its null-parent twin.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached, and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Used when the view already exists, for example one inflated elsewhere from the home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from the home layout; bind receives that layout id to match
    // the binding class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
