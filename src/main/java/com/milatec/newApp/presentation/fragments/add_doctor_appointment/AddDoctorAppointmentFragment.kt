/*
 * Shows a form for adding or editing a doctor appointment, with each field kept as LiveData in the
 * view model. onCreateView chooses add or update mode from the arguments, fills the fields from a
 * serialized Appointment in update mode, and wires the observers. Changes to name, expertise, date
 * or time ask the view model to recheck the save button, and its availability then restyles that
 * button. Picker requests from the view model open a picker whose result comes back through
 * setDataFromPicker into the matching field. A successful server call navigates to the appointment
 * plan, and touches outside text fields hide the keyboard.
 */
package com.milatec.newApp.presentation.fragments.add_doctor_appointment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.databinding.FragmentAddDoctorAppointmetBinding
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker.DATE
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker.REMINDERS
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker.TIME
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat

class AddDoctorAppointmentFragment : AppBaseFragment<AddDoctorAppointmentViewModel, FragmentAddDoctorAppointmetBinding>(), AddDoctorAppointmentViewModel.OnServerCallSucceeded {

    override fun getLayoutID(): Int {
        return R.layout.fragment_add_doctor_appointmet
    }

    override fun bindViewModel(
        viewDataBinding: FragmentAddDoctorAppointmetBinding?,
        viewModel: AddDoctorAppointmentViewModel?
    ) {
        viewDataBinding?.doctorAppointmentFragmentViewModel = viewModel
    }

    override fun getTitleText(): String {
        return getString(R.string.appointments)
    }

    override fun getBackButtonText(): String {
        // Falls back to "Cancel" when there is no StringProvider instance or the key lookup
        // returns null.
        return StringProvider.instance?.getString("FORM_NAVIGATION_TITLE")
            ?: "Cancel"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up touch listener for non-text box views to hide keyboard.
        setupUI(view)

        // The view model receives the activity so it can run the save or update itself.
        viewDataBinding?.saveAppointmentBtn?.setOnClickListener {
            viewModel?.onClickedSaveBtn(requireActivity())
        }

    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Registers this fragment as the target of onSuccess and onFailure before any save can
        // start.
        viewModel?.setOnServerCallSucceededCallback(this)
        // Any non-empty bundle turns on update mode, even one without an "appointment" entry; the
        // safe cast then yields null and the fields are filled with nulls and the no-reminder
        // label.
        val isFormToUpdate = arguments != null && arguments?.isEmpty == false
        viewModel?.setStateUpdateForm(isFormToUpdate)

        if (isFormToUpdate) {
            val appointment = arguments?.getSerializable("appointment") as? Appointment
            viewModel?.showSaveBtn?.value = false
            viewModel?.doctorName?.value = appointment?.doctorName
            viewModel?.doctorExpertise?.value = appointment?.doctorExpertise
            viewModel?.appointmentReminder?.value = getReminder(appointment?.reminderId)
            // The stored value is parsed as yyyy-MM-dd'T'HH:mm:ss and split in two: the date is
            // reformatted to dd/MM/yy, and the time keeps only HH:mm.
            viewModel?.dateOfAppointment?.value = appointment?.appointmentDate?.let { getAppointmentDate(it) }
            viewModel?.timeOfAppointment?.value = appointment?.appointmentDate?.let { timeSelectorSplitter(it) }
            viewModel?.appointmentNote?.value = appointment?.notes
            viewModel?.appointmentId?.value = appointment?.appointmentId
        }

        // Swaps between the enabled and disabled drawables each time availability changes.
        viewModel?.isBtnAvailable?.observe(this.viewLifecycleOwner,
            {
                viewDataBinding?.saveAppointmentBtn?.setBackgroundDrawable(if (it) {
                    resources.getDrawable(R.drawable.save_appointment_btn_shape)
                } else {
                    resources.getDrawable(R.drawable.disable_save_appointment_btn_shape)
                })

            })

        viewModel?.isUpdateForm?.observe(this.viewLifecycleOwner, { isUpdateForm ->
            viewDataBinding?.saveAppointmentBtn?.text = if (isUpdateForm) {
                StringProvider.instance?.getString("UPDATE_APPOINTMENT_BUTTON")
            } else {
                StringProvider.instance?.getString("SAVE_APPOINTMENT_BUTTON")
            }
        })

        // Only these four fields trigger a recheck; changes to the reminder and notes do not.
        viewModel?.doctorName?.observe(this.viewLifecycleOwner, { name ->
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.doctorExpertise?.observe(this.viewLifecycleOwner, { expertise ->
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.dateOfAppointment?.observe(this.viewLifecycleOwner, { date ->
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.timeOfAppointment?.observe(this.viewLifecycleOwner, { time ->
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.openPicker?.observe(this.viewLifecycleOwner, { picker ->
            val getTitle: String? = when (picker) {
                TIME -> StringProvider.instance?.getString("APPOINTMENT_TIME_POPUP_PICKER_TITLE")
                DATE -> StringProvider.instance?.getString("APPOINTMENT_DAY_POPUP_PICKER_TITLE")
                REMINDERS -> StringProvider.instance?.getString("APPOINTMENT_REMINDER_POPUP_PICKER_TITLE")
                else -> ""
            }
            getTitle?.let {
                // A new factory is built for each request, and its consumer sends the picked value
                // back through setDataFromPicker.
                val factory = MilatecFragmentPickerFactory(Consumer<PickerData> { data -> setDataFromPicker(data) })
                factory.createPicker(picker, childFragmentManager, it)
            }
        })
    }

    /**
     * Ids 1, 2 and 3 map to the one-hour, one-day and two-hour labels; null or any other id maps
     * to the no-reminder label.
     */
    private fun getReminder(reminderId: Int?): String? {
        return when (reminderId) {
            1 -> {
                StringProvider.instance?.getString("REMINDER_PICKER_ONE_HOUR_REMINDER").toString()
            }
            2 -> {
                StringProvider.instance?.getString("REMINDER_PICKER_DAY_REMINDER")
            }
            3 -> {
                StringProvider.instance?.getString("REMINDER_PICKER_TWO_HOURS_REMINDER").toString()
            }
            else -> {
                StringProvider.instance?.getString("REMINDER_PICKER_NO_REMINDER")
            }
        }
    }

    fun setDataFromPicker(pickerData: PickerData) {
        // Matches on the ordinal of the picker state, and any state other than time, date or
        // reminders is ignored.
        when (pickerData.pickerStateBase.ordinal) {
            TIME.ordinal -> viewModel?.timeOfAppointment?.value = pickerData.data
            DATE.ordinal -> viewModel?.dateOfAppointment?.value = pickerData.data
            REMINDERS.ordinal -> viewModel?.appointmentReminder?.value = pickerData.data
        }
    }

    override fun onSuccess() {
        this.findNavController().navigate(R.id.action_doctorAppointmentFragment_to_appointmentPlanFragment)
    }

    /**
     * A failed call leaves the form as it is, so the user stays on this screen.
     */
    override fun onFailure() {}

    override fun getSettingsActionId(): Int {
        return R.id.action_doctorAppointmentFragment_to_settingsFragment
    }

    override fun isNeedShowBackIcon(): Boolean {
        return false
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, 0
        )
    }

    /**
     * Walks the whole view tree recursively. The listener returns false, so the touch is not
     * consumed and the views still handle it.
     */
    private fun setupUI(view: View) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(requireActivity())
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun timeSelectorSplitter(date: String): String {
        // Dropping the first 11 characters removes the date and the 'T', and cutting before the
        // last colon drops the seconds; a string shorter than 11 characters throws.
        val splitDate = date.removeRange(0,11).substringBeforeLast(":")
        return splitDate
    }

    private fun getAppointmentDate(date: String): String{
        val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val newFormat = SimpleDateFormat("dd/MM/yy")
        // parse throws if the string does not match the input pattern, and both formats use the
        // default locale.
        return newFormat.format(oldFormat.parse(date))
    }


}
