/*
 * Shows one wheel listing calendar years from limitYears years back up to 14 years back, and sends
 * the selected label to the optional consumer, tagged TYPES, when OK is pressed. The initial
 * selection comes from a year passed to setYear if it is all digits, and otherwise from position
 * 51. Wheel positions are 1-based while the label array is 0-based, so each lookup subtracts one.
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

class YearsPickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) : MilatecBaseFragmentPicker() {

    private var numberYearTypePicker: NumberPicker? = null
    /**
     * Number of years back from the current year at which the list starts.
     */
    private val limitYears = 120

    /**
     * Preset year supplied by setYear and read only while the wheel is initialised.
     */
    private var yearText = ""

    override fun getTitlePickerText(): String {
        val st = StringProvider.getInstance()
        return st?.getString("SELECT_DATE_TITLE").toString()
    }

    override fun getFactorHeight(): Float {
        return 0.7f
    }

    override fun initPicker(view: View) {
        initReadingTypePicker(view)
    }

    override fun getLayoutResId(): Int {
        return R.layout.type_picker_layout
    }

    override fun getActionOkButtonText(): String {
        val st = StringProvider.getInstance()
        return st?.getString("SELECT_BUTTON").toString()
    }

    override fun onClickActionOkButton() {
        data = getTypeText()
        // The selected year label is stored in the inherited data field and sent with the TYPES
        // picker tag.
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.TYPES, data))
    }

    override fun onClickActionCancelButton() {}

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        show(fragmentManager, tag)
    }

    override fun setTitle_2(title: String): MilatecBaseFragmentPicker {
        super.setTitle(title)
        return this
    }

    private fun initReadingTypePicker(view: View) {
        numberYearTypePicker = view.findViewById(R.id.reading_type_picker)
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)

        // Selectable years run from limitYears ago up to 14 years ago
        val start = year - limitYears
        val end = year - 14
        // The inclusive range holds limitYears minus 14 plus 1 entries, which is 107 years.
        val years = (start..end).toList()

        // Setting maxValue to the list size lets positions 1 to 107 map onto label indices 0 to
        // 106.
        numberYearTypePicker?.maxValue = years.size
        numberYearTypePicker?.displayedValues = years.map { it.toString() }.toTypedArray()
        numberYearTypePicker?.setTextColorResource(R.color.white)
        numberYearTypePicker?.typeface =  Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")

        if (yearText.isNotEmpty() and TextUtils.isDigitsOnly(yearText)) {
            // Offset from the first listed year: a preset equal to start gives offset 0 and then
            // position 1.
            val setYear  = yearText.toInt() - start
            numberYearTypePicker!!.value = setYear + 1
        } else {
            // Position 51 shows label index 50, the year 70 years before the current one.
            numberYearTypePicker!!.value = 51
        }
    }

    private fun getTypeText(): String {
        // Subtracts one from the position to index the labels. The result is an empty string when
        // the wheel or its labels are null.
        return numberYearTypePicker?.value?.let { value ->
            numberYearTypePicker?.displayedValues?.let { values -> values[value.dec()] }
        }.orEmpty()
    }

    /**
     * Returns this so calls can be chained. It must run before the view is created, because
     * yearText is read only during initialisation.
     */
    fun setYear(year: String): MilatecBaseFragmentPicker {
        yearText  = year
        return this
    }
}
