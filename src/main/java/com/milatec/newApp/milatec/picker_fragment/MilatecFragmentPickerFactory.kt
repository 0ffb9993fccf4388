/*
 * Shows one of several reusable picker dialogs chosen by an enum and forwards whatever the user
 * picks to a single caller-supplied Consumer. Each picker is built once, up front, with a callback
 * that routes through setData to consumerPickerData, so all pickers report to the same listener.
 * createPicker looks up the instance for the requested kind, skips it if there is none or it is
 * already attached, sets its title and any kind-specific options, and then shows it. The factory
 * returns itself so calls can be chained.
 */
package com.milatec.newApp.milatec.picker_fragment

import androidx.fragment.app.FragmentManager

import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.DatePickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.DeletedItemPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.EditDeletePickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.InstructionsPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.LastDaysFilterPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.MedicationTypesPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.ReadingTypesPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.RemindersPickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.TakePickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.TimePickerFragment
import com.milatec.newApp.milatec.picker_fragment.pickers_fragment.YearsPickerFragment

import io.reactivex.functions.Consumer

class MilatecFragmentPickerFactory(private val consumerPickerData: Consumer<PickerData>) {

    companion object {
        /**
         * EMPTY maps to no picker, so createPicker shows nothing for it and only returns the
         * factory.
         */
        enum class Picker{ DATE, TIME, TYPES, LAST_DAYS, MEDICATION_TYPE, INSTRUCTIONS, TAKE_NOW, REMINDERS, YEARS, EDIT_DELETE, DELETED_ITEM, EMPTY }
    }

    /**
     * Each picker is created once with the factory and reused on every later request of the same
     * kind, rather than being built anew per call.
     */
    private val timePickerFragment: MilatecBaseFragmentPicker =
        TimePickerFragment(Consumer { setData(it) })

    private val typesPickerFragment: MilatecBaseFragmentPicker =
        ReadingTypesPickerFragment(Consumer { setData(it) })

    private val reminderPickerFragment: MilatecBaseFragmentPicker =
        RemindersPickerFragment(Consumer { setData(it) })

    private val datePickerFragment: MilatecBaseFragmentPicker =
        DatePickerFragment(Consumer { setData(it) })

    private val medicationTypePickerFragment: MilatecBaseFragmentPicker =
        MedicationTypesPickerFragment(Consumer { setData(it) })

    private val instructionPickerFragment: MilatecBaseFragmentPicker =
        InstructionsPickerFragment(Consumer { setData(it) })

    private val lastDaysFilterPickerFragment: MilatecBaseFragmentPicker =
        LastDaysFilterPickerFragment(Consumer { setData(it) })

    private val takePickerFragment: MilatecBaseFragmentPicker =
        TakePickerFragment(Consumer { setData(it) })

    private val editDeletePickerFragment: MilatecBaseFragmentPicker =
        EditDeletePickerFragment(Consumer { setData(it) })

    /**
     * Declared with its concrete type so createPicker can call setYear on it without a cast.
     */
    private val yearsPickerFragment: YearsPickerFragment =
        YearsPickerFragment(Consumer { setData(it) })

    private val deletedItemPickerFragment: MilatecBaseFragmentPicker =
        DeletedItemPickerFragment(Consumer { setData(it) })

    fun createPicker(
        picker: Picker,
        fragmentManager: FragmentManager,
        pickerTitle: String,
        isUnlimitedCalendar: Boolean = false,
        isBday: Boolean = false,
        year: String = "",
        time: String? = "",
        isMedication: Boolean = false
    ): MilatecFragmentPickerFactory {

        val milatecPicker = when (picker) {
            Picker.TIME -> timePickerFragment
            Picker.TYPES -> typesPickerFragment
            Picker.DATE -> datePickerFragment
            Picker.INSTRUCTIONS -> instructionPickerFragment
            Picker.LAST_DAYS -> lastDaysFilterPickerFragment
            Picker.MEDICATION_TYPE -> medicationTypePickerFragment
            Picker.REMINDERS -> reminderPickerFragment
            Picker.TAKE_NOW -> takePickerFragment
            Picker.EDIT_DELETE -> editDeletePickerFragment
            // setYear runs while choosing the picker, before the isAdded check, so the year is
            // passed on even when the picker is already attached and nothing new is shown.
            Picker.YEARS -> yearsPickerFragment.setYear(year)
            Picker.DELETED_ITEM -> deletedItemPickerFragment
            Picker.EMPTY -> null
        }

        // Because instances are reused, a request for a picker that is already attached is ignored
        // instead of being shown a second time.
        if (milatecPicker != null && !milatecPicker.isAdded){
            val fragment = milatecPicker.setTitle(pickerTitle)

            // These casts succeed only if setTitle hands back the same picker that was selected
            // for that kind.
            if (picker == Picker.DATE)
                (fragment as DatePickerFragment)
                    .setUnlimitedCalendar(isUnlimitedCalendar)
                    .setBDay(isBday)

            if (picker == Picker.TIME){
                (fragment as TimePickerFragment).setTime(time ?: "")
            }
            if (picker == Picker.TAKE_NOW) {
                (fragment as TakePickerFragment).isMedication(isMedication)
            }
            // The enum name serves as the fragment tag, for example "TAKE_NOW".
            fragment.showPicker(picker.name, fragmentManager)
        }

        return this
    }

    /**
     * Every picker's callback ends here, so consumerPickerData receives the selections from all
     * pickers.
     */
    private fun setData(pickerData: PickerData){
        consumerPickerData.accept(pickerData)
    }
}
