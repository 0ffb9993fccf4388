/*
 * Builds one shared set of reading-type descriptors and offers lookups by numeric id and by
 * localized name. Each descriptor bundles a type id with its localized titles, icons, highlight
 * color and a list of value units with allowed ranges. Construction resolves everything eagerly
 * through StringProvider, MainApplication.appContext and SettingsDataManager, so the first two
 * must be available before the first create() call. create() caches the instance in the companion,
 * so the Celsius/Fahrenheit and kilogram/pound choices made while building it stay fixed for that
 * instance. The remaining helpers map scheduler entity, medication dosage and plan-event codes to
 * icons, text and state values, independent of the cached descriptors.
 */
package com.milatec.newApp.data.model.type

import androidx.core.content.ContextCompat
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.model.type.reading_type.IReadingType
import com.milatec.newApp.data.model.type.reading_type.ReadingType
import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.data.model.type.unit.measure_unit.MeasureUnitTitle
import com.milatec.newApp.data.model.type.unit.unit_title.UnitTitle
import com.milatec.newApp.presentation.fragments.readings_history.filter_types.TypeFilter
import com.milatec.newApp.utils.SpecialSignUtil
import com.milatec.newApp.utils.StringProvider

/**
 * A plain class rather than an object: the companion's create() keeps one shared instance, while
 * calling the constructor directly builds an independent copy with its own unit choices.
 */
class ReadingTypesFactory {

    /**
     * Maps the localized display name to its descriptor. Only six types are entered in init, so
     * General Feeling cannot be found by name. If two localized names came out equal, the later
     * put in init would replace the earlier one.
     */
    private val typesMap = HashMap<String, IReadingType>()
    /**
     * Maps the numeric type id to its descriptor. init fills it with all seven built types,
     * including General Feeling; Pedometer has helper mappings below but no entry here.
     */
    private val types = HashMap<Int, IReadingType>()
    /**
     * Read with !! during construction, so a missing StringProvider instance or key throws here
     * before any type is built. These two must stay declared above the descriptor fields: Kotlin
     * runs property initializers top to bottom, and createUnitTitle and getUnitsMeasureNames
     * compare against them while those fields are being initialized.
     */
    private val kgSettings = StringProvider.getInstance()?.getString("KILOGRAMS_SETTING")!!
    private val celSettings = StringProvider.getInstance()?.getString("CELSIUS_SETTING")!!
    /**
     * createReadingType builds each descriptor once per instance, and the kg/lb and °C/°F branches
     * inside it read the settings at this moment only.
     */
    private var bloodPressure: IReadingType = createReadingType(ReadingTypes.Type.BLOOD_PRESSURE)
    private var weight: IReadingType = createReadingType(ReadingTypes.Type.WEIGHT)

    private var bloodGlucose: IReadingType = createReadingType(ReadingTypes.Type.BLOOD_GLUCOSE)
    private var pulseOximeter: IReadingType = createReadingType(ReadingTypes.Type.PULSE_OXIMETER)
    private var bodyTemperature: IReadingType = createReadingType(ReadingTypes.Type.BODY_TEMPERATURE)
    private var heartRate: IReadingType = createReadingType(ReadingTypes.Type.HEART_RATE)
    /**
     * Built and registered by id, but left out of typesMap and typesFilterList. None of the
     * mapping helpers name it, so it falls to their else branches: an empty title, color 0, the
     * fallback pulse icons and no units.
     */
    private var generalFeeling: IReadingType = createReadingType(ReadingTypes.Type.GENERAL_FEELING)
    /**
     * Sets the fixed order of the history filter entries. getTypesFilterList numbers them 0 to 5
     * in this order, so blood pressure is position 0 and weight position 5. This list must come
     * after the descriptor fields because it reads them while initializing.
     */
    private var typesFilterList: ArrayList<IReadingType> = arrayListOf(
        bloodPressure, heartRate,
        bloodGlucose, pulseOximeter, bodyTemperature, weight
    )

    /**
     * Assembles a ReadingType from the per-id helpers below. The filter title currently equals the
     * display title, and the title key is the untranslated string key for the same type.
     */
    private fun createReadingType(readingType: ReadingTypes.Type): IReadingType {

        return ReadingType(readingType.value, getTitleByType(readingType.value),
            getCircleIconByType(readingType.value), getColorClickByType(readingType.value),
            createUnitObject(readingType.value), getIconByTypeUnSelected(readingType.value),
            getFilterTitleByType(readingType.value), getTitleByTypeKey(readingType.value))
    }

    /**
     * Runs after every field above has been initialized, so the descriptors it registers are
     * already built.
     */
    init {

        // Keyed by the localized reading name, with English fallbacks
        typesMap[StringProvider.getInstance()?.getString("BLOOD_PRESSURE_READING") ?:"Blood Pressure"] = bloodPressure
        typesMap[StringProvider.getInstance()?.getString("WEIGHT_READING") ?: "Weight"] = weight

        typesMap[StringProvider.getInstance()?.getString("GLUCOSE_READING") ?:"Blood Glucose"] = bloodGlucose
        typesMap[StringProvider.getInstance()?.getString("PLUSE_OXIMETER_READING") ?: "Pulse Oximeter"] = pulseOximeter
        typesMap[StringProvider.getInstance()?.getString("BODY_TEMPERATURE_READING") ?: "Body Temperature"] = bodyTemperature
        typesMap[StringProvider.getInstance()?.getString("HEART_RATE_READING") ?:"Heart Rate"] = heartRate


        // Keys come from the enum values, so getReadingTypeByType(ReadingTypes.Type.WEIGHT.value)
        // returns the same weight object that typesMap holds under its localized name.
        types[ReadingTypes.Type.BLOOD_PRESSURE.value] = bloodPressure
        types[ReadingTypes.Type.WEIGHT.value] = weight
        types[ReadingTypes.Type.BLOOD_GLUCOSE.value] = bloodGlucose
        types[ReadingTypes.Type.PULSE_OXIMETER.value] = pulseOximeter
        types[ReadingTypes.Type.GENERAL_FEELING.value] = generalFeeling
        types[ReadingTypes.Type.HEART_RATE.value] = heartRate
        types[ReadingTypes.Type.BODY_TEMPERATURE.value] = bodyTemperature


    }

    /**
     * Returns null for any id that init did not put into types.
     */
    fun getReadingTypeByType(type: Int): IReadingType? {

        return types[type]
    }

    /**
     * Recomputed on every read. The order follows HashMap iteration, not the order of the puts in
     * init.
     */
    val typesListName: List<String> get() {

        return typesMap.keys.toList()
    }


    /**
     * Holds the shared instance, which stays null until create() runs.
     */
    companion object Factory {
        var readingTypesFactory: ReadingTypesFactory? = null
            private set

        @Synchronized
        fun create():ReadingTypesFactory{
            return if (readingTypesFactory == null){
                // Built only on the first call; later calls return the same object even if the
                // unit settings changed in between.
                readingTypesFactory = ReadingTypesFactory()
                readingTypesFactory!!
            }else{
                readingTypesFactory!!
            }
        }

        @JvmName("getReadingTypesFactoryCall") fun getReadingTypesFactory(): ReadingTypesFactory? {
            return readingTypesFactory
        }

        /**
         * Maps a plan event flag to its code: null stays null, true gives SKIPPED and false gives
         * TAKEN.
         */
        fun getState(isSkipped: Boolean?):Int?{
            if (isSkipped == null){
                return null
            }

            return when(isSkipped){
                true -> ReadingTypes.PlanEventCode.SKIPPED.value
                else -> ReadingTypes.PlanEventCode.TAKEN.value

            }
        }

    }

    /**
     * Gives the selected-state circle icon. Pedometer has an entry here even though no Pedometer
     * descriptor is built, and any other id, including General Feeling, gets the pulse icon.
     */
    private fun getCircleIconByType(value: Int?): Int {

        return when (value){

            ReadingTypes.Type.BLOOD_PRESSURE.value-> R.drawable.ic_readings_type_blood_pressure
            ReadingTypes.Type.BODY_TEMPERATURE.value-> R.drawable.ic_readings_type_temperature
            ReadingTypes.Type.BLOOD_GLUCOSE.value-> R.drawable.ic_readings_type_glucose
            ReadingTypes.Type.PEDOMETER.value-> R.drawable.ic_readings_type_pedometer
            ReadingTypes.Type.WEIGHT.value-> R.drawable.ic_readings_type_weight
            ReadingTypes.Type.PULSE_OXIMETER.value -> R.drawable.ic_readings_type_o_2_saturation
            ReadingTypes.Type.HEART_RATE.value -> R.drawable.ic_heart_rate_selected
            else -> R.drawable.ic_readings_type_pulse
        }

    }

    /**
     * Gives the icon used on the home page and, through getIconScheduleByType, for reading entries
     * in the schedule. Null or unmatched ids fall back to the drop icon in the else branch.
     */
    fun getHomePageIconByType(value: Int?): Int {

        return when (value){

            ReadingTypes.Type.BLOOD_PRESSURE.value-> R.drawable.ic_schedule_blood_pressure
            ReadingTypes.Type.BODY_TEMPERATURE.value-> R.drawable.ic_hp_temperature
            ReadingTypes.Type.BLOOD_GLUCOSE.value-> R.drawable.ic_schedule_glucose
            ReadingTypes.Type.PEDOMETER.value-> R.drawable.ic_hp_pedometer
            ReadingTypes.Type.WEIGHT.value-> R.drawable.ic_hp_weight
            ReadingTypes.Type.PULSE_OXIMETER.value -> R.drawable.ic_hp_pulse_oximeter
            ReadingTypes.Type.HEART_RATE.value -> R.drawable.ic_heart_rate_hp
            else -> R.drawable.ic_drop_pulse_oximeter_selected
        }

    }

    /**
     * Resolves the color value, not the resource id, so MainApplication.appContext must be set
     * when the factory is built or the !! throws. Unmatched ids return 0.
     */
    private fun getColorClickByType(value: Int): Int {

        return when (value){

            ReadingTypes.Type.BLOOD_PRESSURE.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.blood_pressure_label_background)

            ReadingTypes.Type.BODY_TEMPERATURE.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.body_temperature_label_background)
            ReadingTypes.Type.BLOOD_GLUCOSE.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.glucose_label_background)
            ReadingTypes.Type.PEDOMETER.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.pedometer_label_background)
            ReadingTypes.Type.WEIGHT.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.weight_label_background)
            ReadingTypes.Type.PULSE_OXIMETER.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.pulse_oximeter_label_background)
            ReadingTypes.Type.HEART_RATE.value-> ContextCompat.getColor(MainApplication.appContext!!, R.color.pulse_heart_rate_label_background)
            else -> 0
        }

    }

    /**
     * The nullable lookup is wrapped in parentheses before toString(), so a missing StringProvider
     * yields the text "null", not an empty string. Only ids outside the listed cases give "".
     */
    fun getTitleByType(value: Int?): String {

        return when (value){

            ReadingTypes.Type.BLOOD_PRESSURE.value-> (StringProvider.getInstance()?.getString("BLOOD_PRESSURE_READING")).toString()
            ReadingTypes.Type.BODY_TEMPERATURE.value-> (StringProvider.getInstance()?.getString("BODY_TEMPERATURE_READING")).toString()
            ReadingTypes.Type.BLOOD_GLUCOSE.value-> (StringProvider.getInstance()?.getString("GLUCOSE_READING")).toString()
            ReadingTypes.Type.PEDOMETER.value-> (StringProvider.getInstance()?.getString("PEDOMETER_READING")).toString()
            ReadingTypes.Type.WEIGHT.value-> (StringProvider.getInstance()?.getString("WEIGHT_READING")).toString()
            ReadingTypes.Type.PULSE_OXIMETER.value-> (StringProvider.getInstance()?.getString("PLUSE_OXIMETER_READING")).toString()
            ReadingTypes.Type.HEART_RATE.value-> (StringProvider.getInstance()?.getString("HEART_RATE_READING")).toString()
            else -> ""
        }
    }

    /**
     * Mirrors getTitleByType case by case and returns the keys it looks up, so the two must be
     * kept in step when a type is added.
     */
    fun getTitleByTypeKey(value: Int?): String {

        return when (value){

            ReadingTypes.Type.BLOOD_PRESSURE.value-> "BLOOD_PRESSURE_READING"
            ReadingTypes.Type.BODY_TEMPERATURE.value-> "BODY_TEMPERATURE_READING"
            ReadingTypes.Type.BLOOD_GLUCOSE.value-> "GLUCOSE_READING"
            ReadingTypes.Type.PEDOMETER.value-> "PEDOMETER_READING"
            ReadingTypes.Type.WEIGHT.value-> "WEIGHT_READING"
            ReadingTypes.Type.PULSE_OXIMETER.value-> "PLUSE_OXIMETER_READING"
            ReadingTypes.Type.HEART_RATE.value-> "HEART_RATE_READING"
            else -> ""
        }
    }

    private fun getFilterTitleByType(value: Int): String {

        return getTitleByType(value)
    }

    /**
     * Defines which values a type records and in what order: blood pressure has three (systolic,
     * diastolic, pulse) and pulse oximeter two (pulse, SpO2). The order must match
     * getUnitsMeasureNames, because createUnitObject pairs the two lists by index.
     */
    private fun getUnitTitlesNames(typeId: Int): ArrayList<UnitTitle> {

        return when (typeId) {

            ReadingTypes.Type.BLOOD_PRESSURE.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.SYSTOLIC), createUnitTitle(ReadingTypes.UnitTitleType.DIASTOLIC), createUnitTitle(ReadingTypes.UnitTitleType.BLOOD_PRESSURE_RELATED_HEART_RATE))
            ReadingTypes.Type.BODY_TEMPERATURE.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.BODY_TEMPERATURE))
            ReadingTypes.Type.BLOOD_GLUCOSE.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.GLUCOSE))
            ReadingTypes.Type.PEDOMETER.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.STEPS))
            ReadingTypes.Type.WEIGHT.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.WEIGHT))
            ReadingTypes.Type.HEART_RATE.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.HEART_RATE_RELATED_HEART_RATE))
            ReadingTypes.Type.PULSE_OXIMETER.value -> arrayListOf(createUnitTitle(ReadingTypes.UnitTitleType.PULSE_OXIMETER_RELATED_HEART_RATE), createUnitTitle(ReadingTypes.UnitTitleType.SPO2))
            else -> arrayListOf()

        }
    }

    /**
     * Each case fixes the allowed min and max for one value, plus its localized label. STEPS and
     * any unmatched case keep the 0.0 to 0.0 range, and an unmatched case also keeps an empty
     * title.
     */
    private fun createUnitTitle(value: ReadingTypes.UnitTitleType): UnitTitle {

        var title = ""
        var min = 0.0
        var max = 0.0

        when (value.value) {


            ReadingTypes.UnitTitleType.SYSTOLIC.value -> {

                min = 70.0
                max = 270.0
                title = SpecialSignUtil.getSpecialSignText("SYSTOLIC_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.DIASTOLIC.value -> {

                min = 40.0
                max = 270.0
                title = StringProvider.getInstance()?.getString("DIASTOLIC_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.BLOOD_PRESSURE_RELATED_HEART_RATE.value -> {

                min = 40.0
                max = 250.0
                title = StringProvider.getInstance()?.getString("PULSE_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.HEART_RATE_RELATED_HEART_RATE.value -> {

                min = 40.0
                max = 250.0
                title = StringProvider.getInstance()?.getString("HEART_RATE_READING")!!
            }
            ReadingTypes.UnitTitleType.BODY_TEMPERATURE.value -> {

                val settingsDataManager = SettingsDataManager.getInstance(MainApplication.appContext)
                // Temperature bounds follow the unit setting read now: 34–43 in Celsius, otherwise
                // the same limits in Fahrenheit, e.g. 34 × 1.8 + 32 = 93.2 and 43 × 1.8 + 32 =
                // 109.4. A null settings manager compares unequal and so picks Fahrenheit.
                if (settingsDataManager?.temperature == celSettings) {
                    min = 34.0
                    max = 43.0
                } else {
                    min = 93.2
                    max = 109.4
                }
                title = StringProvider.getInstance()?.getString("TEMPERATURE_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.GLUCOSE.value -> {

                min = 30.0
                max = 160.0

                title = StringProvider.getInstance()?.getString("GLUCOSE_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.STEPS.value -> {


                title = StringProvider.getInstance()?.getString("STEPS")!!
            }
            ReadingTypes.UnitTitleType.WEIGHT.value -> {

                val settingsDataManager = SettingsDataManager.getInstance(MainApplication.appContext)

                // Weight bounds work the same way: 1–300 in kilograms, otherwise 2.2–661 in pounds
                // (1 kg ≈ 2.2 lb, 300 kg ≈ 661 lb). A null settings manager picks pounds.
                if (settingsDataManager?.weight == kgSettings) {

                    min = 1.0
                    max = 300.0
                } else {
                    min = 2.2
                    max = 661.0

                }
                title = StringProvider.getInstance()?.getString("SETTING_WEIGHT_SECTION_TITLE")!!
            }
            ReadingTypes.UnitTitleType.PULSE_OXIMETER_RELATED_HEART_RATE.value -> {

                min = 40.0
                max = 250.0
                title = StringProvider.getInstance()?.getString("PULSE_VALUE_DESCRIPTION")!!
            }
            ReadingTypes.UnitTitleType.SPO2.value -> {

                min = 80.0
                max = 100.0
                title = StringProvider.getInstance()?.getString("SATURATION_VALUE_DESCRIPTION")!!
            }


        }

        return UnitTitle(title, value.value, min, max)
    }

    /**
     * Parallels getUnitTitlesNames: position i here is the measure for title i. Blood pressure
     * therefore lists mmHg twice (systolic, diastolic), then bpm for the pulse.
     */
    private fun getUnitsMeasureNames(typeId: Int): ArrayList<MeasureUnitTitle> {

        return when (typeId) {

            ReadingTypes.Type.BLOOD_PRESSURE.value -> arrayListOf(createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.MMHG), createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.MMHG), createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.BPM))
            ReadingTypes.Type.BODY_TEMPERATURE.value -> {
                val settingsDataManager = SettingsDataManager.getInstance(MainApplication.appContext)
                val unit: MeasureUnitTitle

                // Chosen from the same setting and celSettings comparison as the range in
                // createUnitTitle, so the label and the bounds agree within an instance.
                unit = if (settingsDataManager?.temperature == celSettings) createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.CELSIUS) else createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.FARENHEIT)

                arrayListOf(unit)
            }
            ReadingTypes.Type.BLOOD_GLUCOSE.value -> arrayListOf(createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.MGDL))
            ReadingTypes.Type.HEART_RATE.value -> arrayListOf(createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.BPM))
            ReadingTypes.Type.PEDOMETER.value -> arrayListOf(createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.STEPS))
            ReadingTypes.Type.WEIGHT.value -> {
                val settingsDataManager = SettingsDataManager.getInstance(MainApplication.appContext)
                val unit: MeasureUnitTitle

                unit = if (settingsDataManager?.weight == kgSettings) createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.KGS) else createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.LBS)

                arrayListOf(unit)
            }
            ReadingTypes.Type.PULSE_OXIMETER.value -> arrayListOf(createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.BPM), createMeasureUnitTitle(ReadingTypes.MeasureUnitTitle.SPO2))

            else -> arrayListOf()

        }
    }

    /**
     * Looks up the localized unit label. The !! means a missing provider or key throws here during
     * construction, and an unmatched value yields an empty label.
     */
    private fun createMeasureUnitTitle(value: ReadingTypes.MeasureUnitTitle): MeasureUnitTitle {

        var measureUnitTitle = ""

        when (value.value) {

            ReadingTypes.MeasureUnitTitle.MMHG.value -> measureUnitTitle = StringProvider.getInstance()?.getString("MM_HG")!!

            ReadingTypes.MeasureUnitTitle.BPM.value -> measureUnitTitle = StringProvider.getInstance()?.getString("BPM")!!

            ReadingTypes.MeasureUnitTitle.FARENHEIT.value -> measureUnitTitle = StringProvider.getInstance()?.getString("FARENHEIT")!!

            ReadingTypes.MeasureUnitTitle.CELSIUS.value -> measureUnitTitle = StringProvider.getInstance()?.getString("CELSIUS")!!

            ReadingTypes.MeasureUnitTitle.MGDL.value -> measureUnitTitle = StringProvider.getInstance()?.getString("MG_DL")!!

            ReadingTypes.MeasureUnitTitle.STEPS.value -> measureUnitTitle = StringProvider.getInstance()?.getString("STEPS")!!

            ReadingTypes.MeasureUnitTitle.LBS.value -> measureUnitTitle = StringProvider.getInstance()?.getString("LBS")!!

            ReadingTypes.MeasureUnitTitle.KGS.value -> measureUnitTitle = StringProvider.getInstance()?.getString("KGS")!!

            ReadingTypes.MeasureUnitTitle.SPO2.value -> measureUnitTitle = StringProvider.getInstance()?.getString("SPO2")!!

        }

        return MeasureUnitTitle(measureUnitTitle, value.value)
    }

    /**
     * Builds the unit list of one type. An id with no titles, such as General Feeling, gives an
     * empty list.
     */
    private fun createUnitObject(unitTitleTypeId: Int): ArrayList<Unit> {

        val titles = getUnitTitlesNames(unitTitleTypeId)
        val measures = getUnitsMeasureNames(unitTitleTypeId)

        val units = ArrayList<Unit>()

        // Each unit title is paired with the measure unit at the same position
        for ((index, title) in titles.withIndex()) {

            // Indexing measures by the title's position throws IndexOutOfBoundsException if a type
            // has more titles than measures. The current cases have equal lengths: 3 and 3 for
            // blood pressure, 2 and 2 for pulse oximeter.
            val measure = measures[index]
            // Every unit starts with the value 0.0.
            units.add(Unit(measure, title, 0.0))
        }

        return units
    }

    /**
     * Unlike getReadingTypeByType, this switch covers only five types. Heart rate and General
     * Feeling return null here even though types holds them.
     */
    fun getType(type:Int): IReadingType? {

        return when(type){

            ReadingTypes.Type.BLOOD_PRESSURE.value -> bloodPressure
            ReadingTypes.Type.BODY_TEMPERATURE.value -> bodyTemperature
            ReadingTypes.Type.BLOOD_GLUCOSE.value -> bloodGlucose
            ReadingTypes.Type.WEIGHT.value -> weight
            ReadingTypes.Type.PULSE_OXIMETER.value -> pulseOximeter
            else -> null
        }
    }

    /**
     * Gives the unselected-state icon for filter entries. Heart rate has no case here, so like any
     * unmatched id it gets the pulse icon, whereas its selected circle icon is the heart-rate one.
     */
    private fun getIconByTypeUnSelected(value: Int): Int {

        return when (value) {

            ReadingTypes.Type.BLOOD_PRESSURE.value -> R.drawable.ic_readings_type_blood_pressure_unselected
            ReadingTypes.Type.BODY_TEMPERATURE.value -> R.drawable.ic_readings_type_temperature_unselected
            ReadingTypes.Type.BLOOD_GLUCOSE.value -> R.drawable.ic_readings_type_glucose_unselected
            ReadingTypes.Type.PEDOMETER.value -> R.drawable.ic_readings_type_pedometer_unselected
            ReadingTypes.Type.WEIGHT.value -> R.drawable.ic_readings_type_weight_unselected
            ReadingTypes.Type.PULSE_OXIMETER.value -> R.drawable.ic_readings_type_o_2_saturation_unselected
            else -> R.drawable.ic_readings_type_pulse_unselected
        }
    }

    /**
     * Builds a fresh list on every call from the fixed typesFilterList order, so each TypeFilter's
     * position equals its index, e.g. heart rate is position 1.
     */
    fun getTypesFilterList(): ArrayList<TypeFilter> {

        val typesFilterList = ArrayList<TypeFilter>()

        typesFilterList.clear()
        // The this. prefix is needed because the local list above shadows the field of the same
        // name.
        for ((i, item) in this.typesFilterList.withIndex()) {

            typesFilterList.add(createTypeFilter(item,i))
        }
        return typesFilterList
    }

    private fun createTypeFilter(readingType: IReadingType, position: Int): TypeFilter {

        // Carries the descriptor's id, filter title, both icons and color into the entry;
        // timerSensitive is always passed as -1 here.
        return TypeFilter(position = position, typeId = readingType.typeId, title = readingType.filterTitle, circleIcon = readingType.circleIcon, icon = readingType.iconUnselected, fillColor = readingType.colorClick, timerSensitive = -1)
    }

    /**
     * Looks up the localized name in typesMap. A null name, or a name in another language, returns
     * null.
     */
    fun getTypeByName(name:String?):IReadingType?{

        return typesMap[name]
    }

    /**
     * A null type or amount gives an empty string. Otherwise the amount is printed with Double
     * formatting, so amount 2.0 with pills gives "2.0 " followed by the pills label. An unknown
     * type leaves the label empty, so the result ends with a space, and a missing provider makes
     * the label text "null".
     */
    fun getMedicationTitleNameByDosageTypeWithAmount(type: Int?, amount: Double?): String {

        var medicationTitle: String? = ""

        if (type == null || amount == null){

            return ""
        }

        when (type){

            ReadingTypes.MedicationTitleType.DROPS.value -> medicationTitle = StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_DROPS")
            ReadingTypes.MedicationTitleType.PILLS.value -> medicationTitle = StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
            ReadingTypes.MedicationTitleType.CC.value -> medicationTitle = StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_CC")

        }

        return "$amount $medicationTitle"
    }

    /**
     * Returns the same labels without the amount. A null or unknown type gives "", and a missing
     * provider gives null.
     */
    fun getMedicationTitleNameByDosageType(type: Int?): String? {

        return when (type) {

            ReadingTypes.MedicationTitleType.DROPS.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_DROPS")
            ReadingTypes.MedicationTitleType.PILLS.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
            ReadingTypes.MedicationTitleType.CC.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_CC")
            else -> ""
        }
    }

    /**
     * Picks the icon source by scheduler entity: readings use the home page icon for
     * readingsTypeId, medications use the dosage type and appointments use a fixed icon. Any other
     * entity, including null, returns 0.
     */
    fun getIconScheduleByType(entityTypeId: Int?, readingsTypeId: Int?, type: Int?): Int {

        var icon = 0

        when(entityTypeId){

            ReadingTypes.SchedulerType.READINGS.value -> icon = getHomePageIconByType(readingsTypeId)

            ReadingTypes.SchedulerType.MEDICATION.value -> {

                icon = getMedicationIcon(type)
            }

            ReadingTypes.SchedulerType.APPOINTMENT.value -> icon = R.drawable.ic_apoointment
        }

        return icon
    }

    /**
     * Drops, CC and any other or null type share the drops icon; only pills differ.
     */
    fun getMedicationIcon(type: Int?): Int {

        return when (type) {


            ReadingTypes.MedicationTitleType.DROPS.value -> R.drawable.drops
            ReadingTypes.MedicationTitleType.CC.value ->R.drawable.drops
            ReadingTypes.MedicationTitleType.PILLS.value -> R.drawable.pills
            else -> R.drawable.drops
        }
    }

    /**
     * Gives the round counterparts of getMedicationIcon, with the same fallback to drops.
     */
    fun getMedicationIconCircle(type: Int?): Int {

        return when (type) {

            ReadingTypes.MedicationTitleType.DROPS.value -> R.drawable.drops_round
            ReadingTypes.MedicationTitleType.CC.value ->R.drawable.drops_round
            ReadingTypes.MedicationTitleType.PILLS.value -> R.drawable.pills_round
            else -> R.drawable.drops_round
        }
    }

    /**
     * Turns a localized reading name into its numeric type id via typesMap. Names not registered
     * there, General Feeling's included, give null.
     */
    fun getReadingTypeIndex(type:String):Int?{

        val readingType = typesMap[type]

     return readingType?.typeId
    }
}
