/*
 * Runs the phone-number sign-in screen, which has a country code picker, a number field whose
 * validity is reported to the view model, and a send-code button that asks for confirmation in a
 * dialog before submitting the number. bindViewModel stores the binding's views in fields and
 * wires their listeners. onViewCreated then subscribes to the view model's error text and country
 * code. The error display is one switch, showError, which is turned on by error messages and
 * failed submissions and turned off by any edit of the number. Every Rx subscription goes into one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.milatec.newApp.presentation.fragments.login.phone_number

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.hbb20.CountryCodePicker
import com.jakewharton.rxbinding2.widget.RxTextView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.databinding.FragmentPhoneNumberLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PhoneNumberLoginFragment : AppBaseFragment<PhoneNumberLoginViewModel, FragmentPhoneNumberLoginBinding>() {

    private var countryPicker: CountryCodePicker? = null
    private var textViewSenCodeButton: RazTextView? = null
    private var textViewMyNumberCodePhone: RazTextView? = null
    private var editTextMyNumberPhone: RazEditTextView? = null
    internal var errorText: RazTextView? = null
    /**
     * Holds every Rx subscription this fragment makes, including the one created on each tap of
     * the send button.
     */
    internal val compositeDisposable = CompositeDisposable()

    override fun getLayoutID(): Int {
        return R.layout.fragment_phone_number_login
    }

    override fun isNeedShowSettingsButton(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        // If StringProvider.instance is null, calling toString on the null result gives the text
        // "null" instead of throwing.
        return StringProvider.instance?.getString("SIGN_IN_LABEL").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.init(activity)
        // errorText!! is read as soon as subscribe is called, so bindViewModel must already have
        // set errorText. Each message first switches the error state on and then becomes the
        // label's text.
        viewModel?.getErrorText(this)?.doOnNext {
            showError(true)
        }?.subscribe(errorText!!::setText)?.also {
            compositeDisposable.add(it)
        }

        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Each code moves the picker to the country with that phone code.
        viewModel?.codeTextNumber?.observe(viewLifecycleOwner, Observer { code ->
            countryPicker?.setCountryForPhoneCode(code)
        })

        view.findViewById<RazTextView>(R.id.text_view_sign_in_phone_number_title).text =
            StringProvider.instance?.getString("SIGN_IN_WITH_PHONE_NUMBER_TITLE").toString()
        view.findViewById<RazTextView>(R.id.text_view_your_number_title).text =
            StringProvider.instance?.getString("YOUR_MOBILE_NUMBER_TITLE").toString()
        view.findViewById<RazTextView>(R.id.text_view_my_number_phone_msg).text =
            StringProvider.instance?.getString("WE_NEED_YOUR_MOBILE_NUMBER_MESSAGE").toString()
        view.findViewById<RazTextView>(R.id.text_view_sen_code_button).text =
            StringProvider.instance?.getString("SEND_VERIFICATION_CODE_BUTTON").toString()
    }

    private fun handelKeyboard(view: View) {
        (activity as? MainActivity)?.keyboardUtil?.observableKeyboardOpen?.subscribe {
            val layout = view.findViewById<ConstraintLayout>(R.id.phoneNumberLoginRootConstraintLayout)
            val set = ConstraintSet()
            set.clone(layout)

            // Lift the send button above the keyboard while it is open
            set.setMargin(com.lorravo.medical.R.id.text_view_sen_code_button, ConstraintSet.BOTTOM, if (it.isOpen) it.keyboardHeight + 10 else 50)
            set.applyTo(layout)
        }?.also {
            compositeDisposable.add(it)
        }
    }

    override fun bindViewModel(
        viewDataBinding: FragmentPhoneNumberLoginBinding?,
        viewModel: PhoneNumberLoginViewModel?
    ) {
        viewDataBinding?.phoneNumberLoginViewModel = viewModel
        countryPicker = viewDataBinding?.countriesPicker
        textViewSenCodeButton = viewDataBinding?.textViewSenCodeButton
        textViewMyNumberCodePhone = viewDataBinding?.textViewMyNumberCodePhone
        errorText = viewDataBinding?.textViewErrorTitle
        editTextMyNumberPhone = viewDataBinding?.editTextMyNumberPhone
        viewDataBinding?.textViewMyNumberPhoneMsg?.text = Html.fromHtml(getString(R.string.activity_login_sign_in_phone_number_your_mobile_number_msg_text))
        // Copies the chosen country's code, with its plus sign, into the code label, which the
        // validity listener below passes to the view model.
        countryPicker?.setOnCountryChangeListener {
            textViewMyNumberCodePhone?.text = countryPicker!!.selectedCountryCodeWithPlus
        }

        // Registers the custom EditText with the picker.
        countryPicker?.registerCarrierNumberEditText(editTextMyNumberPhone)

        //Set a PhoneNumberValidityChangeListener to get notified whenever valid phone number is entered or not.
        countryPicker?.setPhoneNumberValidityChangeListener(CountryCodePicker.PhoneNumberValidityChangeListener { isValidNumber: Boolean ->
            viewModel?.setPhoneNumberState(
                isValidNumber,
                textViewMyNumberCodePhone?.text,
                viewDataBinding!!.editTextMyNumberPhone?.text.toString()
            )
        })

        // skipInitialValue drops the text already present at subscription, so only real edits hide
        // the error.
        compositeDisposable.add(RxTextView.textChanges(editTextMyNumberPhone!!).skipInitialValue()
            .subscribe { showError(false) })

        // Each tap builds a new dialog and, when one is returned, adds a new subscription to the
        // composite.
        textViewSenCodeButton?.setOnClickListener {

            val dialog = viewModel?.onClickSendCode()
            dialog?.show()
            if (dialog != null) {
                dialog.okClick
                    ?.flatMapSingle {
                        viewModel?.acceptPhoneNumber()?.observeOn(AndroidSchedulers.mainThread())
                            ?.doOnEvent { _, _ ->
                                dialog.closeDialog()
                            }
                    }?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                        // An empty errorCode means the number was accepted and leads to the
                        // code-check screen. Any other code is mapped to label text by
                        // ErrorManager.
                        if (it.errorCode.isEmpty())
                            findNavController().navigate(R.id.action_phoneNumberFragment_to_phoneNumberCheckCodeFragment)
                        else{
                            errorText?.text = ErrorManager().getErrorText(it.errorCode)
                            showError(true)
                        }
                    }?.also { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * The same drawable goes on the picker, the number field and the code label, so all three
     * borders change together. When there is no error, the label is GONE and takes no space.
     */
    private fun changeErrorState(isErrorState:Boolean) {

        val myDrawable =
            resources.getDrawable(if (isErrorState) R.drawable.border_bottom_my_number_phone_error else R.drawable.border_bottom_my_number_phone)
        countryPicker?.setBackgroundDrawable(myDrawable)
        editTextMyNumberPhone?.setBackgroundDrawable(myDrawable)
        textViewMyNumberCodePhone?.setBackgroundDrawable(myDrawable)
        errorText?.visibility = if (isErrorState) View.VISIBLE else View.GONE
    }

    internal fun showError(isError: Boolean) {
        changeErrorState(isError)
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        compositeDisposable.clear()

        super.onDestroyView()
    }
}
