/*
 * Shows a picker dialog of six localized reading types, from blood pressure through weight, and
 * hands the confirmed label to an optional consumer. The base picker class asks for the layout,
 * title and button text, then calls initPicker with the inflated view so the wheel is filled. On
 * confirm it calls onClickActionOkButton, which turns the wheel's value into its label, keeps it
 * in data and emits it tagged TYPES.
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
class ReadingTypesPickerFragment(
        private val consumerPickerData: Consumer<PickerData>? = null
) : MilatecBaseFragmentPicker() {

    private var readingTypePicker: NumberPicker? = null

    override fun getLayoutResId() = R.layout.type_picker_layout

    override fun getTitlePickerText(): String = StringProvider.instance?.getString("READING_TYPE_TITLE").toString()

    override fun getActionOkButtonText(): String = StringProvider.instance?.getString("SELECT_BUTTON").toString()

    override fun initPicker(view: View) {
        initReadingTypePicker(view)
    }

    private fun initReadingTypePicker(v: View){
        // The cast is to a nullable type, so a layout lacking this id leaves the field null and
        // every later safe call does nothing.
        readingTypePicker = v.findViewById(R.id.reading_type_picker) as NumberPicker?

        val list = listOf(StringProvider.instance?.getString("BLOOD_PRESSURE_READING"),
                StringProvider.instance?.getString("HEART_RATE_READING"), StringProvider.instance?.getString("GLUCOSE_READING"),
                StringProvider.instance?.getString("PLUSE_OXIMETER_READING"), StringProvider.instance?.getString("BODY_TEMPERATURE_READING"),
                StringProvider.instance?.getString("WEIGHT_READING"))

        // Six labels give maxValue 6, and the order of the list fixes which value stands for which
        // reading.
        readingTypePicker?.maxValue = list.size
        readingTypePicker?.displayedValues = list.toTypedArray()

        readingTypePicker?.setTextColorResource(R.color.white)

        // Loading from assets goes through resources, which needs the fragment attached to a
        // context.
        val font = Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")
        readingTypePicker?.typeface = font
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    override fun onClickActionOkButton() {
        data = getTypeText()
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.TYPES, data))
    }

    override fun onClickActionCancelButton() {

    }

    // picker values start at 1
    private fun getTypeText() = readingTypePicker?.run {
        // Value 6 reads index 5, the weight label; if the picker, its array or the label is null,
        // the result is "".
        displayedValues?.get(value - 1)
    }?: ""

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    override fun getFactorHeight() = 0.7f
}
