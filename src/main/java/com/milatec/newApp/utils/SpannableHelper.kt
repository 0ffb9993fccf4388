/*
 * Turns chosen words inside a SpannableString into underlined, clickable links. Each requested
 * text is found without regard to case, and the span's click forwards to that entry's
 * clickListener. A TextView must use a movement method such as LinkMovementMethod for these clicks
 * to fire.
 */
package com.milatec.newApp.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.Locale

class SpannableHelper {

    companion object{
        fun setSpannableUnderline(spannableString: SpannableString, vararg underlineText:UnderLineText){
            // Both sides are lowercased, so "Terms" in the text matches a request for "terms".
            // Only the first occurrence of each request gets a span.
            val spannableAsString = spannableString.toString().lowercase(Locale.getDefault())
            for (i in underlineText.indices){
                val underlineIndex = spannableAsString.indexOf(underlineText[i].text.lowercase(Locale.getDefault()))
                // For "Read the Terms" and the text "terms", the index is 9 and the span covers 9
                // to 14. Text that is not found adds no span.
                if (underlineIndex!=-1 && underlineIndex < spannableAsString.length) {
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(textView: View) {
                                underlineText[i].clickListener?.callOnClick()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = true
                            }
                        },
                        underlineIndex,
                        underlineIndex + underlineText[i].text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
