/*
 * Holds the state of the form that creates or edits a medication plan, as LiveData fields the view
 * binds to, and turns that state into a request body on save. The init block seeds defaults: pills
 * type, dose "1", today's start date and one empty time row. setArguments overwrites these from an
 * existing plan when editing. Time rows live in timesList, and currentPosition marks the row that
 * a TIME picker result is written into. Pickers are requested by setting openPicker, and
 * isSaveBtnAvailable recomputes isBtnAvailable after edits using the dosage range set by
 * addDosageRange. onClickedSaveBtn branches on isUpdateForm to update or save through the model,
 * then drives the activity's loader state from the resulting Int.
 */
package com.milatec.newApp.presentation.fragments.add_medication_plan

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.model.ReadingTimePlan
import com.milatec.newApp.data.model.ReadingTimePlanClick
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.repositories.MedicationHistoryItemsRepository
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.add_reading_plan.ReadingTimePlanClickState
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AddMedicationPlanViewModel : AppBaseViewModel<AddMedicationPlanModel>() {

    // region Listeners
    interface MedicationPlanActionBtns {
        fun onClickedAddTimeBtn()
        /**
         * Invoked at the start of both save branches, before the request body is built.
         */
        fun onClickedSaveBtn()
    }

    /**
     * updateUiOnSuccess is the path in this class that reaches onSuccess.
     */
    interface OnServerCallSucceeded {
        fun onSuccess()
        fun onFailure()
    }
    // endregion

    // region Class parameters
    private var mListenerMedicationPlanActionBtns: MedicationPlanActionBtns? = null
    /**
     * Stays null until setCallSucceededCallback is called; every call goes through ?., so a
     * missing listener makes the call a no-op.
     */
    private var mListenerOnServerCallSucceeded: OnServerCallSucceeded? = null

    /**
     * These label fields down to saveMedicationPlanBtnText are filled once by initLayoutText from
     * StringProvider; each holds null if StringProvider.getInstance() returns null.
     */
    var layoutTitle = MutableLiveData<String>()
    var medicationNameHeader = MutableLiveData<String>()
    var medicationNameHint = MutableLiveData<String>()
    var medicationTypeHeader = MutableLiveData<String>()
    var dosageHeader = MutableLiveData<String>()
    var dosageHint = MutableLiveData<String>()
    var repeatsHeader = MutableLiveData<String>()
    var dailyTitle = MutableLiveData<String>()
    var weeklyTitle = MutableLiveData<String>()
    var daysTitle = MutableLiveData<String>()
    var sundayFullTitle = MutableLiveData<String>()
    var mondayFullTitle = MutableLiveData<String>()
    var tuesdayFullTitle = MutableLiveData<String>()
    var wednesdayFullTitle = MutableLiveData<String>()
    var thursdayFullTitle = MutableLiveData<String>()
    var fridayFullTitle = MutableLiveData<String>()
    var saturdayFullTitle = MutableLiveData<String>()
    var medicationTimeHeader  = MutableLiveData<String>()
    var addAnotherReadingTextBtn  = MutableLiveData<String>()
    var startsTitle  = MutableLiveData<String>()
    var endsInTitle  = MutableLiveData<String>()
    var chooseNumberOfDaysHint  = MutableLiveData<String>()
    var unlimitedTimeMessage  = MutableLiveData<String>()
    var instructions  = MutableLiveData<String>()
    var instructionsHint  = MutableLiveData<String>()
    var reminderHeader  = MutableLiveData<String>()
    var yesBtn  = MutableLiveData<String>()
    var noBtn  = MutableLiveData<String>()
    var saveMedicationPlanBtnText  = MutableLiveData<String>()
    var medicationName  = MutableLiveData<String>()
    var medicationNote = MutableLiveData<String>()
    /**
     * Set only by setArguments; the update request sends it in both id slots, while a new plan
     * gets a fresh UUID instead.
     */
    var medicationPlanId = MutableLiveData<String>()
    /**
     * Holds the localized display label, not an id; getDosageTypeId maps it back by comparing
     * against StringProvider strings, so any label that matches none of them is sent as type 1.
     */
    var medicationType  = MutableLiveData<String>()
    var instructionText = MutableLiveData<String>()
    var dosageAmount  = MutableLiveData<String>()
    /**
     * Number of plan days as text, with "" meaning no end; setStartDate writes the computed day
     * count here when a plan is loaded.
     */
    var endDate  = MutableLiveData<String>()
    /**
     * Uses the dd/MM/yy pattern; getAppointmentDate converts it to yyyy-MM-dd'T'HH:mm:ss when the
     * request is built.
     */
    var startsDate= MutableLiveData<String>()
    var readingHour = MutableLiveData<String>()
    var readingMinute  = MutableLiveData<String>()
    var showDaysLayout  = MutableLiveData<Boolean>()
    var isDaily = MutableLiveData<Boolean>()
    var setReminder = MutableLiveData<Boolean>()
    var showReminderNote = MutableLiveData<Boolean>()

    /**
     * The time rows shown in the list; init puts one empty row here, and onClickAddAnotherTime
     * grows it to at most 5 rows.
     */
    private var timesList:ArrayList<ReadingTimePlan> = ArrayList()
    /**
     * Rebuilt on each save from the current time rows.
     */
    private var timesArray:ArrayList<String> = ArrayList()
    var showAddAnotherReadingTime:MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted by setArguments with the loaded plan's repeat days, and exposed to the view through
     * getRepeatEventDaysList.
     */
    private var repeatEventDaysListNotifier: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * Holds localized full day names supplied by the view; setDaysArrayText turns them into
     * three-letter English abbreviations on save.
     */
    private var daysArray:ArrayList<String> = ArrayList()
    fun setDaysArray(days: ArrayList<String>) { daysArray = days }
    var timesListNotifier:MutableLiveData<ArrayList<ReadingTimePlan>> = MutableLiveData()
    /**
     * Index of the row that the next onClickAddTime replaces; only onClickOpenTimePicker changes
     * it, so it stays 0 until a row's picker has been opened.
     */
    private var currentPosition:Int = 0
    var openPicker:MutableLiveData<MilatecFragmentPickerFactory.Companion.Picker> = MutableLiveData()
    var isUpdateForm:MutableLiveData<Boolean> = MutableLiveData()
    var isBtnAvailable:MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Bounds used by the dosage validation and colouring; init applies the pills range, so they
     * are 1 and 20 from construction on.
     */
    private var minDosage:Int = 0
    private var maxDosage:Int = 0
    var minDays:Int = 0
        private set
    private val readingTypesFactory = ReadingTypesFactory()
    /**
     * Captured once at construction; setStartDate compares loaded plan dates against this moment,
     * not against the time of the call.
     */
    private val date: String = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val currentDate: Date? = DateUtil.getDateByFullPattern(date)

    /**
     * Placeholder text for an unset time; isTimeListValid unwraps it with !!, and the save loop
     * filters rows equal to it.
     */
    private var timeHint:String? = StringProvider.getInstance()?.getString(stringKey = "HHMM_PLACEHOLDER")
    // endregion

    // region Lifecycle
    init {
        // "1" lies inside the pills range 1..20 that addDosageRange applies below.
        this.dosageAmount.value = "1"
        this.endDate.value = ""
        this.showAddAnotherReadingTime.value = true
        this.medicationType.value = StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
        this.initLayoutText()
        this.setReminder.value = true
        this.isDaily.value = true
        this.showDaysLayout.value = false
        this.showReminderNote.value = true
        this.readingMinute.value = "00"
        // The list starts with one empty row, so onClickAddAnotherTime refuses to add another
        // until this row holds a time.
        this.timesList.add(this.createReadingTimePlanObject())
        this.timesListNotifier.value = this.timesList
        // getCurrentDate yields dd/MM/yy, the same pattern getAppointmentDate parses on save.
        this.startsDate.value = this.getCurrentDate()
        this.instructionText.value = StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
        // Sets the bounds to 1..20 and dosageHint to "(1 - 20)".
        this.addDosageRange(StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_PILLS").toString())
    }

    /**
     * Wraps the repeat-days LiveData as an Rx Observable tied to lifecycleOwner, so it also
     * delivers the list that setArguments posts.
     */
    fun getRepeatEventDaysList(lifecycleOwner: LifecycleOwner): Observable<ArrayList<String>> =
        Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, repeatEventDaysListNotifier))

    private fun initLayoutText(){
        this.layoutTitle.value = StringProvider.getInstance()?.getString(stringKey = "ADD_MEDICATION_TO_PLAN_TITLE")
        this.medicationNameHeader.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_NAME_TITLE")
        this.medicationNameHint.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_NAME_PLACEHOLDER")
        this.medicationTypeHeader.value = StringProvider.getInstance()?.getString(stringKey = "TYPE_TITLE")
        this.dosageHeader.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_DOSAGE_TITLE")
        this.dosageHint.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_DOSAGE_PLACEHOLDER")
        this.repeatsHeader.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_REPEATS_TITLE")
        this.dailyTitle.value = StringProvider.getInstance()?.getString(stringKey = "DAILY_TITLE")
        this.weeklyTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEKLY_TITLE")
        this.daysTitle.value = StringProvider.getInstance()?.getString(stringKey = "DAYS_TITLE")
        this.sundayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_SUN_FULL")
        this.mondayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_MON_FULL")
        this.tuesdayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_TUE_FULL")
        this.wednesdayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_WED_FULL")
        this.thursdayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_THU_FULL")
        this.fridayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_FRI_FULL")
        this.saturdayFullTitle.value = StringProvider.getInstance()?.getString(stringKey = "WEEK_DAY_SAT_FULL")
        this.medicationTimeHeader.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_MEDICATION_TIME_TITLE")
        // Passes "+" as the format argument, so the placeholder in the localized text receives a
        // plus sign.
        this.addAnotherReadingTextBtn.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_ADD_ANOTHER_TIME")?.format("+")
        this.startsTitle.value = StringProvider.getInstance()?.getString(stringKey = "STARTS_TITLE")
        this.endsInTitle.value = StringProvider.getInstance()?.getString(stringKey = "ENDS_IN_TITLE")
        this.chooseNumberOfDaysHint.value = StringProvider.getInstance()?.getString(stringKey = "CHOOSE_NUMBER_OF_DAYS_TITLE")
        this.unlimitedTimeMessage.value = StringProvider.getInstance()?.getString(stringKey = "UNLIMITED_TIME_MESSAGE")
        this.instructions.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_INSTRUCTIONS_TITLE")
        this.instructionsHint.value = StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
        this.reminderHeader.value = StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_REMINDER_TITLE")
        this.yesBtn.value = StringProvider.getInstance()?.getString(stringKey = "YES_BUTTON")
        this.noBtn.value = StringProvider.getInstance()?.getString(stringKey = "NO_BUTTON")
        this.saveMedicationPlanBtnText.value = StringProvider.getInstance()?.getString(stringKey = "SAVE_MEDICATION_PLAN_BUTTON")
    }

    fun onClickedMedicationTypeLayout(view: View) {
        // Setting openPicker is the signal for the observing view to show the matching picker; the
        // chosen value returns through setMedicationType.
        this.openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.MEDICATION_TYPE
    }

    fun onClickedStartsDateLayout(view: View) {
        // The chosen date comes back through setDate, which expects the dd/MM/yy pattern.
        this.openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.DATE
    }

    fun setActionBtnsCallback(listener: MedicationPlanActionBtns) {
        mListenerMedicationPlanActionBtns = listener
    }

    fun setCallSucceededCallback(listener: OnServerCallSucceeded) {
        mListenerOnServerCallSucceeded = listener
    }

    /**
     * With the defaults this builds a row with no time set and an empty time string.
     */
    private fun createReadingTimePlanObject(isTimeNotSet:Boolean = true, time:String = ""):ReadingTimePlan{
        return ReadingTimePlan(isTimeNotSet, time)
    }

    /**
     * Row 0 returns its own time. For a later row, colons are stripped and, if the rest is not all
     * digits (a placeholder, for example), the previous row's time is returned instead. An empty
     * string counts as digits only for TextUtils.isDigitsOnly, so an empty row returns its own "".
     */
    val time: String get() {
        return if(currentPosition == 0)timesList[currentPosition].time
        else{
            val validTime = TextUtils.isDigitsOnly(timesList[currentPosition].time.replace(":",""))
            if (validTime != true){
                timesList[currentPosition-1].time
            }
            else timesList[currentPosition].time
        }

    }

    /**
     * A row is added only when no existing row reports isEmpty and there are fewer than 5 rows;
     * with 4 filled rows a fifth is added, and with 5 rows nothing changes.
     */
    fun onClickAddAnotherTime(view: View?){
        val isTimeNotToBeSet = this.timesList.filter {
            it.isEmpty
        }
        if(isTimeNotToBeSet.isEmpty() && this.timesList.size < 5){
            this.timesList.add(this.createReadingTimePlanObject())
            this.timesListNotifier.value = this.timesList
        }
    }

    /**
     * Replaces the row at currentPosition with a filled row. refreshList already re-runs
     * validation, so the call after it repeats that check.
     */
    fun onClickAddTime(time: String){
        this.timesList[currentPosition] = this.createReadingTimePlanObject(false, time = time)
        this.refreshList()
        isSaveBtnAvailable()
    }

    /**
     * Reassigns the same list instance so LiveData observers are notified after an in-place change
     * to timesList.
     */
    private fun refreshList(){
        this.timesListNotifier.value = this.timesList
        this.isSaveBtnAvailable()
    }

    /**
     * "" (no end) is valid; otherwise the text must parse to at most 365 and not be "0", so "30"
     * passes and "400" fails. toInt is applied directly, so the text is expected to be digits.
     */
    private fun endDateValidation(): Boolean{
        if (this.endDate.value != "") {
            return (endDate.value!!.toInt() <= 365 && endDate.value!! != "0")
        }
        else return true
    }

    fun isSaveBtnAvailable(){
        this.isBtnAvailable.value= !(this.dosageAmount.value == ".") &&
                !this.medicationName.value.isNullOrEmpty() &&
                !this.medicationType.value.isNullOrEmpty() &&
                !this.dosageAmount.value.isNullOrEmpty() &&
                this.dosageAmount.value!!.toDouble() <= this.maxDosage &&
                this.dosageAmount.value!!.toDouble() >= this.minDosage &&
                this.endDateValidation() &&
                this.isTimeListValid(this.timesList)
    }

    /**
     * This is stricter than isSaveBtnAvailable: an empty end date returns false here. The cheap
     * null and empty branches come before the !! unwraps and parses that they protect.
     */
    fun checkSaveBtnAvailability():Boolean{
        return when{
            (this.dosageAmount.value == ".") -> false
            this.medicationName.value.isNullOrEmpty() -> false
            this.medicationType.value.isNullOrEmpty() -> false
            this.dosageAmount.value.isNullOrEmpty() -> false
            this.dosageAmount.value!!.toDouble() > this.maxDosage -> false
            this.dosageAmount.value!!.toDouble() < this.minDosage -> false
            this.timesList.size <= 0 -> false
            !this.isTimeListValid(this.timesList) -> false
            this.endDate.value.isNullOrEmpty() -> false
            this.endDate.value!!.toInt() > maxDays -> false
            this.endDate.value == "0" -> false
            else -> true
        }
    }

    fun onClickOpenInstructionsPicker(view: View){
        this.openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.INSTRUCTIONS
    }

    /**
     * The position is stored before the picker opens, so the picked time lands in this row through
     * onClickAddTime.
     */
    private fun onClickOpenTimePicker(position:Int){
        this.currentPosition = position
        this.openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.TIME
    }

    /**
     * The removal leaves currentPosition unchanged, and refreshList re-validates the shortened
     * list.
     */
    private fun onClickRemoveTime(position: Int){
        this.timesList.remove(this.timesList[position])
        this.refreshList()
    }

    /**
     * ADD_NEW opens the time picker for the clicked row; any other click state removes that row.
     */
    fun onClickReadingPlanItem(it:ReadingTimePlanClick){
        when(it.readingTimePlanClickState){
            ReadingTimePlanClickState.ADD_NEW-> this.onClickOpenTimePicker(it.position)
            else ->this.onClickRemoveTime(it.position)
        }
    }

    /**
     * Only the first row is checked. It needs a start date, at least one row, and a first time
     * that is neither empty nor equal to the placeholder.
     */
    private fun isTimeListValid(timeList:ArrayList<ReadingTimePlan>):Boolean{
        return !this.startsDate.value.isNullOrEmpty() && timeList.size >= 1 && !timeList[0].time.contentEquals(this.timeHint!!) && timeList[0].time.isNotEmpty()
    }

    /**
     * Errors are replaced by an empty list so the stream still emits. Each emitted list is handed
     * to the home page repository, then mapped to true so it can be combined in the update chain.
     */
    private fun getAllSchedulers(): Observable<Boolean>?{
        return SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(ArrayList())
            ?.doOnNext {
                Log.d("TEST_MISSING", "2 GetSchedulersController subscribe")
                HomePageDataManager.Factory.getHomePageRepository()?.addMainScheduler(it)
            }?.map { true }
    }

    /**
     * Both branches rebuild timesArray, build a MedicationPlanBodyRequest and return the model's
     * Observable with loader handling attached, or null if there is no model. isUpdateForm and
     * setReminder are unwrapped with !!, so setStateUpdateForm must have run before this call.
     */
    fun onClickedSaveBtn(activity: Activity, note: String): Observable<Int>? {
        val isUpdate = this.isUpdateForm.value
        val displayReminders = this.setReminder.value!!
        return if (isUpdate!!){
            this.mListenerMedicationPlanActionBtns?.onClickedSaveBtn()
            this.timesArray = ArrayList()
            this.timesList.forEach {
                // Keeps non-empty times that differ from the placeholder, or that are shorter than 5
                // characters. The contains check keeps each time string in timesArray only once.
                if (it.time.isNotEmpty() && (it.time != timeHint || it.time.length < 5)){
                    if (!this.timesArray.contains(it.time))
                        this.timesArray.add(it.time)
                }
            }
            val uuid = UUIDCreator.getUUID()
            // Here an empty dosage becomes 0.0, while the new-plan branch guards only against
            // null.
            val medicationDosageAmount = if ((this.dosageAmount.value?:"").isNotEmpty())(this.dosageAmount.value?:"").toDouble() else 0.0
            // 0 means no end, which getEndDate turns into a span of one average year.
            val endDate = getEndDateValue(this.endDate.value)
            val startDate = this.getAppointmentDate(this.startsDate.value!!)
            val medicationPlan = MedicationPlanBodyRequest(
                this.medicationPlanId.value,
                this.medicationName.value,
                1,
                this.getDosageTypeId(this.medicationType.value),
                medicationDosageAmount,
                this.getInstructionTypeId(this.instructionText.value),
                this.medicationPlanId.value,
                this.setDaysArrayText(this.daysArray),
                startDate,
                getEndDate(endDate, startDate),
                displayReminders,
                this.timesArray,
                uuid,
                note
            )

            // After the update emits, the chain waits 2500 ms on the main-thread scheduler, then
            // combines fresh lobby data with the scheduler refresh. The combiner ignores both
            // values and passes the update result through, so it emits once both sources have
            // emitted. A result of 1 refreshes the home page plan and sets loader state 1; any
            // other value sets -1.
            this.model?.updateMedicationPlan(medicationPlan,activity)
                ?.delay(2500L,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                ?.flatMap {
                    Observable.combineLatest(MedicationHistoryItemsRepository(activity).getLobbyDataFromServerAsync(),
                        getAllSchedulers(), BiFunction<Boolean, Boolean, Int> { _, _ ->  it})
                }
                ?.doOnNext {
                    if(it != null && it == 1) {
                        HomePageDataManager.Factory.getHomePageRepository()?.updatePlan()
                    }}
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                if (it != null && it == 1)(activity as MainActivity).changeLoaderState(1)
                else (activity as MainActivity).changeLoaderState(-1)
            }
        } else {
            this.mListenerMedicationPlanActionBtns?.onClickedSaveBtn()
            this.timesArray = ArrayList()
            this.timesList.forEach {
                if (it.time.isNotEmpty() && (it.time != timeHint || it.time.length < 5)){
                    if (!this.timesArray.contains(it.time))
                        this.timesArray.add(it.time)
                }
            }

            // A new plan gets a fresh UUID used in both id slots, plus a separate UUID for another
            // field of the request.
            val medicationPlanId = UUIDCreator.getUUID()
            val uuid = UUIDCreator.getUUID()
            val medicationDosageAmount = this.dosageAmount.value?.toDouble() ?: 0.0
            val endDate = getEndDateValue(this.endDate.value)
            val startDate = this.getAppointmentDate(this.startsDate.value!!)
            val newMedicationPlan = MedicationPlanBodyRequest(
                medicationPlanId,
                this.medicationName.value,
                1,
                this.getDosageTypeId(this.medicationType.value),
                medicationDosageAmount,
                this.getInstructionTypeId(this.instructionText.value),
                medicationPlanId,
                this.setDaysArrayText(this.daysArray),
                startDate,
                getEndDate(endDate, startDate),
                displayReminders,
                this.timesArray,
                uuid,
                note
            )

            // Unlike the update path, there is no delay and no refresh of lobby data or schedulers
            // here; the result maps straight to loader state 1 or -1.
            this.model?.saveMedicationPlan(newMedicationPlan, activity)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    if (it != null && it == 1)(activity as MainActivity).changeLoaderState(1)
                    else (activity as MainActivity).changeLoaderState(-1)
                }
        }
    }


    /**
     * Returns 0 for null, "" or text with non-digit characters, so "30" gives 30 and "3a" gives 0.
     */
    private fun getEndDateValue(string: String?): Int{
        return if (string != "" && string != null) if(TextUtils.isDigitsOnly(string)) string.toInt() else 0
        else  0
    }

    fun updateUiOnSuccess() {
        this.mListenerOnServerCallSucceeded?.onSuccess()
    }

    /**
     * Also copies the flag into isBtnAvailable, so the button starts enabled in update mode and
     * disabled in create mode until isSaveBtnAvailable runs.
     */
    fun setStateUpdateForm(isUpdateForm: Boolean){
        this.isUpdateForm.value = isUpdateForm
        this.isBtnAvailable.value = isUpdateForm
    }

    /**
     * Each time is cut to its first 5 characters ("08:30:00" becomes "08:30") and written at the
     * unchanged currentPosition, so the items replace the same row in turn. removeRange throws for
     * items shorter than 5 characters.
     */
    private fun addTimes(timesList:ArrayList<String>){
        for (item in timesList){
            this.onClickAddTime(item.removeRange(5, item.length))
        }
    }

    /**
     * Maps a localized instruction label to ids 1 to 4, with null or unknown labels giving 4;
     * getInstructions performs the reverse mapping.
     */
    private fun getInstructionTypeId(instruction: String?): Int{
        return when(instruction){
            StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_BEFORE_FOOD") -> 1
            StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_AFTER_FOOD") -> 2
            StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_WITH_FOOD") -> 3
            StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS") -> 4
            else -> 4
        }
    }

    /**
     * Maps a localized type label to ids 1 to 3; null or unknown labels give 1.
     */
    private fun getDosageTypeId(dosage: String?): Int{
        return when(dosage){
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_PILLS") -> 1
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_DROPS") -> 2
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_CC") -> 3
            else -> 1
        }
    }

    /**
     * Each localized full day name becomes a three-letter English prefix, so Monday becomes "Mon".
     * Names matching no localized day are dropped, and duplicates are kept.
     */
    private fun setDaysArrayText(repeatEventDays:ArrayList<String>): ArrayList<String>{
        val list:ArrayList<String> = ArrayList()
        repeatEventDays.forEach{
            when(it){
                getTextDay("WEEK_DAY_SUN_FULL")-> list.add(createShorDay("Sunday"))
                getTextDay("WEEK_DAY_MON_FULL")-> list.add(createShorDay("Monday"))
                getTextDay("WEEK_DAY_TUE_FULL") ->list.add(createShorDay("Tuesday"))
                getTextDay("WEEK_DAY_WED_FULL")-> list.add(createShorDay("Wednesday"))
                getTextDay("WEEK_DAY_THU_FULL")-> list.add(createShorDay("Thursday"))
                getTextDay("WEEK_DAY_FRI_FULL")-> list.add(createShorDay("Friday"))
                getTextDay("WEEK_DAY_SAT_FULL")-> list.add(createShorDay("Saturday"))
            }
        }
        return list
    }

    /**
     * Keeps the first three characters: "Wednesday" becomes "Wed".
     */
    private fun createShorDay(rawDay:String):String{
        return rawDay.removeRange(3, rawDay.length)
    }

    /**
     * If StringProvider or the string is missing, toString on null yields the text "null", which
     * is what the days are then compared against.
     */
    private fun getTextDay(resID: String): String{
        return StringProvider.getInstance()?.getString(stringKey = resID).toString()
    }

    /**
     * Formats with the default locale and time zone, giving the dd/MM/yy pattern the start-date
     * field uses.
     */
    private fun getCurrentDate(): String{
        val date = Calendar.getInstance()
        var dateFormat = SimpleDateFormat("dd/MM/yy")
        return dateFormat.format(date.time)
    }

    /**
     * With a day count, the end is the start plus count × 86,400,000 ms; for 30 days that adds
     * 2,592,000,000 ms. The Long literal keeps 365 days (31,536,000,000 ms) from overflowing Int.
     */
    private fun getEndDate(numberOfDays: Int, startDate: String): String{
        val date = DateUtil.getDateByFullPattern(startDate)
        // one average year in milliseconds, used when no number of days is set
        val oldDate = date?.time?.plus(31556952000)
        var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return if (numberOfDays == 0) DateUtil.convertDateToStringByPattern(Date(oldDate!!), dateFormat)
        else {
            val newDate = date?.time?.plus(numberOfDays * 86400000L)
            dateFormat.format(newDate)
        }
    }

    /**
     * Converts dd/MM/yy into the full pattern; the input carries no time, so the result's time
     * part is midnight.
     */
    private fun getAppointmentDate(finalDate:String):String{
        var dateFormat = SimpleDateFormat("dd/MM/yy")
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return inputDateFormat.format(dateFormat.parse(finalDate))
    }

    /**
     * Expects the dd/MM/yy pattern that getAppointmentDate parses, then re-validates the form.
     */
    fun setDate(data: String){
        this.startsDate.value = data
        this.isSaveBtnAvailable()
    }

    /**
     * Order matters here. The dosage range is applied after the type is set so that validation
     * uses the loaded type's bounds. timesList is cleared and rebuilt after addTimes from the same
     * times, trimming characters 5 to 8 so "08:30:00" becomes "08:30". startsDate becomes null if
     * either plan date is null, and the casts to ArrayList throw if a list is null or of another
     * type.
     */
    fun setArguments(medicationPlan: MedicationPlan) {
        this.setReminder.value = medicationPlan.getDisplayReminders()
        this.showReminderNote.value = medicationPlan.getDisplayReminders()
        this.instructionText.value = getInstructions(medicationPlan.getMedicationInstructions())
        this.medicationName.value = medicationPlan.getMedicationName()
        this.medicationNote.value = medicationPlan.getPersonal_note()
        this.startsDate.value = medicationPlan.getStartDate()?.let { startDate ->
            medicationPlan.getEndDate()?.let { endDate -> setStartDate(startDate, endDate) }
        }
        this.dosageAmount.value = medicationPlan.getDosageAmount().toString()
        this.addTimes(medicationPlan.getEventReminderTimes() as ArrayList<String>)
        this.medicationType.value = getMedicationTypeById(medicationPlan.getDosageTypeId())
        this.addDosageRange(this.medicationType.value.toString())
        this.medicationPlanId.value = medicationPlan.getMedicationPlanId()
        this.timesList.clear()
        medicationPlan.getEventReminderTimes()?.forEach {
            val time = this.createReadingTimePlanObject(false, time = it)
            if (time.time.length > 5) time.time = time.time.removeRange(5, 8)
            this.timesList.add(time)
        }
        val list = medicationPlan.getRepeatEventDays() as ArrayList<String>
        // postValue delivers the days asynchronously on the main thread, so observers see them
        // after this call returns.
        this.repeatEventDaysListNotifier.postValue(list)
    }

    /**
     * The branches are tested in order and the first match decides. A plan whose end is before the
     * construction time gets endDate "1" and today's date as start. Otherwise endDate becomes the
     * day count from start to end, and the start is returned in dd/MM/yy.
     */
    private fun setStartDate(startDate:String,endDate: String):String?{
        val startDateFormat = SimpleDateFormat("dd/MM/yy")
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val startDateArg = DateUtil.convertStringToDate(startDate)
        val endDateArg = DateUtil.convertStringToDate(endDate)
        val todayString = currentDate?.let { DateUtil.convertDateToStringByPattern(it, inputDateFormat) }
        return when {
            endDateArg.before(currentDate) -> {
                this.endDate.value = 1.toString()
                currentDate?.let { DateUtil.convertDateToStringByPattern(it, startDateFormat) }
            }
            (startDateArg.after(currentDate) && endDateArg.before(currentDate)) -> {
                this.endDate.value =
                    if(todayString != null) getNumOfDaysToPlan(
                        todayString,
                        endDate
                    ) else null
                getAppointmentDateArg(startDate)
            }
            (startDateArg.before(currentDate)) -> {
                this.endDate.value =
                    getNumOfDaysToPlan(DateUtil.convertDateToStringByPattern(startDateArg), endDate)
                getAppointmentDateArg(startDate)
            }
            else -> {
                this.endDate.value =
                    getNumOfDaysToPlan(DateUtil.convertDateToStringByPattern(startDateArg), endDate)
                getAppointmentDateArg(startDate)
            }
        }
    }

    /**
     * The millisecond difference is divided by 86,400,000 and rounded, then capped at maxDays:
     * 10.6 days gives "11", and 400 days gives "365".
     */
    private fun getNumOfDaysToPlan(startDate:String, endDate:String):String{
        val startDateArg =   DateUtil.convertStringToDateByFullPattern(startDate)
        val endDateArg = DateUtil.convertStringToDateByFullPattern(endDate)
        val diff = endDateArg.time - startDateArg.time
        val numberOfDaysToPlan = (diff/86400000F).roundToInt()
        return if(numberOfDaysToPlan >= maxDays) maxDays.toString()
        else numberOfDaysToPlan.toString()
    }

    /**
     * Reverse of getAppointmentDate: full pattern in, dd/MM/yy out for the start-date field.
     */
    private fun getAppointmentDateArg(finalDate:String):String{
        var dateFormat = SimpleDateFormat("dd/MM/yy")
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return dateFormat.format(inputDateFormat.parse(finalDate))
    }

    /**
     * Besides returning the label, this applies the dosage range for it; for an unknown id it
     * returns "", which matches no case in addDosageRange, so the previous bounds stay.
     */
    private fun getMedicationType(dosageTypeId: Int?):String?{
        return when(dosageTypeId){
            ReadingTypes.MedicationTitleType.PILLS.value-> StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_PILLS")
            ReadingTypes.MedicationTitleType.PILLS.value-> StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_DROPS")
            ReadingTypes.MedicationTitleType.CC.value-> StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_CC")
            else -> ""
        }.let {
            this.addDosageRange(it.toString())
            return it
        }
    }

    /**
     * A label matching none of the three types leaves the previous min and max unchanged.
     */
    private fun addDosageRange(data: String){
        when(data){
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_PILLS")->{
                addMinMaxDosage(1, 20)
            }
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_DROPS")->{
                addMinMaxDosage(1, 500)
            }
            StringProvider.getInstance()?.getString(stringKey = "MEDICATION_PLAN_TYPE_CC")->{
                addMinMaxDosage(1, 10000)
            }
        }
    }

    private fun addMinMaxDosage(minDosage: Int, maxDosage: Int){
        this.minDosage = minDosage
        this.maxDosage = maxDosage
        // The hint shows the active range, for example "(1 - 500)" for drops.
        this.dosageHint.value = "(${this.minDosage} - ${this.maxDosage})"
    }

    /**
     * The range is applied before the value changes, so the next validation already uses the new
     * bounds.
     */
    fun setMedicationType(data: String){
        this.addDosageRange(data)
        this.medicationType.value = data
    }

    fun getColorByDosageAmount(text: String): Int? {
        return when{
            (text == ".") -> Color.RED
            (text.toDouble() < this.minDosage) -> {
                MainApplication.getAppContext()?.resources?.getColor(R.color.not_active_color)
            }
            (text.toDouble() > this.maxDosage) -> {
                MainApplication.getAppContext()?.resources?.getColor(R.color.not_active_color)
            }
            else -> Color.BLACK
        }
    }

    /**
     * Counts above 365 or equal to 0 take not_active_color; all others are black. The text is
     * parsed with toInt.
     */
    fun getColorByPlanDaysAmountAmount(text: String): Int? {
        return when{
            (text.toInt() > maxDays) -> {
                MainApplication.getAppContext()?.resources?.getColor(R.color.not_active_color)
            }
            (text.toInt() == 0) -> {
                MainApplication.getAppContext()?.resources?.getColor(R.color.not_active_color)
            }
            else -> Color.BLACK
        }
    }

    /**
     * Delegates the id-to-label lookup to ReadingTypesFactory.
     */
    private fun getMedicationTypeById(typeId: Int?):String? {
        return this.readingTypesFactory.getMedicationTitleNameByDosageType(
            typeId
        )
    }

    /**
     * Accepts either the codes "1" to "4" or an already-localized label and returns the localized
     * label; anything else gives the no-specific-instructions label.
     */
    private fun getInstructions(instructionType: String?): String?{
        return when(instructionType){
            "1"  -> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_BEFORE_FOOD")
            "2" -> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_AFTER_FOOD")
            "3" -> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_WITH_FOOD")
            "4" -> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")

            StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_BEFORE_FOOD")-> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_BEFORE_FOOD")
            StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_AFTER_FOOD")-> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_AFTER_FOOD")
            StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_WITH_FOOD")-> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_WITH_FOOD")
            StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")-> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")

            else -> StringProvider.getInstance()?.getString(stringKey = "INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
        }
    }
    // endregion
    companion object{
        /**
         * Upper bound on plan length in days, shared by the validation, the colouring and
         * getNumOfDaysToPlan.
         */
        const val maxDays = 365
    }
}
