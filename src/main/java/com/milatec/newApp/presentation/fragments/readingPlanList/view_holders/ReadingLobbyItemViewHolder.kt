/*
 * Fills one lobby row from a ReadingLobbyItem, choosing among a skipped, a taken or a missed
 * state. For taken readings, initUnitType sends weight and body temperature through converters
 * that turn the stored value into the unit chosen in SettingsDataManager and round it to one
 * decimal; other reading types show their raw value. Display text comes from StringProvider keys,
 * and the options button reports the holder's adapter position and the bound item to the listener
 * passed in by the adapter.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.view_holders

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingsPlanLobbyAdapter
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.views.RazTextView

import java.util.Date

class ReadingLobbyItemViewHolder(
    view: View,
    listener: ReadingsPlanLobbyAdapter.RecyclerViewClickListener?
) : RecyclerView.ViewHolder(view) {
    private var itemType: RazTextView = itemView.findViewById(R.id.item_type)
    private var itemTime: RazTextView = itemView.findViewById(R.id.item_time)
    private var itemTakenTime: RazTextView = itemView.findViewById(R.id.item_taken_time)
    private var measureValueView: RazTextView = itemView.findViewById(R.id.measure_value)
    private var measureUnitView: RazTextView = itemView.findViewById(R.id.unit_type)
    private var optionsBtn: Button = itemView.findViewById(R.id.reading_options_btn)
    /**
     * These titles are looked up once per holder; they are null if StringProvider has no instance.
     */
    private var missing: String? = StringProvider.getInstance()?.getString("MISSED_TITLE")
    private var skipped: String? = StringProvider.getInstance()?.getString("SKIPPED_TITLE")
    private var viewHolderListener: ReadingsPlanLobbyAdapter.RecyclerViewClickListener? = listener
    private var mSharedPrefWeight: SharedPreferences
    private var mSharedPrefTemp: SharedPreferences
    /**
     * These factors drive convertWeight: 150 lbs times this gives about 68.04 kg, and 70 kg times
     * weightKgToLbs gives about 154.32 lbs.
     */
    private val weightLbsToKg = 0.45359237
    private val weightKgToLbs = 2.20462

    init {
        optionsBtn = itemView.findViewById(com.lorravo.medical.R.id.reading_options_btn)
        // appContext is force-unwrapped, so creating a holder before the application context is
        // set throws.
        mSharedPrefWeight = MainApplication.appContext!!
            .getSharedPreferences(
                "unitsWeight",
                Context.MODE_PRIVATE
            )
        mSharedPrefTemp = MainApplication.appContext!!
            .getSharedPreferences(
                "unitsTemperature",
                Context.MODE_PRIVATE
            )
    }


    fun onBind(readingLobbyItem: ReadingLobbyItem) {
        // The scheduled time is parsed with the full date pattern and shown without an AM/PM
        // marker.
        val time = DateUtil.getDateByFullPattern(readingLobbyItem.itemTime)
        val itemTimeStr = TimeUtil.createTimeStringWithOutAMmPm(time)
        itemTime.text = itemTimeStr
        // The skipped flag wins over any taken time; otherwise a non-empty itemTakenTime means
        // taken, and anything else counts as missed.
        if (readingLobbyItem.isSkipped) {
            measureUnitView.visibility = View.GONE
            itemTakenTime.text = skipped
            optionsBtn.visibility = View.VISIBLE
            MainApplication.appContext?.resources?.getColor(R.color.not_active_color)
                ?.let { itemTakenTime.setTextColor(it) }
            optionsBtn.visibility = if (UserDataManager.getInstance() != null && (UserDataManager.getInstance()?.isCaregiverUser
                    ?: throw NullPointerException())
            ) View.GONE else View.VISIBLE
            // This runs after the caregiver check, so a skipped row always ends with the options
            // button hidden.
            optionsBtn.visibility = View.GONE
        } else if (readingLobbyItem.itemTakenTime != "") {
            measureUnitView.visibility = View.VISIBLE
            optionsBtn.visibility = View.GONE
            val itemTakenTimeStr = DateUtil.getDateByFullPattern(readingLobbyItem.itemTakenTime)
            val itemTakenTimeToAdd =
                TimeUtil.createTimeStringWithOutAMmPm(itemTakenTimeStr)
            val itemTakenDateStr =
                DateUtil.getMonthAndDayFromDate(itemTakenTimeStr ?: Date())
            // The leading space and double space are inserted into the READING_TAKEN_AT_TITLE
            // pattern along with the date and time.
            itemTakenTime.text = getTakenAtTitle(" $itemTakenDateStr  $itemTakenTimeToAdd")
            MainApplication.appContext?.resources?.getColor(R.color.activity_login_sign_in_phone_number_your_mobile_number_msg_color)
                ?.let { itemTakenTime.setTextColor(it) }
            val readingTypeId = readingLobbyItem.itemType
            val measureId = readingLobbyItem.unitId
            val readingValue = readingLobbyItem.itemMeasureValue
            // Without a reading type the value and unit are not set here, so the views keep
            // whatever text they held before.
            readingTypeId?.let {
                initUnitType(it, measureUnitView, measureId, readingValue, measureValueView)
            }
        } else {
            measureUnitView.visibility = View.GONE
            measureValueView.text = "-"
            itemTakenTime.text = missing
            MainApplication.appContext?.resources?.getColor(R.color.not_active_color)
                ?.let { itemTakenTime.setTextColor(it) }
            optionsBtn.visibility = View.VISIBLE
        }
        itemType.text = readingLobbyItem.titleName
        readingLobbyItem.iconRes?.let { icon ->
            itemType.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }

        // The listener is set again on every bind so the click reports the item now bound, and
        // adapterPosition is read when the click happens.
        optionsBtn.setOnClickListener {
            viewHolderListener?.onOptionsClicked(
                adapterPosition,
                readingLobbyItem
            )
        }
        
        // This runs after every branch, so any value that truncates to 0, for example 0.4, shows
        // "-" even after a unit conversion.
        if (readingLobbyItem.itemMeasureValue.toInt() == 0)
            measureValueView.text = "-"
    }

    private fun initUnitType(
        readingTypeId: Int,
        measureTypeView: RazTextView,
        measureUnitId: Int?,
        measurNumber: Double,
        measureView: RazTextView
    ) {
        if (ReadingTypes.Type.WEIGHT.value == readingTypeId) {
            convertWeight(measureUnitId, measurNumber, measureView, measureTypeView)
        } else if (ReadingTypes.Type.BODY_TEMPERATURE.value == readingTypeId) {
            convertTemperature(measureTypeView, measureUnitId, measurNumber, measureView)
        } else {
            // Other types use the factory's unit name and the unformatted Double, so 120 shows as
            // "120.0" and no rounding is applied.
            measureTypeView.text = ReadingTypesFactory().getReadingTypeByType(readingTypeId)
                ?.getUnitNameByUnitType(measureUnitId)
            measureView.text = measurNumber.toString()
        }
    }

    // Shows the reading in the temperature unit chosen in the settings
    private fun convertTemperature(
        measureType: RazTextView,
        measureUnitId: Int?,
        measurNumberInput: Double,
        measureView: RazTextView
    ) {
        var measurNumber = measurNumberInput
        // If SettingsDataManager has no instance this becomes "null", which matches neither
        // setting string: no conversion happens and the label falls to the Fahrenheit key.
        val currentType = SettingsDataManager.getInstance(MainApplication.appContext)
            ?.temperature.toString()
        val settingCelsiusInt = measureUnitId == ReadingTypes.MeasureUnitTitle.CELSIUS.value
        val settingCelsius = currentType == StringProvider.getInstance()
            ?.getString("CELSIUS_SETTING").toString()
        val settingFarenheight =
            currentType == StringProvider.getInstance()
                ?.getString("FARENHEIT_SETTING").toString()
        // A conversion runs only when the stored unit differs from the setting, and any unit id
        // other than Celsius, null included, is treated as Fahrenheit: 98.6 becomes 5 × 66.6 / 9 =
        // 37.0 under a Celsius setting, and 37 °C becomes 37 × 1.8 + 32 = 98.6 under a Fahrenheit
        // one.
        if (settingCelsius && !settingCelsiusInt) {
            measurNumber = 5.0 * (measurNumber - 32.0) / 9.0
        } else if (settingFarenheight && settingCelsiusInt) {
            measurNumber = measurNumber * 1.8 + 32.0
        }
        measureView.text = roundOffDecimal(measurNumber).toString()
        // The label depends only on the setting: anything other than the Celsius setting string
        // shows the FARENHEIT text.
        measureType.text = if (StringProvider.getInstance()
                ?.getString("CELSIUS_SETTING").toString() == currentType
        )
            StringProvider.getInstance()
                ?.getString("CELSIUS")
        else
            StringProvider.getInstance()
                ?.getString("FARENHEIT")
    }

    // Shows the reading in the weight unit chosen in the settings
    private fun convertWeight(
        measureUnitId: Int?,
        measurNumberInput: Double,
        measureView: RazTextView,
        measureType: RazTextView
    ) {
        var measurNumber = measurNumberInput
        val currentType = SettingsDataManager.getInstance(MainApplication.appContext)
            ?.weight.toString()
        val settingKgsInt = measureUnitId == ReadingTypes.MeasureUnitTitle.KGS.value
        val settingKgs = currentType == StringProvider.getInstance()
            ?.getString("KILOGRAMS_SETTING").toString()
        val settingLbs =
            currentType == StringProvider.getInstance()
                ?.getString("POUNDS_SETTING").toString()
        // Any unit id other than KGS is treated as pounds: 150 becomes "68.0" under a kilogram
        // setting, and 70 kg becomes "154.3" under a pounds setting.
        if (settingKgs && !settingKgsInt) {
            measurNumber *= weightLbsToKg
        } else if (settingLbs && settingKgsInt) {
            measurNumber *= weightKgToLbs
        }
        measureView.text = roundOffDecimal(measurNumber).toString()
        // As with temperature, every setting other than the kilogram one shows the LBS text.
        measureType.text = if (StringProvider.getInstance()
                ?.getString("KILOGRAMS_SETTING").toString() == currentType
        )
            StringProvider.getInstance()
                ?.getString("KGS")
        else
            StringProvider.getInstance()
                ?.getString("LBS")
    }

    private fun roundOffDecimal(number: Double): String {
        // The default locale decides the decimal separator, so some locales show "68,0"; %.1f
        // rounds half up.
        return String.format("%.1f", number)
    }

    private fun getTakenAtTitle(takenTitle: String): String {
        // A missing StringProvider instance or key throws here; takenTitle is the only format
        // argument passed to the pattern.
        val pattern = StringProvider.getInstance()?.getString("READING_TAKEN_AT_TITLE") ?: throw NullPointerException()
        return String.format(pattern, takenTitle)
    }
}
