package com.milatec.newApp.support

import com.milatec.newApp.utils.TimeUtil
import java.time.LocalDate
import java.util.UUID

/** Plans, appointments, readings and doses an account already has on the backend, put there through its own API. */
object Seed {
    private val days = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    private fun today() = LocalDate.now().toString() + "T00:00:00"

    /** The device's offset, as the app's requests carry it. */
    private fun offset() = TimeUtil.getGmtOffset()

    /** A daily reading plan of [type] at [times] (local "HH:mm"), starting today; its id. */
    fun readingPlan(account: TestUsers.Account, type: Int, vararg times: String, note: String = "", reminders: Boolean = false): String {
        val id = UUID.randomUUID().toString()
        TestUsers.call("POST", "readingsplan-api/api/v2/readingsplan", mapOf(
            "readings_plan_id" to id, "readings_type_id" to type, "repeat_event_id" to id,
            "repeat_event_days" to days, "start_date" to today(), "end_date" to LocalDate.now().plusYears(10).toString() + "T00:00:00",
            "display_reminders" to reminders, "event_reminder_times" to times.toList(), "personal_note" to note,
            "time_zone_offset" to offset()), account.accessToken)
        return id
    }

    /** A daily medication plan of [name] at [times], starting today for [days] days; its id. */
    fun medicationPlan(account: TestUsers.Account, name: String, vararg times: String, dosage: Double = 1.0, length: Long = 30,
                       reminders: Boolean = false): String {
        val id = UUID.randomUUID().toString()
        TestUsers.call("POST", "medicationsplan-api/api/v2/medicationsPlan", mapOf(
            "medications_plan_id" to id, "medication_name" to name, "frequency_type_id" to 1, "dosage_type_id" to 1,
            "dosage_amount" to dosage, "instructions_type_id" to 4, "repeat_event_id" to id, "repeat_event_days" to days,
            "start_date" to today(), "end_date" to LocalDate.now().plusDays(length).toString() + "T00:00:00",
            "display_reminders" to reminders, "event_reminder_times" to times.toList(), "personal_note" to "",
            "time_zone_offset" to offset()), account.accessToken)
        return id
    }

    /** An appointment with [doctor] on [date] at [time] ("HH:mm"), no reminder; its id. */
    fun appointment(account: TestUsers.Account, doctor: String, expertise: String, date: LocalDate, time: String): String {
        val id = UUID.randomUUID().toString()
        TestUsers.call("POST", "appointments/api/v2/appointments", mapOf(
            "doctor_name" to doctor, "doctor_expertise" to expertise, "appointment_date" to "${date}T$time:00",
            "appointment_time" to time, "notes" to "", "appointment_id" to id, "reminder_id" to 0,
            "reminder_date" to "${date}T$time:00", "time_zone_offset" to offset()), account.accessToken)
        return id
    }

    /** A reading taken for [planId] [daysAgo] days back at [time] ("HH:mm"), [values] by measure type id; its id. */
    fun reading(account: TestUsers.Account, planId: String, type: Int, time: String, vararg values: Pair<Int, Double>,
                unit: Int = 0, daysAgo: Long = 0): String {
        val id = UUID.randomUUID().toString()
        val at = LocalDate.now().minusDays(daysAgo).toString() + "T$time:00"
        TestUsers.call("POST", "readings/api/v2/readings", mapOf(
            "reading_id" to id, "reading_type_id" to type, "time_zone_id" to 1, "reading_date_time" to at,
            "measures" to values.map { (measure, value) -> mapOf("measure_id" to UUID.randomUUID().toString(),
                "measure_type_id" to measure, "measure_unit_id" to unit, "value" to value) },
            "source_type_id" to 1, "assigned_reading_date_time" to at, "readings_plan_id" to planId, "is_skipped" to false,
            "time_zone_offset" to offset(), "state" to 2), account.accessToken)
        return id
    }

    /** [planId]'s dose of [daysAgo] days back at [time] ("HH:mm") recorded as [state] (2 taken, 1 skipped). */
    fun consumption(account: TestUsers.Account, planId: String, time: String, daysAgo: Long, state: Int) {
        val at = LocalDate.now().minusDays(daysAgo).toString() + "T$time:00"
        TestUsers.call("POST", "medicationconsumption/api/v2/medicationConsumption", mapOf(
            "consumption_id" to UUID.randomUUID().toString(), "medications_plan_id" to planId,
            "consumption_date_time" to at, "assigned_consumption_date_time" to at, "is_skipped" to (state == 1),
            "time_zone_offset" to offset(), "state" to state), account.accessToken)
    }
}
