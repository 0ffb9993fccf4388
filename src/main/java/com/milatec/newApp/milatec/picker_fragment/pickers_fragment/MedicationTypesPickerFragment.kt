/*
 * Shows a picker dialog of three localized medication type names and hands the confirmed name to
 * an optional consumer. The base picker class drives the flow. It asks for the layout, title and
 * button text, then calls initPicker with the inflated view to fill the wheel. On confirm it calls
 * onClickActionOkButton, which maps the wheel's value back to its label and emits it tagged
 * MEDICATION_TYPE.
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

/**
 * The default null lets Kotlin also generate a no-argument constructor, and the lint check for
 * fragments with constructor arguments is suppressed.
 */
@SuppressLint("ValidFragment")
class MedicationTypesPickerFragment(
        private val consumerPickerData: Consumer<PickerData>? = null
) : MilatecBaseFragmentPicker() {

    private var medicationTypePicker: NumberPicker? = null

    override fun getLayoutResId() = R.layout.medication_type_picker_layout

    override fun getTitlePickerText(): String = StringProvider.instance?.getString("MEDICATION_TYPE_TITLE").toString()

    override fun getActionOkButtonText(): String = StringProvider.instance?.getString("SELECT_BUTTON").toString()

    override fun initPicker(view: View) {
        initMedicationTypePicker(view)
    }

    private fun initMedicationTypePicker(v: View){
        medicationTypePicker = v.findViewById(R.id.medication_type_picker) as NumberPicker?

        val list = listOf(StringProvider.instance?.getString("MEDICATION_PLAN_TYPE_PILLS"),
                StringProvider.instance?.getString("MEDICATION_PLAN_TYPE_DROPS"), StringProvider.instance?.getString("MEDICATION_PLAN_TYPE_CC"))

        // maxValue equals the entry count, so with three labels the wheel steps from 1 to 3, one
        // value per label.
        medicationTypePicker?.maxValue = list.size
        medicationTypePicker?.displayedValues = list.toTypedArray()

        medicationTypePicker?.setTextColorResource(R.color.white)

        val font = Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")
        medicationTypePicker?.typeface = font
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    override fun onClickActionOkButton() {
        // The text is stored before emitting, so data holds the confirmed choice even when no
        // consumer was passed.
        data = getTypeText()
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.MEDICATION_TYPE, data))
    }

    override fun onClickActionCancelButton() {

    }

    // picker values start at 1
    private fun getTypeText() = medicationTypePicker?.run {
        // With three labels, value 3 reads index 2, the last label; a null picker, array or label
        // makes the result "" instead.
        displayedValues?.get(value - 1)
    }?: ""

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    override fun getFactorHeight() = 0.5f
}
