/*
 * Runs the login step where the user picks a caregiver from the phone's contacts and, on "let's
 * start", either goes straight to home onboarding or confirms the caregiver and opens an SMS share
 * with a link from the view model. bindViewModel caches the views and wires the skip checkbox and
 * start button, and onViewCreated wires the choose, edit and delete buttons and restores a saved
 * caregiver from viewModel.caregiverData. showCaregiver and hideCaregiver switch between the
 * picked and unpicked layouts and enable or disable the start button. Click and permission streams
 * are collected in compositeDisposable, which onDestroyView clears.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.databinding.FragmentChooseCaregiverLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.milatec.contacts.ContactData
import com.milatec.newApp.milatec.contacts.ContactsFragment
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TouchListener
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

class ChooseCaregiverLoginFragment : AppBaseFragment<ChooseCaregiverLoginViewModel, FragmentChooseCaregiverLoginBinding>() {
    /**
     * View references cached from the binding in bindViewModel; they stay null until then, and the
     * safe calls below then do nothing.
     */
    private var textViewChooseCaregiverButton: RazTextView? = null
    private var textViewLetsStartButton: RazTextView? = null
    private var checkBoxChooseCaregiverSkip: AppCompatCheckBox? = null

    // Request code for the SMS share activity
    private val SEND_SMS_CODE = 157
    /**
     * Only the delete handler writes this field; onClickLetsStart declares its own local name
     * instead of reading it.
     */
    private var name: String? = null
    /**
     * Holds the dialog-click subscriptions and the choose-button permission subscription. clear()
     * in onDestroyView disposes them but leaves the container usable for a recreated view.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Currently selected caregiver, set by the contact picker or by the caregiverData observer. A
     * non-empty fullName is what makes the start button open the confirmation dialog.
     */
    var contactData: ContactData? = null

    /**
     * Kotlin's toString on a null String gives "null", so a missing provider or key shows that
     * text as the title.
     */
    override fun getTitleText(): String = StringProvider.getInstance()?.getString("SIGN_IN_LABEL").toString()

    override fun bindViewModel(
        viewDataBinding: FragmentChooseCaregiverLoginBinding?,
        viewModel: ChooseCaregiverLoginViewModel?
    ) {
        Log.d("TEST_GAME","ChooseCaregiverLoginFragment bindViewModel")
        val constrainLayoutCaregiver = viewDataBinding?.caregiverMain
        viewDataBinding?.chooseCaregiverLoginViewModel = viewModel
        checkBoxChooseCaregiverSkip = viewDataBinding?.checkBoxChooseCaregiverSkip
        textViewLetsStartButton = viewDataBinding?.textViewLetsStartButton
        textViewChooseCaregiverButton = viewDataBinding?.textViewChooseCaregiverButton
        val textViewMsgCargiverSendSms = viewDataBinding?.textViewMsgCargiverSendSms

        // Checked means skip: start becomes enabled and choose becomes disabled. Unchecked
        // reverses both, so the user must pick a caregiver before start is enabled again.
        checkBoxChooseCaregiverSkip?.setOnCheckedChangeListener{ _: CompoundButton, p1: Boolean ->
                changeLetsStartButtonState(p1)
                changeNextChooseCaregiverButtonState(!p1)
        }

        viewDataBinding?.textViewChooseCaregiverDescription?.setText(Html.fromHtml(getString(R.string.activity_login_sign_in_choose_caregiver_description_text)))
        viewDataBinding?.editCaregiverBtn?.setText(StringProvider.getInstance()?.getString("EDIT_BUTTON"))
        viewDataBinding?.deleteCaregiverBtn?.setText(StringProvider.getInstance()?.getString("DELETE_BUTTON"))
        val label = StringProvider.getInstance()?.getString("SEND_SMS_POPUP_SEND_SMS_TITLE")
        val editNow = StringProvider.getInstance()?.getString("SEND_SMS_POPUP_EDIT_NOW_TITLE")
        // One builder per binding; each press of the start button sets a fresh title and context
        // on it before build().
        val dialogBuilder = CustomDialog.Builder().setAccept(label).setChange(editNow)

        textViewLetsStartButton?.setOnClickListener {
            // With skip checked, no dialog or SMS step runs.
            if (checkBoxChooseCaregiverSkip?.isChecked == true){
                findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_homeOnBoardingFragment)
            } else {
                onClickLetsStart(dialogBuilder, textViewMsgCargiverSendSms, constrainLayoutCaregiver)
            }
        }
    }

    private fun onClickLetsStart(dialogBuilder: CustomDialog.Builder, textViewMsgCargiverSendSms: RazTextView?, constrainLayoutCaregiver: ConstraintLayout?) {
        // Without a caregiver name, the else branch navigates straight on, as skip does.
        if (contactData?.fullName.isNullOrEmpty().not()){
            var name = contactData?.fullName
            // The title is the localized question followed by " <fullName>?".
            val msg = dialogBuilder.setTitle(StringProvider.getInstance()?.getString("SEND_SMS_POPUP_IS_CAREGIVER_CALLED_TITLE") + " ${contactData?.fullName}?").setContext(requireActivity()).build()
            msg.show()
            // Both button streams are added together so that onDestroyView disposes them with the
            // view.
            compositeDisposable.addAll(
                msg.okClick
                    .doOnNext {
                        // Accept path: close the dialog and show the "will send SMS" text, then
                        // after 200 ms on the main thread show the loader and request a link from
                        // the view model.
                        msg.closeDialog()
                        textViewMsgCargiverSendSms?.setText(StringProvider.getInstance()?.getString("WILL_SEND_SMS_TO_CAREGIVER_MASSAGE")?.format(name).toString())
                        textViewMsgCargiverSendSms?.visibility = View.VISIBLE
                    }
                    .delay(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .flatMapSingle {
                        (activity as MainActivity).changeLoaderState(0)
                        // Loader state is 0 while the request runs. When it finishes, the state is
                        // 1 if a dynamicLink came back, otherwise -1 together with the error text
                        // from ErrorManager.
                        viewModel?.callCaregiver(context)
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.doOnEvent { result, _ ->
                                (activity as MainActivity).changeLoaderState(
                                    if (result.dynamicLink.isNullOrEmpty()) -1 else 1,
                                    ErrorManager().getErrorText(result.error)
                                )
                            }
                    }
                    .filter {
                        // Results with an empty link stop here, leaving only the loader's error
                        // state visible.
                        it.dynamicLink.isNotEmpty()
                    }
                    .subscribe {
                        // The SMS intent's outcome returns through onActivityResult under
                        // SEND_SMS_CODE.
                        startActivityForResult(viewModel?.onClickSendSms(it.dynamicLink), SEND_SMS_CODE)
                    },
                msg.cancelClick
                    .subscribe {
                        // The cancel button is labelled "edit now". It closes the dialog and
                        // reopens the contact picker once READ_CONTACTS is granted.
                        msg.closeDialog()
                        view?.let {
                            it.context?.let{
                                // Only a true emission passes, so a denied permission leaves the
                                // screen unchanged.
                                isPermissionGranted(it)
                                    .filter(Functions.equalsWith(true))
                                    .subscribe {
                                        // A picked contact replaces contactData, fills the card if
                                        // the layout exists, is stored through addAddCaregiver,
                                        // and then opens the edit-caregiver screen.
                                        ContactsFragment(Consumer { response ->
                                            contactData = response
                                            if (constrainLayoutCaregiver != null) {
                                                showCaregiver(response, constrainLayoutCaregiver)
                                            }
                                            viewModel?.addAddCaregiver(response)
                                            findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_editCaregiverLoginFragment)
                                        }).show(
                                            childFragmentManager,
                                            "Contact"
                                        )
                                    }
                            }

                        }
                    }
            )
        } else{
            findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_homeOnBoardingFragment)
        }
    }

    /**
     * The enabled flag, border drawable and text colour are switched together, so the look always
     * matches whether the button can be clicked.
     */
    private fun changeNextChooseCaregiverButtonState(isValid: Boolean){
        textViewChooseCaregiverButton?.setEnabled(isValid)
        textViewChooseCaregiverButton?.setBackgroundDrawable(resources.getDrawable(if(isValid) R.drawable.login_button_shape_border else R.drawable.login_button_shape_border_disabled))
        textViewChooseCaregiverButton?.setTextColor(resources.getColor(if(isValid)R.color.activity_login_sign_in_phone_number_send_code_button_color
        else R.color.activity_login_sign_in_phone_number_send_code_button_color_invalid))
    }

    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // OK and cancelled results are treated the same way: the share window is closed and the
        // flow moves to home onboarding. The result code is only logged.
        if(requestCode == SEND_SMS_CODE) {
            viewModel?.closeShareWindow(context)
            findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_homeOnBoardingFragment)
            if (resultCode == Activity.RESULT_OK) {
                Log.d("TEST_GAME", "f (resultCode === Activity.RESULT_OK)")
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                Log.d("TEST_GAME", "f (resultCode === Activity.RESULT_CANCELED)")
            }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        val caregiverMain = rootView.findViewById<ConstraintLayout>(R.id.caregiver_main)
        // The card stays hidden until showCaregiver runs for a picked or restored caregiver.
        caregiverMain.visibility = View.GONE

        rootView.findViewById<RazTextView>(R.id.delete_caregiver_btn)?.setOnTouchListener(
            TouchListener(
                View.OnClickListener {
                    // The contactData object is kept and only its name is blanked, then the layout
                    // returns to the unpicked state.
                    contactData?.name = ""
                    name = ""
                    hideCaregiver(caregiverMain)
                },
                1.1f
            )
        )

        rootView.findViewById<RazTextView>(R.id.edit_caregiver_btn)?.setOnTouchListener(
            TouchListener(
                View.OnClickListener {
                    findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_editCaregiverLoginFragment)
                },
                1.1f
            )
        )

        // This listener is attached only if bindViewModel has already set
        // textViewChooseCaregiverButton; while it is null, the safe call attaches nothing.
        textViewChooseCaregiverButton?.setOnClickListener {
            val context: Context = rootView.context
            compositeDisposable.add(
                isPermissionGranted(context)
                    .filter(Functions.equalsWith(true))
                    .subscribe {
                        ContactsFragment(Consumer{ response ->
                            contactData = response
                            showCaregiver(response, caregiverMain)
                            viewModel?.addAddCaregiver(response)
                            findNavController().navigate(R.id.action_chooseCaregiverLoginFragment_to_editCaregiverLoginFragment)
                        }).show(childFragmentManager, "Contact")
                    }
            )
        }

        // init() runs before observing. The observer ignores data with a null or empty name, so
        // only a stored caregiver with a name refills the card.
        viewModel?.init()
        viewModel?.caregiverData?.observe(viewLifecycleOwner, Observer {
            it?.let{
                if (!it.name.isNullOrEmpty()) {
                    contactData = it
                    showCaregiver(it, caregiverMain)
                }
            }
        })
        // Each label goes through toString, so a missing string key shows "null" instead of an
        // empty label.
        rootView.findViewById<RazTextView>(R.id.text_view_choose_caregiver_title).setText(StringProvider.getInstance()?.getString("INVITE_CARE_GIVER_HEADER_TITLE").toString())
        rootView.findViewById<RazTextView>(R.id.text_view_choose_caregiver_description).setText(StringProvider.getInstance()?.getString("CHOOSE_CAREGIVER_FROM_CONTACTS_MESSAGE").toString())
        rootView.findViewById<RazTextView>(R.id.text_view_choose_caregiver_button).setText(StringProvider.getInstance()?.getString("CHOOSE_CAREGIVER_BUTTON_TITLE").toString())
        rootView.findViewById<AppCompatCheckBox>(R.id.check_box_choose_caregiver_skip).setText(StringProvider.getInstance()?.getString("CAREGIVER_NOT_NOW_LABEL").toString())
        rootView.findViewById<RazTextView>(R.id.text_view_lets_start_button).setText(StringProvider.getInstance()?.getString("LETS_START_BUTTON").toString())
    }

    /**
     * Reverses showCaregiver. Start stays disabled until a caregiver is picked or the skip box is
     * checked.
     */
    private fun hideCaregiver(caregiverMain: ConstraintLayout) {
        caregiverMain.visibility = View.GONE
        view?.findViewById<RazTextView>(R.id.text_view_msg_cargiver_send_sms)?.visibility = View.GONE
        textViewChooseCaregiverButton?.visibility = View.VISIBLE
        checkBoxChooseCaregiverSkip?.visibility = View.VISIBLE
        changeLetsStartButtonState(false)
    }

    /**
     * The contactData parameter shadows the field of the same name; callers assign the field
     * themselves. The phone number is passed to the view model as text, so a null number becomes
     * "null".
     */
    fun showCaregiver(contactData: ContactData, caregiverMain: ConstraintLayout) {
        val textViewMsgCargiverSendSms = view?.findViewById<RazTextView>(R.id.text_view_msg_cargiver_send_sms)
        textViewMsgCargiverSendSms?.visibility = View.VISIBLE
        textViewMsgCargiverSendSms?.setText(StringProvider.getInstance()?.getString("WILL_SEND_SMS_TO_CAREGIVER_MASSAGE")?.format(contactData.fullName).toString())

        caregiverMain.findViewById<RazTextView>(R.id.text_view_caregiver_name).setText(contactData.fullName)
        val number = contactData.phoneNumber
        viewModel?.setCaregiverPhoneNumber(number.toString())
        caregiverMain.findViewById<RazTextView>(R.id.text_view_phone_number).setText(number)
        caregiverMain.visibility = View.VISIBLE
        textViewChooseCaregiverButton?.visibility = View.GONE
        checkBoxChooseCaregiverSkip?.visibility = View.GONE
        changeLetsStartButtonState(true)
    }

    override fun getLayoutID(): Int = R.layout.fragment_choose_caregiver_login

    override fun isNeedShowBackButton(): Boolean = false

    override fun isNeedShowSettingsButton(): Boolean = false

    /**
     * Each subscription runs a new Dexter check and emits a single true or false: true only if
     * READ_CONTACTS is granted. The stream never completes. The context is cast to Activity, so
     * callers must pass a view context that is one.
     */
    fun isPermissionGranted(context: Context): Observable<Boolean?> {
        return Observable.create { emitter: ObservableEmitter<Boolean?> ->
            Dexter.withActivity((context as Activity))
                .withPermissions(Manifest.permission.READ_CONTACTS)
                .withListener(object : BaseMultiplePermissionsListener() {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        super.onPermissionsChecked(report)
                        if (report.areAllPermissionsGranted()) {
                            emitter.onNext(true)
                        } else {
                            emitter.onNext(false)
                        }
                    }
                })
                .check()
        }
    }

    /**
     * A green background goes with enabled and a gray one with disabled, so the look always
     * matches the click state.
     */
    private fun changeLetsStartButtonState(isValid: Boolean){
        textViewLetsStartButton?.setBackgroundResource(if(isValid) R.drawable.bg_general_green_valid else R.drawable.bg_general_gray_invalid)
        textViewLetsStartButton?.isEnabled = isValid
    }

    override fun onDestroyView() {
        // Clearing happens before super so that no pending dialog or permission callback touches
        // views after they are destroyed.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
