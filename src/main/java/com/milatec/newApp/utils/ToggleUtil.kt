/*
 * Swaps a radio button's background between two drawables whenever its checked state changes.
 */
package com.milatec.newApp.utils

import android.content.res.Resources
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

class ToggleUtil(private val resources: Resources) {

    fun changeRadioButtonByClick(radioButton: RadioButton, drawableResIdChecked: Int, drawableResIdUnChecked: Int) {
        // The object implements both listener interfaces but is registered as the CompoundButton
        // listener, so only the two-argument CompoundButton callback runs; the RadioGroup callback
        // stays empty.
        radioButton.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                val drawable = resources.getDrawable(
                    if (isChecked) drawableResIdChecked else drawableResIdUnChecked)
                radioButton.setBackgroundDrawable(drawable)
            }

            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

            }


        })
    }


}
