/*
 * Declares the typed binding for the caregiver readings notification layout, with the same
 * structure as the medication binding. It exposes containerView and the bindable view model field,
 * and leaves the setter to the concrete class. Every inflate and bind overload resolves to
 * R.layout.fragment_caregiver_notification_readings, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.milatec.newApp.presentation.fragments.caregiver_notification_readings.CaregiverNotificationReadingsViewModel;

/**
 * Callers hold this abstract type, while the subclass implements the setter and refresh.
 */
public abstract class FragmentCaregiverNotificationReadingsBinding extends ViewDataBinding {
    @NonNull
    public final View containerView;

    @Bindable
    protected CaregiverNotificationReadingsViewModel mCaregiverNotificationReadingsViewModel;

    /**
     * The base class sizes its observer slots from _localFieldCount.
     */
    protected FragmentCaregiverNotificationReadingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }
    public abstract void setCaregiverNotificationReadingsViewModel(@Nullable CaregiverNotificationReadingsViewModel CaregiverNotificationReadingsViewModel);

    @Nullable
    public CaregiverNotificationReadingsViewModel getCaregiverNotificationReadingsViewModel() {
        return mCaregiverNotificationReadingsViewModel;
    }

    @NonNull
    public static FragmentCaregiverNotificationReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the component overload so that the layout resource is named in one place
        // for this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the views for this layout and returns its binding; the cast holds because the
        // resource id is fixed.
        return (FragmentCaregiverNotificationReadingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_caregiver_notification_readings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCaregiverNotificationReadingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (FragmentCaregiverNotificationReadingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_caregiver_notification_readings, null, false, component);
    }
    @NonNull
    public static FragmentCaregiverNotificationReadingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationReadingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that are already inflated, and view must be this layout's root for the cast
        // to succeed.
        return (FragmentCaregiverNotificationReadingsBinding)bind(component, view, R.layout.fragment_caregiver_notification_readings);
    }
}
