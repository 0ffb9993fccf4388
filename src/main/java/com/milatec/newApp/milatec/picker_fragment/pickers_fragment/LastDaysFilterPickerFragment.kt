/*
 * Shows three period filters (last 7 days, last 30 days and last 3 months) as a three-column grid,
 * and reports the chosen period when the cancel action fires. All three filters share one
 * BehaviorSubject, which is seeded with the 30-day filter's position. Every position pushed into
 * the subject is mapped to that filter's rawTile and kept in lastDaysSelected.
 * onClickActionCancelButton copies that value into data and sends it as PickerData tagged
 * LAST_DAYS. The ok button is hidden and does nothing.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.readings_history.filter_days.FilterDaysAdapter
import com.milatec.newApp.presentation.fragments.readings_history.filter_days.model.DayFilter
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class LastDaysFilterPickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) :
    MilatecBaseFragmentPicker() {

    /**
     * Starts empty and stays empty only until the subscription in initLastDaysView receives the
     * seeded position.
     */
    private var lastDaysSelected: String = ""
    private val filterDaysAdapter = FilterDaysAdapter(arrayListOf())

    override fun getLayoutResId(): Int {
        return R.layout.reading_history_filter_by_days_menu_layout
    }

    override fun getTitlePickerText(): String {
        return StringProvider.getInstance()?.getString("SELECT_PERIOD").toString()
    }

    override fun getActionOkButtonText(): String {
        return getString(R.string.pickers_button_filter_days_picker_action_ok_text)
    }

    override fun getFactorHeight(): Float {
        return 0.33f
    }

    override fun getIconClose(): Drawable? {
        return getDrawable(R.drawable.ic_close_picker_white_color)
    }

    override fun getBackgroundDrawableScreen(): Drawable? {
        return getDrawable(R.drawable.shape_picker_background_white_color)
    }

    override fun getColorTitleText(): Int {
        return resources.getColor(R.color.reading_history_filter_by_day_title_color)
    }

    override fun onClickActionOkButton() {
    }

    override fun onClickActionCancelButton() {
        // Because the subject is seeded, this sends the 30-day rawTile if the selection never
        // changes.
        data = lastDaysSelected
        consumerPickerData?.accept(
            PickerData(
                MilatecFragmentPickerFactory.Companion.Picker.LAST_DAYS,
                data
            )
        )
    }

    override fun isChangeHeightHeaderAndContainer(): Boolean {
        return true
    }

    override fun isShowActionOkButton(): Int {
        return View.GONE
    }

    override fun initPicker(view: View) {
        initLastDaysView(view)
    }

    private fun initLastDaysView(view: View) {
        val lastDaysRecyclerView =
            view.findViewById<MilatecRecyclerView>(R.id.recycler_view_filter_by_days)
        lastDaysRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // The same subject is passed to all three filters, so a position emitted through any of
        // them replaces the previous selection. As a BehaviorSubject, it replays its latest value
        // to each new subscriber.
        val updaterSubject = BehaviorSubject.create<Int>()
        val last7Days = DayFilter(
            0,
            StringProvider.getInstance()?.getString("SELECT_LAST_7_DAYS").toString(),
            updaterSubject,
            StringProvider.getInstance()?.getString("LAST_7_DAYS").toString()
        )
        val last30Days = DayFilter(
            1,
            StringProvider.getInstance()?.getString("SELECT_LAST_30_DAYS").toString(),
            updaterSubject,
            StringProvider.getInstance()?.getString("LAST_30_DAYS").toString()
        )
        val last3Month = DayFilter(
            2,
            StringProvider.getInstance()?.getString("SELECT_LAST_3_MONTHS").toString(),
            updaterSubject,
            StringProvider.getInstance()?.getString("LAST_3_MONTHS").toString()
        )
        // Seeding before subscribing still works, because BehaviorSubject replays this value when
        // the subscription below is added; this makes the 30-day filter the default.
        updaterSubject.onNext(last30Days.position)
        val filterDays = arrayListOf(last7Days, last30Days, last3Month)
        filterDaysAdapter.updateList(filterDays)
        lastDaysRecyclerView.adapter = filterDaysAdapter
        // Emitted values index filterDays directly, so each filter's position must match its list
        // index: 0, 1 or 2. Example: emitting 2 stores the 3-month rawTile. The subscription is
        // kept in the base class's compositeDisposable.
        compositeDisposable.add(
            updaterSubject.hide()
                .map { filterDays[it].rawTile }
                .subscribe { lastDaysSelected = it }
        )
    }

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        show(fragmentManager, tag)
    }

    override fun onDestroyView() {
        // The adapter is disposed before the base class tears the view down.
        filterDaysAdapter.dispose()
        super.onDestroyView()
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }
}
