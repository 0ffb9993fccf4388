/*
 * Runs the form for adding or editing a reading plan: whether to remind, a daily or weekly repeat
 * with day chips, up to five reading times, a reading type picked from a dialog, and a note.
 * onCreateView wires the view model callbacks, radio listeners and LiveData observers.
 * onViewCreated then sets up keyboard hiding, the save button, form-validity styling and radio
 * toggles, and in edit mode fills the form from the plan in the arguments. The view model holds
 * the form state and the fragment pushes chip and radio choices into it. Subscriptions and chip
 * coroutines are released in onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.databinding.FragmentAddReadingPlanBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.DividerItemDecoration
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.ToggleUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_add_reading_plan.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as both the view model's button callback and its server-result callback. The form is in
 * edit mode only when the arguments bundle is non-null and non-empty.
 */
class AddReadingPlanFragment : AppBaseFragment<AddReadingPlanViewModel, FragmentAddReadingPlanBinding>(),
    AddReadingPlanViewModel.ReadingPlanActionBtns, AddReadingPlanViewModel.OnServerCallSucceeded {

    /**
     * Starts empty and is refilled whenever the view model's times list changes.
     */
    private var readingPlanAdapter: ReadingPlanAdapter = ReadingPlanAdapter(arrayListOf())
    private val compositeDisposable = CompositeDisposable()
    /**
     * Parent of the chip-selecting coroutines, so onDestroyView can cancel them together.
     */
    private val chipJob = Job()

    /**
     * Set in initViews and reset to null in onDestroyView, so the fragment holds no destroyed
     * views between view lifecycles.
     */
    private var daysChipGroup: ChipGroup? = null
    private var reminderRadioGroup: RadioGroup? = null
    private var repeatsRadioGroup: RadioGroup? = null
    private var recyclerViewReadingsTimes: RecyclerView? = null
    private var dailyRadioButton: RadioButton? = null
    private var yesRadioButton: RadioButton? = null

    override fun getLayoutID(): Int {
        return R.layout.fragment_add_reading_plan
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_readingPlanFragment_to_settingsFragment
    }

    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("READINGS_TITLE")!!
    }

    //set the initial back nav button label
    override fun getBackButtonText(): String {
        return StringProvider.getInstance()?.getString("FORM_NAVIGATION_TITLE") ?: "Cancel"
    }

    override fun isNeedShowBackIcon(): Boolean {
        return false
    }


    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // pass the callback implementation to viewModel, as it implements ReadingPlanActionBtns
        viewModel?.setCallback(this)
        viewModel?.setCallSucceededCallback(this)
        // initViews must run first, because the next three calls read the view fields it assigns.
        initViews()
        onReminderChanged()
        onRepeatsChanged()
        setChipGroupDefaultSelectedByDay()

        // check the arguments state (determine if it's AddReadingPlan or updateReadingPlan)
        val argumentsState = arguments?.isEmpty() == false
        viewModel?.setStateUpdateForm(argumentsState)
        viewModel?.isUpdateForm?.observe(viewLifecycleOwner, { updateForm ->
            //update the save btn text according to the form type (add reading or update reading)
            if (updateForm) viewDataBinding?.saveReadingBtn?.text =
                StringProvider.getInstance()?.getString("UPDATE_READING_PLAN") else viewDataBinding?.saveReadingBtn?.text =
                StringProvider.getInstance()?.getString("SAVE_READING_PLAN")
        })

        // Taps on a time row go to the view model, and the subscription is cleared with the view.
        compositeDisposable.add(readingPlanAdapter.click
            .subscribe { item -> viewModel?.onClickReadingPlanItem(item) })
        // The add-time button is hidden only at exactly five entries: four gives true, five gives
        // false.
        viewModel?.timesListNotifier?.observe(viewLifecycleOwner, { it ->
            readingPlanAdapter.updateList(it)
            //toggle the add time btn (if 5 time slots is selected, hide the btn)
            viewModel?.showAddAnotherReadingTime?.value = it.size != 5
        })


        // Picks the dialog title by picker type; a null or other picker gets an empty title.
        viewModel?.openPicker?.observe(viewLifecycleOwner, { picker ->
            var pickerTitle =
                if (picker != null) {
                    when (picker) {
                        MilatecFragmentPickerFactory.Companion.Picker.TYPES -> StringProvider.getInstance()
                            ?.getString("SELECT_BUTTON")
                        MilatecFragmentPickerFactory.Companion.Picker.TIME -> StringProvider.getInstance()
                            ?.getString("SELECT_TIME_TITLE")
                        else -> ""
                    }
                } else ""

            // If the string provider returns null, no picker is created.
            pickerTitle?.let { titleText ->
                MilatecFragmentPickerFactory(Consumer {
                    // The chosen value goes back through setDtaFromPicker, which routes it by
                    // picker type.
                    setDtaFromPicker(it)
                }).createPicker(picker,
                    childFragmentManager,
                    titleText,
                    time = "${viewModel?.getTime()}"
                )
            }
        })

        //type selected from picker
        viewModel?.readingType?.observe(viewLifecycleOwner, {
            //check  the save btn availability (if form valid)
            viewModel?.checkSaveBtnAvailability()
        })
    }

    /**
     * Uses the focused view's window token; with no focused view the token is null.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, 0
        )
    }

    /**
     * Walks the whole view tree recursively, so a touch anywhere outside a text field closes the
     * keyboard.
     */
    private fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener(View.OnTouchListener { v, event ->
                hideSoftKeyboard(requireActivity())
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // clicks and scrolls.
                false
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * A TIME result becomes a new time slot and a TYPES result becomes the selected type; other
     * picker types are ignored.
     */
    fun setDtaFromPicker(pickerData: PickerData) {
        when (pickerData.pickerStateBase) {
            MilatecFragmentPickerFactory.Companion.Picker.TIME -> viewModel?.onClickAddTime(pickerData.data)
            MilatecFragmentPickerFactory.Companion.Picker.TYPES -> viewModel?.setSelectedType(pickerData.data)
            else -> {}
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the container usable when the view is created again.
        compositeDisposable.clear()
        // Cancels only the children, so chipJob stays active and later launches on it still run.
        chipJob.cancelChildren()
        // Detaching the adapter lets the RecyclerView drop its views together with the fragment's
        // view.
        recyclerViewReadingsTimes?.adapter = null
        recyclerViewReadingsTimes = null
        yesRadioButton = null
        dailyRadioButton = null
        daysChipGroup = null
        repeatsRadioGroup = null
        reminderRadioGroup = null
        super.onDestroyView()
    }

    override fun bindViewModel(
        viewDataBinding: FragmentAddReadingPlanBinding?,
        viewModel: AddReadingPlanViewModel?
    ) {
        viewDataBinding?.apply {
            this.addReadingPlanFragmentViewModel = viewModel
        }
    }

    private fun initViews() {
        recyclerViewReadingsTimes = viewDataBinding?.recyclerViewReadingsTimes
        // Adds a divider between time rows without a line above the first row.
        recyclerViewReadingsTimes?.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                isTopLine = false
            )
        )
        recyclerViewReadingsTimes?.adapter = readingPlanAdapter

        //set initial default YES option for reminder and daily option for repeats
        yesRadioButton = viewDataBinding?.yes
        yesRadioButton?.isChecked = true
        dailyRadioButton = viewDataBinding?.daily
        dailyRadioButton?.isChecked = true
        daysChipGroup = viewDataBinding?.dayCg
        repeatsRadioGroup = viewDataBinding?.dailyWeekly
        reminderRadioGroup = viewDataBinding?.yseNoReminder
    }

    /**
     * Joins the string forms of the hour and minute values with a colon, so 8 and 30 give "8:30".
     */
    override fun onClickedAddTimeBtn() {
        val time = "${viewModel?.readingHour?.value}:${viewModel?.readingMinute?.value}"
        viewModel?.onClickAddTime(time)
    }

    override fun onClickedSaveBtn() {
        // get the saved selected date from chip group state
        viewModel?.setDaysArray(getDateList())
    }

    /**
     * Daily mode also checks every chip so the UI matches the full list it returns. Each child of
     * the chip group must be a Chip for the casts to work, and a missing chip group gives an empty
     * list.
     */
    private fun getDateList(): ArrayList<String> {
        val daysList = ArrayList<String>()

        // weekly
        if (viewModel?.isDaily?.value == false) {
            daysChipGroup?.let { dayCG ->
                for (i in 0 until dayCG.childCount) {
                    val chip = dayCG.getChildAt(i) as Chip
                    if (chip.isChecked) {
                        daysList.add(chip.text.toString())
                    }
                }
                return daysList
            }

            // daily
        } else {
            daysChipGroup?.let { dayCG ->
                for (i in 0 until dayCG.childCount) {
                    val chip = dayCG.getChildAt(i) as Chip
                    chip.isChecked = true
                    daysList.add(chip.text.toString())
                }
                return daysList
            }
        }

        return daysList
    }

    /**
     * Weekly shows the day chips and clears isDaily, daily hides them and sets it; any other id
     * changes nothing.
     */
    private fun onRepeatsChanged() {
        repeatsRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                com.lorravo.medical.R.id.weekly -> {
                    viewModel?.showDaysLayout?.value = true
                    viewModel?.isDaily?.value = false
                }
                com.lorravo.medical.R.id.daily -> {
                    viewModel?.showDaysLayout?.value = false
                    viewModel?.isDaily?.value = true
                }
            }
        }
    }

    /**
     * Yes turns on both the reminder flag and the reminder note, no turns both off.
     */
    private fun onReminderChanged() {
        reminderRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                com.lorravo.medical.R.id.yes -> {
                    viewModel?.setReminder?.value = true
                    viewModel?.showReminderNote?.value = true
                }
                com.lorravo.medical.R.id.no -> {
                    viewModel?.setReminder?.value = false
                    viewModel?.showReminderNote?.value = false
                }
            }
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so chips are taken in order
     * from Sunday: on a Tuesday (3) the chip at index 2 is checked.
     */
    private fun setChipGroupDefaultSelectedByDay() {
        daysChipGroup!!.iterator().withIndex().forEach { (index, view) ->
            if (index + 1 == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                (view as Chip).isChecked = true
            }
        }
    }

    /**
     * Runs on the main thread under chipJob, so destroying the view cancels it at the next delay.
     */
    private fun setChipGroupDays(days: ArrayList<String>) {
        GlobalScope.launch(chipJob + Dispatchers.Main) {
            viewDataBinding?.dayCg?.let { dayCG ->
                for (i in 0 until dayCG.childCount) {
                    val view = dayCG.getChildAt(i)
                    delay(10)
                    val chip = view as Chip
                    // Chip texts need at least three characters, because removeRange starts at
                    // index 3.
                    if (chip.text != null && chip.text.isNotEmpty()) {
                        // compare the first three letters of the day name
                        val dayName = chip.text.removeRange(3, chip.text.length)
                        if (days.contains(dayName.toString())) {
                            chip.isChecked = true
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        // Shows the loader and then saves with the typed note; navigation runs in doOnNext, so it
        // happens only when the save stream emits.
        viewDataBinding?.saveReadingBtn?.setOnClickListener {
            (activity as MainActivity).changeLoaderState(View.VISIBLE)

            activity?.let { it1 ->
                viewModel?.onClickedSaveBtn(
                    it1,
                    view.note_et_reading.text.toString()
                )?.doOnNext {
                    // on success only , navigate to reading plan list
                    findNavController().navigate(R.id.action_readingPlanFragment_to_readingPlanListFragment)
                }?.subscribe()?.let {
                    compositeDisposable.add(it)

                }
            }
        }

        view.text_view_reminder_title.text =
            StringProvider.getInstance()?.getString("WILL_REMIND_TITLE_TEXT")
        val saveBtn = viewDataBinding?.saveReadingBtn
        // Each validity value enables or disables the button and swaps its background and text
        // color to match.
        viewModel?.isFormValid(requireActivity())?.subscribe { valid ->
            saveBtn?.isEnabled = valid
            saveBtn?.setBackgroundDrawable(
                resources.getDrawable(
                    if (valid) R.drawable.save_appointment_btn_shape else R.drawable.disable_save_appointment_btn_shape
                )
            )
            saveBtn?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (valid) R.color.white else R.color.disable_btn_text_color
                )
            )

        }?.let {
            compositeDisposable.add(it)
        }

        // initRadioGroup sets the default checks; createEditState then overrides them for an
        // existing plan.
        initRadioGroup(view)
        createEditState(arguments?.isEmpty() == false)

        view.note_header_reading.text = StringProvider.getInstance()?.getString("FORM_NOTE_TITLE")
        view.note_et_reading.hint =
            StringProvider.getInstance()?.getString("PERSONAL_NOTES_PLACEHOLDER")
        // Notes appear only when the configuration flag is on; otherwise they keep the layout's
        // visibility.
        if (MilatecConfiguration.isShowNotes) {
            view.note_header_reading.visibility = View.VISIBLE
            view.note_et_reading.visibility = View.VISIBLE
        }
    }

    private fun createEditState(argumentsState: Boolean) {
        if (argumentsState) {
            // A missing or non-ReadingPlanDto value leaves the form in its default state.
            val readingPlan = arguments?.getSerializable("readingPlan") as? ReadingPlanDto
            readingPlan?.let {
                viewModel?.setReminder?.value = it.displayReminders
                if (it.displayReminders!!) {
                    viewDataBinding?.yes?.isChecked = true
                } else {
                    viewDataBinding?.no?.isChecked = true
                }
                viewModel?.readingNote?.value = it.personal_note
                viewModel?.readingType?.value = getTypeName(it.readingsTypeId)
                // Checking weekly first puts the form in day mode before the saved days are
                // applied.
                viewDataBinding?.weekly?.isChecked = true
                setChipGroupDays(it.repeatEventDays as ArrayList<String>)
                viewModel?.addTimes(it.eventReminderTimes as ArrayList<String>)
                viewModel?.readingPlanId?.value = it.readingsPlanId
                //check daily
                if (it.repeatEventDays.size == 7) {
                    viewDataBinding?.daily?.isChecked = true
                } else {
                    setChipGroupDays(it.repeatEventDays as ArrayList<String>)
                }

                // Rebuilds the times list from the plan's times, dropping seconds from the API
                // value.
                viewModel?.timesList?.clear()
                it.eventReminderTimes.forEach { time ->

                   val timePlan = viewModel?.createReadingTimePlanObject(false, time)
                    // remove seconds from the API time str
                    timePlan?.let { tPlan->

                        if(tPlan.time.length > 5){
                            // "08:30:00" loses characters 5 to 7 and becomes "08:30".
                            tPlan.time = tPlan.time.removeRange(5,8)
                        }
                        viewModel?.timesList?.add(tPlan)
                    }

                }
            }
        }
    }

    /**
     * Both groups get the same selected and unselected styling through initRadioButtons.
     */
    private fun initRadioGroup(view: View) {
        view.findViewById<RadioGroup>(R.id.daily_weekly).also {
            val weekly = it.findViewById<RadioButton>(R.id.weekly)
            val daily = it.findViewById<RadioButton>(R.id.daily)
            initRadioButtons(weekly, daily)

        }
        view.findViewById<RadioGroup>(R.id.yse_no_reminder).also {
            val no = it.findViewById<RadioButton>(R.id.no)
            val yes = it.findViewById<RadioButton>(R.id.yes)
            // Passing yes as the left button means yes ends up checked by default, as daily does
            // in the repeat group.
            initRadioButtons(no, yes)
        }

    }

    /**
     * Hands each button to ToggleUtil with its selected and default drawables. Checking both
     * buttons of a RadioGroup leaves only the one checked last, leftButton, checked.
     */
    private fun initRadioButtons(rightButton: RadioButton, leftButton: RadioButton) {
        ToggleUtil(resources).changeRadioButtonByClick(
            rightButton, R.drawable.shape_selected_right,
            R.drawable.weekly_shape
        )
        ToggleUtil(resources).changeRadioButtonByClick(
            leftButton, R.drawable.shape_selected_left,
            R.drawable.daily_shape
        )

        rightButton.isChecked = true
        leftButton.isChecked = true
    }

    override fun onSuccess() {
    }

    override fun onFailure() {
        TODO("Not yet implemented")
    }

    // retrieve the type name string from stringProvider
    private fun getTypeName(type: Int?): String? {
        return when (type) {
            1 -> StringProvider.getInstance()?.getString("BLOOD_PRESSURE_READING")
            2 -> StringProvider.getInstance()?.getString("WEIGHT_READING")
            3 -> StringProvider.getInstance()?.getString("GLUCOSE_READING")
            4 -> StringProvider.getInstance()?.getString("PEDOMETER_READING")
            5 -> StringProvider.getInstance()?.getString("PLUSE_OXIMETER_READING")
            7 -> StringProvider.getInstance()?.getString("HEART_RATE_READING")
            8 -> StringProvider.getInstance()?.getString("BODY_TEMPERATURE_READING")
            else -> ""
        }
    }
}
