/*
 * Feeds a RecyclerView with a readings history in which Measurement and MedicationHistoryItem
 * entries share one list, and getItemViewType picks the layout for each row. updateData fills that
 * list, onCreateViewHolder inflates a holder per view type, and onBindViewHolder hands each entry
 * to its holder. A taken measurement row shows a value passed through initUnitType, which converts
 * weight and body temperature to the units in the user's settings and formats them to one decimal.
 * Tapping a row's three-dot icon opens a picker, and the chosen option leaves through
 * getPickerResult as a DataPickerByMeasurement. initUnitType sets the shared isConvertState flag,
 * and onBind copies it immediately afterwards, so the two steps must stay in that order.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.GlobalObject
import com.milatec.newApp.data.model.Measurement
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.repositories.MedicationConsumptionRepository
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.getReadingTypeIdText
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class MeasurementAdapter(
    private val childFragmentManager: FragmentManager,
    private val measurementsList: List<GlobalObject>,
    val activity: FragmentActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val settings: SettingsDataManager? = SettingsDataManager.getInstance(MainApplication.getAppContext())
    private val temp: Observable<String>? = settings?.temperatureChangeAsync
    private val weight: Observable<String>? = settings?.weightChangeAsync
    private var titleByType = ""
    /**
     * Holds the rows that getItemCount, getItemViewType and onBindViewHolder read. Only updateData
     * changes its contents.
     */
    private var mMeasurementList: ArrayList<GlobalObject> = arrayListOf()
    private val isStartProcess: PublishSubject<Int> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()
    val userDataManager: UserDataManager? = UserDataManager.getInstance()
    private val isCaregiverMode: Boolean = userDataManager?.isCaregiverUser ?: false
    /**
     * Scratch flag shared by all rows. initUnitType overwrites it for each taken row, and onBind
     * copies it at once into that row's isRowConverted, so between binds it reflects only the last
     * taken row bound.
     */
    private var isConvertState: Boolean = false
    private var medicationConsumptionRepository: MedicationConsumptionRepository? = null


    /**
     * Carries picker choices from every row to one stream. As a PublishSubject, it gives
     * subscribers only the events emitted after they subscribe.
     */
    private val notifyPicker: PublishSubject<DataPickerByMeasurement> = PublishSubject.create()

    /**
     * Pounds-to-kilograms factor. The kilograms-to-pounds factor below is a rounded reciprocal, so
     * a value converted one way and back is not restored exactly.
     */
    private val weightLbsToKg = 0.45359237
    private val weightKgToLbs = 2.20462

    val takeNowMedication: String? = StringProvider.getInstance()?.getString("TAKE_NOW_MEDICATION_BUTTON")
    val takeNowReading: String? = StringProvider.getInstance()?.getString("TAKE_NOW_READING_BUTTON")
    val skip: String? = StringProvider.getInstance()?.getString("SKIP_BUTTON")


    init {
        medicationConsumptionRepository = MainApplication.getAppContext()?.let {
            MedicationConsumptionRepository(it)
        }
    }

    /**
     * Calls clear rather than dispose, so the same container still accepts new subscriptions
     * afterwards.
     */
    fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Event for one picker choice: the option string the picker returned, the row's Measurement,
     * and the value text as displayed when the row was converted, otherwise "0".
     */
    class DataPickerByMeasurement(
        val pickerSelected: String,
        val measurement: Measurement,
        val measureValue: String = ""
    )


    fun isStartProcess(): Observable<Int> {
        return isStartProcess.hide()
    }

    /**
     * hide() gives subscribers a plain Observable, so they cannot cast it back and push events of
     * their own.
     */
    fun getPickerResult(): Observable<DataPickerByMeasurement> {
        return notifyPicker.hide()
    }

    /**
     * Replaces the list contents in place. No notify call is made here.
     */
    fun updateData(measurementsList: List<GlobalObject>) {
        Log.d("TEST_GAME", "MeasurementAdapter -> updateData measurementsList: " + measurementsList)
        mMeasurementList.clear()
        mMeasurementList.addAll(measurementsList)
    }

    inner class MeasurementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val time: RazTextView
        private val itemTakenTime: RazTextView
        val measureValueView: RazTextView
        private val measureTypeView: RazTextView
        private val threeDots: AppCompatImageView
        private val separator: View
        /**
         * True only for a taken weight or temperature row. Click handlers then send the displayed,
         * converted text instead of "0".
         */
        private var isRowConverted = false

        /**
         * Rows are recycled, so each branch sets the labels, colours and click listener for its
         * state. A row that is none of taken, missed or skipped keeps those set by its previous
         * binding.
         */
        fun onBind(measurement: Measurement) {

            time.text = measurement.assignedTime
            threeDots.visibility = if (UserDataManager.getInstance().isCaregiverUser) View.GONE else View.VISIBLE
            // Cleared on every bind so that missed and skipped rows, which never set these fields,
            // show no value left over from an earlier row.
            measureTypeView.text = ""
            measureValueView.text = ""
            isRowConverted = false
            // Taken is checked first, so a measurement flagged both taken and missed shows as
            // taken.
            if (measurement.isTaken) {
                measureTypeView.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
                initUnitType(
                    measurement.readingTypeId,
                    measureTypeView,
                    measurement.measureUnitId,
                    measurement.measurNumber,
                    measureValueView
                )
                // Must follow initUnitType, which has just set isConvertState for this
                // measurement.
                isRowConverted = isConvertState
                itemTakenTime.text = measurement.takenTimeTitle
                // The row opens no picker when readingTypeId is null or no title text exists for
                // that type. The value text is read at click time, so it is the rounded string
                // shown on screen, such as "154.3".
                threeDots.setOnClickListener {
                    val isActive = measurement.isActive
                    // Active items get the edit/delete picker titled with the reading type.
                    // Deleted ones get the deleted-item picker with its own title, or "" when that
                    // string is missing.
                    measurement.readingTypeId?.let { readId ->
                        getReadingTypeIdText(readId)?.let { title ->
                            MilatecFragmentPickerFactory(Consumer<PickerData> { data ->
                                notifyPicker.onNext(
                                    DataPickerByMeasurement(
                                        data.data,
                                        measurement,
                                        if (isRowConverted) measureValueView.text.toString() else "0"
                                    )
                                )
                            }).createPicker(
                                if (isActive) MilatecFragmentPickerFactory.Companion.Picker.EDIT_DELETE else MilatecFragmentPickerFactory.Companion.Picker.DELETED_ITEM,
                                childFragmentManager,
                                if (!isActive) StringProvider.getInstance()
                                    ?.getString("READING_PLAN_DELETED_HISTORY_PICKER_TITLE") ?: "" else title
                            )
                        }
                    }
                }
                // Taken rows use the taken colour; missed and skipped rows use the not-active
                // colour.
                itemTakenTime.setTextColor(itemTakenTime.context.resources.getColor(R.color.taken_color))
            } else if (measurement.isMissed) {
                // Set visible here, but the caregiver check at the end of this branch has the
                // final say.
                threeDots.visibility = View.VISIBLE
                measureTypeView.visibility = View.GONE
                separator.visibility = View.GONE
                itemTakenTime.text = StringProvider.getInstance()?.getString("MISSED_TITLE").toString()
                itemTakenTime.setTextColor(itemTakenTime.context.resources.getColor(R.color.not_active_color))
                // isRowConverted was reset at the start of onBind and is never set in this branch,
                // so this picker always sends "0" as the value.
                threeDots.setOnClickListener {
                    measurement.readingTypeId?.let { readId ->
                        getReadingTypeIdText(readId)?.let { title ->
                            MilatecFragmentPickerFactory(Consumer<PickerData> { data ->
                                notifyPicker.onNext(
                                    DataPickerByMeasurement(
                                        data.data,
                                        measurement,
                                        if (isRowConverted) measureValueView.text.toString() else "0"
                                    )
                                )
                            }).createPicker(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW, childFragmentManager, title)
                        }
                    }
                }
                threeDots.visibility = if (UserDataManager.getInstance().isCaregiverUser) View.GONE else View.VISIBLE

            } else if (measurement.isSkipped) {
                // This branch leaves the three-dot visibility as the caregiver check at the top of
                // onBind set it.
                itemTakenTime.text = StringProvider.getInstance()?.getString("SKIPPED_TITLE")
                itemTakenTime.setTextColor(itemTakenTime.context.resources.getColor(R.color.not_active_color))
                measureTypeView.visibility = View.GONE
                separator.visibility = View.GONE
                // Skipped items open the edit/delete picker, unlike missed items, which get
                // take-now.
                threeDots.setOnClickListener {
                    measurement.readingTypeId?.let { readId ->
                        getReadingTypeIdText(readId)?.let { title ->
                            MilatecFragmentPickerFactory(Consumer<PickerData> { data ->
                                notifyPicker.onNext(
                                    DataPickerByMeasurement(
                                        data.data,
                                        measurement,
                                        if (isRowConverted) measureValueView.text.toString() else "0"
                                    )
                                )
                            }).createPicker(
                                MilatecFragmentPickerFactory.Companion.Picker.EDIT_DELETE,
                                childFragmentManager,
                                title
                            )
                        }
                    }
                }
            }
        }

        init {
            time = itemView.findViewById(R.id.time)
            itemTakenTime = itemView.findViewById(R.id.sub_title_time)
            measureValueView = itemView.findViewById(R.id.measure)
            measureTypeView = itemView.findViewById(R.id.measure_type)
            threeDots = itemView.findViewById(R.id.image_view_three_dots)
            separator = itemView.findViewById(R.id.separator)
        }
    }

    /**
     * Writes the value and unit label for a taken row and records in isConvertState whether the
     * type is weight or body temperature. A null readingTypeId leaves both views as onBind cleared
     * them.
     */
    fun initUnitType(
        readingTypeId: Int?,
        measureTypeView: RazTextView,
        measureUnitId: Int?,
        measurNumber: Double,
        measureView: RazTextView
    ) {
        isConvertState =
            readingTypeId != null && (readingTypeId == ReadingTypes.Type.WEIGHT.value || readingTypeId == ReadingTypes.Type.BODY_TEMPERATURE.value)
        if (readingTypeId != null) {
            if (readingTypeId == ReadingTypes.Type.WEIGHT.value) {
                convertWeight(measureUnitId, measurNumber, measureView, measureTypeView)
            } else if (readingTypeId == ReadingTypes.Type.BODY_TEMPERATURE.value) {
                convertTemperature(measureTypeView, measureUnitId, measurNumber, measureView)
            } else {
                // Other reading types show the raw double unrounded, so 120 appears as "120.0".
                // The unit label is whatever the reading type maps the unit id to, which may be
                // null.
                val readingTypes = ReadingTypesFactory().getReadingTypeByType(readingTypeId)
                measureTypeView.text = readingTypes?.getUnitNameByUnitType(measureUnitId)
                measureView.text = measurNumber.toString()
            }
        }
    }

    /**
     * Reads the temperature setting on each call and compares it with localised setting strings.
     */
    private fun convertTemperature(
        measureType: RazTextView?,
        measureUnitId: Int?,
        measurNumber: Double,
        measureView: RazTextView
    ) {
        val systemTemp =
            SettingsDataManager.getInstance(MainApplication.getAppContext())?.temperature.toString()
        // True when the stored unit is Celsius. A null unit counts as Fahrenheit.
        val temperature = measureUnitId != null && measureUnitId == ReadingTypes.MeasureUnitTitle.CELSIUS.value
        val isCelsius = systemTemp == StringProvider.getInstance()?.getString("CELSIUS_SETTING").toString()
        val isFarenheit = systemTemp == StringProvider.getInstance()?.getString("FARENHEIT_SETTING").toString()
        var result = measurNumber
        // Converts only when the stored unit and the setting differ. For example, 98.6 stored in
        // Fahrenheit with a Celsius setting gives 5×66.6/9 = 37.0, and 37 stored in Celsius with a
        // Fahrenheit setting gives 37×1.8+32 = 98.6.
        if (isCelsius && !temperature) {
            result = 5.0 * (measurNumber - 32.0) / 9.0
        } else if (isFarenheit && temperature) {
            result = measurNumber * 1.8 + 32.0
        }
        measureView.text = roundOffDecimal(result).toString()
        // The label follows only the setting. Any setting other than the Celsius string gets the
        // Fahrenheit label, even when no conversion ran.
        measureType?.text =
            if (StringProvider.getInstance()?.getString("CELSIUS_SETTING").toString() == systemTemp) StringProvider.getInstance()?.getString("CELSIUS") else StringProvider.getInstance()?.getString("FARENHEIT")
    }

    /**
     * Works like convertTemperature, with kilograms and pounds in place of Celsius and Fahrenheit.
     */
    private fun convertWeight(
        measureUnitId: Int?,
        measurNumber: Double,
        measureView: RazTextView,
        measureType: RazTextView
    ) {
        val systemWeight =
            SettingsDataManager.getInstance(MainApplication.getAppContext())?.weight.toString()
        val isKgs = measureUnitId != null && measureUnitId == ReadingTypes.MeasureUnitTitle.KGS.value
        val isKilo = systemWeight == StringProvider.getInstance()?.getString("KILOGRAMS_SETTING").toString()
        val isLbs = systemWeight == StringProvider.getInstance()?.getString("POUNDS_SETTING").toString()
        var result = measurNumber
        // For example, 154 lbs with a kilogram setting gives 154×0.45359237 ≈ 69.85, shown as
        // "69.9". 70 kg with a pound setting gives 70×2.20462 ≈ 154.32, shown as "154.3".
        if (isKilo && !isKgs) {
            result = measurNumber * weightLbsToKg
        } else if (isLbs && isKgs) {
            result = measurNumber * weightKgToLbs
        }
        measureView.text = roundOffDecimal(result).toString()
        measureType.text =
            if (StringProvider.getInstance()?.getString("KILOGRAMS_SETTING").toString() == systemWeight) StringProvider.getInstance()?.getString(
                "KGS"
            ) else StringProvider.getInstance()?.getString("LBS")
    }

    /**
     * Formats with the default locale, so the decimal separator may be a comma, and that text is
     * what picker events carry.
     */
    private fun roundOffDecimal(number: Double): String {
        return String.format("%.1f", number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 0, and any unexpected type, get the plain measurement layout. Type 1 is
        // inflated through data binding for medication rows.
        when (viewType) {
            0 -> holder = MeasurementViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_measurement_item, parent, false)
            )
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.holder_medication_history_item, parent, false
                )

                holder = MedicationItemViewHolder(binding)
            }
            else -> holder = MeasurementViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_measurement_item, parent, false)
            )
        }
        return holder
    }

    /**
     * The list is never null here, so the result is simply its size, or 0 when empty.
     */
    override fun getItemCount() = if (mMeasurementList.isNullOrEmpty()) 0 else mMeasurementList.size

    /**
     * The number returned must match the cast in onBindViewHolder. Any entry that is neither type
     * also gets 0 and is then cast to Measurement.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mMeasurementList[position]
        if (item is Measurement) {
            return 0 // Measurement
        } else if (item is MedicationHistoryItem) {
            return 1 // MedicationHistoryItem
        }
        return 0
    }

    /**
     * The holder class decides which entry type is cast and bound, so it relies on getItemViewType
     * and onCreateViewHolder agreeing for each position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MeasurementViewHolder) {
            Log.d("TEST_GAME", "MeasurementAdapter -> onBindViewHolder holder: " + holder)
            holder.onBind(mMeasurementList[position] as Measurement)
        } else if (holder is MedicationItemViewHolder) {
            holder.onBind(mMeasurementList[position] as MedicationHistoryItem)
        }
    }


    inner class MedicationItemViewHolder(private val viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {

        fun onBind(medicationHistoryItem: MedicationHistoryItem) {
        }
    }


}
