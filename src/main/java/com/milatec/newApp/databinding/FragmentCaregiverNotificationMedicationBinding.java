/*
 * Declares the typed binding for the caregiver medication notification layout, exposing its
 * containerView and the bindable view model field that the concrete class fills. Every static
 * inflate and bind overload ends up in ViewDataBinding with
 * R.layout.fragment_caregiver_notification_medication. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.milatec.newApp.presentation.fragments.caregiver_notification_medication.CaregiverNotificationMedicationViewModel;

/**
 * Callers keep this abstract type; the concrete subclass supplies the setter and the refresh
 * logic.
 */
public abstract class FragmentCaregiverNotificationMedicationBinding extends ViewDataBinding {
    @NonNull
    public final View containerView;

    @Bindable
    protected CaregiverNotificationMedicationViewModel mCaregiverNotificationMedicationFragmentViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentCaregiverNotificationMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }
    public abstract void setCaregiverNotificationMedicationFragmentViewModel(@Nullable CaregiverNotificationMedicationViewModel CaregiverNotificationMedicationFragmentViewModel);

    @Nullable
    public CaregiverNotificationMedicationViewModel getCaregiverNotificationMedicationFragmentViewModel() {
        return mCaregiverNotificationMedicationFragmentViewModel;
    }

    @NonNull
    public static FragmentCaregiverNotificationMedicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so only one inflate path has to name the layout
        // resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationMedicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the views and returns the binding for them; the cast holds
        // because the resource is this layout.
        return (FragmentCaregiverNotificationMedicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_caregiver_notification_medication, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCaregiverNotificationMedicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationMedicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached to any container.
        return (FragmentCaregiverNotificationMedicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_caregiver_notification_medication, null, false, component);
    }
    @NonNull
    public static FragmentCaregiverNotificationMedicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaregiverNotificationMedicationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to views that already exist, and view must be the root of this layout for the cast
        // to hold.
        return (FragmentCaregiverNotificationMedicationBinding)bind(component, view, R.layout.fragment_caregiver_notification_medication);
    }
}
