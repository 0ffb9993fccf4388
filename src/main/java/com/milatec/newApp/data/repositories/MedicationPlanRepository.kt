/*
 * Keeps medication plans in step between the server, the Room database, the in-memory list held by
 * MedicationDataManager and the home page schedule. Each public request method starts a network
 * controller, registers this repository as its listener and returns the controller's completion
 * Observable. Responses arrive in onSuccess, which branches on the response type to update the
 * memory list, queue database writes and add or remove home page items. After that it notifies
 * GeneralManager. A caller must register through setCallback before a response arrives to get
 * success or operationSucceeded.
 */
package com.milatec.newApp.data.repositories

import android.app.Activity
import android.content.Context
import android.util.Log
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.model.MedicationPlanServerDto
import com.milatec.newApp.data.model.SingleMedicationPlan
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.MedicationPlanDao
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.DeleteMedicationPlanController
import com.milatec.newApp.network.controllers.GetMedicationPlanController
import com.milatec.newApp.network.controllers.GetSingleMedicationPlanController
import com.milatec.newApp.network.controllers.SaveMedicationPlanController
import com.milatec.newApp.network.controllers.UpdateMedicationPlanController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.TimeUtil
import io.reactivex.Observable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Acts as the IResponse listener for every controller it starts, so every server result for plans,
 * whatever request produced it, goes through onSuccess.
 */
class MedicationPlanRepository(application: Context)
    : IResponse<Any> {

    /**
     * Holds a single listener; each setCallback call replaces the previous one, and while it is
     * null results are still stored but nobody is told.
     */
    private var mCallback: Callbacks? = null
    /**
     * Set once in init from the shared database; the null checks in the DB helpers make a missing
     * DAO a silent no-op.
     */
    private var mMedicationPlanDao: MedicationPlanDao?
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Reused across GET_ALL responses: cleared and refilled each time, and this same object is
     * handed to the callback and to MedicationDataManager.
     */
    private val medicationPlanList: ArrayList<MedicationPlan> = ArrayList()
    private val medicationDataManager: MedicationDataManager? = MedicationDataManager.getInstance(application)
    private val homePageDataManager: HomePageDataManager? = HomePageDataManager.getHomePageRepository()
    private val readingTypesFactory = ReadingTypesFactory()

    init {
        mMedicationPlanDao = AppDatabase.getDatabase(application).medicationPlanDao()
    }

    fun setCallback(callback: Callbacks) {
        mCallback = callback
    }

    /**
     * The Observable only signals readiness; the plans themselves reach callers through onSuccess
     * and Callbacks.success.
     */
    fun getMedicationPlanFromServer(): Observable<Boolean> {

        val get = GetMedicationPlanController()
        get.setListener(this)
        get.start()

        return get.isMedicationPlanDataReady()
    }

    /**
     * Returns nothing; the fetched plan is handled only in the GET_SINGLE_MEDICATION_PLAN branch
     * of onSuccess.
     */
    fun getSingleMedicationPlanFromServer(planId: String) {

        val get = GetSingleMedicationPlanController(planId)
        get.setListener(this)
        get.start()

    }

    /**
     * The request body comes back as result.extra, and onSuccess turns it into a MedicationPlan
     * for the local copies.
     */
    fun saveMedicationPlan(medicationPlan: MedicationPlanBodyRequest, activity: Activity): Observable<Int> {

        val save = SaveMedicationPlanController(medicationPlan , activity)
        save.setListener(this)
        save.start()

        return save.isFinishSave()
    }

    /**
     * On success the local copy is rewritten in place, but no home page refresh or
     * operationSucceeded call follows.
     */
    fun updateMedicationPlanFromServer(medicationPlan: MedicationPlanBodyRequest, activity: Activity): Observable<Int> {

        val save = UpdateMedicationPlanController(medicationPlan , activity)
        save.setListener(this)
        save.start()

        return save.isFinishUpdate()
    }

    fun deleteMedicationPlanFromServer(
        medicationPlan: MedicationPlan,
        activity: Activity
    ): Observable<Int> {

        val delete = DeleteMedicationPlanController(medicationPlan, activity)
        delete.setListener(this)
        delete.start()

        // hide() hides the identity of the source, so callers only observe it and cannot cast it
        // back to its concrete type.
        return delete.isFinished.hide()
    }

    private fun saveMedicationPlansToDB(medicationPlansList: ArrayList<MedicationPlan>) {
        // Copies the list before queuing, so the background task is unaffected if
        // medicationPlanList is cleared and refilled by a later response.
        val medicationPlans: MutableList<MedicationPlan> = ArrayList(medicationPlansList)
        executorService.execute {

            // Wiping the table and inserting in the same task leaves the table holding exactly the
            // server's list, with no stale rows.
            mMedicationPlanDao?.deleteAllMedicationPlans()

            mMedicationPlanDao?.insertMedicationPlans(medicationPlans)
        }
    }

    private fun saveSingleMedicationPlanToDB(medicationPlan: MedicationPlan) {
        executorService.execute {

            mMedicationPlanDao?.insertSingleMedicationPlan(medicationPlan)
        }
    }

    private fun deleteMedicationPlanFromDB(medicationPlan: MedicationPlan) {
        executorService.execute {

            mMedicationPlanDao?.deleteMedicationPlan(medicationPlan)
        }
    }

    private fun updateMedicationPlanFromDB(medicationPlan: MedicationPlan) {
        executorService.execute {

            mMedicationPlanDao?.updateMedicationPlan(medicationPlan)
        }
    }

    private fun convertUtcToLocalTime(timeToConvert: String): String {
        // A null result from TimeUtil becomes the text "null" through toString.
        val temp = TimeUtil.convertUtcToLocalTime(timeToConvert)
        return temp.toString()
    }

    override fun onSuccess(result: NetworkResponse<Any>) {
        when(result.responseType){
            ResponseType.GET_ALL_MEDICATION_PLANS ->{
                val temp = result.response as MedicationPlanServerDto

                medicationPlanList.clear()
                temp.medicationsPlanDto?.let { medicationPlanList.addAll(it) }

                mCallback?.success(medicationPlanList , ResponseType.GET_ALL_MEDICATION_PLANS)

                // Save the medication plans to the MedicationDataManager.
                MedicationDataManager.getInstance(MainApplication.appContext)?.insertMedicationPlanData(medicationPlanList)
                saveMedicationPlansToDB(medicationPlanList)

            }
            ResponseType.GET_SINGLE_MEDICATION_PLAN ->{

                // This return leaves onSuccess entirely, so GeneralManager is not notified for a
                // single-plan response with no payload.
                if(result.extra == null) return

                val singlePlan = result.extra as SingleMedicationPlan
                // The plan may be null; the safe calls below then skip the field updates and the
                // home page add, but addNewMedicationPlan still receives null.
                val plan = singlePlan.medicationsPlanDto
                val startTime = plan?.startDate
                val endTime = plan?.endDate

                // Convert to local time.
                val startDate = convertUtcToLocalTime(startTime.toString())
                // A null date reaches the converter as the text "null", because toString is called
                // on the nullable value.
                val endDate = convertUtcToLocalTime(endTime.toString())

                plan?.startDate = startDate
                plan?.endDate = endDate

                medicationDataManager?.addNewMedicationPlan(plan)

                plan?.let { addToHomePage(it, false) }

            }
            ResponseType.SAVE_MEDICATION_PLAN ->{
                val planToSave = result.extra as MedicationPlanBodyRequest

                // Converting here also replaces the numeric instruction with its text label and
                // stamps a fresh reminderTime.
                val converted = transformMedicationPlanBodyRequestToMedicationPlan(planToSave)

                saveSingleMedicationPlanToDB(converted)

                val currentMedicationList = medicationDataManager?.medicationPlanList
                currentMedicationList?.add(converted)

                // A size of exactly 1 after the add means the list was empty before, so this save
                // is the user's first plan; a null manager list leaves it false.
                var isFirstAdd = false
                if(currentMedicationList != null){
                    if(currentMedicationList.size == 1){
                        isFirstAdd = true
                    }
                }

                val sharedPref = MainApplication.appContext?.getSharedPreferences("pref", Context.MODE_PRIVATE)

                // If the preferences cannot be opened, isFirst is false and the clear branch runs.
                val isFirst = sharedPref?.getBoolean("medicationPlanFirstLaunch", true) ?: false
                when {
                    // First-medication state is set only when this is the first plan and the
                    // stored flag still says first launch; every other save clears it.
                    isFirstAdd && isFirst -> {
                        UserDataManager.getInstance().addIsFirstMedication()
                    }
                    else -> {
                        UserDataManager.getInstance().clearIsFirstMedication()
                    }
                }
                // Both launch flags are turned off on any first add, even if the stored flag was
                // already false.
                if(isFirstAdd){
                    sharedPref?.edit()?.putBoolean("medicationPlanFirstLaunch", false)?.apply()
                    sharedPref?.edit()?.putBoolean("appFirstLaunch", false)?.apply()
                }

                addToHomePage(converted, false)

                mCallback?.operationSucceeded()

            }
            ResponseType.DELETE_MEDICATION_PLAN ->{
                val planToDelete = result.extra as MedicationPlan

                deleteMedicationPlanFromDB(planToDelete)
                // Removal finds the plan through MedicationPlan's equals, so only an equal
                // instance in the manager list is dropped.
                medicationDataManager?.medicationPlanList?.remove(planToDelete)

                removeFromHomePage(planToDelete, true)

                mCallback?.operationSucceeded()

            }
            ResponseType.UPDATE_MEDICATION_PLAN ->{
                val planToUpdate = result.extra as MedicationPlanBodyRequest

                val converted = transformMedicationPlanBodyRequestToMedicationPlan(planToUpdate)

                updateMedicationPlanFromDB(converted)

                val currentList = medicationDataManager?.medicationPlanList as ArrayList<MedicationPlan>
                // Writes the converted plan back at the index that indexOf finds by equals,
                // keeping the list order.
                currentList[currentList.indexOf(converted)] = converted
            }
            else -> {}
        }

        // Runs after each branch, including types that fall into else, except when the single-plan
        // branch returns early.
        GeneralManager.getInstance(MainApplication.appContext)?.notifyPlanDataChanged()

    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {
    }

    private fun updateHomePage(medicationPlan: MedicationPlan, refreshData:Boolean , isNeedConvertUtcToLocale: Boolean) {
        // Removing before adding avoids duplicate schedule entries for the same plan id.
        removeFromHomePage(medicationPlan, refreshData)
        addToHomePage(medicationPlan, isNeedConvertUtcToLocale)
    }

    // Removes the medication plan's items from the home page.
    // Called when the user deletes a medication plan.
    fun removeFromHomePage(medicationPlan: MedicationPlan, refreshData:Boolean){

        // Home page items are keyed by the plan id as text, so a null id becomes the key "null".
        val taskInstanceIds = medicationPlan.medicationPlanId

        homePageDataManager?.removeItems(taskInstanceIds.toString() , refreshData)

    }

    // Adds the medication plan's reminders to the home page schedule.
    private fun addToHomePage(medicationPlan: MedicationPlan , isNeedConvertUtcToLocale: Boolean){

        val dateTimeTitleRaw = medicationPlan.startDate
        Log.d("TEST_GAME", "MedicationPlanRepository dateTimeTitleRaw: $dateTimeTitleRaw")

        // Creation time is now; the icon and the amount-with-unit title come from the dosage type;
        // startDate is used as the raw date-time title.
        val scheduleData = ScheduleDetailsData(System.currentTimeMillis(),
            readingTypesFactory.getMedicationIcon(medicationPlan.dosageTypeId),
            medicationPlan.medicationName,
            readingTypesFactory.getMedicationTitleNameByDosageTypeWithAmount(medicationPlan.dosageTypeId, medicationPlan.dosageAmount),
            true,
            ReadingTypes.SchedulerType.MEDICATION.value,
            false,
            0,
            medicationPlan.medicationPlanId,
            dateTimeTitleRaw,
            medicationPlan.dosageAmount,
            medicationPlan.dosageTypeId,
            null,
            medicationPlan.displayReminders)


        homePageDataManager?.addMainScheduleDetailsData(
            medicationPlan.eventReminderTimes ?: throw NullPointerException(),
            medicationPlan.startDate,
            scheduleData,
            medicationPlan.repeatEventDays ?: arrayListOf(),
            isNeedConvertUtcToLocale)

        // Refreshes after each add, so callers need not refresh the home page themselves.
        homePageDataManager?.refreshData()
    }

    private fun updateMissingHomePage(medicationPlan: MedicationPlan){

    }

    /**
     * Implemented by the UI: success carries the full list for GET_ALL, and operationSucceeded
     * follows save and delete.
     */
    interface Callbacks{
        fun success(list: ArrayList<MedicationPlan> , responseType: ResponseType)
        fun operationSucceeded()
        fun failure()
    }

    /**
     * Maps instruction codes to labels, for example 2 gives "After food"; null or any code outside
     * 1 to 4 gives an empty string.
     */
    private fun getInstructionTypeId(instruction: Int?): String {
        return when (instruction) {
            1 -> "Before food"
            2 -> "After food"
            3 -> "With food"
            4 -> "No specific instructions"
            else -> ""
        }
    }

    /**
     * Builds a local plan from a request body: roomId is null, repeatEventId fills the
     * addAsLocalReminder slot and reminderTime is the current date.
     */
    private fun transformMedicationPlanBodyRequestToMedicationPlan(medicationPlanBodyRequest: MedicationPlanBodyRequest): MedicationPlan {
        val medicationPlanId = medicationPlanBodyRequest.medicationPlanId
        val medName = medicationPlanBodyRequest.medicationName
        val frequency = medicationPlanBodyRequest.frequency
        val dosageTypeId = medicationPlanBodyRequest.dosageTypeId
        val dosageAmount = medicationPlanBodyRequest.dosageAmount
        val medicationInstructionsId = getInstructionTypeId(medicationPlanBodyRequest.medicationInstructions)
        val addAsLocalReminder = medicationPlanBodyRequest.repeatEventId
        val repeatEventDays = medicationPlanBodyRequest.repeatEventDays
        val startDate = medicationPlanBodyRequest.startDate
        val endDate = medicationPlanBodyRequest.endDate
        val displayReminders = medicationPlanBodyRequest.displayReminders
        val eventReminderTimes = medicationPlanBodyRequest.eventReminderTimes
        val dosageTypeName = medicationPlanBodyRequest.dosageTypeId?.let { getMedicationType(it) }
        val personal_note = medicationPlanBodyRequest.personal_note
        val reminderTime = DateUtil.getCurrentDateByPattern()

        return MedicationPlan(roomId = null, medicationPlanId, medName, frequency, dosageTypeId, dosageAmount,
            medicationInstructionsId, addAsLocalReminder, repeatEventDays, startDate, endDate, displayReminders, eventReminderTimes, dosageTypeName, personal_note, reminderTime)
    }

    /**
     * Returns the dosage type's name from ReadingTypesFactory, used for dosageTypeName when the
     * request has a type id.
     */
    private fun getMedicationType(typeId: Int): String?{
        return readingTypesFactory.getMedicationTitleNameByDosageType(typeId)
    }
}
