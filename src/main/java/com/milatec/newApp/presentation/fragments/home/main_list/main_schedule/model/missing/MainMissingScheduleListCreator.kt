/*
 * Turns missed schedule events into a list of MissingScheduleDetailsData for times already past,
 * and counts medication and other entries. Everything runs once in the init block, so the list and
 * both counters are final as soon as the constructor returns.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing

import android.util.Log

import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.home.model.missing.MissingScheduleEvent
import com.milatec.newApp.presentation.fragments.home.model.missing.MissingScheduleEventEntity
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil

import java.util.Date

/**
 * A null event list leaves the list empty and both counters at zero.
 */
class MainMissingScheduleListCreator(missingScheduleEvents: MutableList<MissingScheduleEvent>?) {


    var missingScheduleDetailsDataList: ArrayList<MissingScheduleDetailsData> = arrayListOf()
    private val readingTypesFactory = ReadingTypesFactory()


    /**
     * Counts medication items; readingsCounterFirstTime counts every other kept item, including
     * appointments and entities with no type id.
     */
    var medicationCounterFirstTime: Int = 0
    var readingsCounterFirstTime: Int = 0


    init {
        missingScheduleEvents?.forEach {


            val date = TimeUtil.convertUtcToLocalTime(it.dateTime.toString())
            val d = DateUtil.convertStringToDateByFullPattern(date.toString())
            // d and n are taken once per event, so all entities of one event are kept or dropped
            // together.
            val n = Date()


            it.missingScheduleEventEntities?.forEach { eventEntity: MissingScheduleEventEntity ->



                val entityId = eventEntity.entityId
                val entityTypeId = eventEntity.entityTypeId
                val readingTypeId = eventEntity.readingsTypeId
                val dosageAmount = eventEntity.dosageAmount

                // Only strictly earlier times are kept; an event at exactly n is skipped.
                if (d.time < n.time) { // if less present time

                    val iconScheduleByType = readingTypesFactory.getIconScheduleByType(
                        entityTypeId,
                        readingTypeId,
                        eventEntity.dosageTypeId
                    )

                    val isMedication =
                        (eventEntity.entityTypeId != null
                                && eventEntity.entityTypeId == ReadingTypes.SchedulerType.MEDICATION.value)

                    // The title is the medication name, else the reading type's title, else the
                    // APPOINTMENT_TITLE string when readingTypeId is null.
                    val title = if (isMedication) {
                        eventEntity.medicationName

                    } else {
                        if (readingTypeId != null) readingTypesFactory.getTitleByType(
                            readingTypeId
                        ) else StringProvider.getInstance()?.getString("APPOINTMENT_TITLE")
                    }


                    if (isMedication) {
                        medicationCounterFirstTime++
                    } else {
                        readingsCounterFirstTime++
                    }

                    val time = DateUtil.convertStringToDate(
                        date.toString(),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                    val timeText = TimeUtil.createTimeStringWithOutAMmPm(time)

                    // The !! throws NullPointerException if StringProvider has no instance or the
                    // PLANTED_AT_TITLE string is null.
                    val dateTimeTitle = String.format(
                        StringProvider.getInstance()?.getString("PLANTED_AT_TITLE")!!,
                        timeText
                    )


                    // A null title gives the text "null" here.
                    val msg = title.toString()


                    // The id comes from the clock, so items built in the same millisecond share
                    // it. Missing dosage values fall back to 0.0 and 0, and the appointment flag
                    // is false when entityTypeId is null.
                    val missingScheduleDetailsData = MissingScheduleDetailsData(
                        System.currentTimeMillis(),
                        iconScheduleByType,
                        title,
                        dateTimeTitle,
                        isMedication, entityId, readingTypeId, date, msg,
                        (eventEntity.entityTypeId != null
                                && eventEntity.entityTypeId == ReadingTypes.SchedulerType.APPOINTMENT.value),
                        timeText,
                        dosageAmount ?: 0.0,
                        eventEntity.dosageTypeId ?: 0
                    ).apply {
                        // Consumption and reading are set after construction because the
                        // constructor takes no such parameters.
                        this.entityConsumption = eventEntity.entityConsumption
                        this.entityReading = eventEntity.entityReading

                    }

                    missingScheduleDetailsDataList.add(missingScheduleDetailsData)
                    Log.d(
                        "TEST_GAME_1_1",
                        "MainMissingScheduleListCreator size: ${missingScheduleDetailsDataList.size}"
                    )


                }
            }
        }



        // Lists of zero or one item need no sort. sortByDescending is stable, so items with equal
        // dateTimeTitleRaw keep their insertion order.
        if (missingScheduleDetailsDataList.size > 1) {
            missingScheduleDetailsDataList.sortByDescending { it.dateTimeTitleRaw }
        }
    }
}
