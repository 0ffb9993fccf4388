/*
 * Builds the weight and temperature sections once, during construction, from the values stored in
 * SettingsDataManager. Each section has a UnitsHeader, and its click BehaviorSubject is shared by
 * both of the section's UnitTypes. That subject is seeded with the stored value, so a later
 * subscriber first receives the current choice. Each UnitType holds the titles that count as the
 * same option, namely the localized string and the fixed Chinese and English forms. The finished
 * list is posted to unitsListData.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.model.UnitType
import com.milatec.newApp.data.model.UnitsHeader
import com.milatec.newApp.data.model.UnitsSection
import com.milatec.newApp.utils.StringProvider
import io.reactivex.subjects.BehaviorSubject

class ReadingUnitsViewModel : AppBaseViewModel<ReadingUnitsModel>() {
    var unitsListData: MutableLiveData<List<UnitsSection>> = MutableLiveData()

    init {
        val settingsDataManager = SettingsDataManager.getInstance(MainApplication.appContext)
        val weight = settingsDataManager?.weight
        // If StringProvider has no instance, the title becomes the text "null".
        val unitsHeaderWeight = UnitsHeader(StringProvider.instance?.getString("SETTING_WEIGHT_SECTION_TITLE").toString())
        // The stored value may be the localized, Chinese or English title
        val isKilograms = (weight == StringProvider.instance?.getString("KILOGRAMS_SETTING").toString() || weight == "千克 (kg)" || weight == "Kilograms (kg)")
        val weightTypes = listOf(
            createWeightType(getOptionalSettingsKg(), isKilograms, unitsHeaderWeight.click),
            createWeightType(getOptionalSettingsPounds(), isKilograms, unitsHeaderWeight.click)
        )
        // If the manager or its stored weight is null, this emits the text "null".
        unitsHeaderWeight.click.onNext(weight.toString())

        val unitsHeaderTemp = UnitsHeader(StringProvider.instance?.getString("SETTING_TEMPREATURE_SECTION_TITLE").toString())
        val temperature = settingsDataManager?.temperature
        // The stored temperature is matched against the same three spellings that
        // getOptionalSettingsCel lists.
        val isCelsius = (temperature == StringProvider.instance?.getString("CELSIUS_SETTING").toString()
                || temperature == "摄氏(°C)"
                || temperature == "Celsius (°C)")
        val temperatureTypes = listOf(
            createTempType(getOptionalSettingsCel(), isCelsius, unitsHeaderTemp.click),
            createTempType(getOptionalSettingsFarenheit(), isCelsius, unitsHeaderTemp.click)
        )
        unitsHeaderTemp.click.onNext(temperature.toString())
        // setValue runs synchronously inside init, so the view model has to be created on the main
        // thread.
        unitsListData.value = listOf(
            UnitsSection(unitsHeaderWeight, weightTypes),
            UnitsSection(unitsHeaderTemp, temperatureTypes)
        )
    }

    /**
     * The order is localized title first, then the Chinese and English forms, which are the same
     * spellings that init checks against the stored value.
     */
    private fun getOptionalSettingsCel(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add((StringProvider.instance?.getString("CELSIUS_SETTING")).toString())
        list.add("摄氏(°C)")
        list.add("Celsius (°C)")
        return list
    }

    private fun getOptionalSettingsFarenheit(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add((StringProvider.instance?.getString("FARENHEIT_SETTING")).toString())
        list.add("华氏(°F)")
        list.add("Farenheit (°F)")
        return list
    }

    private fun getOptionalSettingsPounds(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add((StringProvider.instance?.getString("POUNDS_SETTING")).toString())
        list.add("磅 (lbs)")
        list.add("Pounds (lbs)")
        return list
    }

    private fun getOptionalSettingsKg(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add((StringProvider.instance?.getString("KILOGRAMS_SETTING")).toString())
        list.add("千克 (kg)")
        list.add("Kilograms (kg)")
        return list
    }

    /**
     * The last argument is the string that tells weight types apart from the temperature types
     * that createTempType builds.
     */
    private fun createWeightType(optionalSettingsTitles: ArrayList<String>, isDefault: Boolean, click: BehaviorSubject<String>): UnitType {
        return UnitType(optionalSettingsTitles, isDefault, click, "unitsWeight")
    }

    private fun createTempType(optionalSettingsTitles: ArrayList<String>, isDefault: Boolean, click: BehaviorSubject<String>): UnitType {
        return UnitType(optionalSettingsTitles, isDefault, click, "unitsTemperature")
    }
}
