/*
 * Pairs a reading time slot click state with the clicked list position.
 */
package com.milatec.newApp.data.model

import com.milatec.newApp.presentation.fragments.add_reading_plan.ReadingTimePlanClickState

class ReadingTimePlanClick(var readingTimePlanClickState: ReadingTimePlanClickState,
                           var position: Int)
