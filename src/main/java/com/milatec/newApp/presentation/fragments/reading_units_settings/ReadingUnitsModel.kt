/*
 * Model for the reading-units screen, typed to its view model.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class ReadingUnitsModel : AppBaseModel<ReadingUnitsViewModel>()
