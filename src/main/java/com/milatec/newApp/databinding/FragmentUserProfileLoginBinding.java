/*
 * Declares the view references and the view-model slot for the user-profile login layout, plus the
 * static inflate and bind entry points that produce a concrete binding for that layout. Each view
 * field is public and final and is set once by the constructor from arguments a subclass supplies.
 * The view model lives in mPhoneNumberLoginViewModel: the subclass writes it through the abstract
 * setter and the getter reads it back. The non-deprecated inflate and bind overloads forward to
 * their deprecated twins with DataBindingUtil's default component, and those delegate to
 * ViewDataBinding with the fragment_user_profile_login layout id.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.login.user_profile.UserProfileLoginViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

public abstract class FragmentUserProfileLoginBinding extends ViewDataBinding {
    /**
     * View fields are assigned only in the constructor, in the same order as its parameters, and
     * never change afterwards.
     */
    @NonNull
    public final AppCompatImageView arrowDownCountryPickerUserProfile;
    @NonNull
    public final CountryCodePicker countriesPicker;
    @NonNull
    public final RazTextView editTextBDayInput;
    @NonNull
    public final RazEditTextView editTextEmail;
    @NonNull
    public final RazEditTextView editTextFirstName;
    @NonNull
    public final RazEditTextView editTextLastName;
    @NonNull
    public final RadioButton femaleGender;
    @NonNull
    public final View filterFlag;
    @NonNull
    public final Guideline filterFlagStart;
    @NonNull
    public final RadioButton maleGender;
    @NonNull
    public final View margin;
    @NonNull
    public final RadioGroup radioGroupGender;
    @NonNull
    public final RazTextView textViewBDayTitle;
    @NonNull
    public final RazTextView textViewChooseGenderTitle;
    @NonNull
    public final RazTextView textViewEmailTitle;
    @NonNull
    public final RazTextView textViewFirstNameTitle;
    @NonNull
    public final RazTextView textViewLastNameTitle;
    @NonNull
    public final RazTextView textViewMyNumberCodePhone;
    @NonNull
    public final RazEditTextView textViewMyNumberPhone;
    @NonNull
    public final RazTextView textViewUserProfileNextButton;
    @NonNull
    public final RazTextView textViewUserProfileTitle;
    @NonNull
    public final RazTextView textViewYourNumberTitle;
    @NonNull
    public final Guideline viewsStart;
    @Bindable
    protected UserProfileLoginViewModel mPhoneNumberLoginViewModel;

    /**
     * Subclasses must pass views in this exact parameter order; because many types repeat (several
     * RazTextView or RazEditTextView in a row), a misordered argument still compiles but lands in
     * the wrong field.
     */
    protected FragmentUserProfileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatImageView arrowDownCountryPickerUserProfile,
                                              CountryCodePicker countriesPicker,
                                              RazTextView editTextBDayInput, RazEditTextView editTextEmail,
                                              RazEditTextView editTextFirstName, RazEditTextView editTextLastName,
                                              RadioButton femaleGender, View filterFlag,
                                              Guideline filterFlagStart, RadioButton maleGender, View margin,
                                              RadioGroup radioGroupGender, RazTextView textViewBDayTitle,
                                              RazTextView textViewChooseGenderTitle, RazTextView textViewEmailTitle,
                                              RazTextView textViewFirstNameTitle, RazTextView textViewLastNameTitle,
                                              RazTextView textViewMyNumberCodePhone, RazEditTextView textViewMyNumberPhone,
                                              RazTextView textViewUserProfileNextButton, RazTextView textViewUserProfileTitle,
                                              RazTextView textViewYourNumberTitle, Guideline viewsStart) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the base
        // class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDownCountryPickerUserProfile = arrowDownCountryPickerUserProfile;
        this.countriesPicker = countriesPicker;
        this.editTextBDayInput = editTextBDayInput;
        this.editTextEmail = editTextEmail;
        this.editTextFirstName = editTextFirstName;
        this.editTextLastName = editTextLastName;
        this.femaleGender = femaleGender;
        this.filterFlag = filterFlag;
        this.filterFlagStart = filterFlagStart;
        this.maleGender = maleGender;
        this.margin = margin;
        this.radioGroupGender = radioGroupGender;
        this.textViewBDayTitle = textViewBDayTitle;
        this.textViewChooseGenderTitle = textViewChooseGenderTitle;
        this.textViewEmailTitle = textViewEmailTitle;
        this.textViewFirstNameTitle = textViewFirstNameTitle;
        this.textViewLastNameTitle = textViewLastNameTitle;
        this.textViewMyNumberCodePhone = textViewMyNumberCodePhone;
        this.textViewMyNumberPhone = textViewMyNumberPhone;
        this.textViewUserProfileNextButton = textViewUserProfileNextButton;
        this.textViewUserProfileTitle = textViewUserProfileTitle;
        this.textViewYourNumberTitle = textViewYourNumberTitle;
        this.viewsStart = viewsStart;
    }

    /**
     * Inflates the layout under the given parent using the app-wide default binding component.
     */
    public static FragmentUserProfileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; the returned object is the
     * binding registered for this layout id.
     */
    @Deprecated
    public static FragmentUserProfileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserProfileLoginBinding>inflateInternal(inflater, R.layout.fragment_user_profile_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are generated.
     */
    public static FragmentUserProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works like the parentless overload but takes an explicit component; root is null and
     * attachToRoot is false.
     */
    @Deprecated
    public static FragmentUserProfileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserProfileLoginBinding>inflateInternal(inflater, R.layout.fragment_user_profile_login, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static FragmentUserProfileLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from fragment_user_profile_login, because bind looks up the
     * binding class by that layout id.
     */
    @Deprecated
    public static FragmentUserProfileLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserProfileLoginBinding)bind(component, view, R.layout.fragment_user_profile_login);
    }

    /**
     * The concrete binding implements this and decides whether setting the model leads to a
     * rebind.
     */
    public abstract void setPhoneNumberLoginViewModel(@Nullable UserProfileLoginViewModel phoneNumberLoginViewModel);

    /**
     * Returns the last model passed to the setter, or null.
     */
    @Nullable
    public UserProfileLoginViewModel getPhoneNumberLoginViewModel() {
        return mPhoneNumberLoginViewModel;
    }
}
