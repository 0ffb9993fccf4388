/*
 * Binds one medication plan to a RecyclerView row. The constructor looks up the row's views once
 * and keeps the adapter's click listener, and onBind fills them each time the holder is bound.
 * onBind writes localized labels fetched by key from the StringProvider instance, the dosage and
 * instruction line, chips for the repeat days and the sorted reminder times, and a status line
 * chosen by comparing the plan's start and end timestamps with the current clock. The private date
 * helpers each parse a timestamp string with the pattern yyyy-MM-dd'T'HH:mm:ss and are called only
 * from onBind. Because a holder is reused for different plans, onBind empties both chip groups and
 * sets the click listeners and button visibility again on every bind.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanListAdapter
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.utils.StringProvider.Companion.getInstance
import com.milatec.newApp.utils.StringsUtil
import com.milatec.newApp.views.RazTextView
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The listener may be null; every call to it goes through a safe call, so in that case clicks on
 * the delete and edit buttons do nothing.
 */
class MedicationPlanListItemViewHolder(
    view: View,
    listener: MedicationPlanListAdapter.RecyclerViewClickListener?
) : RecyclerView.ViewHolder(view) {
    private lateinit var planHeader: RazTextView
    private lateinit var dateAndTime: RazTextView
    private lateinit var planIcon: ImageButton
    private lateinit var planInstructions: RazTextView
    private lateinit var planDaysChipGroup: ChipGroup
    private lateinit var planTimesChipGroup: ChipGroup
    private lateinit var deletePlan: RazTextView
    private lateinit var editPlan: RazTextView
    private lateinit var startOrEndText: RazTextView
    private lateinit var fromUntilText: RazTextView
    private lateinit var note: RazTextView
    private lateinit var noteHint: RazTextView
    /**
     * These lists start empty, so they can be read before the first bind. onBind replaces both
     * with the bound plan's own lists.
     */
    lateinit var days: ArrayList<String>
    lateinit var times: ArrayList<String>
    private var viewHolderListener: MedicationPlanListAdapter.RecyclerViewClickListener? = null
    /**
     * Each holder creates its own factory, which is used only to pick the medication icon.
     */
    private val readingTypesFactory: ReadingTypesFactory = ReadingTypesFactory()

    /**
     * The view lookups happen once per holder. onBind then reuses these references for every plan
     * that is bound to this row.
     */
    init {
        planHeader = itemView.findViewById(R.id.plan_header)
        dateAndTime = itemView.findViewById(R.id.date_and_time)
        planIcon = itemView.findViewById(R.id.plan_icon)
        planInstructions = view.findViewById(R.id.plan_instructions)
        planDaysChipGroup = view.findViewById(R.id.chipGroupDays)
        planTimesChipGroup = view.findViewById(R.id.chipGroupTimes)
        deletePlan = view.findViewById(R.id.delete_plan_btn)
        editPlan = view.findViewById(R.id.edit_plan_btn)
        startOrEndText = view.findViewById(R.id.start_end_text)
        fromUntilText = view.findViewById(R.id.from_until_text)
        note = view.findViewById(R.id.note_header_medication)
        noteHint = view.findViewById(R.id.note_hint_medication)

        days = ArrayList<String>()
        times = ArrayList<String>()
        viewHolderListener = listener
        // deletePlan and editPlan are looked up a second time here by ids from
        // com.lorravo.medical.R, and the later code uses the result of this second lookup.
        deletePlan = itemView.findViewById<RazTextView>(com.lorravo.medical.R.id.delete_plan_btn)
        editPlan = itemView.findViewById<RazTextView>(com.lorravo.medical.R.id.edit_plan_btn)
        // The note header text does not depend on the plan, so it is set once at construction
        // instead of in onBind.
        noteHint.text = getInstance()?.getString("FORM_NOTE_TITLE")+":"
    }

    /**
     * Must run on every bind, because the views still hold the previous plan's chips, texts and
     * listeners. The order is: labels, icon, note, instructions, chips, status line, listeners.
     */
    fun onBind(medicationPlan: MedicationPlan) {
        deletePlan.text = getInstance()?.getString("DELETE_BUTTON")
        editPlan.text = getInstance()?.getString("EDIT_BUTTON")
        dateAndTime?.text = getInstance()?.getString("DATE_AND_TIME_LABEL")
        planHeader?.text = medicationPlan.medicationName

        // The result is used as a drawable resource id and is loaded from the row's own context.
        val medicationIcon = readingTypesFactory.getMedicationIcon(medicationPlan.dosageTypeId)

        planIcon?.let {
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    medicationIcon
                )
            )
        }

        // The note text is assigned even when empty. When it is null or empty, both the note and
        // its header are hidden.
        val note = medicationPlan.personal_note
        this.note.text = note
        if (note.isNullOrEmpty()) {
            this.note.visibility = View.GONE
            noteHint.visibility = View.GONE
        } else {
            this.note.visibility = View.VISIBLE
            noteHint.visibility = View.VISIBLE
        }

        val dosageAmount = medicationPlan.dosageAmount
        val dosageType = getDosageType(medicationPlan.dosageTypeId)
        val instructions = getInstructions(medicationPlan.medicationInstructions)
        // For example, an amount of 2 with dosageTypeId 1 gives the amount, a space, the pills
        // string, and then the instruction text on a second line. An unknown type id leaves only
        // the amount and a trailing space.
        planInstructions.text = "$dosageAmount $dosageType\n$instructions"

        // The color is only set when the flag is true.
        if (MilatecConfiguration.isShowNotes) {
            planInstructions.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorPrimary
                )
            )
        }

        // Both groups are emptied first, so the chips of a previously bound plan do not stay in
        // the row.
        planDaysChipGroup.removeAllViews()
        planDaysChipGroup.removeAllViewsInLayout()
        planTimesChipGroup.removeAllViews()
        planTimesChipGroup.removeAllViewsInLayout()

        // `as` throws ClassCastException unless the plan's lists are ArrayList instances.
        days = medicationPlan.repeatEventDays as ArrayList<String>
        times = medicationPlan.eventReminderTimes as ArrayList<String>

        // Only the count is checked, not the content, so any seven entries, duplicates included,
        // show the single daily chip.
        if (days.size == 7) {
            val chip = LayoutInflater.from(planDaysChipGroup.context)
                .inflate(
                    R.layout.single_chip_layout,
                    planDaysChipGroup,
                    false
                ) as ConstraintLayout
            val chipText: RazTextView = chip.findViewById(R.id.title_text)
            chipText.text = getInstance()?.getString("DAILY_TITLE")
            planDaysChipGroup.addView(chip)
        } else {
            // Matching is exact and case-sensitive. Entries other than the seven three-letter
            // names add no chip, and a repeated name adds a repeated chip, in list order.
            days.forEach { day ->
                when (day) {
                    "Mon" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_MON_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Tue" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_TUE_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Wed" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_WED_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Thu" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_THU_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Fri" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_FRI_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Sat" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_SAT_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                    "Sun" -> {
                        val chip = LayoutInflater.from(planDaysChipGroup.context)
                            .inflate(
                                R.layout.single_chip_layout,
                                planDaysChipGroup,
                                false
                            ) as ConstraintLayout
                        val chipText: RazTextView = chip.findViewById(R.id.title_text)
                        chipText.text = getInstance()?.getString("WEEK_DAY_SUN_SHORT")
                        planDaysChipGroup.addView(chip)
                    }
                }
            }
        }

        // Sort the reminder times as HHmm numbers, with midnight placed last, then format back to HH:mm
        val timesList: List<String> = times
            .asSequence()
            .map { it.split(":") }
            .map { it[0] + ":" + it[1] }
            .map { it.replace(":", "") }
            .map { it.toInt() }
            .map { if (it == 0) 2400 else it }
            .sortedBy { it }
            .map { if (it == 2400) "0000" else if (it < 10) "000$it" else if (10 <= it && 99 >= it) "00$it" else if (it < 1000) "0$it" else "$it" }
            .map { StringsUtil().insertAt(it, 2, ":") }
            .toList()

        // As a worked example, "08:30:00" becomes "08:30", then 830, then "0830", then "08:30".
        // "00:00" becomes 0, is mapped to 2400, sorts after every other time, and is written back
        // as "00:00". A time without a colon or with non-numeric hours throws out of onBind.
        for (time in timesList) {
            // attachToRoot is false, so planDaysChipGroup only supplies layout params. Each chip
            // is then added to planTimesChipGroup.
            val chip = LayoutInflater.from(planDaysChipGroup.context)
                .inflate(
                    R.layout.single_chip_layout,
                    planDaysChipGroup,
                    false
                ) as ConstraintLayout
            val chipText: RazTextView = chip.findViewById(R.id.title_text)
            chipText.text = time
            planTimesChipGroup.addView(chip)
        }

        // The three branches are future start, running with a finite end, and ended. If none
        // matches, startOrEndText and fromUntilText are cleared, as a new row shows them. That
        // happens when now equals the start instant, or when a running plan ends at or after the
        // sentinel.
        if (isStartDateBiggerThanCurrentDate(medicationPlan.startDate)) {
            startOrEndText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wakeup_clock, 0, 0, 0)
            startOrEndText?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorPrimary
                )
            )
            startOrEndText?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_REGULAR)
            // remainingDayToStart truncates whole days and adds one. A start 36 hours away gives
            // 1+1 = "2", and a start 5 hours away gives "1".
            val dayToStart = remainingDayToStart(medicationPlan.startDate)
            startOrEndText?.text =
                getInstance()?.getString("STARTS_IN_X_DAYS")?.format(dayToStart)

            // All three status branches build the date range the same way, as start and end in
            // dd/MM/yyyy.
            val startDate = getStartDate(medicationPlan.startDate)
            val endDate = getEndDate(medicationPlan.endDate)
            fromUntilText?.text =
                getInstance()?.getString("FROM_DATE_UNTIL_DATE")?.format(startDate, endDate)
        } else if (isCurrentDateBiggerThanStartDate(medicationPlan.startDate) && isCurrentDateSmallerThanEndDate(
                medicationPlan.endDate
            ) && isEndDateSmallerThan99991231(medicationPlan.endDate)
        ) {
            // This branch needs now to be strictly after the start, strictly before the end, and
            // the end to be before the sentinel.
            startOrEndText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sand_clock, 0, 0, 0)
            startOrEndText?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorPrimary
                )
            )
            startOrEndText?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_REGULAR)
            // The count is capped, so an end 400 days away gives 401 and is shown as "365".
            val dayToEnd = remainingDayToEnd(medicationPlan.endDate)
            startOrEndText?.text =
                getInstance()?.getString("ENDS_IN_X_DAYS")
                    ?.format(dayToEnd)

            val startDate = getStartDate(medicationPlan.startDate)
            val endDate = getEndDate(medicationPlan.endDate)
            fromUntilText?.text =
                getInstance()?.getString("FROM_DATE_UNTIL_DATE")?.format(startDate, endDate)
        } else if (isCurrentDateBiggerThantEndDate(medicationPlan.endDate)) {
            // This branch is reached when now is at or after the end. It shows a fixed text in the
            // inactive color and medium font, without a day count.
            startOrEndText?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.no_entry_icon,
                0,
                0,
                0
            )
            startOrEndText?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.not_active_color
                )
            )
            startOrEndText?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_MEDIUM)
            startOrEndText?.text = getInstance()?.getString("NOT_ACTION_TITLE")

            val startDate = getStartDate(medicationPlan.startDate)
            val endDate = getEndDate(medicationPlan.endDate)
            fromUntilText?.text =
                getInstance()?.getString("FROM_DATE_UNTIL_DATE")?.format(startDate, endDate)
        } else {
            startOrEndText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            startOrEndText?.text = ""
            fromUntilText?.text = ""
        }

        // adapterPosition is read when the click happens, not at bind time. The plan passed along
        // is the one captured by this bind, and a new listener replaces the old one on each bind.
        deletePlan?.setOnClickListener {
            viewHolderListener?.onDeleteClickListener(
                adapterPosition,
                medicationPlan
            )
        }

        editPlan?.setOnClickListener {
            viewHolderListener?.onEditClickListener(
                adapterPosition,
                medicationPlan
            )
        }

        // The plan's value is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        deletePlan.visibility = medicationPlan.actionsButtonsVisibility
        editPlan.visibility = medicationPlan.actionsButtonsVisibility
    }

    /**
     * Ids 1, 2 and 3 map to localized unit names. Any other id, null included, gives an empty
     * string.
     */
    private fun getDosageType(dosageType: Int?): String? {
        return when (dosageType) {
            1 -> getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
            2 -> getInstance()?.getString("MEDICATION_PLAN_TYPE_DROPS")
            3 -> getInstance()?.getString("MEDICATION_PLAN_TYPE_CC")
            else -> ""
        }
    }

    /**
     * Codes "1" to "4" map to localized texts. The later branches let a value that is already one
     * of those localized texts pass through unchanged. Anything else gets the
     * no-specific-instructions text.
     */
    private fun getInstructions(instructionType: String?): String? {
        return when (instructionType) {
            "1" -> getInstance()?.getString("INSTRUCTION_TYPE_BEFORE_FOOD")
            "2" -> getInstance()?.getString("INSTRUCTION_TYPE_AFTER_FOOD")
            "3" -> getInstance()?.getString("INSTRUCTION_TYPE_WITH_FOOD")
            "4" -> getInstance()?.getString("INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
            getInstance()?.getString("INSTRUCTION_TYPE_BEFORE_FOOD") -> getInstance()?.getString(
                "INSTRUCTION_TYPE_BEFORE_FOOD"
            )
            getInstance()?.getString("INSTRUCTION_TYPE_AFTER_FOOD") -> getInstance()?.getString(
                "INSTRUCTION_TYPE_AFTER_FOOD"
            )
            getInstance()?.getString("INSTRUCTION_TYPE_WITH_FOOD") -> getInstance()?.getString(
                "INSTRUCTION_TYPE_WITH_FOOD"
            )
            getInstance()?.getString("INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS") -> getInstance()?.getString(
                "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS"
            )
            else -> getInstance()?.getString("INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
        }
    }

    /**
     * SimpleDateFormat uses the device's default time zone and parses leniently. Text after the
     * seconds is ignored, and a string that does not match the pattern throws ParseException out
     * of onBind.
     */
    private fun isStartDateBiggerThanCurrentDate(planStartDate: String?): Boolean {
        val startDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planStartDate)
        val currentDate = System.currentTimeMillis()
        return startDate.time > currentDate
    }

    /**
     * The comparison is strict, so when now equals the start neither this check nor
     * isStartDateBiggerThanCurrentDate is true.
     */
    private fun isCurrentDateBiggerThanStartDate(planStartDate: String?): Boolean {
        val startDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planStartDate)
        val currentDate = System.currentTimeMillis()
        return currentDate > startDate.time
    }

    /**
     * Strict: at the exact end instant this is false, and isCurrentDateBiggerThantEndDate is true
     * instead.
     */
    private fun isCurrentDateSmallerThanEndDate(planEndDate: String?): Boolean {
        val endDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planEndDate)
        val currentDate = System.currentTimeMillis()
        return currentDate < endDate.time
    }

    /**
     * The sentinel is parsed in the same default time zone as the plan's end, so both sides of the
     * comparison are read the same way.
     */
    private fun isEndDateSmallerThan99991231(planEndDate: String?): Boolean {
        val farFutureDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("9999-12-31T23:59:00").time
        val endDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planEndDate).time
        return endDate < farFutureDate
    }

    /**
     * Uses >=, so the end instant itself already counts as ended.
     */
    private fun isCurrentDateBiggerThantEndDate(planEndDate: String?): Boolean {
        val endDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planEndDate)
        val currentDate = System.currentTimeMillis()
        return currentDate >= endDate.time
    }

    /**
     * Only called after the start was found to be in the future, so the difference is positive.
     * Integer division truncates toward zero before the one is added.
     */
    private fun remainingDayToStart(planStartDate: String?): String {
        val startDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planStartDate)
        val currentDate = System.currentTimeMillis()
        return ((startDate.time - currentDate) / (1000 * 60 * 60 * 24) + 1).toString()
    }

    /**
     * Same arithmetic as remainingDayToStart, with the result capped at 365 days.
     */
    private fun remainingDayToEnd(planEndDate: String?): String {
        val endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(planEndDate)
        val currentDate = System.currentTimeMillis()
        val remainingDays = (endDate.time - currentDate) / (1000 * 60 * 60 * 24) + 1
        return if (remainingDays <= 365) {
            remainingDays.toString()
        } else {
            "365"
        }
    }

    /**
     * removeRange keeps the first 11 characters, the date plus the 'T'. The "yyyy-MM-dd" parser
     * ignores the trailing 'T', and the result is reformatted to dd-MM-yyyy with dashes turned
     * into slashes. A string shorter than 11 characters makes removeRange throw.
     */
    private fun getStartDate(startDate: String?): String {
        val startDateYyyyMmDd = startDate?.removeRange(11, startDate?.length!!)
        val dateStart = SimpleDateFormat("yyyy-MM-dd")
        val newSta = SimpleDateFormat("dd-MM-yyyy").format(dateStart.parse(startDateYyyyMmDd))
        return newSta.replace("-", "/")
    }

    /**
     * Same steps as getStartDate, applied to the end timestamp.
     */
    private fun getEndDate(endDate: String?): String {
        val endDateYyyyMmDd = endDate?.removeRange(11, endDate?.length!!)
        val dateEnd = SimpleDateFormat("yyyy-MM-dd")
        val newEnd = SimpleDateFormat("dd-MM-yyyy").format(dateEnd.parse(endDateYyyyMmDd))
        return newEnd.replace("-", "/")
    }

    /**
     * Builds the result in a single char array: the target's prefix up to position, then insert,
     * then the rest of the target. For example, insertAt("0830", 2, ":") gives "08" + ":" + "30" =
     * "08:30".
     */
    fun insertAt(target: String, position: Int, insert: String): String {
        // position may equal target.length, which means appending. Outside 0..length, require
        // throws IllegalArgumentException with the position in the message.
        require(position in 0..target.length) { "position=$position" }
        // An empty insert returns the target unchanged, without allocating.
        if (insert.isEmpty()) return target
        return when (position) {
            0 -> insert + target
            target.length -> target + insert
            else -> {
                // The array's length is exactly the sum of the two lengths, so the three copies
                // fill it with no gaps.
                CharArray(target.length + insert.length).run {
                    target.toCharArray(this, 0, 0, position)
                    insert.toCharArray(this, position, 0, insert.length)
                    target.toCharArray(this, position + insert.length, position, target.length)
                    String(this)
                }
            }
        }
    }
}
