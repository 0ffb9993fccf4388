/*
 * Removes a marker sequence from a string, given directly or looked up in StringProvider by key,
 * then appends the character that Html.fromHtml yields for the entity.
 */
package com.milatec.newApp.utils

import android.text.Html

class SpecialSignUtil {
    companion object {
        fun getSpecialSignText(key: String): String {

            var str = StringProvider.getInstance()?.getString(key)
            return  str?.toString()?.replace(" ⃰", "") + Html.fromHtml("&#42;")
        }

    fun setSpecialSign(text:String) : String{
        var str = text
        return  str.replace(" ⃰", "") + Html.fromHtml("&#42;")
    }
    }
}
