/*
 * Fetches the latest reading events from the server, turns each one into a ReadingLobbyItem, hands
 * the list to the registered callback and stores it through ReadingsDataManager.
 * getLobbyDataFromServer starts a controller with this repository as its listener, so parsed data
 * arrives later in onSuccess, not through the returned Observable. readingHistoryList holds the
 * events of the latest response only. setCallback must be called before that response arrives for
 * the callback to receive the list, and onError has no body.
 */
package com.milatec.newApp.data.repositories

import android.content.Context
import android.util.Log

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.LatestPlansData
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.GetReadingLobbyItemsDataController
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable

class ReadingsHistoryItemsRepository(application: Context) : IResponse<Any> {

    private var mCallback: ReadingsHistoryItemsRepository.Callbacks? = null

    fun setCallback(callback: ReadingsHistoryItemsRepository.Callbacks) {
        mCallback = callback
    }

    /**
     * Cleared and refilled on each lobby response rather than appended to.
     */
    private var readingHistoryList = ArrayList<LatestPlansData.LatestReadingEvent>()

    private val readingTypesFactory = ReadingTypesFactory()

    /**
     * Each call builds and starts a new controller; the returned Observable carries only the
     * controller's ready flag.
     */
    fun getLobbyDataFromServer(): Observable<Boolean> {
        val controller = GetReadingLobbyItemsDataController()

        controller.setListener(this)
        controller.start()
        return controller.isReadingLobbyDataReady()
    }


    /**
     * Only GET_READING_LOBBY_ITEMS is handled; other response types fall into the empty else
     * branch. The events are transformed twice, so the callback and the local store each get their
     * own list.
     */
    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_READING_LOBBY_ITEMS -> {
                // Throws ClassCastException if the response body is not LatestPlansData.
                val plansData = result.response as LatestPlansData
                readingHistoryList.clear()
                readingHistoryList.addAll(plansData.latestReadingEvents)
                Log.d("readingHistoryList", readingHistoryList.toString())

                mCallback?.lobbyCallSuccess(transformReadingHistoryToLobbyItem(readingHistoryList),
                    ResponseType.GET_READING_LOBBY_ITEMS)

                val readingLobbyItems = transformReadingHistoryToLobbyItem(readingHistoryList)
                ReadingsDataManager.getInstance(MainApplication.appContext)?.insertLobbyItemsData(
                    readingLobbyItems
                )
            }
            else -> {}
        }
    }

    private fun convertUtcToLocalTime(timeToConvert: String): String {
        val localTime = TimeUtil.convertUtcToLocalTime(timeToConvert)
        return localTime.toString()
    }

    /**
     * Produces one item per event, in input order, so an empty list gives an empty result; null
     * fields are replaced with defaults in createReadingLobbyItem.
     */
    private fun transformReadingHistoryToLobbyItem(readingList:List<LatestPlansData.LatestReadingEvent>) : ArrayList<ReadingLobbyItem> {
        val lobbyItemsList: ArrayList<ReadingLobbyItem> = arrayListOf()
        readingList.forEach { readingItem ->
            val itemTime = readingItem.reading?.assignedReadingDateTime?.let { convertUtcToLocalTime(it) }
            val itemTakenTime =  readingItem.reading?.readingDateTime?.let { convertUtcToLocalTime(it) }
            val readingType = readingItem.reading?.readingTypeId
            // Only the first measure's value is used; it stays 0.0 when measures is null or empty,
            // and the !! throws if that first value is null.
            var readingValue = 0.0
            if (readingItem.reading?.measures.isNullOrEmpty().not()) {
                readingValue = readingItem.reading?.measures?.first()?.value!!
            }

            // When readingTypeId is null, currentTypeCode is null, and so are the icon and title
            // below.
            val currentTypeCode = readingType?.let { readingTypesFactory.getReadingTypeByType(it) }

            val iconRes = currentTypeCode?.circleIcon
            // Taken from the first unit of the type; with no type, toString on the null result
            // yields the text "null", and an empty unitsList makes first() throw.
            val measureUnit = currentTypeCode?.unitsList?.first()?.measureUnitTitle?.measureUnitTitleName.toString()
            val titleName = currentTypeCode?.title
            val readingId = readingItem.reading?.readingId
            val readingsPlanId = readingItem.reading?.readingsPlanId


            var isSkipped = false
            val state = readingItem.reading?.state
            // Only the SKIPPED plan event code marks the item skipped; any other state, including
            // null, leaves it false.
            if (state == ReadingTypes.PlanEventCode.SKIPPED.value) {
                isSkipped = true
            }



            // Unit id of the first measure, 0 when there is none
            var itemUnitId = 0
            if (readingItem.reading?.measures.isNullOrEmpty().not()) {
                readingItem.reading?.measures?.first()?.measureUnitId?.let { itemUnitId = it }
            }
            // titleName is null when the event's type id is missing or not known to the factory.
            val item = createReadingLobbyItem(
                readingType, itemTime, itemTakenTime, readingValue, readingId, readingsPlanId, isSkipped, iconRes,
                measureUnit, titleName, itemUnitId
            )

            lobbyItemsList.add(item)

            Log.d("createReadingLobbyItem", item.toString())
        }

        return lobbyItemsList

    }


    override fun onError(responseType: ResponseType?, t: Throwable?) {

    }
    /**
     * Nulls become 0, "" or false for the first seven fields, while iconRes, measureUnit,
     * titleName and unitId pass through as given, nulls included; their defaults apply only when
     * an argument is omitted.
     */
    private fun createReadingLobbyItem(
        readingType: Int?,
        itemTime: String?,
        itemTakenTime: String?,
        readingValue: Double?,
        readingId: String?,
        readingsPlanId: String?,
        isSkipped: Boolean?,
        iconRes: Int? = 0,
        measureUnit: String? = "",
        titleName: String? = "",
        unitId: Int?
    ) = ReadingLobbyItem(

        readingType ?: 0,
        itemTime ?: "",
        itemTakenTime ?: "",
        readingValue ?: 0.0,
        readingId ?: "",
        readingsPlanId ?: "",
        isSkipped ?: false,
        iconRes,
        measureUnit,
        titleName,
        unitId
    )


    /**
     * Only lobbyCallSuccess is called from this class.
     */
    interface Callbacks {
        fun lobbyCallSuccess(readingLobbyItemsList: ArrayList<ReadingLobbyItem>, responseType: ResponseType?)
        fun operationSucceeded()
        fun failure()
    }


}
