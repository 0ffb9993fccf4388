package com.milatec.newApp.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R

/**
 * Text view in one of the app's Heebo faces; the face comes from the raz_edit_text_font_type_face
 * attribute (an ordinal of RazFontTypeFace, as for RazEditTextView) or from setCustomFont.
 */
class RazTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The order is the attribute's enum order: values()[ordinal] is read from XML. */
    enum class RazFontTypeFace(private val assetPath: String) {
        HEEBO_REGULAR("fonts/Heebo-Regular.ttf"),
        HEEBO_MEDIUM("fonts/Heebo-Medium.ttf"),
        HEEBO_BOLD("fonts/Heebo-Bold.ttf");

        private var loaded: Typeface? = null

        /** Loaded once from the app's assets; the default face while no context is known. */
        val fontTypeface: Typeface
            get() {
                loaded?.let { return it }
                val assets = MainApplication.appContext?.assets ?: return Typeface.DEFAULT
                return Typeface.createFromAsset(assets, assetPath).also { loaded = it }
            }
    }

    init {
        if (!isInEditMode && attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RazEditTextView)
            try {
                // Like RazEditTextView: the first face by default; a bad value keeps the default face.
                typeface = RazFontTypeFace.values()[typedArray.getInt(R.styleable.RazEditTextView_raz_edit_text_font_type_face, 0)].fontTypeface
            } catch (e: Exception) {
                e.toString()
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setCustomFont(razFontTypeFace: RazFontTypeFace) {
        typeface = razFontTypeFace.fontTypeface
    }
}
