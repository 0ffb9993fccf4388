/*
 * Fills the placeholder row shown when the appointment, medication or reading list has no entries.
 * The constructor reads caregiver mode and the patient's name from UserDataManager, looks up the
 * three text views and caches fixed texts from StringProvider. onBind then picks one branch from
 * its flags and sets the header, explanation and follow-up message. Caregivers get texts built
 * around the patient's name, while other users on first launch get a prompt to start creating a
 * plan.
 */
package com.milatec.newApp.milatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.subjects.PublishSubject

class EmptyListViewHolder(view: View, val onClick: PublishSubject<Boolean>?, private val isFirstLaunch: Boolean) : RecyclerView.ViewHolder(view) {
    private val isCaregiverMode: Boolean
    private val patientName : String
    private val medicationPlanTitle : String
    private val appointmentPlanTitle : String
    private val appointmentSubTitle : String
    private val readingPlanTitle : String
    private val letsStartCreateTitle : String
    private var itemHeader: RazTextView
    private var title : RazTextView
    private var encourageOrLetsStartMsg : RazTextView

    init {
        // The !! throws NullPointerException if the manager instance or its caregiver flag is
        // null, so user data must be loaded before this holder is created.
        isCaregiverMode = UserDataManager.getInstance()?.isCaregiverUser!!
        // If the profile or name is null, toString() stores the literal text "null", which then
        // appears in the formatted messages.
        patientName = UserDataManager.getInstance()?.userProfile?.patientName.toString()
        itemHeader = itemView.findViewById(R.id.item_header)
        title = itemView.findViewById(R.id.explantion_tv)
        encourageOrLetsStartMsg = itemView.findViewById(R.id.text_view_msg_encourage_reading)
        medicationPlanTitle = getStringProviderValue("MEDICATION_PLAN_TITLE")
        readingPlanTitle = getStringProviderValue("READING_PLAN_TITLE")
        appointmentPlanTitle = getStringProviderValue("APPOINTMENT_PLAN")
        appointmentSubTitle = getStringProviderValue("NO_SCHEDULED_APPOINTMENTS_MESSAGE")
        letsStartCreateTitle = getStringProviderValue("LETS_START_BY_CREATING_PLAN_MESSAGE")
    }

    /**
     * Only the first true flag is handled, in the order appointment, medication, readings. If all
     * flags are false, no view is touched and a reused holder keeps the texts from its previous
     * bind.
     */
    fun onBind(isAppointment: Boolean = false, isMedication: Boolean = false, isReadings : Boolean = false) {
        val encourageTitle = getStringProviderValue("ENCOURGE_PATIENT_TO_CREATE_PLAN")
        // The looked-up text is a format pattern whose placeholder receives patientName.
        val encourageToCreatePlanText = String.format(encourageTitle, patientName)
        when{
            isAppointment -> {
                itemHeader.visibility = View.VISIBLE
                itemHeader.text = appointmentPlanTitle
                title.text = appointmentSubTitle
                encourageOrLetsStartMsg.text = encourageToCreatePlanText
                // On the appointment tab the message depends only on caregiver mode and ignores
                // isFirstLaunch.
                encourageOrLetsStartMsg.visibility = if(isCaregiverMode) View.VISIBLE else View.GONE

            }
            isMedication -> {
                itemHeader.visibility = View.VISIBLE
                itemHeader.text = medicationPlanTitle
                title.text = getMedicationSubTitle()
                // isAppointment is always false here because the appointment branch is checked
                // first, so the helper effectively tests caregiver mode only.
                encourageOrLetsStartMsgVisibility(isAppointment, encourageToCreatePlanText)
            }
            isReadings -> {
                itemHeader.visibility = View.VISIBLE
                itemHeader.text = readingPlanTitle
                title.text = getReadingSubTitle()
                encourageOrLetsStartMsgVisibility(isAppointment, encourageToCreatePlanText)
            }

        }
    }

    /**
     * Shows the message when the user is a caregiver outside the appointment tab, or on first
     * launch, and the caregiver text wins. For example, a non-caregiver with isFirstLaunch true
     * gets letsStartCreateTitle. When neither holds, visibility is left as it was.
     */
    private fun encourageOrLetsStartMsgVisibility(isAppointment: Boolean, encourageText: String) {
        val isCaregiverAndTab = isCaregiverMode && !isAppointment
        if(isCaregiverAndTab || isFirstLaunch) {
            encourageOrLetsStartMsg.visibility = View.VISIBLE
            if(isCaregiverAndTab) {
                encourageOrLetsStartMsg.text = encourageText
            } else {
                encourageOrLetsStartMsg.text = letsStartCreateTitle
            }
        }
    }

    /**
     * A caregiver gets the pattern filled with "<patientName> <medication title>", and anyone else
     * gets the same kind of pattern filled with the medication title alone.
     */
    private fun getMedicationSubTitle(): String {
        return if(isCaregiverMode) {
            val title = getStringProviderValue("HERE_YOU_WILL_SEE_PATIENT_PLANS")
            val patientNameAndTitleTitle = patientName +  " " + getStringProviderValue("MEDICATION_TITLE")
            String.format(title, patientNameAndTitleTitle)
        } else {
            val title = getStringProviderValue("HERE_YOU_WILL_SEE_FIRST_PLAN_MESSAGE")
            String.format(title, getStringProviderValue("MEDICATION_TITLE"))
        }
    }

    /**
     * Same choice as getMedicationSubTitle, but uses the reading title.
     */
    private fun getReadingSubTitle(): String {
        return if(isCaregiverMode) {
            val title = getStringProviderValue("HERE_YOU_WILL_SEE_PATIENT_PLANS")
            val patientNameAndTitleTitle = patientName +  " " + getStringProviderValue("READING_TITLE")
            String.format(title, patientNameAndTitleTitle)
        } else {
            val title = getStringProviderValue("HERE_YOU_WILL_SEE_FIRST_PLAN_MESSAGE")
            String.format(title, getStringProviderValue("READING_TITLE"))
        }
    }

    /**
     * A null provider makes the safe call yield null, and toString() turns that into the text
     * "null" rather than failing.
     */
    private fun getStringProviderValue(key : String) = StringProvider.getInstance()?.getString(key).toString()

}
