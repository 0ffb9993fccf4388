/*
 * Declares the chart screen's model: an AppBaseModel bound to its view model, with no members of
 * its own.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class FragmentReadingHistoryChartModel : AppBaseModel<FragmentReadingHistoryChartViewModel>()
