/*
 * Drives the form for creating or editing a medication plan, on top of AddMedicationPlanViewModel,
 * which holds the form state as observable values. onCreateView binds the view references, hooks
 * the radio groups and chips, and registers observers that restyle the dosage, end-date and
 * save-button views and open pickers as those values change. onViewCreated then wires the save
 * click, loads the saved repeat days into the chips and, when arguments are present, fills the
 * form from a passed MedicationPlan. Picker results come back through setDtaFromPicker. The view
 * model calls back into onClickedAddTimeBtn and onClickedSaveBtn. Subscriptions and view
 * references are released in onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.add_medication_plan

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.databinding.FragmentAddMedicationPlanBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.add_reading_plan.ReadingPlanAdapter
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.DividerItemDecoration
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.ToggleUtil
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Calendar

class AddMedicationPlanFragment :
    AppBaseFragment<AddMedicationPlanViewModel, FragmentAddMedicationPlanBinding>(),
    AddMedicationPlanViewModel.MedicationPlanActionBtns,
    AddMedicationPlanViewModel.OnServerCallSucceeded {

    /**
     * Set in initViews and cleared in onDestroyView, like the other nullable view fields below, so
     * no view outlives the fragment's view.
     */
    private var recyclerViewReadingsTimes: RecyclerView? = null
    /**
     * Created once per fragment instance and reattached to the RecyclerView each time the view is
     * built; its click stream is forwarded to the view model.
     */
    private var readingPlanAdapter: ReadingPlanAdapter = ReadingPlanAdapter(ArrayList())

    private var yesRadioButton: RadioButton? = null
    private var dailyRadioButton: RadioButton? = null

    private var daysChipGroup: ChipGroup? = null

    private var repeatsRadioGroup: RadioGroup? = null
    private var reminderRadioGroup: RadioGroup? = null
    /**
     * Holds the adapter-click, save and repeat-days subscriptions; cleared in onDestroyView so
     * none of them touches a destroyed view.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getTitleText(): String {
        return StringProvider.instance?.getString("MEDICATION_SETTING_TYPE_HEADER_TITLE").toString()
    }

    override fun getSettingsActionId() = R.id.action_addMedicationPlanFragment_to_settingsFragment

    override fun getLayoutID(): Int {
        return R.layout.fragment_add_medication_plan
    }

    override fun getBackButtonText(): String {
        return StringProvider.instance?.getString("FORM_NAVIGATION_TITLE") ?: "Cancel"
    }

    override fun isNeedShowBackIcon(): Boolean {
        return false
    }

    override fun bindViewModel(
        viewDataBinding: FragmentAddMedicationPlanBinding?,
        viewModel: AddMedicationPlanViewModel?
    ) {
        viewDataBinding?.addMedicationPlanFragmentViewModel = viewModel
    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        viewModel?.setActionBtnsCallback(this)
        viewModel?.setCallSucceededCallback(this)

        // True only when arguments exist and are non-empty; with null arguments the comparison
        // `null == false` yields false, so the form opens in create mode.
        val isUpdateForm = arguments?.isEmpty == false
        initViews()
        // The radio-group listeners need the group references that initViews has just assigned, so
        // this order matters.
        onReminderChanged(isUpdateForm)
        onRepeatsChanged()
        setChipGroupDefaultSelectedByDay()
        viewModel?.setStateUpdateForm(isUpdateForm)

        // The save button reads "update" or "save" depending on the mode flag set just above.
        viewModel?.isUpdateForm?.observe(viewLifecycleOwner, {
            val title = if (it) {
                StringProvider.instance?.getString("UPDATE_MEDICATION_PLAN")
            } else {
                StringProvider.instance?.getString("SAVE_MEDICATION_PLAN_BUTTON")
            }
            viewDataBinding?.saveReadingBtn?.text = title
        })

        // A non-empty dosage turns the label bold and colours it through setDosageAmountState;
        // clearing it returns the label to the regular font.
        viewModel?.dosageAmount?.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                viewDataBinding?.dosageTv?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
                viewModel?.let { it1 ->
                    setDosageAmountState(it)
                }
            } else {
                viewDataBinding?.dosageTv?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_REGULAR)
            }
        })

        viewModel?.endDate?.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                viewDataBinding?.endDateLayout?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
                // The end-date label is coloured by the view model's rule for the plan-day amount,
                // in the same way as the dosage label.
                viewModel?.let { it1 -> setPlanDayAmountState(it) }
            } else {
                viewDataBinding?.endDateLayout?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_REGULAR)
            }
        })

        compositeDisposable.add(
            readingPlanAdapter.click.subscribe {
                viewModel?.onClickReadingPlanItem(it)
            }
        )

        viewModel?.timesListNotifier?.observe(viewLifecycleOwner, {
            readingPlanAdapter.updateList(it)
            // The "add another time" option is hidden only while exactly five times are listed;
            // for example, 4 times shows it and 5 hides it.
            viewModel?.showAddAnotherReadingTime?.value = it.size != 5
        })

        // Each field that affects saving asks the view model to re-evaluate the save button
        // whenever it changes.
        viewModel?.medicationName?.observe(viewLifecycleOwner, {
            viewModel?.isSaveBtnAvailable()
        })


        viewModel?.medicationType?.observe(viewLifecycleOwner, {
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.dosageAmount?.observe(viewLifecycleOwner, {
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.endDate?.observe(viewLifecycleOwner, {
            viewModel?.isSaveBtnAvailable()
        })

        viewModel?.openPicker?.observe(viewLifecycleOwner, {
            val title = when (it) {
                Picker.DATE -> StringProvider.instance?.getString("SELECT_DATE_TITLE")
                Picker.MEDICATION_TYPE -> StringProvider.instance?.getString("MEDICATION_TYPE_TITLE")
                Picker.TIME -> StringProvider.instance?.getString("SELECT_TIME_TITLE")
                Picker.INSTRUCTIONS -> StringProvider.instance?.getString("MEDICATION_PLAN_INSTRUCTIONS_TITLE")
                else -> ""
            }

            // The title is null only when the string lookup yields null; for an unknown picker
            // kind the else branch gives an empty, non-null title, so that picker still opens. The
            // chosen value comes back through setDtaFromPicker.
            if (title != null) {
                MilatecFragmentPickerFactory { onSelected ->
                    setDtaFromPicker(onSelected)
                }.createPicker(
                    it,
                    childFragmentManager,
                    title,
                    time = viewModel?.time.toString()
                )
            }
        })

        viewModel?.medicationType?.observe(viewLifecycleOwner, {
            viewModel?.checkSaveBtnAvailability()
        })

        // Background drawable and text colour are both switched from the same availability flag so
        // the button looks enabled or disabled as a whole.
        viewModel?.isBtnAvailable?.observe(viewLifecycleOwner, {
            val drawable = if (it) {
                R.drawable.save_appointment_btn_shape
            } else {
                R.drawable.disable_save_appointment_btn_shape
            }
            viewDataBinding?.saveReadingBtn?.setBackgroundDrawable(resources.getDrawable(drawable))

            val textColor = ContextCompat.getColor(
                requireContext(), if (it) {
                    R.color.white
                } else {
                    R.color.disable_btn_text_color
                }
            )
            viewDataBinding?.saveReadingBtn?.setTextColor(textColor)
        })

        // Keeps the yes/no buttons in line with the view model's reminder value; checking one
        // button of a RadioGroup unchecks the other.
        viewModel?.setReminder?.observe(
            viewLifecycleOwner,
            {
                if (it)
                    viewDataBinding?.yes?.isChecked = true
                else
                    viewDataBinding?.no?.isChecked = true
            }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every non-EditText view in the tree gets a listener that hides the keyboard on touch.
        setupUI(view)
        viewDataBinding?.saveReadingBtn?.setOnClickListener {
            (activity as MainActivity).changeLoaderState(View.VISIBLE)
            viewModel?.let {
                viewModel?.onClickedSaveBtn(
                    requireActivity(),
                    view.findViewById<RazEditTextView>(R.id.note_et_medication).text.toString()
                )
                    ?.doOnNext {
                        // Only an emitted value of exactly 1 leaves the form for the plan list;
                        // any other value or null keeps the user on this screen.
                        if (it != null && it == 1) {
                            findNavController().navigate(R.id.action_addMedicationPlanFragment_to_medicationPlanListFragment)
                        }
                    }?.subscribe()
                    ?.let { disposable -> compositeDisposable.add(disposable) }
            }
        }

        requireView().findViewById<RazTextView>(R.id.text_view_notify)
            .text = StringProvider.instance?.getString("NOTIFY_ON_MEDICATION_TIME")

        // Saved repeat days are applied to the chips on the main thread, since they change view
        // state.
        viewModel?.getRepeatEventDaysList(requireActivity())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                setChipGroupDays(it)
            }
            ?.let { compositeDisposable.add(it) }

        initRadioGroup(view)

        /////////NOTE FIELD///////////
        val isUpdateForm = arguments?.isEmpty == false
        // In edit mode this fills the view model from the passed plan and sets the repeat buttons.
        createEditState(isUpdateForm)
        view.findViewById<RazTextView>(R.id.note_header_medication)
            .text = StringProvider.instance?.getString("FORM_NOTE_TITLE")
        view.findViewById<RazEditTextView>(R.id.note_et_medication)
            .setHint(StringProvider.instance?.getString("PERSONAL_NOTES_PLACEHOLDER"))

        // Notes are made visible only when the configuration flag is on; otherwise they keep
        // whatever visibility the layout gives them.
        if (MilatecConfiguration.isShowNotes){
            view.findViewById<RazTextView>(R.id.note_header_medication).visibility = View.VISIBLE
            view.findViewById<RazEditTextView>(R.id.note_et_medication).visibility = View.VISIBLE
        }
    }

    private fun initRadioGroup(view: View) {
        /**REPEATS gradient button*/
        val repeats = view.findViewById<RadioGroup>(R.id.daily_weekly)
        val weekly = repeats.findViewById<RadioButton>(R.id.weekly)
        val daily = repeats.findViewById<RadioButton>(R.id.daily)
        // The first argument gets the right-hand selected shape, the second the left-hand one.
        initRadioButtons(weekly, daily)

        /**REMINDERS gradient button*/
        val reminder = view.findViewById<RadioGroup>(R.id.yse_no_reminder)
        val no = reminder.findViewById<RadioButton>(R.id.no)
        val yes = reminder.findViewById<RadioButton>(R.id.yes)
        initRadioButtons(no, yes)
    }

    /**
     * Gives each button its selected and unselected drawables through ToggleUtil, then checks
     * both. Within one RadioGroup the later check wins, so leftButton (daily or yes) ends up
     * selected.
     */
    private fun initRadioButtons(rightButton: RadioButton, leftButton: RadioButton) {
        ToggleUtil(resources)
            .changeRadioButtonByClick(
                rightButton,
                R.drawable.shape_selected_right, R.drawable.weekly_shape
            )
        ToggleUtil(resources)
            .changeRadioButtonByClick(
                leftButton,
                R.drawable.shape_selected_left, R.drawable.daily_shape
            )
        rightButton.isChecked = true
        leftButton.isChecked = true
    }

    private fun createEditState(isUpdateForm: Boolean) {
        if (isUpdateForm) {
            // Expects a MedicationPlan stored under "medicationPlan"; the non-null cast fails if
            // the key holds anything else.
            val medicationPlan = arguments?.getSerializable("medicationPlan") as MedicationPlan
            viewModel?.setArguments(medicationPlan)
            // Weekly is checked first. Daily replaces it only when the plan repeats on all 7 days;
            // for example, 3 stored days leave weekly selected.
            viewDataBinding?.weekly?.isChecked = true
            val daysList = medicationPlan.repeatEventDays as ArrayList<String>
            if (daysList.size == 7) {
                viewDataBinding?.daily?.isChecked = true
            }

        }
    }

    /**
     * Must run before the listener and chip-default setup in onCreateView, which read the
     * references assigned here.
     */
    private fun initViews() {
        recyclerViewReadingsTimes = viewDataBinding?.recyclerViewReadingsTimes
        recyclerViewReadingsTimes?.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                false
            )
        )
        recyclerViewReadingsTimes?.adapter = readingPlanAdapter

        yesRadioButton = viewDataBinding?.yes
        yesRadioButton?.isChecked = true
        dailyRadioButton = viewDataBinding?.daily
        dailyRadioButton?.isChecked = true
        daysChipGroup = viewDataBinding?.dayCg
        repeatsRadioGroup = viewDataBinding?.dailyWeekly
        reminderRadioGroup = viewDataBinding?.yseNoReminder
    }

    override fun onClickedAddTimeBtn() {
        // Hour and minute are joined with a colon as they are, with no padding added here; for
        // example, 8 and 30 give "8:30".
        var dateTime = "${viewModel?.readingHour?.value}:${viewModel?.readingMinute?.value}"
        viewModel?.onClickAddTime(dateTime)
    }

    override fun onClickedSaveBtn() {
        // Pushes the selected days into the view model before it builds the plan to save.
        viewModel?.setDaysArray(getDateList())
    }

    /**
     * In weekly mode (isDaily exactly false) this returns the texts of checked chips only.
     * Otherwise, including a null flag, it checks every chip and returns all their texts, so a
     * daily plan always sends the full list.
     */
    private fun getDateList(): ArrayList<String> {
        val daysList = arrayListOf<String>()
        if (viewModel?.isDaily?.value == false) {
            daysChipGroup?.let { chipGroup ->
                for (position in 0 until chipGroup.childCount) {
                    val child = chipGroup.getChildAt(position) as Chip
                    if (child.isChecked)
                        daysList.add(child.text.toString())
                }
            }
        } else {
            daysChipGroup?.let { chipGroup ->
                for (position in 0 until chipGroup.childCount) {
                    val child = chipGroup.getChildAt(position) as Chip
                    child.isChecked = true
                    daysList.add(child.text.toString())
                }
            }
        }
        return daysList
    }

    /**
     * Sends each picker result to the matching view-model setter. A time result adds a reading
     * time rather than replacing one.
     */
    private fun setDtaFromPicker(pickerData: PickerData) {
        when (pickerData.pickerStateBase) {
            Picker.DATE -> {
                viewModel?.setDate(pickerData.data)
            }
            Picker.TIME -> {
                viewModel?.onClickAddTime(pickerData.data)
            }
            Picker.MEDICATION_TYPE -> {
                viewModel?.setMedicationType(pickerData.data)

                // After the type changes, the current dosage text is re-coloured, since the colour
                // rule may depend on the type.
                val dosageAmount = viewDataBinding?.dosageTv?.text.toString()
                if (dosageAmount.isNotEmpty()){
                    viewModel?.let {
                        setDosageAmountState(dosageAmount) }
                }
            }
            Picker.INSTRUCTIONS -> {
                viewModel?.instructionText?.setValue(pickerData.data)
            }
            else -> {}
        }
    }

    private fun setDosageAmountState(dosageAmount: String) {
        // A null colour from the view model leaves the label's current style untouched.
        val color = viewModel?.getColorByDosageAmount(dosageAmount)?.toInt()
        if (color != null) {
            viewDataBinding?.dosageTv?.setTextColor(color)
            viewDataBinding?.dosageTv?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
        }
    }

    private fun setPlanDayAmountState(planDaysAmount: String) {
        val color = viewModel?.getColorByPlanDaysAmountAmount(planDaysAmount)?.toInt()
        if (color != null) {
            viewDataBinding?.endDateLayout?.setTextColor(color)
            viewDataBinding?.endDateLayout?.setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus; with no focused view the token passed is
     * null.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken,
            0
        )
    }

    private fun setupUI(view: View) {
        // The listener returns false, so the touch is not consumed and clicks and scrolling still
        // reach the view. EditTexts are skipped so that tapping a field does not close the
        // keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(requireActivity())
                false
            }
        }
        // Recurses through the whole view tree so that every nested view gets the listener.
        if (view is ViewGroup) {
            view.children.forEach { innerView ->
                setupUI(innerView)
            }
        }
    }

    /**
     * Weekly shows the day chips and clears the daily flag; daily hides them and sets it.
     * getDateList later reads this flag.
     */
    private fun onRepeatsChanged() {
        repeatsRadioGroup?.setOnCheckedChangeListener { _, p1 ->
            when (p1) {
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
     * The reminder choice sets both the reminder value and the visibility of the reminder note
     * together; the isUpdateForm parameter is not read here.
     */
    private fun onReminderChanged(isUpdateForm: Boolean) {
        reminderRadioGroup?.setOnCheckedChangeListener { _, p1 ->
            when (p1) {
                com.lorravo.medical.R.id.no -> {
                    viewModel?.setReminder?.value = false
                    viewModel?.showReminderNote?.value = false
                }
                com.lorravo.medical.R.id.yes -> {
                    viewModel?.setReminder?.value = true
                    viewModel?.showReminderNote?.value = true
                }
            }
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so chip index i matches day i
     * + 1; for example, on Tuesday (3) the chip at index 2 is checked. The `!!` requires initViews
     * to have set the group first.
     */
    private fun setChipGroupDefaultSelectedByDay() {
        val day = daysChipGroup!!.iterator().withIndex()
        day.forEach { (i, v) ->
            if (i + 1 == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                (v as Chip).isChecked = true
            }
        }
    }

    /**
     * Exactly 7 days means a daily plan, so the chips are left as they are.
     */
    private fun setChipGroupDays(days: ArrayList<String>) {
        if (days.count() == 7) {
            return
        }

        viewDataBinding?.dayCg?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i) as Chip
                // Each chip is matched on the first three characters of its text; for example,
                // "Monday" becomes "Mon", which is looked up in the saved day list.
                if (child.text?.isNotEmpty() == true) {
                    child.isChecked =
                        days.contains(child.text.removeRange(3, child.text.length).toString())
                }
            }
        }
    }

    /**
     * Both server-call callbacks are registered with the view model but do nothing here.
     */
    override fun onSuccess() {
    }

    override fun onFailure() {
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a rebuilt
        // view can add new ones.
        compositeDisposable.clear()
        // Detaching the adapter lets the RecyclerView release its item views while the adapter
        // itself outlives the view.
        recyclerViewReadingsTimes?.adapter = null
        recyclerViewReadingsTimes = null
        yesRadioButton = null
        dailyRadioButton = null
        daysChipGroup = null
        repeatsRadioGroup = null
        reminderRadioGroup = null
        super.onDestroyView()
    }

    /**
     * Parses the input with the pattern yyyy-MM-dd'T'HH:mm:ss and reformats it as dd/MM/yy; input
     * in any other shape makes parse throw.
     */
    private fun getAppointmentDate(finalDate: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = simpleDateFormat.parse(finalDate)
        val day = SimpleDateFormat("dd/MM/yy").format(date)
        return day
    }
}
