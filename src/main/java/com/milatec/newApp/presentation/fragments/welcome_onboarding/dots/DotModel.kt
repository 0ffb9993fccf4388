/*
 * Turns a shared stream of page positions into one dot's selected state.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.dots

import io.reactivex.Observable

class DotModel(private val scroll: Observable<Int>, private val pos: Int){

    fun isSelected(): Observable<Boolean> {
        // Emits true only when the scroll value equals this dot's index.
        return scroll.map {
            it == pos
        }
    }
}
