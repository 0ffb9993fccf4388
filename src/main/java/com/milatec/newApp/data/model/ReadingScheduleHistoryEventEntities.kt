/*
 * Gson model of one entity entry in a reading schedule history event, mapping snake_case JSON keys
 * to properties.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except entityIsActive is nullable, so a key absent from the JSON leaves that
 * property null.
 */
data class ReadingScheduleHistoryEventEntities  (@SerializedName("entity_is_active") var entityIsActive: Boolean,
                                                  @SerializedName("entity_reading") var entityReading: EntityReading?,
                                                  @SerializedName("entity_readings_type_id") var entityReadingsTypeId: Int?,
                                                  @SerializedName("entity_id") var entityId: String?,
                                                  @SerializedName("entity_type_id") var entityTypeId: Int?,
                                                  @SerializedName("state") var state: Int?)
