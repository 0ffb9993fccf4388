/*
 * Serializable holder for a list of reading plans plus an empty-state flag.
 */
package com.milatec.newApp.data.model

import java.io.Serializable

data class ReadingPlanList(var readingPlanList: ArrayList<ReadingPlanDto>, var isEmptySate: Boolean = false )
    : Serializable
