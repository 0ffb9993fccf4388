/*
 * Offers a two-entry wheel, edit or delete, and hands the chosen label to the caller's consumer
 * when the select button is pressed. initPicker fills the NumberPicker with the localized labels,
 * and typeText maps the wheel value back to its label. onClickActionOkButton stores that label in
 * data and wraps it in a PickerData tagged TAKE_NOW. The cancel button does nothing here.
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

class EditDeletePickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) :
    MilatecBaseFragmentPicker() {

    private var readingTypePicker: NumberPicker? = null

    override fun getLayoutResId(): Int {
        return R.layout.type_picker_layout
    }

    override fun getTitlePickerText(): String {
        return ""
    }

    override fun getActionOkButtonText(): String {
        return StringProvider.getInstance()?.getString("SELECT_BUTTON")!!
    }

    override fun onClickActionOkButton() {
        data = typeText
        // The consumer is optional; without one, the label is still stored in data but is not
        // delivered anywhere.
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW, data))
    }

    override fun onClickActionCancelButton() {
    }

    override fun iconOkButton(): Int {
        return 0
    }

    override fun getFactorHeight(): Float {
        return 0.5f
    }

    override fun initPicker(view: View) {
        initReadingTypePicker(view)
    }

    override fun isChangeHeightHeaderAndContainer(): Boolean {
        return true
    }

    override fun getHeaderFactorHeight(): Float {
        return 0.2f
    }

    override fun getContainerFactorHeight(): Float {
        return 0.2f
    }

    private fun initReadingTypePicker(view: View) {
        readingTypePicker = view.findViewById(R.id.reading_type_picker)
        val medicationTypes = arrayListOf(
            StringProvider.getInstance()?.getString("EDIT_BUTTON")
            , StringProvider.getInstance()?.getString("DELETE_BUTTON")
        )
        readingTypePicker?.apply {
            // maxValue equals the list size because typeText reads displayedValues at value minus
            // one, which treats the wheel values 1 and 2 as the two labels.
            maxValue = medicationTypes.size
            displayedValues = medicationTypes.toTypedArray()
            setTextColorResource(R.color.white)
            setLineSpacingMultiplier(20f)
            typeface = Typeface.createFromAsset(this@EditDeletePickerFragment.resources.assets, "fonts/Heebo-Bold.ttf")
        }
    }

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    /**
     * Example: wheel value 2 gives displayedValues[1], the delete label. If the picker or its
     * displayed values are not set, for instance when initPicker has not run, this throws
     * NullPointerException instead of returning a default.
     */
    private val typeText: String
        get() = readingTypePicker?.value?.let {
            readingTypePicker?.displayedValues?.get(
                it - 1
            )
        } ?: throw NullPointerException()

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }
}
