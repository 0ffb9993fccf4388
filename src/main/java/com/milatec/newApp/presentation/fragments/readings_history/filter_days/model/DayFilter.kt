/*
 * Model for one day filter option. Options built with the same BehaviorSubject share one
 * selection, since a click emits a position that each option compares with its own.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_days.model

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DayFilter(
    var position: Int,
    var title: String,
    private val onClickDay: BehaviorSubject<Int>,
    var rawTile: String
) {

    fun isSelected(): Observable<Boolean> {
        // hide() exposes only the Observable side. A new subscriber first receives the subject's
        // latest value, if one exists.
        return onClickDay.hide().map { it == position }
    }

    fun onClick(position: Int) {
        onClickDay.onNext(position)
    }
}
