/*
 * After a plan update, asks the home page repository to refresh its plan through updatePlan, but
 * only when the result code is 1; null and other codes do nothing.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import com.milatec.newApp.data.managers.HomePageDataManager
import io.reactivex.functions.Consumer

internal object UpdatePlanConsumer: Consumer<Int> {
    override fun accept(it: Int?) {
        it?.let {
            when(it){
                1 -> {
                    HomePageDataManager.Factory.getHomePageRepository()?.updatePlan()
                }

                else -> {}
            }
        }
    }
}
