/*
 * Gson wrapper reading the readings list from the JSON key data.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class ReadingsHistoryServerDto (@SerializedName("data")var readingsDto: List<ReadingBodyRequest>?)
