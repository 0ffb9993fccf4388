/*
 * Displays appointments in a RecyclerView, or a single placeholder row when the list is null or
 * empty. The adapter chooses the row type, shows or hides the fragment's header to match, and
 * sorts the list in place by its date string before it binds an appointment row.
 * AppointmentViewHolder turns the appointment's "yyyy-MM-ddTHH:mm:ss" string into a date line, a
 * time line and an optional countdown label. Its edit and delete buttons report the row position
 * and appointment to the listener, which setOnItemClickListener must supply before rows are
 * created.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.milatec.EmptyListViewHolder
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class AppointmentListAdapter(
    private var mAppointmentList: ArrayList<Appointment>?,
    fragmentHeader: RazTextView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each AppointmentViewHolder when it is created, so holders created before
     * setOnItemClickListener is called keep the old (possibly null) listener.
     */
    private var mListener: RecyclerViewClickListener? = null
    private var header: RazTextView = fragmentHeader
    /**
     * Read once when the adapter is built, so a later change of user mode does not affect the
     * spacer height until a new adapter is made.
     */
    private val isCaregiverMode = UserDataManager.getInstance().isCaregiverUser

    init {
        mListener?.let { setOnItemClickListener(it) }
    }

    companion object {
        private const val EMPTY_LIST = 0
        private const val LIST = 1
    }

    interface RecyclerViewClickListener {
        fun onDeleteClickListener(position: Int, appointment: Appointment)
        fun onEditClickListener(position: Int, appointment: Appointment)
    }

    fun setOnItemClickListener(listener: RecyclerViewClickListener) {
        mListener = listener
    }

    /**
     * Every position gets the same type, because the choice depends only on whether the list has
     * any items.
     */
    override fun getItemViewType(position: Int): Int {
        return if(mAppointmentList.isNullOrEmpty()) EMPTY_LIST else LIST
    }

    /**
     * Hides or shows the header as a side effect of creating a holder, so the header follows
     * whichever row type was created most recently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when(viewType){
            LIST ->{
                header.visibility = View.VISIBLE
                val view = LayoutInflater.from(parent.context).inflate(R.layout.appointment_list_item, parent, false)
                viewHolder = AppointmentViewHolder(view, mListener)
            }
            else -> {
                header.visibility = View.GONE
                val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_list_item, parent, false)
                viewHolder = EmptyListViewHolder(view, null, false)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Reports one row for a null or empty list, so the placeholder holder is created and
        // bound.
        return if(mAppointmentList.isNullOrEmpty()) 1 else mAppointmentList!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps the appointments ordered by date: the sort runs on every appointment bind and
        // reorders the caller's list in place. Positions given to the click listener therefore
        // refer to the sorted order. Sorting compares the raw strings, which follows time order
        // only while every string has the same fixed-width format.
        if (holder is AppointmentViewHolder) {
            // Keep the appointments ordered by date
            if(mAppointmentList != null && mAppointmentList!!.size > 1){
                mAppointmentList!!.sortBy { it.appointmentDate }
            }
            mAppointmentList?.get(position)?.let { holder.onBind(it) }

            // Only the last row shows the spacer. It is hidden again on other rows, because a
            // recycled holder may still have it visible from an earlier bind.
            if(position == itemCount-1) {
                holder.itemView.findViewById<View>(R.id.spacer_view).visibility = View.VISIBLE
                // Sets the spacer height to a fraction of the screen: 10.5% in caregiver mode,
                // otherwise 9.4%.
                DisplayUtil.changeViewHeightByScreen(holder.itemView!!.findViewById(R.id.spacer_view), if (isCaregiverMode) 0.105 else 0.094)
            } else {
                holder.itemView.findViewById<View>(R.id.spacer_view).visibility = View.GONE
            }
        }
        else {
            val emptyListViewHolder = holder as EmptyListViewHolder
            emptyListViewHolder.onBind(true, false, false)
        }
    }

    /**
     * Holds one appointment row. The listener is fixed when the holder is constructed, and onBind
     * refills every field on each reuse.
     */
    class AppointmentViewHolder(
        view: View,
        private var viewHolderListener: RecyclerViewClickListener?,
    ) : RecyclerView.ViewHolder(view) {
        private var doctorName: RazTextView? = null
        private var doctorExpertise: RazTextView? = null
        private var note: RazTextView? = null
        private var noteHint: RazTextView? = null
        private var remainingDays: RazTextView? = null
        private var appointmentDate: RazTextView? = null
        private var appointmentTime: RazTextView? = null
        private var editAppointment: RazTextView? = null
        private var deleteAppointment: RazTextView? = null

        init {
            doctorName = view.findViewById(R.id.doctor_name_tv)
            doctorExpertise = view.findViewById(R.id.doctor_experties_tv)
            note = view.findViewById(R.id.note_header)
            noteHint = view.findViewById(R.id.note_hint)
            remainingDays = view.findViewById(R.id.remaining_days_tv)
            appointmentDate = view.findViewById(R.id.date_tv)
            appointmentTime = view.findViewById(R.id.time_tv)
            editAppointment = view.findViewById(R.id.edit_appointment_btn)
            deleteAppointment = view.findViewById(R.id.delete_appointment_btn)
            deleteAppointment = itemView.findViewById(com.lorravo.medical.R.id.delete_appointment_btn)
            editAppointment = itemView.findViewById(com.lorravo.medical.R.id.edit_appointment_btn)
        }

        fun onBind(appointment: Appointment) {

            deleteAppointment!!.text = StringProvider.getInstance()?.getString("DELETE_BUTTON")
            editAppointment!!.text = StringProvider.getInstance()?.getString("EDIT_BUTTON")

            noteHint!!.setText(StringProvider.getInstance()?.getString("FORM_NOTE_TITLE"))

            doctorName?.text = appointment.doctorName
            doctorExpertise?.text = appointment.doctorExpertise
            // Only the first matching branch runs. Example: 36 hours left is 1 whole day, so the
            // days label shows "1". With 5 hours left, 0 whole days match only the last branch, so
            // the hours label shows "5". Past appointments and those less than an hour away keep
            // the label invisible.
            if(isRemainingTimeToAppointmentLessThanHour(appointment.appointmentDate)){
                remainingDays?.visibility = View.INVISIBLE
            }
            else if (isRemainingTimeToAppointmentMoreThanTenDays(appointment.appointmentDate)){
                remainingDays?.visibility = View.INVISIBLE
            }
            else if (isRemainingTimeToAppointmentBetweenOneToTenDays(appointment.appointmentDate)) {
                remainingDays?.visibility = View.VISIBLE
                remainingDays!!.text =
                    StringProvider.getInstance()?.getString("IS_IN_X_DAYS")
                        ?.let { String.format(it, getRemainingDays(appointment.appointmentDate)) }
            }
            else if (isRemainingTimeToAppointmentLessThanOneDay(appointment.appointmentDate)) {
                remainingDays?.visibility = View.VISIBLE
                remainingDays!!.text =
                    StringProvider.getInstance()?.getString("IS_IN_X_HOUR")
                        ?.let { String.format(it, getRemainingHours(appointment.appointmentDate)) }
            }
            // Notes are reset to hidden and empty before checking, so a recycled row never shows a
            // previous appointment's note. They reappear only when notes is non-null and not "".
            noteHint!!.visibility = View.GONE
            note!!.visibility = View.GONE
            note?.text = ""
            appointment.notes?.let {
                if(appointment.notes != ""){
                    noteHint!!.visibility = View.VISIBLE
                    note!!.visibility = View.VISIBLE
                    note?.text = it
                }
            }

            // A null appointmentDate gives null text here, which clears the date and time views
            // instead of throwing.
            val date = appointment.appointmentDate?.let { convertAppointmentDateToDate(it) }
            appointmentDate?.text = date


            val time = appointment.appointmentDate?.let { convertAppointmentDateToTime(it) }

            appointmentTime?.text = time

            // Listeners are replaced on each bind so they capture the current appointment.
            // adapterPosition is read at click time, not at bind time.
            deleteAppointment?.setOnClickListener {
                if (viewHolderListener != null) {
                    viewHolderListener!!.onDeleteClickListener(
                        adapterPosition,
                        appointment
                    )
                }
            }
            editAppointment?.setOnClickListener {
                if (viewHolderListener != null) {
                    viewHolderListener!!.onEditClickListener(
                        adapterPosition,
                        appointment
                    )
                }
            }
            // The appointment carries a View visibility constant that is applied to both action
            // buttons.
            deleteAppointment!!.setVisibility(appointment.actionsButtonsVisibility)
            editAppointment!!.visibility = appointment.actionsButtonsVisibility
        }

        private fun dateSelectorSplitter(date: String): String {
            // Keeps the first ten characters (the yyyy-MM-dd part). A string shorter than ten
            // characters makes removeRange throw.
            return date.removeRange(10, date.length)
        }

        private fun timeSelectorSplitter(date: String): String {
            // Drops the first eleven characters (the date and the 'T' separator), leaving
            // HH:mm:ss.
            return date.removeRange(0, 11)
        }

        /**
         * Reformats yyyy-MM-dd as day, full month name and year separated by spaces. The month
         * name comes from the device's default locale. An unparseable date throws ParseException.
         */
        private fun dateConvert(date: String):String{
            val originalDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val desiredDateFormat = SimpleDateFormat("dd-MMMM-yyyy")
            val selectedDate: Date = originalDateFormat.parse(date)
            val formatedStringDate = desiredDateFormat.format(selectedDate)
            return  formatedStringDate.replace("-", " ")
        }

        private fun convertAppointmentDateToTime(date: String):String
        {
            val tempDate: String = timeSelectorSplitter(date)

            // Keeps only hours and minutes from HH:mm:ss, so "14:30:00" becomes "14:30". A time
            // without a colon makes temp[1] throw.
            val temp = tempDate.split(":")
            return temp[0] + ":" +temp[1]
        }

        private fun convertAppointmentDateToDate(date: String):String
        {
            val tempDate: String = dateSelectorSplitter(date)
            return dateConvert(tempDate)
        }

        private fun isRemainingTimeToAppointmentMoreThanTenDays(appointmentDate: String?):Boolean{
            val timeDate = DateUtil.convertStringToDateByFullPattern(appointmentDate.toString())
            val timeLeft = (timeDate.time - Date().time)
            // TimeUnit.convert truncates toward zero, so 10 days and 23 hours counts as 10, which
            // is not more than ten.
            val timeLeftInDays = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS)
            Log.d("TEST_TIME", "isRemainingTimeToAppointmentMoreThanTenDays timeLeft: $timeLeftInDays, ${timeLeftInDays > 10}")
            return timeLeftInDays > 10

        }

        private fun getRemainingDays(appointmentDate: String?):String {
            val timeDate = DateUtil.convertStringToDateByFullPattern(appointmentDate.toString())
            val timeLeft = (timeDate.time - Date().time)
            val timeLeftInDays = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS)
            Log.d("TEST_TIME", "getRemainingDays timeLeft: $timeLeftInDays")
            // Whole days, truncated, so 47 hours shows as "1".
            return timeLeftInDays.toInt().toString()
        }

        private fun getRemainingHours(appointmentDate: String?):String {
            val timeDate = DateUtil.convertStringToDateByFullPattern(appointmentDate.toString())
            val timeLeft = (timeDate.time - Date().time)
            val timeLeftInHours = TimeUnit.HOURS.convert(timeLeft, TimeUnit.MILLISECONDS)
            Log.d("TEST_TIME", "getRemainingHours timeLeft: $timeLeftInHours")
            return timeLeftInHours.toInt().toString()
        }


        /**
         * True for 1 to 10 whole days, that is from 24 hours up to just under 11 days.
         */
        private fun isRemainingTimeToAppointmentBetweenOneToTenDays(appointmentDate: String?):Boolean{
            val timeDate = DateUtil.convertStringToDateByFullPattern(appointmentDate.toString())
            val timeLeft = (timeDate.time - Date().time)
            val timeLeftInDays = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS)
            Log.d("TEST_TIME", "isRemainingTimeToAppointmentBetweenOneToTenDays timeLeft: $timeLeftInDays, ${timeLeftInDays in 2..10}")
            return timeLeftInDays in 1..10
        }

        private fun isRemainingTimeToAppointmentLessThanOneDay(appointmentDate: String?):Boolean{
            val timeDate = DateUtil.convertStringToDateByFullPattern(appointmentDate.toString())
            val timeLeft = (timeDate.time - Date().time)
            val timeLeftInDays = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS)
            Log.d("TEST_TIME", "isRemainingTimeToAppointmentLessThanOneDay timeLeft: $timeLeftInDays, ${timeLeftInDays <= 1}")
            // True only when fewer than 24 hours remain, including negative times, because
            // truncation gives 0 for anything between 24 hours before and 24 hours after.
            return timeLeftInDays < 1
        }

        private fun isRemainingTimeToAppointmentLessThanHour(appointmentDate: String?):Boolean{
            // Parses the string with its own format instead of DateUtil. A null or malformed
            // string makes parse throw.
            val timeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(appointmentDate)
            val timeLeft = (timeDate.time - System.currentTimeMillis())
            // 60 * 60 * 1000 = 3,600,000 ms, one hour. Negative differences (past appointments)
            // are also less, so they return true.
            return timeLeft < 60 * 60 * 1000
        }
    }
}
