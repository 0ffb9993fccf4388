/*
 * Drives a profile form that collects first and last name, email, birth year, gender and phone
 * number, and sends it through the view model when Next is pressed. bindViewModel caches the
 * views, wires the pickers and listeners, and merges the five text inputs into one stream whose
 * Boolean result, from setDetails, turns the Next button on or off. Next subscribes to
 * onClickNextButton, then either restarts the process for caregiver users or navigates to the view
 * model's nextPage. All Rx subscriptions share compositeDisposable, which is cleared in
 * onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.login.user_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.hbb20.CountryCodePicker
import com.jakewharton.processphoenix.ProcessPhoenix
import com.jakewharton.rxbinding2.widget.RxTextView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.databinding.FragmentUserProfileLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.SpecialSignUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.ToggleUtil
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function5
import kotlin.system.exitProcess

class UserProfileLoginFragment : AppBaseFragment<UserProfileLoginViewModel, FragmentUserProfileLoginBinding>() {

    /**
     * View references cached by bindViewModel so that changeNextButtonState and onGenderChanged
     * can reach them later; they stay null until binding runs.
     */
    private var editTextFirstName: RazEditTextView? = null
    private var editTextLastName: RazEditTextView? = null
    private var editTextEmail: RazEditTextView? = null
    private var textViewUserProfileNextButton: RazTextView? = null
    private var radioGroupGender: RadioGroup? = null
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    val compositeDisposable = CompositeDisposable()

    override fun getLayoutID(): Int = R.layout.fragment_user_profile_login

    /**
     * For use base header text view
     * @return title
     */
    override fun getTitleText(): String = StringProvider.instance?.getString("SIGN_IN_LABEL").toString()

    override fun bindViewModel(viewDataBinding: FragmentUserProfileLoginBinding?, viewModel: UserProfileLoginViewModel?) {
        // Nothing is wired without a view model, so the form stays inert and its fields stay null.
        viewModel ?: return
        viewDataBinding?.textViewUserProfileTitle?.setText(StringProvider.instance?.getString("USER_PROFILE_TITLE"))
        editTextFirstName = viewDataBinding?.editTextFirstName
        editTextLastName = viewDataBinding?.editTextLastName
        editTextEmail = viewDataBinding?.editTextEmail
        radioGroupGender = viewDataBinding?.radioGroupGender
        textViewUserProfileNextButton = viewDataBinding?.textViewUserProfileNextButton
        val textViewMyNumberPhone = viewDataBinding?.textViewMyNumberPhone
        val textViewMyNumberCodePhone = viewDataBinding?.textViewMyNumberCodePhone
        val countryPicker = viewDataBinding?.countriesPicker
        val editTextBDayInput = viewDataBinding?.editTextBDayInput
        val arrowDownCountryPicker = viewDataBinding?.arrowDownCountryPickerUserProfile

        // Opens a year picker preset with the field's current text, which at first is the
        // CHOOSE_TITLE label set by initTitles; picking a year writes it back and switches the
        // text to the input colour.
        viewDataBinding?.editTextBDayInput?.setOnClickListener {
            StringProvider.instance?.getString("USER_PROFILE_YEAR_OF_BIRTH_PICKER_TITLE")?.let {
                MilatecFragmentPickerFactory(Consumer<PickerData> {
                    viewDataBinding.editTextBDayInput.setText(it.data)
                    activity?.let { it1 ->
                        viewDataBinding.editTextBDayInput.setTextColor(it1.resources.getColor(R.color.activity_login_sign_in_phone_number_your_mobile_number_input_code_color))
                    }
                }).createPicker(MilatecFragmentPickerFactory.Companion.Picker.YEARS, childFragmentManager, it, false, false, viewDataBinding.editTextBDayInput.text.toString(), null, false)
            }
        }

        // The arrow's visibility comes from the view model, which must return a non-null value
        // here.
        arrowDownCountryPicker?.visibility = viewModel.initArrowIcon()!!

        // When the phone number is already known, the country picker is locked and its flag tinted
        // read-only; otherwise the code and number get the editable input colour.
        if (!viewModel.isNeedInsertPhoneNumber) {
            viewDataBinding?.root?.findViewById<CountryCodePicker>(R.id.countries_picker)?.isClickable = false
            countryPicker?.setCcpClickable(false)
            countryPicker?.imageViewFlag?.setColorFilter(resources.getColor(R.color.activity_login_sign_in_phone_number_your_mobile_number_read_only_color))
        } else {
            textViewMyNumberCodePhone?.setTextColor(resources.getColor(R.color.activity_login_sign_in_phone_number_your_mobile_number_input_code_color))
            textViewMyNumberPhone?.setTextColor(resources.getColor(R.color.activity_login_sign_in_phone_number_your_mobile_number_input_code_color))
        }
        textViewMyNumberPhone?.isFocusableInTouchMode = viewModel.isNeedInsertPhoneNumber

        countryPicker?.setOnCountryChangeListener { textViewMyNumberCodePhone?.text = countryPicker.selectedCountryCodeWithPlus }
        // Linking the number field lets the picker judge its validity, which drives the listener
        // below; the field is cast to EditText for this call.
        countryPicker?.registerCarrierNumberEditText(textViewMyNumberPhone as EditText?)
        // Each validity change passes the flag, the shown dial code and the typed number to the
        // view model.
        countryPicker?.setPhoneNumberValidityChangeListener {
            viewModel.setPhoneNumberState(it, textViewMyNumberCodePhone?.text, textViewMyNumberPhone?.text.toString())
        }
        // Each source starts with an empty string, so combineLatest emits at once with five blanks
        // and then on every edit; typing "A" as first name gives ("A","","","","") to setDetails,
        // whose Boolean enables or disables Next.
        compositeDisposable.add(
                Observable.combineLatest(getTextFromEditText(editTextFirstName),
                        getTextFromEditText(editTextLastName),
                        getTextFromEditText(editTextEmail),
                        getTextFromEditText(editTextBDayInput),
                        getTextFromEditText(viewDataBinding?.textViewMyNumberPhone),
                        Function5 { fName: String, lName: String, email: String, bDay: String, phoneNumber : String ->
                            viewModel.setDetails(fName, lName, email, bDay, phoneNumber) }).subscribe { changeNextButtonState(it) }
        )
        onGenderChanged()
        // The host activity must be a MainActivity, since the loader calls cast to it.
        textViewUserProfileNextButton?.setOnClickListener {
            activity?.let { it1 ->
                viewModel.onClickNextButton(it1)?.observeOn(AndroidSchedulers.mainThread())?.doOnEvent { it, _->
                    if (it.error.isNotEmpty()) {
                        // doOnEvent runs before subscribe; a result carrying a non-empty error
                        // code is shown with loader state -101 and its mapped text.
                        val error = ErrorManager().getErrorText(it.error)
                        (it1 as MainActivity).changeLoaderState(-101, error)
                    }
                }?.subscribe({
                    // Only an error-free result moves on; an error result stays on this screen
                    // after the message above.
                    if (it.error.isEmpty()) {
                        // Caregiver users get a full process restart instead of navigation.
                        if (UserDataManager.instance.isCaregiverUser) {
                            restartApp(it1)
                        } else {
                            (it1 as MainActivity).changeLoaderState(1)
                            // Loader state 1 is set before leaving for the destination the view
                            // model chose.
                            findNavController().navigate(viewModel.nextPage)
                        }
                    }
                },
                        {
                            (it1 as? MainActivity)?.changeLoaderState(-1, StringProvider.instance?.getString("GENERAL_ERROR_MESSAGE"))
                        })?.let { it1 -> compositeDisposable.add(it1) }
            }
        }
        viewModel.initGender()
        // These observers use the view lifecycle, so they stop with the view; both phone views
        // must exist here.
        viewModel.codeNumberText.observe(viewLifecycleOwner, Observer<String>(textViewMyNumberCodePhone!!::setText))
        viewModel.codeTextNumber.observe(viewLifecycleOwner, Observer { countryPicker?.setCountryForPhoneCode(it) })
        viewModel.phoneNumber.observe(viewLifecycleOwner, Observer<String>(textViewMyNumberPhone!!::setText))
    }

    override fun isNeedShowSettingsButton(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, so requireView() is valid for the lookups in
        // initTitles.
        initTitles()
        initRadioGroup(view)
    }

    override fun onDestroyView() {
        // Stops text, picker and network subscriptions before the views go away.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Attaches ToggleUtil's checked and unchecked drawables to each button; within one RadioGroup
     * the later check wins, so male ends selected.
     */
    private fun initRadioGroup(view: View) {
        val radioGroupGender = view.findViewById<RadioGroup>(R.id.radio_group_gender)
        val maleRadioButton = radioGroupGender.findViewById<RadioButton>(R.id.male_gender)
        val femaleRadioButton = radioGroupGender.findViewById<RadioButton>(R.id.female_gender)
        ToggleUtil(resources).changeRadioButtonByClick(femaleRadioButton, R.drawable.shape_selected_right, R.drawable.weekly_shape)
        ToggleUtil(resources).changeRadioButtonByClick(maleRadioButton, R.drawable.shape_selected_left, R.drawable.daily_shape)
        femaleRadioButton.isChecked = true
        maleRadioButton.isChecked = true
    }

    /**
     * Fills every label from StringProvider or SpecialSignUtil by key; the birthday field also
     * gets the "choose" text as its starting value.
     */
    private fun initTitles() {
        val textViewFirstName = requireView().findViewById<RazTextView>(R.id.text_view_first_name_title)
        textViewFirstName.text = SpecialSignUtil.getSpecialSignText("FIRST_NAME")
        val textViewLastName = requireView().findViewById<RazTextView>(R.id.text_view_last_name_title)
        textViewLastName.text = SpecialSignUtil.getSpecialSignText("LAST_NAME")
        val chooseTitle = StringProvider.instance?.getString("CHOOSE_TITLE")
        val chooseGender = requireView().findViewById<RazTextView>(R.id.text_view_choose_gender_title)
        chooseGender.text = chooseTitle
        val editTextBDay = requireView().findViewById<RazTextView>(R.id.edit_text_b_day_input)
        editTextBDay.text = chooseTitle
        val male = requireView().findViewById<RadioButton>(R.id.male_gender)
        male.text = StringProvider.instance?.getString("MALE_TITLE")
        val female = requireView().findViewById<RadioButton>(R.id.female_gender)
        female.text = StringProvider.instance?.getString("FEMALE_TITLE")

        val textViewBDayTitle = requireView().findViewById<RazTextView>(R.id.text_view_b_day_title)
        textViewBDayTitle.text = StringProvider.instance?.getString("USER_PROFILE_YEAR_OF_BIRTH_TITLE")
        val textViewEmailTitle = requireView().findViewById<RazTextView>(R.id.text_view_email_title)
        textViewEmailTitle.text = StringProvider.instance?.getString("EMAIL")
        val textViewMyNumberTitle = requireView().findViewById<RazTextView>(R.id.text_view_your_number_title)
        textViewMyNumberTitle.text = SpecialSignUtil.getSpecialSignText("MOBILE_NUMBER")
        val nextButton = requireView().findViewById<RazTextView>(R.id.text_view_user_profile_next_button)
        nextButton.text = StringProvider.instance?.getString("NEXT_BUTTON")
    }

    /**
     * Green and enabled when valid, grey and disabled otherwise, so Next only accepts taps on a
     * form the view model accepted.
     */
    private fun changeNextButtonState(isValid: Boolean) {
        textViewUserProfileNextButton?.setBackgroundResource(if (isValid) R.drawable.bg_general_green_valid else R.drawable.bg_general_gray_invalid)
        textViewUserProfileNextButton?.isEnabled = isValid
    }

    /**
     * A missing view yields a single empty string, so combineLatest still gets a value from that
     * slot.
     */
    private fun getTextFromEditText(editTextView: TextView?): Observable<String> {
        if (editTextView == null) return Observable.just("")
        // skipInitialValue drops the view's current text and startWith puts "" in its place, so
        // every stream begins blank whatever the field held.
        return RxTextView.textChanges(editTextView)
                .skipInitialValue()
                .map { value -> value.toString() }
                .startWith("")
    }

    /**
     * Passes the checked button id to the view model; RadioGroup reports -1 when the selection is
     * cleared.
     */
    private fun onGenderChanged() {
        radioGroupGender?.setOnCheckedChangeListener { radioGroup, i ->
            viewModel?.setGender(i)
        }
    }

    /**
     * Restarts the app process and relaunches its launcher activity
     */
    fun restartApp(activity: Activity?) {
        // ProcessPhoenix schedules a fresh launch of the app in a new process.
        ProcessPhoenix.triggerRebirth(activity)

        // Closes every activity in the task, then builds the launcher intent with CLEAR_TOP for a
        // delayed start.
        activity?.finishAffinity()
        val restartIntent = activity?.baseContext?.packageManager?.getLaunchIntentForPackage(activity.packageName.toString())
        restartIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The Handler is bound to the calling thread's looper and waits 5000 ms before starting
        // the launcher intent.
        Handler().postDelayed({
            activity?.startActivity(restartIntent)
        }, 5000)

        activity?.finish()
        // Finishes the activity and ends the current process by process kill and then by JVM exit.
        android.os.Process.killProcess(android.os.Process.myPid())
        Runtime.getRuntime().exit(0)
        exitProcess(0)

    }
}
