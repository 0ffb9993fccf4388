/*
 * Shows a picker dialog of four localized reminder options, from a day ahead to no reminder, and
 * hands the confirmed label to an optional consumer. The base picker class asks for the layout,
 * title and button text, then calls initPicker to fill the wheel. On confirm it calls
 * onClickActionOkButton, which maps the wheel's value to its label, keeps it in data and emits it
 * tagged REMINDERS.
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
class RemindersPickerFragment(
        private val consumerPickerData: Consumer<PickerData>? = null
) : MilatecBaseFragmentPicker() {

    private var remindersPicker: NumberPicker? = null

    override fun getLayoutResId() = R.layout.reminders_picker_layout

    override fun getTitlePickerText(): String = StringProvider.instance?.getString("FORM_REMINDER_TITLE").toString()

    override fun getActionOkButtonText(): String = StringProvider.instance?.getString("SELECT_BUTTON").toString()

    override fun initPicker(view: View) {
        initRemindersPicker(view)
    }

    private fun initRemindersPicker(v: View){
        remindersPicker = v.findViewById(R.id.reminder_picker) as NumberPicker?

        val list = listOf(StringProvider.instance?.getString("REMINDER_PICKER_DAY_REMINDER").toString(),
                StringProvider.instance?.getString("REMINDER_PICKER_TWO_HOURS_REMINDER").toString(), StringProvider.instance?.getString("REMINDER_PICKER_ONE_HOUR_REMINDER").toString(),
                StringProvider.instance?.getString("REMINDER_PICKER_NO_REMINDER").toString())

        // Four labels give maxValue 4, so value 4 is the no-reminder option and value 1 the day
        // reminder.
        remindersPicker?.maxValue = list.size
        remindersPicker?.displayedValues = list.toTypedArray()

        remindersPicker?.setTextColorResource(R.color.white)

        val font = Typeface.createFromAsset(resources.assets, "fonts/Heebo-Bold.ttf")
        remindersPicker?.typeface = font
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    override fun onClickActionOkButton() {
        // data is set before the consumer check, so the choice is kept even when no consumer was
        // given.
        data = getTypeText()
        consumerPickerData?.accept(PickerData(MilatecFragmentPickerFactory.Companion.Picker.REMINDERS, data))
    }

    override fun onClickActionCancelButton() {

    }

    // picker values start at 1
    private fun getTypeText() = remindersPicker?.run {
        // Value 1 reads index 0, the day reminder; a null picker or displayed array yields "".
        displayedValues?.get(value - 1)
    }?: ""

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    override fun getFactorHeight() = 0.7f
}
