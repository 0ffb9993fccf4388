/*
 * Tears down cached app state in three variants that differ in which managers are cleared and
 * whether their singletons are dropped. Each variant first cancels scheduled notifications and
 * then asks each manager to clear. A null context makes any variant return before anything is
 * touched.
 */
package com.milatec.newApp.data

import android.content.Context

import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.services.ScheduleListNotificationCreator

class DataProjectManager {

    /**
     * Full logout. Every manager listed here is cleared with its default flag. For the managers
     * whose code is shown, that also drops the singleton, so the next getInstance builds a fresh
     * one.
     */
    fun clearAllDataProject(context: Context?) {
        context ?: return
        ScheduleListNotificationCreator.getInstance(context)?.unscheduledNotification()
        AppointmentsDataManager.getInstance(context)?.clearData()
        DataManger.getInstance(context)?.clearData()
        GeneralManager.getInstance(context)?.clearData()
        HomePageDataManager.getHomePageRepository()?.clearData()
        MedicationDataManager.getInstance(context)?.clearData()
        ReadingsDataManager.getInstance(context)?.clearData()
        UserDataManager.getInstance()?.clearData()
    }

    /**
     * Only the per-patient data managers are cleared here. DataManger, GeneralManager and
     * UserDataManager keep their state across the user switch.
     */
    fun clearAllDataProjectChangeUser(context: Context?) {
        context ?: return
        ScheduleListNotificationCreator.getInstance(context)?.unscheduledNotification()
        AppointmentsDataManager.getInstance(context)?.clearData()
        HomePageDataManager.getHomePageRepository()?.clearData()
        MedicationDataManager.getInstance(context)?.clearData()
        ReadingsDataManager.getInstance(context)?.clearData()
    }

    /**
     * Passing false empties each manager's data but keeps the existing instance, so objects
     * already holding a reference keep using the same manager. UserDataManager is left untouched.
     */
    fun clearAllDataProjectPatientDeleteAccount(context: Context?) {
        context ?: return
        ScheduleListNotificationCreator.getInstance(context)?.unscheduledNotification()
        AppointmentsDataManager.getInstance(context)?.clearData(false)
        DataManger.getInstance(context)?.clearData(false)
        GeneralManager.getInstance(context)?.clearData(false)
        HomePageDataManager.getHomePageRepository()?.clearData(false)
        MedicationDataManager.getInstance(context)?.clearData(false)
        ReadingsDataManager.getInstance(context)?.clearData(false)
    }

}
