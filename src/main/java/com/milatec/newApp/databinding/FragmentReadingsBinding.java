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
import com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel;

/**
 * Base binding for fragment_readings. It exposes eight views by id and the
 * ReadingsHistoryViewModel variable, whose setter the concrete subclass provides.
 */
public abstract class FragmentReadingsBinding extends ViewDataBinding {
    /**
     * The parameter order must match the order in which the subclass passes views from its
     * bindings array. A mismatch assigns views to the wrong fields or fails on the cast.
     */
    protected FragmentReadingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline headerTop
        , com.wang.avi.AVLoadingIndicatorView progressBarLoadReadingsHistoryData
        , com.milatec.newApp.milatec.MilatecRecyclerView recyclerViewHistoryFilters
        , androidx.constraintlayout.widget.Guideline recyclerViewHistoryReadingsItemsTop
        , com.milatec.newApp.views.RazTextView textViewHistoryFilterBy
        , com.milatec.newApp.views.CustomViewPager viewPagerHistoryReadingsPage
        , androidx.constraintlayout.widget.Guideline viewsEnd
        , androidx.constraintlayout.widget.Guideline viewsStart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTop = headerTop;
        this.progressBarLoadReadingsHistoryData = progressBarLoadReadingsHistoryData;
        this.recyclerViewHistoryFilters = recyclerViewHistoryFilters;
        this.recyclerViewHistoryReadingsItemsTop = recyclerViewHistoryReadingsItemsTop;
        this.textViewHistoryFilterBy = textViewHistoryFilterBy;
        this.viewPagerHistoryReadingsPage = viewPagerHistoryReadingsPage;
        this.viewsEnd = viewsEnd;
        this.viewsStart = viewsStart;
    }

    @Bindable
    protected ReadingsHistoryViewModel mReadingFragmentViewModel;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline headerTop;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView progressBarLoadReadingsHistoryData;
    @NonNull
    public final com.milatec.newApp.milatec.MilatecRecyclerView recyclerViewHistoryFilters;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline recyclerViewHistoryReadingsItemsTop;
    @NonNull
    public final com.milatec.newApp.views.RazTextView textViewHistoryFilterBy;
    @NonNull
    public final com.milatec.newApp.views.CustomViewPager viewPagerHistoryReadingsPage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline viewsEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline viewsStart;

    /**
     * The subclass decides whether setting this schedules a rebind.
     */
    public abstract void setReadingFragmentViewModel(@Nullable ReadingsHistoryViewModel readingFragmentViewModel);
    @Nullable
    public ReadingsHistoryViewModel getReadingFragmentViewModel() {
        return mReadingFragmentViewModel;
    }
    // Static Methods
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     * @param root The parent view that the inflated view will be attached to
     * @param attachToRoot Whether to attach the inflated view to the root (parent) view
     */
    public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     * @param root The parent view that the inflated view will be attached to
     * @param attachToRoot Whether to attach the inflated view to the root (parent) view
     * @param component The DataBindingComponent or null
     */
    @Deprecated
    public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because fragment_readings maps to a subclass of this binding.
        return (FragmentReadingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_readings, root, attachToRoot, component);
    }
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     */
    public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     * @param component The DataBindingComponent or null
     */
    @Deprecated
    public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment. The caller adds the root view itself.
        return (FragmentReadingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_readings, null, false, component);
    }
    /**
     * Binds to an already inflated view in a single step.
     * @param view The root (parent) view of this layout file.
     */
    public static FragmentReadingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an already inflated view in a single step.
     * @param view The root (parent) view of this layout file.
     * @param component The DataBindingComponent or null
     */
    @Deprecated
    public static FragmentReadingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_readings layout, because the binding class is
        // resolved from that layout id.
        return (FragmentReadingsBinding)bind(component, view, R.layout.fragment_readings);
    }
}
