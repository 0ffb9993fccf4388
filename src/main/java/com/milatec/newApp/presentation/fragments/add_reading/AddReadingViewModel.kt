/*
 * Backs the add or edit reading form: LiveData fields feed the layout's headers and the picked
 * type, date and time, while click handlers pass picker requests to the AddReadingActionBtns
 * listener. A host first wires the callbacks. It then either lets the user pick a type through
 * createUnitsList or calls setTakeNowState with an ArgAddReading, followed by initMeasuresData
 * when editing. onClickAddReadingBtn validates the units, builds a ReadingBodyRequest and sends it
 * through the model's save or update stream, depending on isEditMode. Each response updates local
 * caches (last category, lobby item, home feed, missing ids), triggers a delayed server refresh
 * through isFinishRequest, and two seconds later sets the activity's loader state.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.app.Activity
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.MeasureBodyRequest
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.data.repositories.MainMissingIdsRepository
import com.milatec.newApp.network.controllers.GetReadingsController
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds the state of one reading form; argAddReading, once set by setTakeNowState, overrides the
 * picked type, assign date, plan id and reading id at submit time.
 */
class AddReadingViewModel : AppBaseViewModel<AddReadingModel>() {

    //region Members
    private val isFinishRequest: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Type name remembered by setTakeNowState so that refreshUnitsList can rebuild the same units;
     * while it stays null, refreshUnitsList does nothing.
     */
    private var titleByType: String? = null

    var layoutTitle: MutableLiveData<String> = MutableLiveData()
    var readingTypeHeader: MutableLiveData<String> = MutableLiveData()
    var readingDateHeader: MutableLiveData<String> = MutableLiveData()
    var readingTimeHeader: MutableLiveData<String> = MutableLiveData()
    var addReadingBtnText: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives argAddReading's sourcePage through postValue after a response of 1; that value is
     * null when no argument was given.
     */
    var nextPage: MutableLiveData<Int> = MutableLiveData()
    var readingDate: MutableLiveData<String> = MutableLiveData()
    var timeOfReading: MutableLiveData<String> = MutableLiveData()
    private var readingHour: MutableLiveData<String> = MutableLiveData()
    private var readingMinute: MutableLiveData<String> = MutableLiveData()
    var readingType: MutableLiveData<String> = MutableLiveData()
    var readingTypePickerEnable: MutableLiveData<Boolean> = MutableLiveData()
    private var showDatePickerLayout: MutableLiveData<Boolean> = MutableLiveData()
    var datePickerClickable: MutableLiveData<Boolean> = MutableLiveData()
    var timePickerClickable: MutableLiveData<Boolean> = MutableLiveData()
    private var showOverlay: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Selects update over save in onClickAddReadingBtn and gates initMeasuresData; it is set from
     * outside this class.
     */
    var isEditMode = false
    private var argAddReading: ArgAddReading? = null

    private var showReadingTypePickerLayout: MutableLiveData<Boolean> = MutableLiveData()
    private var showTimePickerLayout: MutableLiveData<Boolean> = MutableLiveData()
    private var tmpTypeSelected = ""
    /**
     * Null when the application context is not available at construction, in which case
     * updateMissingIdsList does nothing.
     */
    private var mMainMissingIdsRepository: MainMissingIdsRepository? =
        MainApplication.appContext?.let { MainMissingIdsRepository(it) }
    /**
     * Feed positions copied from the argument; -1 in either one means there is no position, and
     * the home page removal then falls back to removing by plan id.
     */
    private var childPos: Int = -1
    private var parentPos: Int = -1
    private var assignTime: String = ""
    /**
     * Passed to the date picker as its isUnlimitedCalendar flag once setTakeNowState has run.
     */
    private var isTakeNowState: Boolean = false

    /**
     * Holds the save and update subscriptions so onCleared can cancel them, including their
     * pending two-second delay.
     */
    private val compositeDisposable = CompositeDisposable()
    private var mListener: AddReadingActionBtns? = null
    private var mListenerOnServerCallSucceeded: OnServerCallSucceeded? = null
    /**
     * Units of the selected type. It is null until a type is chosen or when the name is unknown;
     * in that case validation passes and no measurements are sent.
     */
    private var unitsList: ArrayList<Unit>? = null

    private val readingTypesFactory = ReadingTypesFactory()

    private val readingsDataManager = ReadingsDataManager.getInstance(MainApplication.appContext)
    private val homePageDataManager = HomePageDataManager.homePageRepository
    //endregion

    init {
        initLayoutText()
        readingTypePickerEnable.value = true
        datePickerClickable.value = true
        timePickerClickable.value = true
        showOverlay.value = false
        showDatePickerLayout.value = false
        showReadingTypePickerLayout.value = false
        showTimePickerLayout.value = false
        // The default hour is one past the current hour, as computed by getCurrentHour.
        readingHour.value = getCurrentHour().toString() // default hour
        readingMinute.value = "00" // default minutes

        timeOfReading.value = getCurrentTime()
        readingDate.value = getCurrentDate()

        //region DELAYED UPDATE READINGS
        isFinishRequest.hide()
            ?.delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            ?.flatMapSingle {
                // Each emission from save or update, whatever its result, waits one second on the
                // main thread and then takes the first readings result from the server.
                // flatMapSingle starts one fetch per emission, and the subscriber ignores the
                // fetched value.
                GetReadingsController().getReadingsFromServerAsync()
                    ?.firstOrError()
                    ?.doOnEvent { t1, _ ->
                        Log.d("TEST_GAME", "READINGS HISTORY SIZE PREV LOAD: $t1")
                    }
            }?.subscribe()
        //endregion
    }

    private fun initLayoutText() {
        // Texts come from StringProvider by key; if the provider instance is null, each LiveData
        // is set to null.
        layoutTitle.value = StringProvider.getInstance()?.getString("TAKE_READING_TITLE")
        readingTypeHeader.value = StringProvider.getInstance()?.getString("READING_TYPE_TITLE")
        readingDateHeader.value = StringProvider.getInstance()?.getString("READING_DATE_TITLE")
        readingTimeHeader.value = StringProvider.getInstance()?.getString("FORM_TIME_TITLE")
        addReadingBtnText.value = StringProvider.getInstance()?.getString("ADD_READING_TITLE")
    }

    private fun setDisableTextViewType() {
        readingTypePickerEnable.value = false
    }

    fun onClickedCloseReadingTypePickerLayout(view: View) {
        setEnableForm()
    }

    /**
     * Returns the form to its idle state by hiding the type picker and overlay and re-enabling all
     * three pickers; it runs after a picker is closed or confirmed.
     */
    private fun setEnableForm() {
        showReadingTypePickerLayout.value = false
        showOverlay.value = false
        timePickerClickable.value = true
        datePickerClickable.value = true
        readingTypePickerEnable.value = true
    }

    fun onClickedReadingTypeLayout(view: View) {
        mListener?.openPicker(Picker.TYPES, "TYPES")
    }

    fun onClickedDateLayout(view: View) {
        // The date picker receives isTakeNowState as its isUnlimitedCalendar argument, while the
        // type and time pickers use the default false.
        mListener?.openPicker(Picker.DATE, "DATE", isTakeNowState)
    }

    fun onClickedTimeLayout(view: View) {
        mListener?.openPicker(Picker.TIME, "TIME")
    }

    fun onClickedCloseDatePickerLayout(view: View) {
        showDatePickerLayout.value = false
        setEnableForm()
    }

    /**
     * Create unitsList by typeName and pass it to the listener
     */
    fun onClickedSelectReadingType(view: View) {
        // Builds the units from tmpTypeSelected, which starts as an empty string, then restores
        // the form.
        createUnitsList(tmpTypeSelected)
        setEnableForm()
    }

    /**
     * Stores the name in readingType, which getReadingTypeIndex reads at submit time when no
     * argument exists, then hands the type's units to the listener; an unknown name gives a null
     * list.
     */
    fun createUnitsList(type: String) {
        readingType.value = type
        // This local readingType shadows the LiveData field for the rest of the method.
        val readingType = ReadingTypesFactory().getTypeByName(type)
        unitsList = readingType?.unitsList
        mListener?.onClickedSelectReadingType(unitsList)
    }

    fun refreshUnitsList() {
        titleByType?.let {
            createUnitsList(it)
        }
    }

    /**
     * Submits the form in order: validate, show the loader, build the measurements and the
     * request, then delegate to update or save.
     */
    fun onClickAddReadingBtn(activity: Activity) {
        // forEach is inline, so this return leaves onClickAddReadingBtn itself: a single invalid
        // unit stops the whole submit before the loader changes.
        unitsList?.forEach {
            if (!it.isFieldValid)
                return
        }

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        val activity = activity as MainActivity

        // The loader is put into state 0 here; the response handlers later set it to 1 or -1.
        activity.changeLoaderState(0)

        val measurments = ArrayList<MeasureBodyRequest>()
        unitsList?.forEach {
            it.let {
                // Every measurement gets its own fresh UUID.
                val measureId = UUIDCreator.uuid
                val measureTypeId = it.unitTitle.unitTitleId
                val measureUnitId = it.measureUnitTitle.measureUnitTitleId
                val measureValue = it.unitValue

                measurments.add(MeasureBodyRequest(measureId, measureTypeId, measureUnitId, measureValue))
            }

        }
        val time = timeOfReading.value

        // With an argument, its typeReading wins; otherwise the picked name is mapped to a typeId,
        // which is 0 when the name is not found.
        val typeReading =
            if (argAddReading != null) argAddReading!!.typeReading else getReadingTypeIndex(readingType.value)
        // Without an argument, the picked dd/MM/yy text becomes a yyyy-MM-dd'T'HH:mm:ss string at
        // midnight through getReadingDateDate.
        val dateTime =
            if (argAddReading != null) argAddReading!!.dateTime else getReadingDateDate(readingDate.value)
        // One new UUID serves as the plan id, and also as the reading id unless an existing
        // measurement supplies one.
        val readingsPlanId = UUIDCreator.uuid
        val planId = if (argAddReading != null) argAddReading?.planId else readingsPlanId

        // taken time is built from the picked date (with its year) and the picked time
        val finalTakenTime = if (readingDate.value != null) {
            // SimpleDateFormat expands the two-digit year to four digits. A failed parse returns
            // null here, and the current year is used instead.
            val year = readingDate.value?.let { SimpleDateFormat("dd/MM/yy").parse(it, ParsePosition(0)) }
                ?.let { SimpleDateFormat("yyyy").format(it) } ?: Calendar.getInstance().get(Calendar.YEAR).toString()
            // Turns the picked "dd/MM/yy" text into "dd-MM-" plus the picked year in four digits, to
            // match the "dd-MM-yyyy" pattern below.
            val fullDate = readingDate.value?.replace("/", "-")?.substringBeforeLast("-")?.plus("-")?.plus(year)
            // If the rebuilt text does not match dd-MM-yyyy, the current Date() becomes the base
            // that is combined with the picked time.
            val date = TimeUtil.createFullDateFromString(
                time,
                DateUtil.getDateByPattern(fullDate.toString(), "dd-MM-yyyy") ?: Date()
            )
            DateUtil.convertDateToStringByPattern(date)
        } else {
            ""
        }

        // Editing an existing measurement keeps its reading id; otherwise the reading shares the
        // new plan UUID.
        val readingId = argAddReading?.measurement?.readingId ?: readingsPlanId

        // The type id is force-unwrapped. The positional arguments after measureBodyRequest follow
        // in declaration order, with dateTime falling back to an empty string.
        val addReadingReq = ReadingBodyRequest(
            readingId = readingId,
            readingTypeId = typeReading!!,
            timeZoneId = 1,
            readingDateTime = finalTakenTime,
            measureBodyRequest = measurments,
            1,
            dateTime ?: "",
            planId.toString(),
            false,
            TimeUtil.getGmtOffset(),
            ReadingTypes.PlanEventCode.TAKEN.value
        )

        // Both paths get the same request and readingsPlanId, so the lobby item and the home feed
        // removal can fall back to it when the argument has no plan id.
        if (isEditMode) {

            update(addReadingReq, activity, typeReading, measurments, dateTime, finalTakenTime, readingsPlanId, false)
            Log.d("TTTTT", isEditMode.toString())

        } else {

            save(addReadingReq, activity, typeReading, measurments, dateTime, finalTakenTime, readingsPlanId, false)
            Log.d("TTTTT", isEditMode.toString())

        }

    }

    /**
     * Sends the request through the model's update stream with the argument's postMethod. Each
     * emitted result runs the side effects in order: last category, finish signal, navigation, and
     * then, only for 1, the lobby and home page updates; the loader state is set two seconds
     * later.
     */
    private fun update(
        readingBodyRequest: ReadingBodyRequest,
        activity: MainActivity,
        readingTypeId: Int,
        measures: ArrayList<MeasureBodyRequest>,
        assignReading: String?,
        readingTakenTime: String,
        readingsPlanId: String,
        isSkipped: Boolean
    ) {
        // Without a model nothing is sent, and the loader stays in state 0.
        getModel()?.let {

            val disposable = it.updateReadingAsync(readingBodyRequest, activity, argAddReading?.postMethod)
                ?.doOnNext {
                    // The last category is stored when it or its positionTypeClick is null, or
                    // when the position is anything other than -1; only -1 skips it.
                    if (argAddReading?.lastCategory?.positionTypeClick == null || argAddReading?.lastCategory?.positionTypeClick != -1) {
                        readingsDataManager?.addLastCategory(argAddReading?.lastCategory)
                    }
                }
                ?.doOnNext { isFinishRequest.onNext(true) }
                ?.doOnNext { if (it == 1) nextPage.postValue(argAddReading?.sourcePage) }
                ?.doOnNext {

                    // A result of 1 marks success; any other value skips the cache updates.
                    if (it == 1) {
                        val readingType = readingTypesFactory.getReadingTypeByType(readingTypeId)
                        val measureUnitId =
                            if (measures.isNotEmpty()) measures.first().measureUnitId ?: 0 else 0
                        val measureTypeTitle =
                            readingType?.unitsList?.first()?.measureUnitTitle?.measureUnitTitleName.toString()

                        var readingItem: ReadingLobbyItem? = null
                        // A lobby item is built only when an assign date exists, either from the
                        // argument or from the picked date; it uses the first measurement's value
                        // and id.
                        assignReading?.let { _assignReading ->
                            readingItem = ReadingLobbyItem(
                                readingTypeId,
                                _assignReading,
                                readingTakenTime,
                                measures.first().value!!,
                                measures.first().measureId.toString(),
                                argAddReading?.planId ?: readingsPlanId,
                                isSkipped,
                                readingType?.circleIcon,
                                measureTypeTitle,
                                readingType?.title!!,
                                measureUnitId
                            )
                        }
                        readingItem?.let { _readingItem -> readingsDataManager?.addLobbyItem(_readingItem) }

                        // chart reload if needs to be
                        val needUpdateHomePage =
                            if (argAddReading != null) argAddReading!!.isNeedUpdateHomePage else true
                        if (needUpdateHomePage) {

                            // if got feed position remove just the reading (child/parent)
                            if (childPos != -1 && parentPos != -1) {
                                HomePageDataManager.homePageRepository?.removeReading(childPos, parentPos)
                            } else {
                                HomePageDataManager.homePageRepository?.removeReadingById(
                                    argAddReading?.planId ?: readingsPlanId
                                )
                            }


                        }

                        // Only the argument's plan id is recorded as missing; a freshly generated
                        // plan id is not.
                        argAddReading?.planId?.let { planId ->
                            updateMissingIdsList(planId)
                        }

                    }
                }
                ?.delay(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                ?.subscribe {
                    // Runs on the main thread two seconds after the response; results other than 1
                    // and -1 leave the loader unchanged.
                    if (it == 1)
                        activity.changeLoaderState(1)
                    else if (it == -1) {
                        activity.changeLoaderState(-1)
                    }
                }

            disposable?.let { _disposable -> compositeDisposable.add(_disposable) }

        }
    }

    /**
     * Same flow as update but through the model's save stream; keep both methods in step so the
     * caches are updated the same way for new and edited readings.
     */
    private fun save(
        readingBodyRequest: ReadingBodyRequest,
        activity: MainActivity,
        readingTypeId: Int,
        measures: ArrayList<MeasureBodyRequest>,
        assignReading: String?,
        readingTakenTime: String,
        readingsPlanId: String,
        isSkipped: Boolean
    ) {
        getModel()?.let {

            val disposable = it.saveReadingAsync(readingBodyRequest, activity, argAddReading?.postMethod)
                ?.doOnNext {

                    // Same last-category rule as in update: only a position of -1 skips storing.
                    if (argAddReading?.lastCategory?.positionTypeClick == null || argAddReading?.lastCategory?.positionTypeClick != -1) {
                        readingsDataManager?.addLastCategory(argAddReading?.lastCategory)

                    }
                }
                ?.doOnNext { isFinishRequest.onNext(true) }
                ?.doOnNext { if (it == 1) nextPage.postValue(argAddReading?.sourcePage) }
                ?.doOnNext {

                    if (it == 1) {
                        val readingType = readingTypesFactory.getReadingTypeByType(readingTypeId)
                        val measureUnitId =
                            if (measures.isNotEmpty()) measures.first().measureUnitId ?: 0 else 0
                        val measureTypeTitle =
                            readingType?.unitsList?.first()?.measureUnitTitle?.measureUnitTitleName.toString()

                        var readingItem: ReadingLobbyItem? = null
                        assignReading?.let { _assignReading ->
                            readingItem = ReadingLobbyItem(
                                readingTypeId,
                                _assignReading,
                                readingTakenTime,
                                measures.first().value!!,
                                measures.first().measureId.toString(),
                                argAddReading?.planId ?: readingsPlanId,
                                isSkipped,
                                readingType?.circleIcon,
                                measureTypeTitle,
                                readingType?.title!!,
                                measureUnitId
                            )
                        }
                        readingItem?.let { _readingItem -> readingsDataManager?.addLobbyItem(_readingItem) }

                        // chart reload if needs to be
                        val needUpdateHomePage =
                            if (argAddReading != null) argAddReading!!.isNeedUpdateHomePage else true
                        if (needUpdateHomePage) {

                            // if got feed position remove just the reading (child/parent)
                            if (childPos != -1 && parentPos != -1) {
                                // Removal by feed position needs both positions; otherwise the
                                // plan id locates the reading.
                                HomePageDataManager.homePageRepository?.removeReading(childPos, parentPos)
                            } else {
                                HomePageDataManager.homePageRepository?.removeReadingById(
                                    argAddReading?.planId ?: readingsPlanId
                                )
                            }


                        }

                        argAddReading?.planId?.let { planId ->
                            updateMissingIdsList(planId)
                        }

                    }
                }
                ?.delay(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                ?.subscribe {
                    // A result of 1 sets the loader to state 1 and -1 sets it to -1, two seconds
                    // after the response.
                    if (it == 1)
                        activity.changeLoaderState(1)
                    else if (it == -1) {
                        activity.changeLoaderState(-1)
                    }
                }

            disposable?.let { _disposable -> compositeDisposable.add(_disposable) }

        }
    }

    /**
     * Clearing the disposables stops pending save and update callbacks from reaching the activity
     * after the view model ends.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Implemented by the hosting screen, which receives the units for the chosen type and opens
     * the named picker.
     */
    interface AddReadingActionBtns {
        fun onClickedSelectReadingType(unitsList: ArrayList<Unit>?)
        fun openPicker(pickerBase: Picker, tag: String, isUnlimitedCalendar: Boolean = false)
    }

    /**
     * Stored by setOnServerCallSucceededCallback; in this class only onSuccess is called, through
     * updateUiOnSuccess.
     */
    interface OnServerCallSucceeded {
        fun onSuccess()
        fun onFailure()
    }

    fun setCallback(listener: AddReadingActionBtns) {
        this.mListener = listener
    }

    fun setOnServerCallSucceededCallback(listener: OnServerCallSucceeded) {
        this.mListenerOnServerCallSucceeded = listener
    }

    /**
     * Reads the hour from Date.toString(), whose text starts with an 11-character day-of-week,
     * month and day prefix. For example, a time part of 14:30:05 leaves 14 after both removals,
     * and 15 is returned.
     */
    private fun getCurrentHour(): Int {
        val calendar = Calendar.getInstance()
        val tmpHour = calendar.time.toString().removeRange(0, 11).toString()
        val hourLen = tmpHour.length
        return tmpHour.removeRange(2, hourLen).toInt().plus(1)
    }

    /**
     * Uses the same prefix removal and keeps the first five characters, so 14:30:05 becomes 14:30.
     */
    private fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val tmpTime = calendar.time.toString().removeRange(0, 11).toString()
        val hourLen = tmpTime.length
        return tmpTime.removeRange(5, hourLen)
    }

    /**
     * Formats with dd/MM/yy, the same pattern that the submit code and getReadingDateDate parse
     * back.
     */
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd/MM/yy")
        return dateFormat.format(calendar.time)
    }

    private fun getReadingTypeIndex(type: String?): Int {
        val readingType = ReadingTypesFactory().getTypeByName(type)
        return readingType?.typeId ?: 0
    }

    fun updateUiOnSuccess() {
        mListenerOnServerCallSucceeded?.onSuccess()
    }

    private fun updateMissingIdsList(id: String) {
        mMainMissingIdsRepository?.insertMissingId(id)
    }

    /**
     * Parses dd/MM/yy and reformats the result; because the input has no time part, the output
     * always ends in T00:00:00.
     */
    private fun getReadingDateDate(finalDate: String?): String {
        val date = SimpleDateFormat("dd/MM/yy").parse(finalDate)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return dateFormat.format(date)
    }

    /**
     * Preselects and locks the type, stores the argument used at submit time, and turns on the
     * unlimited calendar. createUnitsList runs before argAddReading is set, which is fine because
     * it does not read it.
     */
    fun setTakeNowState(titleByType: String, argAddReading: ArgAddReading) {
        this.titleByType = titleByType
        createUnitsList(titleByType)
        setDisableTextViewType()
        this.argAddReading = argAddReading
        isTakeNowState = true
        childPos = argAddReading.childPos
        parentPos = argAddReading.parentPos
    }

    /**
     * toString turns a null argument into the text "null".
     */
    fun setAssignTime(assignTime: String?) {
        this.assignTime = assignTime.toString()
    }

    /**
     * In edit mode with values present, each unit is put into edit state. A parsable, non-zero
     * measureValue from the argument is applied to every unit; otherwise each unit takes the value
     * at its own index in measurments.
     */
    fun initMeasuresData(isEditMode: Boolean, measurments: java.util.ArrayList<Double>) {
        val measureValueText = argAddReading?.measureValue
        val measureValue = measureValueText?.toDoubleOrNull()

        Log.d("TEST_GAME", "1 initMeasuresData measureValueText: $measureValueText")
        Log.d("TEST_GAME", "2 initMeasuresData measureValue: $measureValue")

        if (isEditMode && measurments.isNotEmpty()) {

            unitsList?.forEachIndexed { index, it ->

                if (measureValue != null && measureValue != 0.0) {
                    it.setMeasureEditState(measureValue)

                } else {
                    it.setMeasureEditState(measurments[index])
                }

            }
        }
    }
}
