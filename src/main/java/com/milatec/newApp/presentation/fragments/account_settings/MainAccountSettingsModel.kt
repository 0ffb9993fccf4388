/*
 * Model paired with the account settings view model; it adds nothing to its base.
 */
package com.milatec.newApp.presentation.fragments.account_settings

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class MainAccountSettingsModel : AppBaseModel<MainAccountSettingsViewModel>() {
}
