/*
 * Holds the user's temperature and weight units, read at construction from two SharedPreferences
 * files and kept in memory. Each unit also feeds a BehaviorSubject, seeded in init, so subscribers
 * get the current unit at once and then every change made through addNewSettings. The public
 * observables turn the stored unit value into a display title through StringProvider. Construction
 * needs SharedPrefManager and StringProvider to return instances, since init dereferences both
 * with !!.
 */
package com.milatec.newApp.data.managers

import android.content.Context
import android.content.SharedPreferences
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SettingsDataManager(context: Context?) {

    private var mSharedPrefTemp: SharedPreferences?
    private var mSharedPrefWeight: SharedPreferences?

    private val temperatureChangeSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val weightChangeSubject: BehaviorSubject<String> = BehaviorSubject.create()

    private val celsius = StringProvider.getInstance()?.getString("CELSIUS_SETTING").toString()
    private val kg = StringProvider.getInstance()?.getString("KILOGRAMS_SETTING")!!
    private var temp: String = ""
    var weight: String = ""
        private set

    init {
        mSharedPrefTemp = SharedPrefManager.getInstance(context)
            ?.getSharedPref("unitsTemperature")
        StringProvider.getInstance()?.getString("FARENHEIT_SETTING")!!
        // When nothing is stored yet, the temperature unit defaults to the celsius string.
        temp = mSharedPrefTemp!!
            .getString("unitsTemperature",
                celsius).toString()

        mSharedPrefWeight = SharedPrefManager.getInstance(context)
            ?.getSharedPref("unitsWeight")
        StringProvider.getInstance()?.getString("POUNDS_SETTING")!!
        weight = mSharedPrefWeight!!
            .getString("unitsWeight",
                kg).toString()

        // Seeding the subjects here lets the first subscriber get a value without waiting for a
        // change.
        temperatureChangeSubject.onNext(temp)
        weightChangeSubject.onNext(weight)
    }

    /**
     * Emits, caches and then persists; apply() writes in the background. Keys other than the two
     * unit keys are ignored.
     */
    fun addNewSettings(parentKey: String, value: String) {
        when (parentKey) {
            "unitsTemperature" -> {
                temperatureChangeSubject.onNext(value)
                temp = value
                mSharedPrefTemp
                    ?.edit()
                    ?.putString(parentKey, value)
                    ?.apply()
            }
            "unitsWeight" -> {
                weightChangeSubject.onNext(value)
                weight = value
                mSharedPrefWeight
                    ?.edit()
                    ?.putString(parentKey, value)
                    ?.apply()
            }
        }
    }

    val temperature get() = temp
    @JvmName("getWeightCall") fun getWeight() = weight

    val temperatureChangeAsync: Observable<String> get() = temperatureChangeSubject.hide()
        .map {
            generateUnitTitle(it, celsius, "CELSIUS", "FARENHEIT")
        }

    val weightChangeAsync: Observable<String> get() = weightChangeSubject.hide()
        .map {
            generateUnitTitle(it, kg, "KGS", "LBS")
        }

    private fun generateUnitTitle(value: String, keyTitle: String, keyOptional_1: String, keyOptional_2: String): String {
        // The stored value is compared with the default unit string. For example, a temperature
        // equal to celsius looks up "CELSIUS", while any other value looks up "FARENHEIT".
        return (if (keyTitle == value) {
            StringProvider.getInstance()?.getString(keyOptional_1)
        } else StringProvider.getInstance()?.getString(keyOptional_2)).toString()
    }

    companion object {

        private var sInstance: SettingsDataManager? = null

        @Synchronized
        fun getInstance(context: Context?): SettingsDataManager {

            if (sInstance == null) {
                // Built only on the first call, so the context given then is the one used to open
                // the preferences.
                sInstance = SettingsDataManager(context)
            }

            return sInstance!!
        }


    }
}
