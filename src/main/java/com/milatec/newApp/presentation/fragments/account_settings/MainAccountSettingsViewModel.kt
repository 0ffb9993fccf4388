/*
 * Builds the account settings list once, when the view model is constructed, and publishes it
 * through LiveData for the fragment to display.
 */
package com.milatec.newApp.presentation.fragments.account_settings

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.utils.StringProvider

class MainAccountSettingsViewModel : AppBaseViewModel<MainAccountSettingsModel>() {

    var accountSettingsData =  MutableLiveData<List<Setting>>()

    init {
        val list = ArrayList<Setting>()
        list.add(
            Setting(
                title = StringProvider.getInstance()?.getString("DELETE_MY_ACCOUNT_TITLE")!!,
                hasMoreDetails = false,
                actionId = R.id.action_accountSettingsFragment_to_deleteAccountFragment
            )
        )
        accountSettingsData.value = list
    }
}
