/*
 * Fills one row of the reading plan list from a ReadingPlanDto. The constructor finds the row's
 * child views once and sets the labels that never change. It also keeps the optional click
 * listener. onBind then fills the icon, title and note, rebuilds the day and time chips from the
 * plan's lists, and rewires the delete and edit buttons. RecyclerView reuses holders, so onBind
 * resets every view it touches: it sets visibility both ways, clears the chip groups before adding
 * to them, and replaces the click listeners.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.view_holders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingPlanListAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.StringsUtil
import com.milatec.newApp.views.RazTextView

/**
 * The adapter builds this holder from an inflated row view. The listener may be null, in which
 * case taps on delete and edit do nothing.
 */
class ReadingPlanListItemViewHolder(view: View, listener: ReadingPlanListAdapter.RecyclerViewClickListener?) :
    RecyclerView.ViewHolder(view) {

    /**
     * Turns a plan's readingsTypeId into the drawable resource for its icon and the text for its
     * title. Each holder creates its own factory.
     */
    private val readingTypesFactory = ReadingTypesFactory()

    /**
     * Read only inside the click handlers set in onBind; the safe call there makes a null listener
     * a no-op.
     */
    private var viewHolderListener: ReadingPlanListAdapter.RecyclerViewClickListener? = null
    init {
        viewHolderListener = listener
    }

    /**
     * These lateinit fields are assigned in the second init block. Kotlin runs init blocks in
     * declaration order, so all of them are set before onBind can be called.
     */
    private lateinit var planIcon: ImageButton
    private lateinit var note: RazTextView
    private lateinit var noteHint: RazTextView
    private lateinit var planHeader: RazTextView
    private lateinit var planDaysChipGroup: ChipGroup
    private lateinit var dateAndTimeHeader: RazTextView
    private lateinit var planTimesChipGroup: ChipGroup
    private lateinit var deletePlan: RazTextView
    private lateinit var editPlan: RazTextView

    /**
     * Runs once per holder. The lookups and the fixed translated labels are not repeated on each
     * bind, because none of them depends on the plan being shown.
     */
    init {
        planIcon = view.findViewById(R.id.plan_icon)
        note = view.findViewById(R.id.note_header_reading)
        noteHint = view.findViewById(R.id.note_hint_reading)
        planHeader = view.findViewById(R.id.plan_header)
        planDaysChipGroup = view.findViewById(R.id.chipGroupDays)
        dateAndTimeHeader = view.findViewById(R.id.date_and_time_tv)
        planTimesChipGroup = view.findViewById(R.id.chipGroupTimes)
        deletePlan = view.findViewById(R.id.delete_plan_btn)
        editPlan = view.findViewById(R.id.edit_plan_btn)

        // Delete btn...
        deletePlan = itemView.findViewById(com.lorravo.medical.R.id.delete_plan_btn)

        // Edit btn...
        editPlan = itemView.findViewById(com.lorravo.medical.R.id.edit_plan_btn)

        // Translations...
        dateAndTimeHeader.text = StringProvider.getInstance()?.getString("DATE_AND_TIME_LABEL")
        editPlan.text = StringProvider.getInstance()?.getString("EDIT_BUTTON")
        deletePlan.text = StringProvider.getInstance()?.getString("DELETE_BUTTON")
        noteHint.text = StringProvider.getInstance()?.getString("FORM_NOTE_TITLE") + ":"

    }

    /**
     * Called each time the adapter shows a plan in this row, possibly after the row showed a
     * different plan. Anything left unset here would keep the earlier plan's state.
     */
    fun onBind(readingPlan: ReadingPlanDto){
        // Shows the raw type id, or null if there is none. The factory title set further down
        // always replaces it.
        planHeader?.text = readingPlan.readingsTypeId?.toString()

        // The note and its hint are hidden when personal_note is null or empty. Otherwise both
        // are made visible again.
        readingPlan.personal_note.also { note.text = it

            if (it.isNullOrEmpty()) {
                note.visibility = View.GONE
                noteHint.visibility = View.GONE
            } else {
                note.visibility = View.VISIBLE
                noteHint.visibility = View.VISIBLE
            }
        }

        // Without clearing, a recycled row would keep the chips of every plan it showed before,
        // and new chips would be added after them.
        planDaysChipGroup.removeAllViews()
        planDaysChipGroup.removeAllViewsInLayout()

        planTimesChipGroup.removeAllViews()
        planTimesChipGroup.removeAllViewsInLayout()


        // Days are matched against exact three-letter English abbreviations below, so "mon" or
        // "Monday" produce no chip.
        val eventDays: List<String> = readingPlan.repeatEventDays
        val eventTimes: List<String> = readingPlan.eventReminderTimes

        // getHomePageIconByType returns a drawable resource id. ContextCompat.getDrawable resolves
        // it with the row's context, so the current theme applies.
        planIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, readingTypesFactory.getHomePageIconByType(readingPlan.readingsTypeId)))
        planHeader?.text = readingTypesFactory.getTitleByType(readingPlan?.readingsTypeId)

        // Counts list entries, not distinct days, so any seven-entry list shows the single daily
        // chip. For example, ["Mon","Wed"] gives two chips, "Mon" then "Wed", in list order rather
        // than week order.
        if (eventDays.count() == 7) {
            // Inflating with attachToRoot false lets the chip group supply layout params while
            // addView does the attaching. Attaching in both places would add the view twice and
            // make addView throw.
            val chipWrapper: ConstraintLayout = LayoutInflater.from(planDaysChipGroup.context)
                .inflate(R.layout.single_chip_layout, planDaysChipGroup, false) as ConstraintLayout
            val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
            chip.text = StringProvider.getInstance()?.getString("DAILY_TITLE")
            planDaysChipGroup.addView(chipWrapper)        } else {
            // Each entry adds at most one chip, so a repeated day in a list shorter than seven
            // shows that chip twice.
            for (day in eventDays) {
                // Every branch inflates the same wrapper layout and differs only in the translated
                // short name put into its title_text label.
                when (day) {
                    "Sun" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_SUN_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Mon" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_MON_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Tue" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_TUE_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Wed" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_WED_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Thu" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_THU_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Fri" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_FRI_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    "Sat" -> {
                        val chipWrapper: ConstraintLayout =
                            LayoutInflater.from(planDaysChipGroup.context)
                                .inflate(
                                    R.layout.single_chip_layout,
                                    planDaysChipGroup,
                                    false
                                ) as ConstraintLayout
                        val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                        chip.text = StringProvider.getInstance()?.getString("WEEK_DAY_SAT_SHORT")
                        planDaysChipGroup.addView(chipWrapper)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        // Reduce reminder times to HH:mm, sort them numerically and show one chip per time
        eventTimes
            .asSequence()
            .map { it.split(":") }
            .map { "${it[0]}:${it[1]}" }
            .map { it.replace(":", "").toInt() }
            .map { if (it == 0) 2400 else it }
            .sortedBy { it }
            .map { if (it == 2400) "0000" else if (it < 10) "000$it" else if ((10..99).contains(it)) "00$it" else if (it < 1000) "0$it" else it.toString() }
            .map { StringsUtil().insertAt(it, 2, ":") }
            .toList()
            .forEach {
                // Each time must hold at least two colon-separated numeric parts. Otherwise it[1]
                // throws IndexOutOfBoundsException or toInt throws NumberFormatException. For
                // example, "08:30:00" becomes 830, is zero-padded to "0830", and is shown as
                // "08:30". Sorting is numeric on HHmm, so "09:05" (905) comes before "10:00"
                // (1000). "00:00" is turned into 2400 for sorting and shown as "00:00" again.
                val chipWrapper: ConstraintLayout = LayoutInflater.from(planDaysChipGroup.context).inflate(R.layout.single_chip_layout, planDaysChipGroup, false) as ConstraintLayout
                // Receives the formatted time. For example, "00:05:00" becomes 5, is padded to
                // "0005" and is shown as "00:05".
                val chip: RazTextView = chipWrapper.findViewById(R.id.title_text)
                // Because midnight sorts as 2400, it comes last. ["00:00","07:00"] becomes 2400
                // and 700, sorted to 700 and 2400, and is shown as "07:00" then "00:00".
                chip.text = it
                chipWrapper.invalidate()
                planTimesChipGroup.addView(chipWrapper)
            }


        // A new listener is set on every bind, so the click reports the plan bound most recently
        // rather than one from an earlier use of this row.
        deletePlan?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // adapterPosition is read when the tap happens, not when the row is bound. It can
                // be RecyclerView.NO_POSITION if the item is being removed or the adapter has
                // updates not yet laid out.
                viewHolderListener?.onDeleteClickListener(adapterPosition, readingPlan)
            }
        })

        editPlan?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                viewHolderListener?.onEditClickListener(adapterPosition, readingPlan)
            }
        })


        // actionsButtonsVisibility is used directly as a View visibility constant. It is applied
        // on every bind so that a recycled row does not keep the previous plan's button state.
        deletePlan.visibility = readingPlan.actionsButtonsVisibility
        editPlan.visibility = readingPlan.actionsButtonsVisibility
    }

}
