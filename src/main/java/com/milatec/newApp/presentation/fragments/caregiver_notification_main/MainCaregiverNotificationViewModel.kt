/*
 * Holds the caregiver notification menu rows as LiveData. The init block builds the rows once,
 * when the view model is created, and the fragment's getDataList returns this LiveData for the
 * base fragment to display.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_main

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.utils.StringProvider

import java.util.ArrayList

class MainCaregiverNotificationViewModel : AppBaseViewModel<MainCaregiverNotificationModel>() {

    var caregiverNotificationsData: MutableLiveData<List<Setting>> = MutableLiveData()

    init {
        val data = ArrayList<Setting>()
        // Each title is looked up in StringProvider by key. If getInstance() returns null, the
        // ?.-chain gives null and toString() turns it into the text null. The last argument is the
        // navigation action id that opens the matching detail screen.
        data.add(
            Setting(
                null,
                StringProvider.getInstance()?.getString("MEDICATION_SETTING_TYPE_HEADER_TITLE")
                    .toString(),
                false,
                R.id.action_caregiverNotificationFragment_to_caregiverNotificationMedicationFragment
            )
        )

        data.add(
            Setting(
                null,
                StringProvider.getInstance()?.getString("READINGS_TITLE").toString(),
                false,
                R.id.action_caregiverNotificationFragment_to_caregiverNotificationReadingsFragment
            )
        )

        // Observers that subscribe later still get this two-row list, because LiveData replays its
        // latest value.
        caregiverNotificationsData.value = data
    }

}
