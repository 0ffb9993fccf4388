/*
 * Describes one scheduled or recorded reading, with status flags and a list of values. Every
 * property has a default, so it can be built with no arguments.
 */
package com.milatec.newApp.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * assignTimeRaw, planId, the four flags and readingId are vals, fixed once built. Each instance
 * gets its own empty measurments list by default.
 */
data class Measurement(
    var readingTypeId : Int?=0,
    var measurNumber: Double=0.0,
    var assignedTime: String? = "",
    var takenTimeTitle: String?="",
    var takenTime: String?="",
    var measureUnitId: Int?=0,

    val assignTimeRaw: String? = "",
    val planId: String? = "",
    val isSkipped: Boolean = false,
    val isMissed: Boolean = false,
    val isTaken: Boolean = false,
    val isActive: Boolean= false,
    val readingId: String = "",

    var measurments : ArrayList<Double>? = ArrayList()



):GlobalObject(), Serializable
