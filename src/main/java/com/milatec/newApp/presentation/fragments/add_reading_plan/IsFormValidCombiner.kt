/*
 * Combines the latest type and time validity flags; the form is valid only when both are true.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import io.reactivex.functions.BiFunction

internal object IsFormValidCombiner: BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isTypeValid: Boolean, isTimeValid: Boolean): Boolean {
        return isTypeValid && isTimeValid
    }
}
