/*
 * Edit text whose typeface is chosen by the raz_edit_text_font_type_face XML attribute, used as an
 * index into RazTextView.RazFontTypeFace values with 0 as default. Attribute reading is skipped in
 * layout-editor previews. setCustomFont changes the typeface later.
 */
package com.milatec.newApp.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R

class RazEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    init {
        if(!this.isInEditMode) this.init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = MainApplication.getAppContext()?.obtainStyledAttributes(
                attrs,
                R.styleable.RazEditTextView
            )
            try {
                // A null typed array or an index outside the enum's range throws here. The
                // exception is caught, leaving the inherited typeface, and the finally block still
                // recycles the array.
                typeface = RazTextView.RazFontTypeFace.values()[typedArray?.getInt(R.styleable.RazEditTextView_raz_edit_text_font_type_face, 0)!!].fontTypeface
            }
            catch (e: Exception) {
                e.toString()
            }
            finally {
                typedArray?.recycle()
            }
        }
    }

    fun setCustomFont(razFontTypeFace: RazTextView.RazFontTypeFace) {
        typeface = razFontTypeFace.fontTypeface
    }
}
