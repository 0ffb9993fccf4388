/*
 * Sets up the systolic and diastolic radio buttons of the blood-pressure group. Each button gets a
 * listener that restyles it whenever its checked state changes, switching its text colour, bold or
 * light font, and selected or unselected background. The diastolic button also pushes its state
 * into the shared BehaviorSubject, which isDiaChecked exposes as a read-only stream. All setup
 * runs from the constructor, so the listeners are in place before the buttons are first checked.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart

import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.content.res.Resources
import android.widget.RadioGroup

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RadioGroupManager(
    view: View,
    private val resources: Resources,
    private val isDiaChecked: BehaviorSubject<Boolean>
) {
    init {
        initRadioGroup(view)
    }

    private fun initRadioGroup(view: View) {
        view.findViewById<RadioGroup>(R.id.radio_group_blood_pressure_types).run {
            val btnSys = findViewById<RadioButton>(R.id.radio_button_sys_type)
            val btnDia = findViewById<RadioButton>(R.id.radio_button_dia_type)
            // Listeners are attached before the isChecked assignments below, so the first checks
            // already go through the styling code.
            changeRadioButtonByClick(
                btnDia,
                R.drawable.ic_blood_pressure_types_background_selected_right,
                R.drawable.ic_blood_pressure_types_background_unselected_right
            )
            changeRadioButtonByClick(
                btnSys,
                R.drawable.ic_blood_pressure_types_background_selectd_right,
                R.drawable.ic_blood_pressure_types_background_unselectd_right
            )
            // Each assignment fires its listener, so both buttons are styled, and the subject
            // holds a diastolic value before any user click.
            btnDia.isChecked = true
            btnSys.isChecked = true
        }
    }

    private fun changeRadioButtonByClick(
        radioButton: RadioButton,
        drawableResIdChecked: Int,
        drawableResIdUnChecked: Int
    ) {
        // Implements both listener interfaces, but only the CompoundButton callback is registered
        // below, and the RadioGroup callback is empty.
        class ButtonCheckedListener(
            private val radioButton: RadioButton,
            private val drawableResIdChecked: Int,
            private val drawableResIdUnChecked: Int
        ) :
            RadioGroup.OnCheckedChangeListener,
            CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                // Only the diastolic button reports its state to subscribers
                when (compoundButton?.id) {
                    // Systolic changes only restyle their button; only the diastolic id is
                    // forwarded to the subject.
                    com.lorravo.medical.R.id.radio_button_dia_type -> isDiaChecked.onNext(isChecked)
                }

                // The listener restyles the button it was built with, not the compoundButton
                // argument.
                radioButton.setTextColor(
                    resources.getColor(if (isChecked) R.color.reading_history_filter_blood_pressure_types_selected_text_color else R.color.reading_history_filter_blood_pressure_types_unselected_text_color)
                )
                // getTypeFace loads the font file from assets on every state change.
                radioButton.typeface = getTypeFace(isChecked)
                radioButton.background = resources.getDrawable(
                    if (isChecked) drawableResIdChecked else drawableResIdUnChecked
                )
            }

            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            }
        }

        radioButton.setOnCheckedChangeListener(
            ButtonCheckedListener(
                radioButton, drawableResIdChecked, drawableResIdUnChecked
            )
        )
    }

    private fun getTypeFace(isSelected: Boolean): Typeface {
        // The bold file is used for a selected button and the light file otherwise.
        return Typeface.createFromAsset(
            MainApplication.Companion.appContext?.assets,
            if (isSelected) "fonts/Heebo-Bold.ttf" else "fonts/Heebo-Light.ttf"
        )
    }

    /**
     * hide() stops callers from pushing values into the subject, and being a BehaviorSubject, it
     * replays the latest diastolic state to each new subscriber.
     */
    fun isDiaChecked(): Observable<Boolean> {
        return isDiaChecked.hide()
            .subscribeOn(Schedulers.io())
    }
}
