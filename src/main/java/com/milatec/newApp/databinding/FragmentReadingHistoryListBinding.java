/*
 * Gives typed, non-null access to the views of the reading-history list layout: a recycler view
 * for the history items and two text views for a date title and a no-data message. The list view
 * model is kept in a bindable field. The concrete subclass supplies its setter, and the getter
 * returns the stored field. Instances come from the static inflate methods, which inflate
 * fragment_reading_history_list, or from bind, which wraps a view already inflated from that
 * layout.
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
import com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list.FragmentReadingHistoryListViewModel;
import com.milatec.newApp.milatec.MilatecRecyclerView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentReadingHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final MilatecRecyclerView recyclerViewHistoryReadingsItems;

  @NonNull
  public final RazTextView textViewDateTitle;

  @NonNull
  public final RazTextView textViewNoDataMsg;

  /**
   * Null until the subclass setter stores a model.
   */
  @Bindable
  protected FragmentReadingHistoryListViewModel mReadingFragmentListViewModel;

  /**
   * The views are stored in the order given, and the subclass passes them from its mapped array.
   */
  protected FragmentReadingHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MilatecRecyclerView recyclerViewHistoryReadingsItems,
      RazTextView textViewDateTitle, RazTextView textViewNoDataMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewHistoryReadingsItems = recyclerViewHistoryReadingsItems;
    this.textViewDateTitle = textViewDateTitle;
    this.textViewNoDataMsg = textViewNoDataMsg;
  }

  public abstract void setReadingFragmentListViewModel(
      @Nullable FragmentReadingHistoryListViewModel readingFragmentListViewModel);

  @Nullable
  public FragmentReadingHistoryListViewModel getReadingFragmentListViewModel() {
    return mReadingFragmentListViewModel;
  }

  @NonNull
  public static FragmentReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReadingHistoryListBinding>inflateInternal(inflater, R.layout.fragment_reading_history_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentReadingHistoryListBinding>inflateInternal(inflater, R.layout.fragment_reading_history_list, null, false, bindingComponent);
  }

  public static FragmentReadingHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingHistoryListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding built for view, and the cast assumes view came from this
    // layout.
    return (FragmentReadingHistoryListBinding)bind(bindingComponent, view, R.layout.fragment_reading_history_list);
  }
}
