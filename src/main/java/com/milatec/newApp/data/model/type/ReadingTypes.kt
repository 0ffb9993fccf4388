package com.milatec.newApp.data.model.type

/**
This object is managed to store all the Reading Types in the app

// Types:
        - 1 => Blood Pressure
        - 2 => Weight
        - 3 => Blood Glucose
        - 4 => Pedometer
        - 5 => Pulse-Oximeter
        - 6 => General Feeling
        - 7 => Heart Rate
        - 8 => Body Temperature
 */
class ReadingTypes {

        /**
         * Codes start at 1, so use value, not ordinal: BLOOD_PRESSURE has ordinal 0 and value 1.
         */
        enum class Type(val value: Int = 0){
            BLOOD_PRESSURE(1),
            WEIGHT(2),
            BLOOD_GLUCOSE(3),
            PEDOMETER(4),
            PULSE_OXIMETER(5),
            GENERAL_FEELING(6),
            HEART_RATE(7),
            BODY_TEMPERATURE(8);
        }

        enum class UnitTitleType(val value : Int = 0){
            SYSTOLIC(1),
            DIASTOLIC(2),
            BLOOD_PRESSURE_RELATED_HEART_RATE(3),
            WEIGHT(4),
            GLUCOSE(5),
            STEPS(6),
            SECONDS(7),
            /**
             * Shares value 3 with the other heart-rate entries, so value alone cannot tell them
             * apart. Value 8 is unused.
             */
            PULSE_OXIMETER_RELATED_HEART_RATE(3),
            SPO2(9),
            HEART_RATE_RELATED_HEART_RATE(3),
            BODY_TEMPERATURE(10);


        }
            enum class MeasureUnitTitle(val value: Int = 0){


            MMHG(1),        // mm Hg
            BPM(2),
            LBS(3),       // lbs
            KGS(4),           // kgs

            MGDL(5),
            MMOL(6),

            STEPS(7),
            SECONDS(8),                     // seconds

            SPO2(9),    // SPO2

            /**
             * Value 10 is skipped, so value and ordinal differ here: CELSIUS has ordinal 9 and
             * value 11.
             */
            CELSIUS(11),

            FARENHEIT(12);

        }

        //Current Type of the medication
       enum class MedicationTitleType(val value: Int = 0){
           PILLS(1),
           DROPS(2),
           CC(3)
       }

    // Scheduler Type

       enum class SchedulerType(val value: Int = 0){
           APPOINTMENT(1),
           READINGS(2),
           MEDICATION(3)
       }

        // Scheduler Plan Codes ->  events
    enum class PlanEventCode(val value: Int = 0){
            /**
             * Unlike the other enums here, these codes start at 0.
             */
            MISSED(0),
            SKIPPED(1),
            TAKEN(2)
    }

}
