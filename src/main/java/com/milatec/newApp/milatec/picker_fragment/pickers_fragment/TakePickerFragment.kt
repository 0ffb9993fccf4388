/*
 * Shows a compact two-choice picker, take now or skip, and hands the confirmed label to an
 * optional consumer tagged TAKE_NOW. Call isMedication before the view is built. initPicker reads
 * the flag once to choose the medication or reading wording for the first entry, and later changes
 * do not touch a list already set. The picker has no title and overrides the base class's header
 * and container height hooks. On confirm, the wheel's value maps back to its label, which is kept
 * in data and emitted.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.FragmentManager
import com.milatec.newApp.R
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.functions.Consumer

@SuppressLint("ValidFragment")
class TakePickerFragment(
        private val consumerPickerData: Consumer<PickerData>? = null
) : MilatecBaseFragmentPicker() {

    private var readingTypePicker: NumberPicker? = null
    /**
     * Defaults to false, which gives the reading wording unless isMedication(true) runs first.
     */
    private var isMedication: Boolean = false


    override fun getLayoutResId() = R.layout.type_picker_layout

    override fun getTitlePickerText(): String = ""

    override fun getActionOkButtonText(): String = StringProvider.instance?.getString("SELECT_BUTTON").toString()

    override fun isChangeHeightHeaderAndContainer(): Boolean = true

    override fun getHeaderFactorHeight(): Float = 0.2f

    override fun getContainerFactorHeight(): Float = 0.2f

    override fun iconOkButton(): Int = 0

    override fun initPicker(view: View) {
        initReadingTypePicker(view)
    }

    private fun initReadingTypePicker(v: View){
        readingTypePicker = v.findViewById(R.id.reading_type_picker) as NumberPicker?

        val list = arrayListOf<String?>(StringProvider.instance?.getString(if (isMedication) "TAKE_NOW_MEDICATION_BUTTON" else "TAKE_NOW_READING_BUTTON"),
                StringProvider.instance?.getString("SKIP_BUTTON"))


        // Two labels give maxValue 2: value 1 is the take-now entry and value 2 is skip.
        readingTypePicker?.maxValue = list.size
        readingTypePicker?.displayedValues = list.toTypedArray()

        readingTypePicker?.setTextColorResource(R.color.white)

        readingTypePicker?.setLineSpacingMultiplier(20f)

        val font = Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")
        readingTypePicker?.typeface = font
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    override fun onClickActionOkButton() {
        data = getTypeText()
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW, data))
    }

    override fun onClickActionCancelButton() {

    }

    // picker values start at 1
    private fun getTypeText() = readingTypePicker?.run {
        // Value 2 reads index 1, the skip label; a null picker, array or label gives "".
        displayedValues?.get(value - 1)
    }?: ""

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    override fun getFactorHeight() = 0.5f

    fun isMedication(isMedication: Boolean){
        this.isMedication = isMedication
    }
}
