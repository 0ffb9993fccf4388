/*
 * Caches the current medication plans, lobby items and history in a lazily created singleton
 * shared across the app. Plans arrive with UTC start and end dates and are rewritten to local time
 * when stored. The sorted read-only view orders plans by their first reminder time. Lobby items
 * and plans can also be upserted one at a time: lobby items are keyed by plan id and plans by
 * equality.
 */
package com.milatec.newApp.data.managers

import android.content.Context

import com.milatec.newApp.data.model.MedicationHistory
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.utils.TimeUtil

class MedicationDataManager(private val context: Context?) {

    var medicationPlanList = arrayListOf<MedicationPlan>()
    @JvmName("getMedicationPlanListCall") fun getMedicationPlanList() = medicationPlanList
    var medicationLobbyItemsList = arrayListOf<MedicationLobbyItem>()
    var medicationHistoryItemsList: ArrayList<MedicationHistory> = arrayListOf()

    companion object {
        private var sInstance: MedicationDataManager? = null

        @Synchronized
        fun getInstance(context: Context?): MedicationDataManager? {
            // Only the first call's context is kept; later arguments are ignored.
            if (sInstance == null) {
                sInstance = MedicationDataManager(context)
            }
            return sInstance
        }

        private fun reset() {
            sInstance = null
        }
    }

    /**
     * With resetManager false, the same instance stays in place with empty lists.
     */
    fun clearData(resetManager: Boolean = true) {
        medicationPlanList.clear()
        medicationLobbyItemsList.clear()
        medicationHistoryItemsList.clear()
        if (resetManager) reset()
    }


    fun insertMedicationPlanData(medicationPlanList: ArrayList<MedicationPlan>) {
        // Server dates arrive in UTC
        medicationPlanList.forEach {
            val start = it.startDate
            val end = it.endDate
            it.startDate = convertUtcToLocalTime(start.toString())
            it.endDate = convertUtcToLocalTime(end.toString())
        }
        this.medicationPlanList = medicationPlanList
    }

    private fun convertUtcToLocalTime(timeToConvert: String): String =
            TimeUtil.convertUtcToLocalTime(timeToConvert).toString()


    fun insertLobbyItemsData(medicationLobbyItemsList: ArrayList<MedicationLobbyItem>) {
        this.medicationLobbyItemsList = medicationLobbyItemsList
    }

    fun insertHistoryItemsData(medicationHistoryItemsList: ArrayList<MedicationHistory>) {
        this.medicationHistoryItemsList = medicationHistoryItemsList
    }

    fun addLobbyItem(medicationLobbyItem: MedicationLobbyItem) {
        var itemExists = false
        // Linear scan. The first item with the same medicationsPlanId is replaced in place,
        // keeping its position; otherwise the new item is appended at the end.
        for ((index, lobbyItem) in medicationLobbyItemsList.withIndex()) {
            if (lobbyItem.medicationsPlanId == medicationLobbyItem.medicationsPlanId) {
                medicationLobbyItemsList[index] = medicationLobbyItem
                itemExists = true
                break
            }
        }
        if (!itemExists) medicationLobbyItemsList.add(medicationLobbyItem)
    }

    val medicationPlanListDataList: List<MedicationPlan> get() {
        // sortedBy returns a new list, so the stored order is left alone. A plan with null
        // reminder times passes null to createFullDateFromString, and first() on an empty list
        // throws.
        return medicationPlanList.sortedBy {
            TimeUtil.createFullDateFromString(it.eventReminderTimes?.first())
                    .time
        }.toList()
    }

    @JvmName("getMedicationLobbyItemsListCall") fun getMedicationLobbyItemsList(): ArrayList<MedicationLobbyItem> {
        return medicationLobbyItemsList
    }

    val medicationHistoryDataList: ArrayList<MedicationHistory> get() {
        return medicationHistoryItemsList
    }

    fun addNewMedicationPlan(medicationPlan: MedicationPlan?) {
        // Unlike the appointments version, a null plan is ignored here instead of failing.
        val foundIndex = medicationPlanList.indexOf(medicationPlan)
        if (foundIndex != -1) {
            if (medicationPlan != null) {
                medicationPlanList[foundIndex] = medicationPlan
            }
        } else {
            if (medicationPlan != null) {
                medicationPlanList.add(medicationPlan)
            }
        }
    }
}
