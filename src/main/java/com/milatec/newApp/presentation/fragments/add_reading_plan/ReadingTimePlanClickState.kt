/*
 * The two kinds of touch that a reading time slot reports.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

enum class ReadingTimePlanClickState {
    ADD_NEW, DELETE
}
