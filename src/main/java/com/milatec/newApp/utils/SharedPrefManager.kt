/*
 * Opens and clears the app's private SharedPreferences files through one process-wide instance.
 * Callers get the instance from getInstance, open named files with getSharedPref, and wipe groups
 * of files with the delete methods. The delete methods fill a shared list of file names, then
 * clear every listed file. simulateFirstLaunch writes fixed values into the launch-flag file and
 * the scheduler-date file.
 */
package com.milatec.newApp.utils

import android.content.Context
import android.content.SharedPreferences
import com.milatec.newApp.utils.SharedPrefConstant.Companion.APP_FIRST_LAUNCH
import com.milatec.newApp.utils.SharedPrefConstant.Companion.CAREGIVER_MODE_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.CURRENT_LOCALE_PREF_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.FIRST_LAUNCH_PREF_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.IDS_COUNTER_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.IS_USER_ACTIVE_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.MEDICATION_PLAN_FIRST_LAUNCH
import com.milatec.newApp.utils.SharedPrefConstant.Companion.PATIENT_NAME
import com.milatec.newApp.utils.SharedPrefConstant.Companion.READING_PLAN_FIRST_LAUNCH
import com.milatec.newApp.utils.SharedPrefConstant.Companion.SCHEDULER_DATE_UPDATE_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.SCHEDULER_TOMORROW_DATE_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.UNITS_TEMPERATURE_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.UNITS_WEIGHT_FILE
import com.milatec.newApp.utils.SharedPrefConstant.Companion.USER_DEVICE_ID_FILE

class SharedPrefManager(private val context: Context?) {

    /**
     * Holds the file opened by the latest getSharedPref call; each call replaces it.
     */
    private var mSharedPref: SharedPreferences? = null

    /**
     * Scratch list of file names that each delete method empties and refills, so names from an
     * earlier call never carry over.
     */
    private var mSharedPrefFiles: ArrayList<String> = arrayListOf()

    companion object {
        private var sInstance: SharedPrefManager? = null
        @Synchronized
        fun getInstance(context: Context?): SharedPrefManager? {
            if (sInstance == null) {
                sInstance = SharedPrefManager(context)
            }
            return sInstance
        }
    }

    fun getSharedPref(sharedPreferencesFile: String): SharedPreferences? {
        mSharedPref = context?.getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE)
        return mSharedPref
    }

    /**
     * With the defaults (true, true, false), eleven names are listed: four user files and seven
     * data files. With singOut true, the active-user file is still cleared, but the first-launch,
     * patient-name and caregiver files are kept. With both flags false, nothing is cleared.
     */
    fun deleteAllFiles(isDeleteUserActiveFile: Boolean = true, isDeleteAllFiles: Boolean = true, singOut: Boolean = false) {
        mSharedPrefFiles.clear()
        if (isDeleteUserActiveFile) {
            mSharedPrefFiles.add(IS_USER_ACTIVE_FILE)
            if (!singOut) {
                mSharedPrefFiles.add(FIRST_LAUNCH_PREF_FILE)
                mSharedPrefFiles.add(PATIENT_NAME)
                mSharedPrefFiles.add(CAREGIVER_MODE_FILE)
            }
        }

        if (isDeleteAllFiles) {
            mSharedPrefFiles.add(SCHEDULER_TOMORROW_DATE_FILE)
            mSharedPrefFiles.add(SCHEDULER_DATE_UPDATE_FILE)

            mSharedPrefFiles.add(UNITS_WEIGHT_FILE)
            mSharedPrefFiles.add(UNITS_TEMPERATURE_FILE)
            mSharedPrefFiles.add(IDS_COUNTER_FILE)
            mSharedPrefFiles.add(CURRENT_LOCALE_PREF_FILE)
            mSharedPrefFiles.add(USER_DEVICE_ID_FILE)
        }
        // apply() writes to disk in the background, so this method can return before the files are
        // empty on disk. A name listed twice is simply cleared twice.
        for (file in mSharedPrefFiles) {
            val sharedPref = context?.getSharedPreferences(file, Context.MODE_PRIVATE)
            val editor = sharedPref?.edit()
            editor?.clear()
            editor?.apply()
        }
    }

    /**
     * Clears the same data files as the isDeleteAllFiles group, minus the scheduler-date file, and
     * leaves all user and launch files untouched.
     */
    fun deleteAllFilesChangeUser() {
        mSharedPrefFiles.clear()
        mSharedPrefFiles.add(UNITS_WEIGHT_FILE)
        mSharedPrefFiles.add(UNITS_TEMPERATURE_FILE)
        mSharedPrefFiles.add(IDS_COUNTER_FILE)
        mSharedPrefFiles.add(CURRENT_LOCALE_PREF_FILE)
        mSharedPrefFiles.add(USER_DEVICE_ID_FILE)
        for (file in mSharedPrefFiles) {
            val sharedPref = context?.getSharedPreferences(file, Context.MODE_PRIVATE)
            val editor = sharedPref?.edit()
            editor?.clear()
            editor?.apply()
        }
    }

    /**
     * use this function to simulate first launch
     */
    fun simulateFirstLaunch() {
        // Each flag is written with its own edit and apply, so the three writes are separate
        // commits to the same file.
        val sharedPref = getSharedPref(FIRST_LAUNCH_PREF_FILE)
        sharedPref?.edit()?.putBoolean(APP_FIRST_LAUNCH, false)?.apply()
        sharedPref?.edit()?.putBoolean(READING_PLAN_FIRST_LAUNCH, false)?.apply()
        sharedPref?.edit()?.putBoolean(MEDICATION_PLAN_FIRST_LAUNCH, false)?.apply()
        // The date is stored under a key with the same string as its file name, and resetting it
        // to 0 clears the saved scheduler date.
        getSharedPref(SCHEDULER_DATE_UPDATE_FILE)?.edit()?.putLong(SCHEDULER_DATE_UPDATE_FILE, 0)?.apply()
    }
}
