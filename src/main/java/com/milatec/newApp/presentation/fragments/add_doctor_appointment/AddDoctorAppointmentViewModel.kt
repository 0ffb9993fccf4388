/*
 * Backs a form for adding or editing a doctor appointment, exposing LiveData for labels, field
 * values, picker requests and button state. Label text comes from the string provider at
 * construction, and the click handlers set openPicker to DATE, TIME or REMINDERS.
 * isSaveBtnAvailable gates the save button on name, expertise, date and time, while
 * setStateUpdateForm switches between create and update mode. On save, the doctor name gets a
 * localized title, the date and time become a yyyy-MM-dd'T'HH:mm:ss timestamp, a reminder code and
 * reminder timestamp are derived, and the request goes to the model's save or update call. The
 * registered OnServerCallSucceeded listener hears of success through updateUiOnSuccess.
 */
package com.milatec.newApp.presentation.fragments.add_doctor_appointment

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.model.AppointmentBodyRequest
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker
import com.milatec.newApp.utils.SpecialSignUtil
import com.milatec.newApp.utils.StringProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class AddDoctorAppointmentViewModel : AppBaseViewModel<AddDoctorAppointmentModel>() {

    // Layout
    var layoutTitle = MutableLiveData<String>()
    var doctorNameHeader = MutableLiveData<String>()
    var doctorNameHint = MutableLiveData<String>()
    var expertiseHeader = MutableLiveData<String>()
    var expertiseHint = MutableLiveData<String>()
    var dateHeader = MutableLiveData<String>()
    var dateHint = MutableLiveData<String>()
    var timeHeader = MutableLiveData<String>()
    var timeHint = MutableLiveData<String>()
    var reminderHeader = MutableLiveData<String>()
    var reminderHint = MutableLiveData<String>()
    var noteHeader = MutableLiveData<String>()
    var noteHint = MutableLiveData<String>()
    var saveBtnText = MutableLiveData<String>()

    // Data
    var doctorName = MutableLiveData<String>()
    var doctorExpertise = MutableLiveData<String>()
    var dateOfAppointment = MutableLiveData<String>()
    var timeOfAppointment = MutableLiveData<String>()
    private var appointmentHour = MutableLiveData<String>()
    private var appointmentMinute = MutableLiveData<String>()
    var appointmentId = MutableLiveData<String>()
    var appointmentReminder = MutableLiveData<String>()
    var appointmentNote = MutableLiveData<String>()

    // Picker
    var openPicker = MutableLiveData<Picker>()

    private var saveAppointmentAvailable = MutableLiveData<Boolean>()
    private var updateAppointmentAvailable = MutableLiveData<Boolean>()
    var showSaveBtn = MutableLiveData<Boolean>()
    var isUpdateForm = MutableLiveData<Boolean>()
    var isBtnAvailable = MutableLiveData<Boolean>()

    /**
     * Holds the last converted timestamp built in onClickedSaveBtn and is reassigned on every
     * save.
     */
    private var appointmentDate: String? = null
    private var mListenerOnServerCallSucceeded: AddDoctorAppointmentViewModel.OnServerCallSucceeded? =
        null

    /**
     * Order matters: layout text is filled first, then the reminder defaults to the no-reminder
     * label, which getReminder maps to code 0 and getReminderDate maps to the current time. The
     * hour starts one past the current hour, with minute 00.
     */
    init {
        initLayoutText()
        appointmentReminder.value =
            StringProvider.getInstance()?.getString("REMINDER_PICKER_NO_REMINDER")
        showSaveBtn.value = false
        saveAppointmentAvailable.value = false
        updateAppointmentAvailable.value = false
        appointmentHour.value = getCurrentHour().toString()
        appointmentMinute.value = "00"
    }

    private fun initLayoutText() {
        layoutTitle.value = StringProvider.getInstance()?.getString("ADD_DOCTOR_APPOINTMENT_TITLE")
        doctorNameHeader.value =
            SpecialSignUtil.getSpecialSignText("FORM_DOCTOR_NAME_TITLE")
        doctorNameHint.value =
            StringProvider.getInstance()?.getString("FORM_DOCTOR_NAME_PLACEHOLDER")
        expertiseHeader.value =
            SpecialSignUtil.getSpecialSignText("FORM_DOCTOR_EXPERTISE_TITLE")
        expertiseHint.value =
            StringProvider.getInstance()?.getString("FORM_DOCTOR_EXPERTISE_PLACEHOLDER")
        // Only the date header strips every asterisk from its provider text; the chain of safe
        // calls leaves the header null when the provider or the string is missing.
        dateHeader.value = StringProvider.getInstance()
            ?.getString("FORM_DATE_TITLE")
            ?.toString()
            ?.replace("*", "")
        dateHint.value = StringProvider.getInstance()?.getString("FORM_DATE_PLACEHOLDER")
        timeHeader.value = StringProvider.getInstance()?.getString("FORM_TIME_TITLE")
        timeHint.value = StringProvider.getInstance()?.getString("FORM_TIME_PLACEHOLDER")
        reminderHeader.value = StringProvider.getInstance()?.getString("FORM_REMINDER_TITLE")
        reminderHint.value = StringProvider.getInstance()?.getString("FORM_REMINDER_PLACEHOLDER")
        noteHeader.value = StringProvider.getInstance()?.getString("FORM_NOTE_TITLE")
        noteHint.value = StringProvider.getInstance()?.getString("FORM_NOTE_PLACEHOLDER")
        saveBtnText.value = StringProvider.getInstance()?.getString("SAVE_APPOINTMENT_BUTTON")
    }

    fun onClickedDateLayout(view: View) {
        openPicker.value = Picker.DATE
    }

    fun onClickedTimeLayout(view: View) {
        openPicker.value = Picker.TIME
    }

    fun onClickedReminderLayout(view: View) {
        openPicker.value = Picker.REMINDERS
    }

    /**
     * Name and expertise must contain a non-whitespace character, while date and time only need to
     * be non-empty. The result is written to isBtnAvailable and also returned, so callers reading
     * either one see the same answer.
     */
    fun isSaveBtnAvailable(): Boolean {
        val name = doctorName.value
        val expertise = doctorExpertise.value
        val appDate = dateOfAppointment.value
        val appTime = timeOfAppointment.value
        if (!name.isNullOrEmpty()
            && !name.isBlank()
            && !expertise.isNullOrEmpty()
            && !expertise.isBlank()
            && !appDate.isNullOrEmpty()
            && !appTime.isNullOrEmpty()
        ) {
            isBtnAvailable.value = true
            return true
        }
        isBtnAvailable.value = false
        return false
    }

    /**
     * Forwards to the registered listener, and does nothing if setOnServerCallSucceededCallback
     * has not been called.
     */
    fun updateUiOnSuccess() {
        mListenerOnServerCallSucceeded?.onSuccess()
    }

    fun setOnServerCallSucceededCallback(listener: AddDoctorAppointmentViewModel.OnServerCallSucceeded) {
        mListenerOnServerCallSucceeded = listener
    }

    fun onClickedSaveBtn(activity: Activity) {
        // The cast throws ClassCastException unless the caller passes a MainActivity, which
        // supplies the loader control.
        val mActivity = activity as MainActivity
        mActivity.changeLoaderState(View.VISIBLE)
        // The current locale string decides how the DR_TITLE pattern is applied to the entered
        // name.
        var currentLang = DataManger.getInstance(MainApplication.appContext)?.getCurrentLocale()
        var name = ""
        // In a CN locale the title is added unless the name already contains the fixed title
        // marker. A null name makes contains return null, which is not false, so the name becomes
        // an empty string.
        if (currentLang?.isChinaLocale() == true) {
            name = if (doctorName.value?.contains("医生") == false) {
                String.format(
                    StringProvider.getInstance()?.getString("DR_TITLE").toString(),
                    doctorName.value
                )
            } else {
                doctorName.value ?: ""
            }
        } else {
            // DR_TITLE is a format pattern with a %1s slot; removing the slot and trimming yields
            // the bare title to search for. A null name makes contains return null, which passes
            // the != false check and yields an empty name.
            val finalName =
                StringProvider.getInstance()?.getString("DR_TITLE").toString().replace("%1s", "")
                    .trim()
            name = if (doctorName.value?.contains(finalName) != false) {
                doctorName.value ?: ""
            } else {
                String.format(
                    StringProvider.getInstance()?.getString("DR_TITLE").toString(),
                    doctorName.value
                )
            }
        }
        mActivity.changeLoaderState(View.VISIBLE)

        // Both branches build the timestamp the same way. The update branch keeps the existing
        // appointmentId, while the create branch assigns a fresh random UUID string.
        if (isUpdateForm.value == true) {
            // Date and time are joined with a space and must match dd/MM/yy HH:mm, so a time of
            // 14:30 becomes T14:30:00 in the stored timestamp.
            appointmentDate =
                getAppointmentDate("${dateOfAppointment.value} ${timeOfAppointment.value}")
            val requestBody = AppointmentBodyRequest(
                doctoName = name,
                speciality = doctorExpertise.value,
                appointmentDate = appointmentDate,
                appointmentTime = timeOfAppointment.value,
                note = appointmentNote.value,
                id = appointmentId.value,
                reminder = getReminder(appointmentReminder.value),
                reminderDate = getReminderDate(
                    appointmentDate.toString(),
                    appointmentReminder.value.toString()
                )
            )
            getModel()?.updateAppointment(requestBody, activity)
        } else {
            appointmentDate =
                getAppointmentDate("${dateOfAppointment.value} ${timeOfAppointment.value}")
            val idFinal = generateAppointmentId()
            // In this branch the title is applied only when the user hasn't already typed it.
            val requestBody = AppointmentBodyRequest(
                doctoName = name,
                speciality = doctorExpertise.value,
                appointmentDate = appointmentDate,
                appointmentTime = timeOfAppointment.value,
                note = appointmentNote.value,
                id = idFinal,
                reminder = getReminder(appointmentReminder.value),
                reminderDate = getReminderDate(
                    appointmentDate.toString(),
                    appointmentReminder.value.toString()
                )
            )
            getModel()?.saveAppointment(requestBody, activity)
        }
    }


    /**
     * Picker text is compared against each localized label in turn and mapped to a numeric code:
     * no reminder 0, one hour 1, one day 2, two hours 3. Any unmatched or null value also yields
     * 0.
     */
    private fun getReminder(value: String?): Int? {
        if (value == StringProvider.getInstance()?.getString("REMINDER_PICKER_NO_REMINDER")) {
            return 0
        } else if (value == StringProvider.getInstance()?.getString("REMINDER_PICKER_ONE_HOUR_REMINDER")
                .toString()
        ) {
            return 1
        } else if (value == StringProvider.getInstance()?.getString("REMINDER_PICKER_DAY_REMINDER")) {
            return 2
        } else if (value == StringProvider.getInstance()?.getString("REMINDER_PICKER_TWO_HOURS_REMINDER")
                .toString()
        ) {
            return 3
        }
        return 0
    }

    /**
     * In update mode the button starts enabled, and in create mode it starts disabled, until
     * isSaveBtnAvailable recomputes it.
     */
    fun setStateUpdateForm(isUpdateForm: Boolean) {
        this.isUpdateForm.value = isUpdateForm
        isBtnAvailable.value = isUpdateForm
    }

    private fun generateAppointmentId(): String {
        val id = UUID.randomUUID()
        return id.toString()
    }

    /**
     * Expects the yyyy-MM-dd'T'HH:mm:ss string produced by getAppointmentDate, and parse throws
     * ParseException on any other shape. Parsing and formatting both use the default time zone.
     */
    private fun getReminderDate(appointmentDate: String, reminder: String): String? {
        // Parse the appointment date string
        val appointment = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .parse(appointmentDate) as Date

        // Define the desired reminder date format
        val reminderFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        // Calculate the reminder time by subtracting the reminder interval from the appointment time
        return when {
            // With no reminder, the current time is returned instead of a time relative to the
            // appointment.
            reminder == StringProvider.getInstance()?.getString("REMINDER_PICKER_NO_REMINDER") -> {
                reminderFormat.format(Date(System.currentTimeMillis()))
            }

            reminder == StringProvider.getInstance()?.getString("REMINDER_PICKER_ONE_HOUR_REMINDER")
                .toString() -> {
                val reminderInterval = TimeUnit.HOURS.toMillis(1)
                // Example: an appointment at 10:30:00 gives a reminder at 09:30:00 the same day.
                // The two-hour case gives 08:30:00, and the day case gives 10:30:00 on the
                // previous day.
                reminderFormat.format(Date(appointment.time - reminderInterval))
            }

            reminder == StringProvider.getInstance()?.getString("REMINDER_PICKER_DAY_REMINDER") -> {
                val reminderInterval = TimeUnit.DAYS.toMillis(1)
                reminderFormat.format(Date(appointment.time - reminderInterval))
            }

            reminder == StringProvider.getInstance()?.getString("REMINDER_PICKER_TWO_HOURS_REMINDER")
                .toString() -> {
                val reminderInterval = TimeUnit.HOURS.toMillis(2)
                reminderFormat.format(Date(appointment.time - reminderInterval))
            }

            else -> null // Unknown reminder value
        }
    }

    /**
     * Converts the picker's dd/MM/yy HH:mm text into yyyy-MM-dd'T'HH:mm:ss with seconds fixed at
     * 00. SimpleDateFormat resolves the two-digit year relative to the current date, and
     * unparseable text throws ParseException.
     */
    private fun getAppointmentDate(finalDate: String): String {
        val desiredFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val originalFormatter = SimpleDateFormat("dd/MM/yy HH:mm")
        val date = originalFormatter.parse(finalDate)
        return SimpleDateFormat(desiredFormat).format(date)
    }

    /**
     * Reads the hour from Date.toString, whose text starts with a three-letter weekday, a
     * three-letter month and a two-digit day. Dropping the first 11 characters leaves text
     * beginning HH:mm:ss, and keeping the first two characters gives the hour. At 14:xx this
     * returns 15.
     */
    private fun getCurrentHour(): Int {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        var currentTimeString = currentTime.toString()
        currentTimeString = currentTimeString.removeRange(0, 11)
        val lastIndex = currentTimeString.length
        val midHour = currentTimeString.removeRange(2, lastIndex).toInt()
        return midHour + 1
    }

    /**
     * Matches the substring CN anywhere in the locale string, not only in the country position.
     */
    private fun String.isChinaLocale(): Boolean {
        return this.contains("CN")
    }

    /**
     * Only onSuccess is invoked in this class, through updateUiOnSuccess.
     */
    interface OnServerCallSucceeded {
        fun onSuccess()
        fun onFailure()
    }
}
