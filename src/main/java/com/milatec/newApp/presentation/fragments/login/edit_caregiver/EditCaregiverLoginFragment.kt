/*
 * Lets the user edit a caregiver's first name, last name and mobile number. The view model's
 * LiveData fill the fields, and the country picker keeps the dialing-code label in step and
 * reports number validity back to the view model. A combined Rx stream over the four text views
 * enables the save button only when both names and the number are non-empty and the view model
 * marks the number valid. Saving hands the three texts to the view model and leaves the screen. Rx
 * subscriptions are collected in one container that is disposed when the view is destroyed.
 */
package com.milatec.newApp.presentation.fragments.login.edit_caregiver

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.hbb20.CountryCodePicker
import com.jakewharton.rxbinding2.widget.RxTextView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentEditCaregiverLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.utils.SpecialSignUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4

class EditCaregiverLoginFragment : AppBaseFragment<EditCaregiverLoginViewModel, FragmentEditCaregiverLoginBinding>() {


    override fun getLayoutID(): Int {
        return R.layout.fragment_edit_caregiver_login
    }

    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("SIGN_IN_LABEL").toString()
    }

    /**
     * Holds the validation stream and the keyboard subscription; it is disposed in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    private var textViewSaveChangeButton: RazTextView? = null
    private var textViewMyNumberCodePhone: RazTextView? = null

    private var countryPicker: CountryCodePicker? = null

    private var editTextMyNumberPhone: RazEditTextView? = null

    override fun bindViewModel(
        viewDataBinding: FragmentEditCaregiverLoginBinding?,
        viewModel: EditCaregiverLoginViewModel?,
    ) {
        viewDataBinding?.editCaregiverLoginViewModel = viewModel

        textViewMyNumberCodePhone = viewDataBinding?.textViewMyNumberCodePhone
        editTextMyNumberPhone = viewDataBinding?.editTextMyNumberPhone
        val editTextFirstName = viewDataBinding?.editTextFirstName
        val editTextLastName = viewDataBinding?.editTextLastName
        textViewSaveChangeButton = viewDataBinding?.textViewSaveChangeButton
        countryPicker = viewDataBinding?.countryPicker

        viewModel?.phoneNumber?.observe(viewLifecycleOwner, {
            editTextMyNumberPhone?.setText(it)
        })

        viewModel?.firstName?.observe(viewLifecycleOwner, {
            editTextFirstName?.setText(it)
        })
        viewModel?.lastName?.observe(viewLifecycleOwner, {
            editTextLastName?.setText(it)
        })

        // Points the picker at the country for the code and shows it with a plus, e.g. 44 becomes
        // "+44".
        viewModel?.codeTextNumber?.observe(viewLifecycleOwner, {
            countryPicker?.setCountryForPhoneCode(it)
            textViewMyNumberCodePhone?.text = "+${it}"
        })

        // Forwards the picker's validity verdict, the shown code and the typed number to the view
        // model; the combined stream below reads viewModel.isValidNumberPhone when it decides the
        // button state.
        countryPicker?.setPhoneNumberValidityChangeListener {
            viewModel?.setPhoneNumberState(
                it,
                textViewMyNumberCodePhone?.text,
                viewDataBinding!!.editTextMyNumberPhone.text.toString()
            )
        }

        // Updating this label also emits into the fourth combineLatest source, so a country change
        // re-runs the button check.
        countryPicker?.setOnCountryChangeListener {
            textViewMyNumberCodePhone?.text = countryPicker!!.selectedCountryCodeWithPlus
        }

        // Lets the picker check the typed number against the selected country, which is what fires
        // the validity listener above.
        countryPicker?.registerCarrierNumberEditText(editTextMyNumberPhone)

        // Each source starts with "", so combineLatest emits at once and the button begins
        // disabled. Example: "Ann", "Lee", "5551234" with isValidNumberPhone true gives true, so
        // the button turns green and enabled. The code text only triggers a re-check; its value is
        // not tested. A null view model throws inside the lambda.
        compositeDisposable.add(
            Observable.combineLatest(
                getTextFromEditText(editTextFirstName),
                getTextFromEditText(editTextLastName),
                getTextFromEditText(editTextMyNumberPhone),
                getTextFromEditText(textViewMyNumberCodePhone),
                Function4<String, String, String, String, Boolean> { fName, lName, phoneNumber, phoneNumberCode ->
                    return@Function4 fName.isNotEmpty() && lName.isNotEmpty() && phoneNumber.isNotEmpty() &&
                            viewModel?.isValidNumberPhone ?: throw NullPointerException()
                }
            )
                .doOnNext(::changeNextButtonState)
                .flatMap {
                    Observable.fromCallable {
                        viewModel?.isValidNumberPhone ?: throw NullPointerException()
                    }
                }
                .subscribe { }
        )



    // Sends the current texts to the view model, then closes the screen through MainActivity's
    // back handling; the hard cast throws if the fragment is hosted by another activity.
    textViewSaveChangeButton?.setOnClickListener {
            viewModel?.clickOnSaveChange(
                editTextFirstName?.text.toString(),
                editTextLastName?.text.toString(),
                editTextMyNumberPhone?.text.toString()
            )
            val parentFragment = (activity as MainActivity)
            parentFragment.onBackPressed()
        }
    }

    /**
     * A missing view gives a single "" so combineLatest can still emit; otherwise the initial
     * value is skipped and replaced by "", followed by every later change.
     */
    private fun getTextFromEditText(editTextView: TextView?): Observable<String> {
        return when (editTextView) {
            null -> Observable.just("")
            else -> RxTextView.textChanges(editTextView).skipInitialValue()
                    .map { it.toString() }.startWith("")
        }
    }

    /**
     * Valid means a green background and an enabled button; invalid means gray and disabled.
     */
    private fun changeNextButtonState(isValid: Boolean) {
        textViewSaveChangeButton?.setBackgroundResource(if (isValid) R.drawable.bg_general_green_valid else R.drawable.bg_general_gray_invalid)
        textViewSaveChangeButton?.isEnabled = isValid
    }

    override fun isNeedShowSettingsButton(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RazTextView>(R.id.text_view_edit_caregiver_title).text =
            StringProvider.getInstance()?.getString("EDIT_CAREGIVER_TITLE")
                .toString()
        view.findViewById<RazTextView>(R.id.text_view_edit_caregiver_title).text =
            StringProvider.getInstance()?.getString("EDIT_CAREGIVER_TITLE")
                .toString()

        // Field labels come from SpecialSignUtil by key, not straight from StringProvider.
        view.findViewById<RazTextView>(R.id.text_view_first_name_title).text =
            SpecialSignUtil.getSpecialSignText("FIRST_NAME")
        view.findViewById<RazTextView>(R.id.text_view_last_name_title).text =
            SpecialSignUtil.getSpecialSignText("LAST_NAME")
        view.findViewById<RazTextView>(R.id.text_view_your_number_title).text =
            SpecialSignUtil.getSpecialSignText("MOBILE_NUMBER")


        view.findViewById<RazTextView>(R.id.text_view_save_change_button).text =
            StringProvider.getInstance()?.getString("SAVE_CHANGES")

        // The gap view's height is set relative to the screen with factor 0.2.
        val gapScroll = view.findViewById<View>(R.id.gap_scroll)
        DisplayUtil.changeViewHeightByScreen(gapScroll, 0.2)
    }

    /**
     * Shows the gap view while the keyboard is open and hides it when closed; the subscription
     * joins compositeDisposable so it ends with the view.
     */
    private fun handelKeyboard(view: View, gapScroll: View) {
        (activity as? MainActivity)?.keyboardUtil?.observableKeyboardOpen?.subscribe {
            gapScroll.visibility = when (it.isOpen) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }?.let {
            compositeDisposable.add(it)
        }
    }

    override fun onDestroyView() {
        // Disposing first stops the Rx listeners before the views they touch are torn down.
        compositeDisposable.dispose()
        super.onDestroyView()
    }


}
