/*
 * Ignores both Boolean inputs and returns the update result given at construction, so
 * combineLatest emits that code once both refreshes have emitted.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import io.reactivex.functions.BiFunction

internal class UpdateResultCombiner(
    private val updateResult: Int
):
    BiFunction<Boolean, Boolean, Int> {

    override fun apply(t1: Boolean, t2: Boolean): Int {
        return updateResult
    }
}
