/*
 * Holds the JSON payload of the latest plan events, which Gson maps onto these classes by the
 * @SerializedName keys rather than by the Kotlin property names. The payload has two lists of
 * events, one for medication consumptions and one for readings, plus a summary block. Each event
 * pairs what happened with the plan it belongs to, and both halves carry the same plan id string.
 * Dates and times stay raw strings, and type ids stay plain ints, so nothing here parses,
 * validates or decodes them. Every property is a var, so parsed objects can be changed in place
 * after deserialization.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key can leave the two lists null at runtime
 * even though Kotlin declares them non-null; only summary is openly nullable.
 */
data class LatestPlansData(
    @SerializedName("latest_consumption_events")
    var latestConsumptionEvents: List<LatestConsumptionEvent>,
    @SerializedName("latest_reading_events")
    var latestReadingEvents: List<LatestReadingEvent>,
    @SerializedName("summary")
    var summary: Summary?
) {
    /**
     * Every part is nullable, so an event can arrive with the consumption, the plan or both
     * absent; code that joins them should read medicationsPlanId from whichever half is present.
     */
    data class LatestConsumptionEvent(
        @SerializedName("consumption")
        var consumption: Consumption?,
        @SerializedName("entity_type_id")
        var entityTypeId: Int?,
        @SerializedName("medication_plan")
        var medicationPlan: MedicationPlan?
    ) {
        /**
         * The assigned time and the actual consumption time are separate strings, and isSkipped is
         * a separate field from state; no logic here derives one from another.
         */
        data class Consumption(
            @SerializedName("assigned_consumption_date_time")
            var assignedConsumptionDateTime: String?,
            @SerializedName("consumption_date_time")
            var consumptionDateTime: String?,
            @SerializedName("consumption_id")
            var consumptionId: String?,
            @SerializedName("end_user_id")
            var endUserId: String?,
            @SerializedName("is_skipped")
            var isSkipped: Boolean?,
            @SerializedName("medications_plan_id")
            var medicationsPlanId: String?,
            @SerializedName("state")
            var state: Int?
        )

        /**
         * The reminder times and the repeat days are kept as lists of strings exactly as received,
         * and dosageAmount is a Double, so fractional doses survive parsing.
         */
        data class MedicationPlan(
            @SerializedName("created_at")
            var createdAt: String?,
            @SerializedName("display_reminders")
            var displayReminders: Boolean?,
            @SerializedName("dosage_amount")
            var dosageAmount: Double?,
            @SerializedName("dosage_type_id")
            var dosageTypeId: Int?,
            @SerializedName("end_date")
            var endDate: String?,
            @SerializedName("event_reminder_times")
            var eventReminderTimes: List<String>?,
            @SerializedName("frequency_type_id")
            var frequencyTypeId: Int?,
            @SerializedName("instructions_type_id")
            var instructionsTypeId: Int?,
            @SerializedName("medication_name")
            var medicationName: String?,
            @SerializedName("medications_plan_id")
            var medicationsPlanId: String?,
            @SerializedName("repeat_event_days")
            var repeatEventDays: List<String>?,
            @SerializedName("repeat_event_id")
            var repeatEventId: String?,
            @SerializedName("start_date")
            var startDate: String?
        )
    }

    /**
     * This class follows the same pairing as the consumption event: the occurrence (reading) sits
     * next to its plan (readingsPlan), and both may be null.
     */
    data class LatestReadingEvent(
        @SerializedName("entity_type_id")
        var entityTypeId: Int?,
        @SerializedName("reading")
        var reading: Reading?,
        @SerializedName("readings_plan")
        var readingsPlan: ReadingsPlan?
    ) {
        /**
         * One reading can hold several measures, and a null measures list is kept distinct from an
         * empty one.
         */
        data class Reading(
            @SerializedName("assigned_reading_date_time")
            var assignedReadingDateTime: String?,
            @SerializedName("is_skipped")
            var isSkipped: Boolean?,
            @SerializedName("measures")
            var measures: List<Measure>?,
            @SerializedName("reading_date_time")
            var readingDateTime: String?,
            @SerializedName("reading_id")
            var readingId: String?,
            @SerializedName("reading_type_id")
            var readingTypeId: Int?,
            @SerializedName("readings_plan_id")
            var readingsPlanId: String?,
            @SerializedName("source_type_id")
            var sourceTypeId: Int?,
            @SerializedName("time_zone_id")
            var timeZoneId: Int?,
            @SerializedName("state")
            var state: Int?
        ) {
            /**
             * The value has no unit of its own, so it is only meaningful together with
             * measureUnitId and measureTypeId.
             */
            data class Measure(
                @SerializedName("measure_id")
                var measureId: String?,
                @SerializedName("measure_type_id")
                var measureTypeId: Int?,
                @SerializedName("measure_unit_id")
                var measureUnitId: Int?,
                @SerializedName("value")
                var value: Double?
            )
        }

        /**
         * The plan's type comes from the key "readings_type", while the reading's type comes from
         * "reading_type_id", so renaming either JSON key breaks only its own mapping.
         */
        data class ReadingsPlan(
            @SerializedName("created_at")
            var createdAt: String?,
            @SerializedName("display_reminders")
            var displayReminders: Boolean?,
            @SerializedName("end_date")
            var endDate: String?,
            @SerializedName("event_reminder_times")
            var eventReminderTimes: List<String>?,
            @SerializedName("readings_plan_id")
            var readingsPlanId: String?,
            @SerializedName("readings_type")
            var readingsType: Int?,
            @SerializedName("repeat_event_days")
            var repeatEventDays: List<String>?,
            @SerializedName("repeat_event_id")
            var repeatEventId: String?,
            @SerializedName("start_date")
            var startDate: String?
        )
    }

    /**
     * The totals are taken as sent; nothing here checks them against the sizes of the two event
     * lists.
     */
    data class Summary(
        @SerializedName("current_date")
        var currentDate: String?,
        @SerializedName("total_entities")
        var totalEntities: Int?,
        @SerializedName("total_entity_events")
        var totalEntityEvents: Int?
    )
}
