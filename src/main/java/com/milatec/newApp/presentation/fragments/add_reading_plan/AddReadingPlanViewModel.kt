/*
 * Backs the add/edit reading-plan form. It exposes localized labels and form state as LiveData,
 * keeps an editable list of up to five reading times, and turns the form into a
 * ReadingPlanBodyRequest on save. The view opens pickers through openPicker. A picked time comes
 * back through onClickAddTime, which writes into the row stored in currentPosition, and a picked
 * type comes back through setSelectedType. isFormValid bridges readingType and timesListNotifier
 * into RxJava for the save-button state. onClickedSaveBtn branches on isUpdateForm, so
 * setStateUpdateForm must run first, and in edit mode readingPlanId must also hold a value.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.ReadingPlanBodyRequest
import com.milatec.newApp.data.model.ReadingTimePlan
import com.milatec.newApp.data.model.ReadingTimePlanClick
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.repositories.ReadingsHistoryItemsRepository
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AddReadingPlanViewModel : AppBaseViewModel<AddReadingPlanModel>(){
    /**
     * Index of the time row that the next picked time is written to. It is set when the time
     * picker opens and read by onClickAddTime, getTime and addTimes.
     */
    private var currentPosition: Int = 0
    private var mListener: ReadingPlanActionBtns? = null
    private var mListenerOnServerCallSucceeded: OnServerCallSucceeded? = null
    private val getLobbyDataFromServer: Observable<Boolean>? =
        MainApplication.getAppContext()?.let { ReadingsHistoryItemsRepository(it).getLobbyDataFromServer() }

    var layoutTitle: MutableLiveData<String> = MutableLiveData()
    var readingTypeHeader: MutableLiveData<String> = MutableLiveData()
    var readingTypeHint: MutableLiveData<String> = MutableLiveData()
    var repeatsHeader: MutableLiveData<String> = MutableLiveData()
    var dailyTitle: MutableLiveData<String> = MutableLiveData()
    var weeklyTitle: MutableLiveData<String> = MutableLiveData()
    var daysTitle: MutableLiveData<String> = MutableLiveData()
    var sundayFullTitle: MutableLiveData<String> = MutableLiveData()
    var readingNote: MutableLiveData<String> = MutableLiveData()
    var mondayFullTitle: MutableLiveData<String> = MutableLiveData()
    var tuesdayFullTitle: MutableLiveData<String> = MutableLiveData()
    var wednesdayFullTitle: MutableLiveData<String> = MutableLiveData()
    var thursdayFullTitle: MutableLiveData<String> = MutableLiveData()
    var fridayFullTitle: MutableLiveData<String> = MutableLiveData()
    var saturdayFullTitle: MutableLiveData<String> = MutableLiveData()
    var readingTimeHeader: MutableLiveData<String> = MutableLiveData()
    var addAnotherReadingTextBtn: MutableLiveData<String> = MutableLiveData()
    var reminderHeader: MutableLiveData<String> = MutableLiveData()
    var yesBtn: MutableLiveData<String> = MutableLiveData()
    var noBtn: MutableLiveData<String> = MutableLiveData()
    var saveReadingPlanBtnText: MutableLiveData<String> = MutableLiveData()
    private var timeTmp: String = ""
    private var typeTmp: String = ""
    private var isFormValid: MutableLiveData<Boolean> = MutableLiveData()


    var readingType: MutableLiveData<String> = MutableLiveData() // != null  &&  != ""
    var readingPlanId: MutableLiveData<String> = MutableLiveData()   // != null
    var readingHour: MutableLiveData<String> = MutableLiveData()
    var readingMinute: MutableLiveData<String> = MutableLiveData()
    private var showTimePickerLayout: MutableLiveData<Boolean> = MutableLiveData()
    private var showRecycleViewLayout: MutableLiveData<Boolean> = MutableLiveData()
    var showDaysLayout: MutableLiveData<Boolean> = MutableLiveData()
    private var showReadingTypePickerLayout: MutableLiveData<Boolean> = MutableLiveData()
    private var timePickerClickable: MutableLiveData<Boolean> = MutableLiveData()
    var showReminderNote: MutableLiveData<Boolean> = MutableLiveData()
    var readingTypePickerClickable: MutableLiveData<Boolean> = MutableLiveData()
    var openPicker: MutableLiveData<MilatecFragmentPickerFactory.Companion.Picker> = MutableLiveData()
    /**
     * Localized full day names picked by the view; on save, setDaysArrayText turns them into
     * three-letter English codes.
     */
    private var daysArray: ArrayList<String> = arrayListOf()
    fun setDaysArray(days: ArrayList<String>) { daysArray = days }
    /**
     * Scratch list rebuilt from timesList on every save. It is cleared first so that times from an
     * earlier save don't carry over.
     */
    private var timesArray: ArrayList<String> = arrayListOf()
    var isDaily: MutableLiveData<Boolean> = MutableLiveData()
    var setReminder: MutableLiveData<Boolean> = MutableLiveData()  // != null
    /**
     * Backing list for the time rows. timesListNotifier is set to this same instance, so in-place
     * changes are visible through the notifier's value even before it is set again.
     */
    var timesList: ArrayList<ReadingTimePlan> = arrayListOf()
    var timesListNotifier: MutableLiveData<ArrayList<ReadingTimePlan>> = MutableLiveData()
    var isUpdateForm: MutableLiveData<Boolean> = MutableLiveData()   // update or just add another reading plan
    var isBtnAvailable: MutableLiveData<Boolean> = MutableLiveData()
    var showAddAnotherReadingTime: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Placeholder text read in init. A first row holding it counts as unset in isTimeListValid,
     * and the save filter skips it when it is at least five characters long.
     */
    private var timeHint: String? = null


    /**
     * Starts in daily mode with a reminder, pickers closed, the hour one past the current hour,
     * the minute "00", and one empty time row, so the list is never shown empty.
     */
    init {
        showAddAnotherReadingTime.value =  true
        timeHint = StringProvider.getInstance()?.getString("HHMM_PLACEHOLDER")

        initLayoutText()
        isDaily.value = true
        setReminder.value = true
        showReminderNote.value = true
        showDaysLayout.value = false
        timePickerClickable.value = true
        readingTypePickerClickable.value = true

        showRecycleViewLayout.value = false
        showReadingTypePickerLayout.value = false
        showTimePickerLayout.value = false
        readingHour.value = getCurrentHour().toString()
        readingMinute.value = "00"


        timesList.add(
            createReadingTimePlanObject()
        )

        timesListNotifier.value = timesList
    }

    private fun initLayoutText() {
            layoutTitle.value = StringProvider.getInstance()?.getString("ADD_READING_TO_PLAN_TITLE")
            readingTypeHeader.value = StringProvider.getInstance()?.getString("READING_TYPE_TITLE")
            readingTypeHint.value = StringProvider.getInstance()?.getString("CHOOSE_BUTTON")
            repeatsHeader.value = StringProvider.getInstance()?.getString("READING_PLAN_REPEATS_TITLE")
            dailyTitle.value = StringProvider.getInstance()?.getString("DAILY_TITLE")
            weeklyTitle.value = StringProvider.getInstance()?.getString("WEEKLY_TITLE")
            daysTitle.value = StringProvider.getInstance()?.getString("DAYS_TITLE")
            sundayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_SUN_FULL")
            mondayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_MON_FULL")
            tuesdayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_TUE_FULL")
            wednesdayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_WED_FULL")
            thursdayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_THU_FULL")
            fridayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_FRI_FULL")
            saturdayFullTitle.value = StringProvider.getInstance()?.getString("WEEK_DAY_SAT_FULL")
            readingTimeHeader.value = StringProvider.getInstance()?.getString("READING_TIME")
            // The "+" is put into the format placeholder of the add-another-time label; if the
            // provider or the string is missing, the label stays null.
            addAnotherReadingTextBtn.value =
                StringProvider.getInstance()?.getString("READING_PLAN_ADD_ANOTHER_TIME")?.let { String.format(it,"+") }
            reminderHeader.value = StringProvider.getInstance()?.getString("READING_PLAN_REMINDER_TITLE")
            yesBtn.value = StringProvider.getInstance()?.getString("YES_BUTTON")
            noBtn.value = StringProvider.getInstance()?.getString("NO_BUTTON")
            // The save label is built by formatting ADD_PLAN_BUTTON with the READING_TITLE string.
            saveReadingPlanBtnText.value = StringProvider.getInstance()?.getString("ADD_PLAN_BUTTON")?.let {
                String.format(it, StringProvider.getInstance()?.getString("READING_TITLE"))
            }
        }

      fun onClickedReadingTypeLayout(view: View){
        openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.TYPES
    }

    /**
     * Stores the row so that the time delivered later through onClickAddTime replaces that row.
     */
    private fun onClickOpenTimePicker(position: Int){
        currentPosition = position
        openPicker.value = MilatecFragmentPickerFactory.Companion.Picker.TIME
    }

    /**
     * A row in the ADD_NEW state opens the time picker for that row; any other state removes the
     * row.
     */
    fun onClickReadingPlanItem(it: ReadingTimePlanClick) {
        val clickedPosition = it.position
        if(it.readingTimePlanClickState == ReadingTimePlanClickState.ADD_NEW){
            this.onClickOpenTimePicker(clickedPosition)
        }else{
            this.onClickRemoveTime(clickedPosition)
        }
    }

    private fun onClickRemoveTime(position: Int){
        // List.remove(element) drops the first entry equal to the one at position, which is that
        // row unless an earlier row compares equal.
        timesList.remove(timesList[position])
        refreshList()
    }

    fun onClickAddTime(time: String){
        // Replaces the row chosen when the picker opened with a filled entry (isEmpty false);
        // currentPosition must still be in range.
        timesList[currentPosition] = createReadingTimePlanObject(false, time)
        refreshList()
    }
    
    /**
     * Gives the picker a starting time. Row 0 always returns its own time. Other rows return their
     * own time when it is all digits once colons are dropped ("08:30" gives "0830"); otherwise
     * they return the previous row's time.
     */
    fun getTime(): String{
        val response = if(currentPosition == 0){
            timesList[currentPosition].time
        }else{
            if (TextUtils.isDigitsOnly(timesList[currentPosition].time.replace(":","")))
                timesList[currentPosition].time
            else{
                timesList[currentPosition - 1 ].time
            }
        }
        return response
    }

    /**
     * Republishes the list and enables the button whenever at least one row exists; removing the
     * last row disables it.
     */
    private fun refreshList() {
        timesListNotifier.value = timesList
        isBtnAvailable.value = (timesList.size > 0)
        checkSaveBtnAvailability()
    }

    private fun isTimeFieldValid(lifecycleOwner: LifecycleOwner): Observable<Boolean>{
        // LiveDataReactiveStreams ties the stream to lifecycleOwner. startWith(false) gives
        // combineLatest a value at once, so the form reads as invalid until both sources emit.
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, timesListNotifier))
            .map(IsTimeFieldValidMapper)
            .startWith(false)
    }

    private fun isTypeFieldValid(lifecycleOwner: LifecycleOwner): Observable<Boolean>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, readingType))
            .map(IsTypeFieldValidMapper)
            .startWith(false)
    }

    /**
     * Emits true only when the type and the first time row are both set, and checks again on every
     * change of readingType or timesListNotifier.
     */
    fun isFormValid(lifecycleOwner: LifecycleOwner): Observable<Boolean> {
        return Observable.combineLatest(
            isTypeFieldValid(lifecycleOwner),
            isTimeFieldValid(lifecycleOwner),
        IsFormValidCombiner)
    }

    fun onClickAddAnotherTime(view: View?) {
        // Adds a new empty row only when no row is still empty and fewer than five rows exist;
        // with four filled rows a fifth is added, and after that nothing more. This path sets the
        // notifier directly and leaves isBtnAvailable unchanged.
        if(timesList.filter { it.isEmpty }.isEmpty()
            && timesList.size < 5) {
            timesList.add(
                createReadingTimePlanObject()
            )

            timesListNotifier.value = timesList
        }

    }

    /**
     * The defaults give an empty row; a filled row passes isEmpty false together with its time.
     */
    fun createReadingTimePlanObject(isEmpty: Boolean = true, time: String = ""): ReadingTimePlan{
        return ReadingTimePlan(
            isEmpty,
            time
        )

    }

    /**
     * Checks only the first row, which must be neither the placeholder nor blank; an empty list is
     * invalid.
     */
    private fun isTimeListValid(timeList: ArrayList<ReadingTimePlan>): Boolean {
        return if(timeList.size >= 1)
            !(timeList[0].time.contentEquals(timeHint!!) || timeList[0].time.contentEquals("") )
        else
            false

    }

    /**
     * True when a type name is chosen and the first row holds a real time; unlike isFormValid, it
     * reads the current values once.
     */
    fun checkSaveBtnAvailability(): Boolean {
        return readingType.value.isNullOrEmpty().not()
                && timesList.size > 0
                && isTimeListValid(timesList)
    }

    /**
     * Turns a "yyyy-MM-dd" day into the API timestamp at midnight, giving "yyyy-MM-ddT00:00:00";
     * parse throws ParseException on any other shape.
     */
    private fun getAppointmentDate(finalDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val result: String = sdf.parse(finalDate).let {
            val dateFormatToApi: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            dateFormatToApi.format(it)
        }

        return result
    }


    /**
     * Refreshes the schedules. An error is replaced by an empty list so the combined update stream
     * still emits; each list is stored through GetAllSchedulersConsumer and then reduced to true.
     */
    private fun getAllSchedulers(): Observable<Boolean>? {
        return SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(arrayListOf())
            ?.doOnNext(GetAllSchedulersConsumer)
            ?.map(GetAllSchedulersMapper)
    }

    fun onClickedSaveBtn(activity: Activity,notes: String): Observable<Int>?{
        //TODO finalDate is deceptive name.
        // for saving data you need appointment Date, plus end Date
        val finalDate = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")
        // Keeps the first ten characters, which are the "yyyy-MM-dd" part of the timestamp.
        val finalDateStartDate = finalDate.removeRange(10,finalDate.length).toString()
        // The end date is the current date moved ten years ahead, formatted with DateUtil's
        // default pattern.
        val date = DateUtil.getNewDateWithTimeAdvance(Calendar.YEAR,10)
        val finalDateEndDate = DateUtil.convertDateToStringByPattern(date)

        Log.d("TEST_GAME", "*** reading: $finalDate")
        // isUpdateForm must already hold a value from setStateUpdateForm, otherwise !! throws.
        if(isUpdateForm.value!!) { // navigated here by edit
            val notifier: String = UUIDCreator.getUUID()
            // The listener is told before the request is built, not after the request succeeds.
            mListener?.onClickedSaveBtn()

            timesArray.clear()
            for (i in timesList){
                // Skips the hint, empty rows and any time already collected. timesArray lives as
                // long as this ViewModel.
                if(!(i.time == timeHint && i.time.length >= 5) && i.time.isNotEmpty() && !timesArray.contains(i.time))
                    timesArray.add(i.time)
            }

            // In edit mode, id and planId are both the existing readingPlanId, which must be set.
            val updatePayload = ReadingPlanBodyRequest(
                id = readingPlanId.value!!,
                readingType = getTypeIndex(readingType.value),
                planId = readingPlanId.value!!,
                repeatSchedule = setDaysArrayText(daysArray),
                appointmentStartDate = getAppointmentDate(finalDateStartDate),
                appointmentAddDateTime = finalDateEndDate,
                addReminder = setReminder.value!!,
                appointmentTime = timesArray,
                notifier = notifier,
                notes = notes
            )

            // After the update result arrives, waits 2.5 seconds on the main thread, then
            // refreshes lobby data and schedules. UpdateResultCombiner passes the original result
            // on once both have emitted, UpdatePlanConsumer reacts to code 1, and then the loader
            // is set.
            return  getModel()?.updateReadingPlan(updatePayload,activity)
                ?.delay(2500,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                ?.flatMap {  updateResult ->
                    Observable.combineLatest(
                        ReadingsHistoryItemsRepository(activity).getLobbyDataFromServer(),
                        getAllSchedulers()!!, UpdateResultCombiner(updateResult))
                }
                ?.doOnNext(UpdatePlanConsumer)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext { ( activity as MainActivity).changeLoaderState(
                    when(it){
                        // Result 1 sets loader state 1; every other code, for example 0, sets -1.
                        1 -> 1
                        else -> -1
                    })
                }

        } else { // navigated here by add, that mean you need to create a new plan...
            val notifier: String = UUIDCreator.getUUID()
            mListener?.onClickedSaveBtn()
            timesArray.clear()
            for (i in timesList){
                // Same filter as the edit branch. Blanks and repeats are dropped and first-seen
                // order is kept, so rows "08:00", "", "08:00", "09:00" give ["08:00", "09:00"].
                if(!(i.time == timeHint && i.time.length >= 5) && i.time.isNotEmpty() && !timesArray.contains(i.time))
                    timesArray.add(i.time)
            }
            // One fresh UUID serves as both id and planId for a new plan; the notifier is a
            // separate UUID.
            val tmpId: String = UUIDCreator.getUUID()
            val savePayload = ReadingPlanBodyRequest(
                id = tmpId,
                readingType = getTypeIndex(readingType.value),
                planId = tmpId,
                repeatSchedule = setDaysArrayText(daysArray),
                appointmentStartDate = getAppointmentDate(finalDateStartDate),
                appointmentAddDateTime = finalDateEndDate,
                addReminder = setReminder.value!!,
                appointmentTime = timesArray,
                notifier = notifier,
                notes = notes
            )

            // Unlike the edit branch, there is no delay or follow-up refresh here; only the loader
            // state is set from the result.
            return getModel()?.saveReadingPlan(savePayload,activity)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext { ( activity as MainActivity).changeLoaderState(
                    when(it){
                        1 -> 1
                        else -> -1
                    })
                }
        }
    }

    fun setCallback(listener: ReadingPlanActionBtns){
        mListener = listener
    }

    fun setCallSucceededCallback(listener: OnServerCallSucceeded){
        mListenerOnServerCallSucceeded = listener
    }

    /**
     * Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so dropping 11 characters and
     * keeping two leaves the hour; for hour 14 this returns 15.
     */
    private fun getCurrentHour(): Int {
        val calendar = Calendar.getInstance()
        val time = calendar.time.toString()

        return time.removeRange(0,11).toString().removeRange(2, time.removeRange(0,11).toString().length)
            .toString().toInt() + 1
    }

    /**
     * Maps a type name to its typeId; a null name, or one with no match, gives 0.
     */
    private fun getTypeIndex(type: String?): Int {
        val id =  type?.let { ReadingTypesFactory().getTypeByName(it) }?.typeId
        return id ?: 0
    }


    /**
     * Matches each localized full day name against the provider's strings and turns it into a
     * three-letter code. Unmatched names are dropped, and order and duplicates follow the input:
     * the Sunday and Friday names give ["Sun", "Fri"].
     */
    private fun setDaysArrayText(days: ArrayList<String>): ArrayList<String> {
        val list = arrayListOf<String>()
        for(i in days){
            when(i){
                getTextDay("WEEK_DAY_SUN_FULL") -> list.add(createShorDay("Sunday"))
                getTextDay("WEEK_DAY_MON_FULL") -> list.add(createShorDay("Monday"))
                getTextDay("WEEK_DAY_TUE_FULL") -> list.add(createShorDay("Tuesday"))
                getTextDay("WEEK_DAY_WED_FULL") -> list.add(createShorDay("Wednesday"))
                getTextDay("WEEK_DAY_THU_FULL") -> list.add(createShorDay("Thursday"))
                getTextDay("WEEK_DAY_FRI_FULL") -> list.add(createShorDay("Friday"))
                getTextDay("WEEK_DAY_SAT_FULL") -> list.add(createShorDay("Saturday"))
            }
        }
        return list
    }

    /**
     * Keeps the first three letters, so "Monday" becomes "Mon".
     */
    private fun createShorDay(rawDay: String): String{
        return rawDay.removeRange(3,rawDay.length).toString()
    }

    private fun getTextDay(key: String): String{
        // A missing provider or key gives the text "null" rather than null.
        return StringProvider.getInstance()?.getString(key).toString()
    }

    /**
     * Forwards to the listener registered with setCallSucceededCallback; nothing happens if none
     * is set.
     */
    fun updateUiOnSuccess() {
        mListenerOnServerCallSucceeded?.onSuccess()
    }

    /**
     * Edit mode also enables the save button at once; add mode turns it off.
     */
    fun setStateUpdateForm(isUpdateForm: Boolean) {
        this.isUpdateForm.value = isUpdateForm
        this.isBtnAvailable.value = isUpdateForm
    }

    /**
     * Cuts each string to its first five characters ("08:30:00" becomes "08:30") and writes it
     * through onClickAddTime, so every one lands in the row at currentPosition.
     */
    fun addTimes(timesList: ArrayList<String>) {
        timesList.forEach {
            onClickAddTime(it.removeRange(5,it.length).toString())
        }
    }

    fun setSelectedType(data: String) {
        // postValue lets this run off the main thread; the value is applied later, so reading
        // readingType.value right after may still give the old one.
        readingType.postValue(data)
    }

    // region callbacks declare
    interface ReadingPlanActionBtns {
        /**
         * Called by onClickedSaveBtn in both branches, before the request is built.
         */
        fun onClickedSaveBtn()
        fun onClickedAddTimeBtn()
    }

    interface OnServerCallSucceeded {
        fun onSuccess()
        fun onFailure()
    }
}
// endregion
