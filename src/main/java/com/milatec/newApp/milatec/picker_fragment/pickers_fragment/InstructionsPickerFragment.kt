/*
 * Lets the user pick one of four medication-intake instructions from a wheel and reports the
 * chosen label through the consumer. initPicker loads the localized labels into the NumberPicker,
 * and typeText turns the wheel value back into a label. The select button saves that label in data
 * and sends it as PickerData tagged INSTRUCTIONS. Cancel sends nothing.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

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

class InstructionsPickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) :
    MilatecBaseFragmentPicker() {

    private var instructionsPicker: NumberPicker? = null

    override fun getLayoutResId(): Int {
        return R.layout.instructions_picker_layout
    }

    override fun getTitlePickerText(): String {
        // toString turns a missing StringProvider into the text "null" instead of a null result.
        return StringProvider.getInstance()?.getString("MEDICATION_PLAN_INSTRUCTIONS_TITLE").toString()
    }

    override fun getActionOkButtonText(): String {
        return StringProvider.getInstance()?.getString("SELECT_BUTTON").toString()
    }

    override fun onClickActionOkButton() {
        data = typeText
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.INSTRUCTIONS, data))
    }

    override fun onClickActionCancelButton() {
    }

    override fun getFactorHeight(): Float {
        return 0.5f
    }

    override fun initPicker(view: View) {
        initMedicationTypePicker(view)
    }

    private fun initMedicationTypePicker(view: View) {
        instructionsPicker = view.findViewById(R.id.instructions_picker)
        val medicationTypes = listOf(
            StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_BEFORE_FOOD")
            , StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_AFTER_FOOD")
            , StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_WITH_FOOD")
            , StringProvider.getInstance()?.getString("INSTRUCTION_TYPE_NO_SPECIFIC_INSTRUCTIONS")
        )
        instructionsPicker?.apply {
            // Wheel values are read as 1 through 4, one for each label, to match the minus-one
            // index in typeText.
            maxValue = medicationTypes.size
            displayedValues = medicationTypes.toTypedArray()
            setTextColorResource(R.color.white)
            typeface = Typeface.createFromAsset(this@InstructionsPickerFragment.resources.assets, "fonts/Heebo-Bold.ttf")
        }
    }

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        show(fragmentManager, tag)
    }

    private val typeText: String
        get() = instructionsPicker?.value?.let {
            instructionsPicker?.displayedValues?.get(it - 1)
        } ?: ""

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }
}
