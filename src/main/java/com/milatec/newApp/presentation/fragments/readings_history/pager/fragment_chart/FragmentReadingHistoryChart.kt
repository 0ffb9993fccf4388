/*
 * Draws a line chart of the reading history for one reading type at a time, with that period's
 * average shown in large text above it. onViewCreated styles the chart and its axes once.
 * startShowGraph then subscribes to the view model's chart data and, for each emission, combines
 * the latest reading type, day filter and diastolic/systolic choice. Each combination clears the
 * shared label list and calls createChartByType. That per-type builder fills bottomLableList, sets
 * yAxisLeftMin/Max/Count, attaches new LineData and configures both axes; the subscriber then
 * redraws. Subscriptions collect in compositeDisposable, which onDestroyView clears.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.databinding.FragmentReadingHistoryChartBinding
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDays
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup
import com.milatec.newApp.milatec.MilatecFragment
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.MyMarkerView
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

class FragmentReadingHistoryChart :
    AppBaseFragmentSpecial<FragmentReadingHistoryChartViewModel, FragmentReadingHistoryChartBinding>(),
    MilatecFragment.FragmentLifecycle {

    /**
     * Assigned in onViewCreated; every method that touches the chart, including the stream started
     * in startShowGraph, relies on that lookup having run first.
     */
    private lateinit var barChart: LineChart
    private lateinit var xAxis: XAxis
    private lateinit var yAxisLeft: YAxis

    private lateinit var textViewMainTitleAvgNumber: RazTextView
    private lateinit var textViewFilterDaysTitle: RazTextView

    private lateinit var radioGroupManager: RadioGroupManager

    /**
     * Minimum of the left axis. Each per-type builder writes this, yAxisLeftMax and yAxisLeftCount
     * before calling initChartLeftSide, which reads all three.
     */
    private var yAxisLeftMin = 0F

    /**
     * Multipliers used by convertWeight: pounds to kilograms, and kilograms to pounds.
     */
    private val weightLbsToKg = 0.45359237
    private val weightKgToLbs = 2.20462

    /**
     * Resolved once when the fragment is constructed. toString on the nullable lookup gives the
     * text "null" when the provider or the key is missing.
     */
    private val avgTitle: String = (StringProvider.getInstance()?.getString("AVG_TITLE")).toString()
    private val diaTitle: String = (StringProvider.getInstance()?.getString("DIA")).toString()
    private val sysTitle: String = (StringProvider.getInstance()?.getString("SYS")).toString()

    private val graphLineColor = Color.parseColor("#48ae59")


    /**
     * X-axis labels for the current chart. Cleared on every recomputation in startShowGraph,
     * appended to by the builders, and read in order by CustomValueFormatter.
     */
    val bottomLableList = ArrayList<String>()

    private var yAxisLeftMax = 100f

    private var yAxisLeftCount = 10

    /**
     * Cleared at the start of each recomputation in startShowGraph.
     */
    val dataSet = LineDataSet(ArrayList<Entry>(), "")

    /**
     * Line and circle colour for the blood-pressure series that is not selected.
     */
    private val colorUnused = Color.parseColor("#d8dce6")

    /**
     * Forwards the period chosen in the picker to the view model's setLastDays.
     */
    private val milatecFragmentPickerFactory =
        MilatecFragmentPickerFactory(
            Consumer<PickerData> { data ->
                viewModel?.setLastDays(data)
            }
        )

    /**
     * Holds the subscriptions made in startShowGraph and bindViewModel until onDestroyView clears
     * them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shows the picker of the given kind in the child fragment manager, titled with the localized
     * SELECT_PERIOD text.
     */
    private fun openPickerFragment(pickerMilatecBase: MilatecFragmentPickerFactory.Companion.Picker) {
        milatecFragmentPickerFactory.createPicker(
            pickerMilatecBase,
            childFragmentManager,
            (StringProvider.getInstance()?.getString("SELECT_PERIOD")).toString()
        )
    }

    /**
     * The order matters here. barChart must be found before any axis set-up. radioGroupManager
     * must exist before startShowGraph reads isDiaChecked from it. The graph starts only once all
     * set-up is done.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TEST_CHART", "FragmentReadingHistoryChart -> onViewCreated")

        barChart = view.findViewById(R.id.bar_chart_reading_history)
        // Starts with an empty no-data text; initAvgNumberTitle replaces it shortly after.
        barChart.setNoDataText("")
        barChart.invalidate()

        initChartRightSide()

        val description = barChart.description
        description.isEnabled = false

        barChart.legend.isEnabled = false

        // With touch off, highlights come only from code, in initLineDataSetProperties and
        // initBloodPressureGraph.
        barChart.setTouchEnabled(false)
        barChart.setHighlightPerTapEnabled(false)


        initAvgNumberTitle(view)
        initDefaultChartBottomLine()
        initDefaultLabelsChartLeftSide()

        // Starts as true, so the diastolic series is selected until the radio group reports
        // otherwise.
        val isDiaCheckedPublisher = BehaviorSubject.createDefault(true)
        radioGroupManager = RadioGroupManager(view, resources, isDiaCheckedPublisher)

        textViewFilterDaysTitle = view.findViewById(R.id.text_view_filter_days_title)
        textViewFilterDaysTitle.setOnClickListener {
            openPickerFragment(MilatecFragmentPickerFactory.Companion.Picker.LAST_DAYS)
        }

        initDataSet()


        // With no attached context, the graph stream is never started.
        context?.let { startShowGraph(it) }
    }

    /**
     * getChartData emits a map keyed by reading type. switchMap drops the previous combineLatest
     * whenever new data arrives. combineLatest emits only after all three sources have emitted at
     * least once, then again on any change. Both view-model observables are dereferenced with !!,
     * so a null from the view model throws inside the switchMap.
     */
    private fun startShowGraph(context: Context) {
        Log.d("TEST_CHART", "FragmentReadingHistoryChart -> startShowGraph")
        val filterDaysObservable = viewModel?.getFilterTypeDays(viewLifecycleOwner)
        val clickFilterObservable = viewModel?.onClickFilter
        val isDiaCheckedObservable = radioGroupManager.isDiaChecked()

        viewModel?.getChartData(requireActivity())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.switchMap { data ->
                Observable.combineLatest(
                    clickFilterObservable!!,
                    filterDaysObservable!!,
                    isDiaCheckedObservable,
                    Function3<Int, Int, Boolean, List<Entry>> { onClickFilterType, filterDaysChange, isDiaChecked ->
                        bottomLableList.clear()
                        // The builders append to bottomLableList, so without this clear, labels
                        // from earlier selections would accumulate.
                        dataSet.clear()
                        viewDataBinding?.textViewMainTitleAvg?.text = avgTitle
                        // Picks the groups for the clicked type. A missing key gives null, which
                        // every builder accepts.
                        val valuesByType = data[onClickFilterType]
                        createChartByType(
                            onClickFilterType,
                            valuesByType,
                            filterDaysChange,
                            isDiaChecked,
                            context
                        ) ?: arrayListOf()
                    }
                ).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { list ->
                        viewModel?.setChangeType(list)
                    }
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { _ ->
                Log.d(
                    "TEST_CHART",
                    "FragmentReadingHistoryChart -> subscribe barChart.notifyDataSetChanged()"
                )
                // Called after the builder has set new LineData on the chart, so the chart
                // recomputes its bounds and redraws.
                barChart.notifyDataSetChanged()
                barChart.invalidate()
            }?.let { compositeDisposable.add(it) }
    }

    /*
    region INIT
     */


    private fun initAvgNumberTitle(view: View) {
        // Replaces the empty text set in onViewCreated with the localized no-data message.
        barChart.setNoDataText((StringProvider.getInstance()?.getString("NO_CHART_DATA_AVAILABLE")))
        textViewMainTitleAvgNumber = view.findViewById(R.id.text_view_main_title_avg_number)
    }

    /**
     * Joins two spans with a space, so the number and its unit can have different pixel sizes. For
     * example, "72.5" and a unit title become "72.5 <unit>": the number at the large size and the
     * unit at the smaller one.
     */
    private fun setAvgNumber(avgText: String, avgTypeText: String, context: Context) {

        val avgResources = context.resources

        val avgDimension =
            avgResources.getDimensionPixelSize(R.dimen.readings_history_title_avg_number)

        val avgTypeDimension =
            avgResources.getDimensionPixelSize(R.dimen.readings_history_title_avg_number_type)

        val spannableString = SpannableString(avgText)
        // Each span covers its whole string, from 0 to its length.
        spannableString.setSpan(
            AbsoluteSizeSpan(avgDimension),
            0,
            avgText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val spannableStringBPy = SpannableString(avgTypeText)
        spannableStringBPy.setSpan(
            AbsoluteSizeSpan(avgTypeDimension),
            0,
            avgTypeText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // TextUtils.concat keeps the spans of each part, unlike joining the strings as plain text.
        val combine = TextUtils.concat(spannableString, " ", spannableStringBPy)

        textViewMainTitleAvgNumber.text = combine
        textViewMainTitleAvgNumber.gravity = Gravity.START
    }

    /**
     * Hides the right axis line, grid and labels, so only the left axis shows values.
     */
    private fun initChartRightSide() {
        barChart.axisRight.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
        }
    }


    /**
     * Sets the x-axis styling once. Its range, label count and formatter are set per chart in
     * initLabelsChartBottom.
     */
    private fun initDefaultChartBottomLine() {
        xAxis = barChart.xAxis
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            axisLineColor = Color.GRAY
            axisLineWidth = 1f
            gridLineWidth = 1f
            textColor = Color.parseColor("#093439")
            typeface = Typeface.createFromAsset(
                MainApplication.getAppContext()?.assets,
                "fonts/Heebo-Light.ttf"
            )
            // The text size goes through DisplayUtil.convertPixelsToDp before being applied.
            textSize = DisplayUtil.convertPixelsToDp(22F, requireContext())
        }
    }

    /**
     * Passes the label count as both maximum and count. initLabelsChartBottom only checks the
     * maximum for null, so the label count is the only value it takes from here.
     */
    private fun initChartBottomLine(lineDataSet: LineData) {
        initLabelsChartBottom(0f, bottomLableList.size.toFloat(), bottomLableList.size, lineDataSet)
    }

    /**
     * Must run after a builder has assigned yAxisLeftMin, yAxisLeftMax and yAxisLeftCount.
     */
    private fun initChartLeftSide() {
        yAxisLeft.apply {
            setDrawAxisLine(false)
        }

        initLabelsChartLeftSide(yAxisLeftMin, yAxisLeftMax, yAxisLeftCount)
    }

    /**
     * Pads the x range around the data so the first and last points are not on the edges. Entries
     * at x 0 to 6 give an axis from -0.17 to 6.2. A single label sets the count to 0; otherwise
     * the count is forced to labels plus one. Seven day labels give 8 forced positions.
     */
    private fun initLabelsChartBottom(
        axisMinimum: Float,
        axisMaximum: Float?,
        countLabel: Int?,
        lineDataSet: LineData
    ) {

        if (axisMaximum != null) {
            xAxis.setAxisMaxValue((lineDataSet.xMax + 0.2).toFloat())
        }
        xAxis.setAxisMinValue(lineDataSet.xMin - 0.17f)

        if (countLabel != null) {
            if (countLabel == 1) {
                xAxis.setLabelCount(0, true)
            } else {
                xAxis.setLabelCount(countLabel + 1, true)
            }
        }
        // A new formatter on each rebuild restarts the label sequence at index 0.
        xAxis.valueFormatter = CustomValueFormatter()
    }

    /**
     * Returns labels by call order, not by value. Each call returns the next entry of
     * bottomLableList. The index wraps to 0 when it passes the end or when a negative value is
     * asked for. With labels a, b, c, successive calls return a, b, c, a.
     */
    inner class CustomValueFormatter : ValueFormatter() {
        var index = 0

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            if (index > bottomLableList.size - 1 || value < 0) {
                index = 0
            }

            // An empty list gives an empty label, and index still advances.
            val text = if (bottomLableList.isEmpty()) "" else bottomLableList[index]
            index += 1

            return text
        }
    }


    /**
     * Assigns yAxisLeft, which initChartLeftSide and initLabelsChartLeftSide need, and applies the
     * label font and colour.
     */
    private fun initDefaultLabelsChartLeftSide() {

        yAxisLeft = barChart.axisLeft


        yAxisLeft.apply {
            textColor = Color.parseColor("#093439")
            typeface = Typeface.createFromAsset(
                MainApplication.getAppContext()?.assets,
                "fonts/Heebo-Light.ttf"
            )
            textSize = DisplayUtil.convertPixelsToDp(22F, requireContext())

        }

    }

    private fun initLabelsChartLeftSide(
        axisMinimum: Float,
        axisMaximum: Float,
        countLabel: Int
    ) {
        /**
         * Note: Force to start from Zero if the Min value is Zero
         */
        yAxisLeft.setStartAtZero(axisMinimum.toInt() == 0)

        // Fixes both ends explicitly, so the range does not follow the data.
        yAxisLeft.setAxisMaxValue(axisMaximum)
        yAxisLeft.setAxisMinValue(axisMinimum)
        // Forcing the count spaces labels evenly from min to max. Min 55, max 160 and count 11
        // give a step of 10.5.
        yAxisLeft.setLabelCount(countLabel, true)
    }

    /*
    endregion
     */

    private fun changeVisibilityNoDataMsg(noData: Boolean) {
        // Shows either the no-data message or the average title, the average number and the chart,
        // never both sets.
        if (noData) {
            viewDataBinding?.textViewNoDataMsg?.visibility = View.VISIBLE
            viewDataBinding?.textViewMainTitleAvgNumber?.visibility = View.GONE
            viewDataBinding?.textViewMainTitleAvg?.visibility = View.GONE
            viewDataBinding?.barChartReadingHistory?.visibility = View.GONE
        } else {
            viewDataBinding?.textViewNoDataMsg?.visibility = View.GONE
            viewDataBinding?.textViewMainTitleAvgNumber?.visibility = View.VISIBLE
            viewDataBinding?.textViewMainTitleAvg?.visibility = View.VISIBLE
            viewDataBinding?.barChartReadingHistory?.visibility = View.VISIBLE
        }
    }

    /**
     * region CREATE CHART FOR EVERY TYPE
     */
    private fun initBloodPressureGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        isDiaChecked: Boolean,
        context: Context

    ): ArrayList<Entry> {
        var NoDataMsg = true

        val data = LineData()

        val sysType = ReadingTypes.UnitTitleType.SYSTOLIC.value
        val diaType = ReadingTypes.UnitTitleType.DIASTOLIC.value

        val lastDaysSysGroup = valuesByType?.get(sysType)
        val lastDaysDiaGroup = valuesByType?.get(diaType)

        val lastDaysSys = lastDaysSysGroup?.getLastDaysByFilter(filterDaysChange)
        val lastDaysDia = lastDaysDiaGroup?.getLastDaysByFilter(filterDaysChange)

        val sysMax = lastDaysSys?.getMaxMeasurement()
        val diaMax = lastDaysDia?.getMaxMeasurement()

        // If either series is missing, the top falls back to 0, and likewise the bottom below.
        val topMaxYAxisValue: Float = if (sysMax != null && diaMax != null) {
            if (sysMax > diaMax) {
                sysMax
            } else {
                diaMax
            }
        } else {
            0f
        }

        val sysMin = lastDaysSys?.getMinMeasurement()
        val diaMin = lastDaysDia?.getMinMeasurement()

        val bottomMaxYAxisValue: Float = if (sysMin != null && diaMin != null) {
            if (sysMin < diaMin) {
                sysMin
            } else {
                diaMin
            }
        } else {
            0f
        }

        val sysDayList = lastDaysSys?.getDaysList()
        if (sysDayList != null) {
            bottomLableList.addAll(sysDayList)
        }

        // Each series writes the average title only when it is the selected one, so just one of
        // the two calls below sets it.
        val dataSetSys = initSystolicGraph(lastDaysSysGroup, filterDaysChange, isDiaChecked, context)

        val listSys = dataSetSys.values

        if (listSys.isNotEmpty()) {
            NoDataMsg = false
        }

        val dataSetDia =
            initDiastolicGraph(lastDaysDiaGroup, filterDaysChange, isDiaChecked, context)

        val listDia = dataSetDia.values
        if (listDia.isNotEmpty()) {
            NoDataMsg = false
        }

        // The selected series is added last, so it is drawn after the other one.
        if (isDiaChecked) {
            data.addDataSet(dataSetSys)
            data.addDataSet(dataSetDia)
        } else {
            data.addDataSet(dataSetDia)
            data.addDataSet(dataSetSys)
        }
        // The selected series sits last, so its highlights point at that data set index.
        barChart.highlightValues(
            barChart.highlighted?.map { Highlight(it.x, it.y, data.dataSetCount - 1) }?.toTypedArray()
        )

        yAxisLeftMin = (bottomMaxYAxisValue - 15)
        yAxisLeftMax = (topMaxYAxisValue + 20)

        // Labels are spaced by about 10 units; for example, min 55 and max 160 give 11.
        yAxisLeftCount =
            ((yAxisLeftMax - yAxisLeftMin) / 10).toInt() + 1

        barChart.data = data

        initChartLeftSide()

        initChartBottomLine(data)

        // The caller uses this only as a sign that data exists. The real entries are already on
        // the chart.
        return if (NoDataMsg) {
            arrayListOf()
        } else {
            arrayListOf(Entry(0f, 0f))
        }

    }

    /**
     * Returns an empty data set when the group or its filtered days are null. Otherwise it styles
     * the series as selected when isDiaChecked. In that case it also shows the diastolic average
     * with the group's unit title.
     */
    private fun initDiastolicGraph(
        lastDaysGroup: LastDaysGroup?,
        filterDaysChange: Int,
        isDiaChecked: Boolean,
        context: Context
    ): LineDataSet {

        var dataSet = LineDataSet(ArrayList<Entry>(), "")

        val unitTitle = lastDaysGroup?.unitTitleName.toString()

        val lastDays =
            lastDaysGroup?.getLastDaysByFilter(filterDaysChange)

        if (lastDays != null) {
            val minMeasurement = lastDays.getMinMeasurement()
            val maxMeasurement = lastDays.getMaxMeasurement()
            val avg = lastDays.getAvg()

            if (isDiaChecked) {
                viewDataBinding?.textViewMainTitleAvg?.text =
                    "$avgTitle - $diaTitle"
                setAvgNumber(avg.toString(), unitTitle, context)
            }

            dataSet = initLineDataSetProperties(
                isDiaChecked,
                maxMeasurement,
                minMeasurement,
                lastDays.getDataSet(),
                context
            )


        }
        return dataSet
    }


    /**
     * The mirror of initDiastolicGraph: here the systolic series is the selected one when
     * isDiaChecked is false.
     */
    private fun initSystolicGraph(
        lastDaysGroup: LastDaysGroup?,
        filterDaysChange: Int,
        isDiaChecked: Boolean,
        context: Context
    ): LineDataSet {

        var dataSet = LineDataSet(ArrayList<Entry>(), "")

        val unitTitle = lastDaysGroup?.unitTitleName.toString()

        val lastDays =
            lastDaysGroup?.getLastDaysByFilter(filterDaysChange)

        if (lastDays != null) {
            val minMeasurement = lastDays.getMinMeasurement()
            val maxMeasurement = lastDays.getMaxMeasurement()
            val avg = lastDays.getAvg()

            if (!isDiaChecked) {
                viewDataBinding?.textViewMainTitleAvg?.text =
                    "$avgTitle - $sysTitle"
                setAvgNumber(avg.toString(), unitTitle, context)
            }

            dataSet = initLineDataSetProperties(
                !isDiaChecked,
                maxMeasurement,
                minMeasurement,
                lastDays.getDataSet(),
                context
            )

        }
        return dataSet
    }

    /**
     * If the map holds more than one group, only the last one iterated is used. The axis runs from
     * the group's minimum limit to the highest reading plus 20, with labels about every 5 units.
     * For example, limit 80 and max 99 give 80 to 119 and (39/5).toInt()+1 = 8 labels. Returns the
     * plotted entries, or null when there is no data.
     */
    private fun initPulseOximeterGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        context: Context
    ): List<Entry>? {
        var lastDaysEntry: List<Entry>? = null

        var unitTitle = ""
        var lastDays: LastDays? = null
        var limitMin = 0

        valuesByType?.entries?.forEach { valuesByTypeEntries ->
            val lastDaysGroupType = valuesByTypeEntries.value
            unitTitle = lastDaysGroupType.unitTitleName.toString()
            lastDays = lastDaysGroupType.getLastDaysByFilter(filterDaysChange)
            limitMin = lastDaysGroupType.minValueLimit.toInt()
        }


        lastDays?.let { lastDaysNotNull ->
            val minMeasurement = lastDaysNotNull.getMinMeasurement()
            val maxMeasurement = lastDaysNotNull.getMaxMeasurement()
            val daysList = lastDaysNotNull.getDaysList()
            val avg = lastDaysNotNull.getAvg()


            // Labels and the average are shown only when filtered days exist; otherwise the chart
            // keeps whatever data it had.
            bottomLableList.addAll(daysList)
            setAvgNumber(avg.toString(), unitTitle, context)

            yAxisLeftMin = limitMin.toFloat()
            yAxisLeftMax = (maxMeasurement + 20)

            yAxisLeftCount =
                ((yAxisLeftMax - yAxisLeftMin) / 5).toInt() + 1


            val dataSet = initLineDataSetProperties(
                maxMeasurement = maxMeasurement,
                minMeasurement = minMeasurement,
                dataSet = lastDaysNotNull.getDataSet(),
                context = context
            )

            val lineData = LineData(dataSet)
            barChart.data = lineData

            initChartLeftSide()

            initChartBottomLine(lineData)
        }

        lastDaysEntry = lastDays?.getDataSet()?.values

        return lastDaysEntry
    }

    /**
     * Pads the range by 20 on both sides and spaces labels by 20. For example, min 90 and max 180
     * give 70 to 200 and (130/20).toInt()+1 = 7 labels. The average is shown as is, with the
     * group's unit title.
     */
    private fun initBloodGlucoseGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        context: Context
    ): List<Entry>? {
        var lastDaysEntry: List<Entry>? = null

        var unitTitle = ""
        var lastDays: LastDays? = null


        valuesByType?.entries?.forEach { valuesByTypeEntries ->
            val lastDaysGroupType = valuesByTypeEntries.value
            unitTitle = lastDaysGroupType.unitTitleName.toString()
            lastDays = lastDaysGroupType.getLastDaysByFilter(filterDaysChange)
        }



        lastDays?.let { lastDaysNotNull ->
            val minMeasurement = lastDaysNotNull.getMinMeasurement()
            val maxMeasurement = lastDaysNotNull.getMaxMeasurement()
            val daysList = lastDaysNotNull.getDaysList()
            val avg = lastDaysNotNull.getAvg()


            bottomLableList.addAll(daysList)
            setAvgNumber(avg.toString(), unitTitle, context)


            val padding = 20F

            yAxisLeftMin = (minMeasurement - padding)
            yAxisLeftMax = (maxMeasurement + padding)

            yAxisLeftCount= ((yAxisLeftMax - yAxisLeftMin) / padding).toInt() + 1

            val dataSet = initLineDataSetProperties(
                maxMeasurement = maxMeasurement,
                minMeasurement = minMeasurement,
                dataSet = lastDaysNotNull.getDataSet(),
                context = context
            )

            val lineData = LineData(dataSet)
            barChart.data = lineData

            initChartLeftSide()

            initChartBottomLine(lineData)
        }

        lastDaysEntry = lastDays?.getDataSet()?.values

        return lastDaysEntry
    }

    /**
     * Uses the group's limits rather than the readings for the y range: the minimum limit less 10,
     * up to the maximum limit, in steps of 2. Limits 35 and 42 give 25 to 42 and (17/2).toInt()+1
     * = 9 labels. Only the average goes through convertTemperature; the plotted entries keep their
     * stored values.
     */
    private fun initBodyTempGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        context: Context
    ): List<Entry>? {
        var lastDaysEntry: List<Entry>? = null

        var unitTitle = ""
        var lastDays: LastDays? = null
        var limitMin = 0
        var limitMax = 0
        var measureUnitId = 0

        valuesByType?.entries?.forEach { valuesByTypeEntries ->
            val lastDaysGroupType = valuesByTypeEntries.value
            unitTitle = lastDaysGroupType.unitTitleName.toString()
            lastDays = lastDaysGroupType.getLastDaysByFilter(filterDaysChange)
            limitMin = lastDaysGroupType.minValueLimit.toInt()
            limitMax = lastDaysGroupType.maxValueLimit.toInt()
            measureUnitId = lastDaysGroupType.getMeasureUnitId()
        }

        lastDays?.let { lastDaysNotNull ->
            val daysList = lastDaysNotNull.getDaysList()
            val avg = lastDaysNotNull.getAvg()

            bottomLableList.addAll(daysList)
            // Converts the average and sets the average text and unit in one step.
            convertTemperature(measureUnitId, avg.toDouble(), context)

            yAxisLeftMin = limitMin.toFloat() - 10
            yAxisLeftMax = limitMax.toFloat()


            yAxisLeftCount =
                ((yAxisLeftMax - yAxisLeftMin) / 2).toInt() + 1

            val maxMeasurement = lastDaysNotNull.getMaxMeasurement()
            val minMeasurement = lastDaysNotNull.getMinMeasurement()


            val dataSet = initLineDataSetProperties(
                maxMeasurement = maxMeasurement,
                minMeasurement = minMeasurement,
                dataSet = lastDaysNotNull.getDataSet(),
                context = context
            )

            val lineData = LineData(dataSet)
            barChart.data = lineData

            initChartLeftSide()

            initChartBottomLine(lineData)
        }

        lastDaysEntry = lastDays?.getDataSet()?.values

        return lastDaysEntry
    }

    /**
     * The y range is the minimum limit up to the maximum limit plus 20, in steps of 20. Limits 0
     * and 200 give 0 to 220 and (220/20).toInt()+1 = 12 labels. Only the average is converted to
     * the weight setting; the plotted entries keep their stored values.
     */
    private fun initWeightGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        context: Context
    ): List<Entry>? {
        var lastDaysEntry: List<Entry>? = null

        var unitTitle = ""
        var lastDays: LastDays? = null
        var limitMin = 0
        var limitMax = 0
        var measureUnitId = 0


        valuesByType?.entries?.forEach { valuesByTypeEntries ->
            val lastDaysGroupType = valuesByTypeEntries.value
            unitTitle = lastDaysGroupType.unitTitleName.toString()
            lastDays = lastDaysGroupType.getLastDaysByFilter(filterDaysChange)
            limitMin = lastDaysGroupType.minValueLimit.toInt()
            limitMax = lastDaysGroupType.maxValueLimit.toInt()
            measureUnitId = lastDaysGroupType.getMeasureUnitId()
        }

        lastDays?.let { lastDaysNotNull ->
            val daysList = lastDaysNotNull.getDaysList()
            val avg = lastDaysNotNull.getAvg()

            bottomLableList.addAll(daysList)

            convertWeight(measureUnitId, avg.toDouble(), context)

            yAxisLeftMin = limitMin.toFloat()
            yAxisLeftMax = (limitMax + 20f)

            yAxisLeftCount =
                ((yAxisLeftMax - yAxisLeftMin) / 20f).toInt() + 1

            val maxMeasurement = lastDaysNotNull.getMaxMeasurement()
            val minMeasurement = lastDaysNotNull.getMinMeasurement()

            val dataSet = initLineDataSetProperties(
                maxMeasurement = maxMeasurement,
                minMeasurement = minMeasurement,
                dataSet = lastDaysNotNull.getDataSet(),
                context = context
            )

            val lineData = LineData(dataSet)
            barChart.data = lineData

            initChartLeftSide()

            initChartBottomLine(lineData)
        }

        lastDaysEntry = lastDays?.getDataSet()?.values



        return lastDaysEntry
    }

    /**
     * Compares the stored setting with the localized setting strings. With a Celsius setting and a
     * stored unit other than Celsius, 98.6 becomes 37.0. With a Fahrenheit setting and Celsius
     * data, 37 becomes 98.6. In every other case the number is kept. The unit label is Celsius
     * only when the setting matches, and Fahrenheit otherwise, even when the setting matches
     * neither string.
     */
    private fun convertTemperature(measureUnitId: Int?, measurNumber: Double, context: Context) {
        val temperatureSetting = SettingsDataManager.getInstance(
            MainApplication.getAppContext()
        )?.temperature.toString()

        val isCelsiusSystemSetting =
            temperatureSetting == (StringProvider.getInstance()
                ?.getString("CELSIUS_SETTING")).toString()
        val isFarenheitSystemSetting =
            temperatureSetting == (StringProvider.getInstance()
                ?.getString("FARENHEIT_SETTING")).toString()

        val temperatureSettingID =
            ReadingTypes.MeasureUnitTitle.CELSIUS.value


        var correctNumber = measurNumber

        if (isCelsiusSystemSetting && measureUnitId != temperatureSettingID) {
            correctNumber = 5.0 * (correctNumber - 32.0) / 9.0
        } else if (isFarenheitSystemSetting && measureUnitId == temperatureSettingID) {
            correctNumber = (correctNumber * 1.8) + 32.0
        }

        val roundOffDecimal = roundOffDecimal(correctNumber).toString()

        val unit =
            if ((StringProvider.getInstance()?.getString("CELSIUS_SETTING")).toString() == temperatureSetting)
                StringProvider.getInstance()?.getString("CELSIUS")
            else
                StringProvider.getInstance()?.getString("FARENHEIT")

        setAvgNumber(roundOffDecimal, unit.toString(), context)
    }

    /**
     * Works like convertTemperature for weight. With a kilogram setting and non-kilogram data, 100
     * becomes 45.359237, shown as "45.4". With a pound setting and kilogram data, 70 becomes
     * 154.3234, shown as "154.3". The unit label is KGS only when the setting matches the kilogram
     * string, and LBS otherwise.
     */
    private fun convertWeight(measureUnitId: Int?, measurNumber: Double, context: Context) {
        val weightSetting = SettingsDataManager.getInstance(
            MainApplication.getAppContext()
        )?.weight.toString()

        val isKiloSystemSetting = weightSetting == (StringProvider.getInstance()
            ?.getString("KILOGRAMS_SETTING")).toString()

        val isPoundsSystemSetting =
            weightSetting == (StringProvider.getInstance()
                ?.getString("POUNDS_SETTING")).toString()

        val weightSettingID = ReadingTypes.MeasureUnitTitle.KGS.value

        var correctNumber = measurNumber

        if (isKiloSystemSetting && measureUnitId != weightSettingID) {
            correctNumber *= weightLbsToKg
        } else if (isPoundsSystemSetting && measureUnitId == weightSettingID) {
            correctNumber *= weightKgToLbs
        }

        val roundOffDecimal = roundOffDecimal(correctNumber).toString()

        val unit =
            if ((StringProvider.getInstance()?.getString("KILOGRAMS_SETTING")).toString() == weightSetting)
                StringProvider.getInstance()?.getString("KGS")
            else
                StringProvider.getInstance()?.getString("LBS")

        setAvgNumber(roundOffDecimal, unit.toString(), context)
    }

    /**
     * Uses the default locale, so the decimal separator follows the device; 45.359237 gives "45.4"
     * in an English locale.
     */
    private fun roundOffDecimal(number: Double): String {

        val numAsDecimal: String = String.format("%.1f", number)

        return numAsDecimal
    }

    /**
     * The y range runs from the minimum limit to the maximum limit plus 20, in steps of 20. Limits
     * 40 and 180 give 40 to 200 and (160/20).toInt()+1 = 9 labels. The average is shown as is,
     * with the group's unit title.
     */
    private fun initHeartRateGraph(
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        context: Context
    ): List<Entry>? {
        var lastDaysEntry: List<Entry>? = null

        var unitTitle = ""
        var lastDays: LastDays? = null
        var limitMin = 0
        var limitMax = 0

        valuesByType?.entries?.forEach { valuesByTypeEntries ->
            val lastDaysGroupType = valuesByTypeEntries.value
            unitTitle = lastDaysGroupType.unitTitleName.toString()
            lastDays = lastDaysGroupType.getLastDaysByFilter(filterDaysChange)
            limitMin = lastDaysGroupType.minValueLimit.toInt()
            limitMax = lastDaysGroupType.maxValueLimit.toInt()
        }

        lastDays?.let { lastDaysNotNull ->
            val daysList = lastDaysNotNull.getDaysList()
            val avg = lastDaysNotNull.getAvg()

            bottomLableList.addAll(daysList)
            setAvgNumber(avg.toString(), unitTitle, context)

            yAxisLeftMin = limitMin.toFloat()
            yAxisLeftMax = (limitMax + 20f)

            yAxisLeftCount =
                ((yAxisLeftMax - yAxisLeftMin) / 20f).toInt() + 1

            val maxMeasurement = lastDaysNotNull.getMaxMeasurement()
            val minMeasurement = lastDaysNotNull.getMinMeasurement()

            val dataSet = initLineDataSetProperties(
                maxMeasurement = maxMeasurement,
                minMeasurement = minMeasurement,
                dataSet = lastDaysNotNull.getDataSet(),
                context = context
            )

            val lineData = LineData(dataSet)
            barChart.data = lineData

            initChartLeftSide()

            initChartBottomLine(lineData)
        }

        lastDaysEntry = lastDays?.getDataSet()?.values

        return lastDaysEntry
    }

    /*
    endregion
     */


    /**
     * region XML BINDING
     */
    override fun getLayoutID() = R.layout.fragment_reading_history_chart


    /**
     * Wires view-model state to the binding. It posts the initial 30-day filter, which feeds the
     * day filter that startShowGraph combines. The noAvailableData result is dereferenced with !!,
     * so a null from the view model throws here.
     */
    override fun bindViewModel(
        viewDataBinding: FragmentReadingHistoryChartBinding?,
        viewModel: FragmentReadingHistoryChartViewModel?
    ) {
        Log.d("TEST_CHART", "FragmentReadingHistoryChart bindViewModel")
        viewDataBinding?.readingFragmentChartViewModel = viewModel

        viewModel?.initFilterDaysTitle?.observe(viewLifecycleOwner, Observer { str ->
            viewDataBinding?.textViewFilterDaysTitle?.text = str
        })

        viewModel?.isShowSysDis?.observe(viewLifecycleOwner, Observer { status ->
            viewDataBinding?.radioGroupBloodPressureTypes?.let {
                // A status of 0 fades the blood-pressure radio group in and enables it; any other
                // value, or null, fades it out. In both cases isEnabled changes only when the 200
                // ms fade ends.
                it.animate().alpha(if (status != null && status == 0) 1F else 0F)
                    .withEndAction { it.isEnabled = (status != null && status == 0) }
                    .setDuration(200)
                    .start()
            }
        })

        viewDataBinding?.textViewNoDataMsg?.text = (StringProvider.getInstance()
            ?.getString("NO_CHART_DATA_AVAILABLE")).toString()

        val noDataAvailablePublisher = viewModel?.noAvailableData(this)?.subscribe { isNoData ->
            changeVisibilityNoDataMsg(isNoData)

        }

        compositeDisposable.addAll(
            noDataAvailablePublisher!!
        )

        // postValue delivers the ordinal later on the main thread, so the first chart uses a
        // 30-day filter.
        viewModel?.filterDaysType?.postValue(LastDaysGroup.DaysFilterType.DAYS_30.ordinal)
    }


    /*
    endregion
     */

    /**
     * region OVER RIDE IMPLEMENTATION
     */
    override fun onPauseFragment() {
    }

    override fun onResumeFragment(newPosition: Int) {
    }

    /*
    endregion
     */


    private fun createMarkView(maxMeasurement: Float, minMeasurement: Float, context: Context) {
        val mv = MyMarkerView(
            context,
            R.layout.custom_marker_chart,
            maxMeasurement,
            minMeasurement
        )

        mv.setChartView(barChart)
        barChart.marker = mv
        barChart.setMarkerView(mv)
    }

    /**
     * Styles a series as selected or greyed out. A selected series gets a marker, values, circles
     * and highlights on its max and min points; a greyed one shows the line only. Highlights are
     * set on data set index 0, and initBloodPressureGraph later moves them onto the selected
     * series.
     */
    private fun initLineDataSetProperties(
        isSelected: Boolean = true,
        maxMeasurement: Float,
        minMeasurement: Float,
        dataSet: LineDataSet,
        context: Context
    ): LineDataSet {

        if (isSelected) {
            createMarkView(maxMeasurement, minMeasurement, context)
        }

        dataSet.setColor(if (isSelected) graphLineColor else colorUnused)
        dataSet.setCircleHoleColor(if (isSelected) graphLineColor else colorUnused)
        dataSet.setCircleColor(if (isSelected) Color.WHITE else colorUnused)


        dataSet.setCircleSize(DisplayUtil.convertPixelsToDp(15.2f, context))
        dataSet.setCircleHoleRadius(DisplayUtil.convertPixelsToDp(9.4f, context));


        dataSet.lineWidth = DisplayUtil.convertPixelsToDp(2f, context)

        dataSet.valueTextSize = DisplayUtil.convertPixelsToDp(24f, context)
        dataSet.setDrawValues(isSelected)

        dataSet.setDrawCircles(isSelected)
        dataSet.setDrawCircleHole(isSelected)

        // Clears earlier highlights before new ones are searched for.
        if (isSelected) {
            barChart.highlightValues(
                arrayOf<Highlight>(

                )
            )
        }

        if (isSelected) {
            var maxHighlight: Highlight? = null
            var minHighlight: Highlight? = null
            // For each extreme, the last matching entry wins. An entry equal to the max is not
            // checked against the min, so when every reading is equal, no min is found.
            for (entry in dataSet.values) {
                //DRAW MAX and MIN Values
                if (entry.y == maxMeasurement) {
                    maxHighlight = Highlight(entry.x, entry.y, 0)
                    continue
                }
                if (entry.y == minMeasurement) {
                    minHighlight = Highlight(entry.x, entry.y, 0)
                    continue
                }
            }

            // Highlights are applied only when both a max and a min entry were found.
            maxHighlight?.let { maxHighlightNonNull ->
                minHighlight?.let { minHighlightNonNull ->
                    barChart.highlightValues(arrayOf(maxHighlightNonNull, minHighlightNonNull))
                }
            }
        }

        return dataSet
    }

    /**
     * Dispatches on the clicked reading type. An unknown type gives an empty list and leaves the
     * chart as it was. The result goes to the view model through setChangeType.
     */
    fun createChartByType(
        onClickFilterType: Int,
        valuesByType: HashMap<Int, LastDaysGroup>?,
        filterDaysChange: Int,
        isDiaChecked: Boolean,

        context: Context
    ): List<Entry>? = if (onClickFilterType == ReadingTypes.Type.WEIGHT.value) {
        initWeightGraph(
            valuesByType,
            filterDaysChange,
            context
        )
    } else if (onClickFilterType == ReadingTypes.Type.HEART_RATE.value) {
        initHeartRateGraph(
            valuesByType,
            filterDaysChange,
            context
        )
    } else if (onClickFilterType == ReadingTypes.Type.BLOOD_GLUCOSE.value) {
        initBloodGlucoseGraph(
            valuesByType,
            filterDaysChange,
            context
        )
    } else if (onClickFilterType == ReadingTypes.Type.BODY_TEMPERATURE.value) {
        initBodyTempGraph(
            valuesByType,
            filterDaysChange,
            context
        )
    } else if (onClickFilterType == ReadingTypes.Type.PULSE_OXIMETER.value) {
        initPulseOximeterGraph(
            valuesByType,
            filterDaysChange,
            context
        )

    } else if (onClickFilterType == ReadingTypes.Type.BLOOD_PRESSURE.value) {
        initBloodPressureGraph(
            valuesByType, filterDaysChange, isDiaChecked, context
        )
    } else {
        arrayListOf()
    }


    /*
    endregion
     */


    private fun initDataSet() {
    }

    override fun onDestroyView() {
        // Stops the subscriptions before the view is torn down, so none of them touch the chart or
        // the binding afterwards.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
