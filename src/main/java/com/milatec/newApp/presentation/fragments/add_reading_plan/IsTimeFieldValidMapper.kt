/*
 * The time list is valid when it is non-empty and its first row isn't marked empty; later rows are
 * not checked.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import com.milatec.newApp.data.model.ReadingTimePlan
import io.reactivex.functions.Function

internal object IsTimeFieldValidMapper : Function<ArrayList<ReadingTimePlan>, Boolean> {
    override fun apply(it: ArrayList<ReadingTimePlan>): Boolean =
        ((it.size > 0) && !it.first().isEmpty)

}
