/*
 * Holds a section title plus its own BehaviorSubject, created per instance.
 */
package com.milatec.newApp.data.model

import io.reactivex.subjects.BehaviorSubject

data class UnitsHeader(var title: String = "") {
    var click: BehaviorSubject<String> = BehaviorSubject.create<String>()
}
