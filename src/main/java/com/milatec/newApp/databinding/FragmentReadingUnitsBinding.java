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
import com.milatec.newApp.presentation.fragments.reading_units_settings.ReadingUnitsViewModel;

/**
 * Base binding for fragment_reading_units. It exposes containerView and the ReadingUnitsViewModel
 * variable, whose setter the concrete subclass provides.
 */
public abstract class FragmentReadingUnitsBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observables the subclass tracks and is passed unchanged to
     * ViewDataBinding.
     */
    protected FragmentReadingUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View containerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }

    @Bindable
    protected ReadingUnitsViewModel mReadingUnitsFragmentViewModel;

    /**
     * Set once from the mapped view in the constructor and never reassigned.
     */
    public final View containerView;

    /**
     * The subclass decides whether setting this schedules a rebind.
     */
    public abstract void setReadingUnitsFragmentViewModel(@Nullable ReadingUnitsViewModel readingUnitsFragmentViewModel);
    @Nullable
    public ReadingUnitsViewModel getReadingUnitsFragmentViewModel() {
        return mReadingUnitsFragmentViewModel;
    }
    // Static Methods
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     * @param root The parent view that the inflated view will be attached to
     * @param attachToRoot Whether to attach the inflated view to the root (parent) view
     */
    public static FragmentReadingUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static FragmentReadingUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because fragment_reading_units maps to a subclass of this binding.
        return (FragmentReadingUnitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reading_units, root, attachToRoot, component);
    }
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     */
    public static FragmentReadingUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds in a single step.
     * @param inflater The LayoutInflater used to inflate the view
     * @param component The DataBindingComponent or null
     */
    @Deprecated
    public static FragmentReadingUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment. The caller adds the root view itself.
        return (FragmentReadingUnitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reading_units, null, false, component);
    }
    /**
     * Binds to an already inflated view in a single step.
     * @param view The root (parent) view of this layout file.
     */
    public static FragmentReadingUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an already inflated view in a single step.
     * @param view The root (parent) view of this layout file.
     * @param component The DataBindingComponent or null
     */
    @Deprecated
    public static FragmentReadingUnitsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_reading_units layout, because the binding class
        // is resolved from that layout id.
        return (FragmentReadingUnitsBinding)bind(component, view, R.layout.fragment_reading_units);
    }
}
