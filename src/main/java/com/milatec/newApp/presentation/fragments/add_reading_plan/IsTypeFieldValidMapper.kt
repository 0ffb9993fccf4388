/*
 * The type field is valid when the selected name is non-empty.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import io.reactivex.functions.Function

internal object IsTypeFieldValidMapper: Function<String, Boolean>{
    override fun apply(it: String): Boolean {
        return it.isNotEmpty()
    }
}
