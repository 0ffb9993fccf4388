/*
 * Shows two number wheels for choosing an hour and a five-minute step, and passes the chosen time
 * as "HH:mm" to the optional consumer when OK is pressed. When the view is built, initTimePicker
 * fills the wheels and preselects a time in one of three ways: a preset given through setTime, the
 * positions saved by the last confirmation, or an hour taken from the system clock. getTime saves
 * the wheel positions in currentTimeHour and currentTimeMinute, then maps each 1-based position to
 * its label.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.milatec.newApp.R
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.functions.Consumer
import java.util.Calendar

class TimePickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) : MilatecBaseFragmentPicker() {
    private var hourPicker: NumberPicker? = null
    private var minutePicker: NumberPicker? = null
    /**
     * Both start at -1, meaning nothing has been confirmed yet. getTime overwrites them with wheel
     * positions, and initTimePicker reuses those positions when no valid preset exists.
     */
    private var currentTimeHour: Int? = -1
    private var currentTimeMinute: Int? = -1

    /**
     * Preset in "HH:mm" form, supplied by setTime and read only while the wheels are initialised.
     */
    private var time: String = ""

    override fun getFactorHeight(): Float {
        return 0.7f
    }

    override fun getActionOkButtonText(): String {
        val st = StringProvider.getInstance()
        return st?.getString("TIME_PICKER_ADD_TIME_BUTTON").toString()
    }

    override fun onClickActionOkButton() {
        // Keeps the formatted time in the inherited data field before handing it, tagged as TIME,
        // to the consumer.
        data = getTime()
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.TIME, data))
    }

    override fun getLayoutResId(): Int {
        return R.layout.time_picker_layout
    }

    override fun getTitlePickerText(): String {
        return getString(R.string.pickers_title_time_picker_text)
    }

    override fun initPicker(view: View) {
        initTimePicker(view)
    }

    override fun onClickActionCancelButton() {}

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        show(fragmentManager, tag)
    }
    override fun setTitle_2(title: String): MilatecBaseFragmentPicker {
        super.setTitle(title)
        return this
    }

    private fun getTime(): String {
        currentTimeHour = hourPicker?.value
        currentTimeMinute = minutePicker?.value

        var hour = ""
        currentTimeHour?.let {
            val displayed = hourPicker?.displayedValues
            // Wheel positions are 1-based but displayedValues is 0-based, so dec() shifts by one.
            // Hour position 9 gives "08" and minute position 4 gives "15", so the result is
            // "08:15".
            hour = displayed?.get(it.dec()).orEmpty()
        }

        var minute = ""
        currentTimeMinute?.let {
            val displayed = minutePicker?.displayedValues
            minute = displayed?.get(it.dec()).orEmpty()
        }
        return "$hour:$minute"
    }

    private fun initTimePicker(view: View) {
        hourPicker = view.findViewById(R.id.hour_picker)
        minutePicker = view.findViewById(R.id.minute_picker)
        hourPicker?.setTextColorResource(R.color.white)
        minutePicker?.setTextColorResource(R.color.white)
        val typeface = Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")
        hourPicker?.typeface = typeface
        hourPicker?.setSelectedTypeface(typeface)
        minutePicker?.typeface = typeface
        minutePicker?.setSelectedTypeface(typeface)
        val hour = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23")
        val split = time.split(":")

        var numbersOnly = false
        var hourTime = ""
        var minuteTime = ""
        // A preset such as "08:30" passes this check because removing the colon leaves "0830",
        // which is all digits.
        if (time.isNotEmpty() and TextUtils.isDigitsOnly(time.replace(":", ""))) {
            hourTime = split[0]
            minuteTime = split[1]
            if (TextUtils.isDigitsOnly(hourTime)) {
                if (TextUtils.isDigitsOnly(minuteTime)) {
                    numbersOnly = true
                }
            }
        }

        // Worked example: if the clock hour is 14, getCurrentHour returns 15 and this line sets
        // the wheel value to 16.
        hourPicker?.value = getCurrentHour() + 1
        hourPicker?.maxValue = 24
        hourPicker?.displayedValues = hour

        // Twelve labels, one per five-minute step, at positions 1 to 12.
        val minuteNew = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        minutePicker?.minValue = 1
        minutePicker?.maxValue = 12
        minutePicker?.displayedValues = minuteNew
        if (numbersOnly) {
            // indexOf plus one turns a label into its position, so "30" at index 6 becomes
            // position 7. A minute that is not in the list, such as "07", gives -1 and therefore
            // position 0.
            minutePicker?.value = minuteNew.indexOf(minuteTime) + 1
            hourPicker?.value = hour.indexOf(hourTime) + 1
        } else {
            // On the first opening both saved positions are still -1, so the hour keeps its
            // clock-derived value.
            if (currentTimeMinute != -1) {
                minutePicker?.value = currentTimeMinute!!
                hourPicker?.value = currentTimeHour!!
            }
        }
    }

    private fun getCurrentHour(): Int {
        val c: Calendar = Calendar.getInstance()
        var date: String = c.getTime().toString()

        // Date.toString() begins with "EEE MMM dd "; the two hour digits follow that prefix
        date = date.removeRange(0, "Fri Jun 26 ".length).toString()
        // Keeps only the first two characters, which are the hour digits.
        date = date.removeRange(2, date.length).toString()

        return date.toInt() + 1
    }

    /**
     * Must be called before the view is created, because the preset is read only in
     * initTimePicker.
     */
    fun setTime(time: String) {
        this.time = time
    }
}
