package com.milatec.newApp.presentation.fragments.settings

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

/**
 * Model class for the Main Settings Fragment.
 */
class MainSettingsModel : AppBaseModel<MainSettingsViewModel>()
