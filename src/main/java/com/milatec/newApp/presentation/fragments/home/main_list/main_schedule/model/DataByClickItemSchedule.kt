/*
 * Holds a clicked schedule item, its child position and a parent position that defaults to -1.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model

class DataByClickItemSchedule(
    var data: Any,
    var childPosition: Int,
    var parentPosition: Int = -1
)
