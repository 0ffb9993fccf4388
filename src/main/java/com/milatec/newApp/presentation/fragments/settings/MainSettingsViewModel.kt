package com.milatec.newApp.presentation.fragments.settings

import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.utils.StringProvider

/**
 * ViewModel for the Main Settings Fragment.
 * Prepares and provides the list of settings to be displayed in the RecyclerView.
 */
open class MainSettingsViewModel : AppBaseViewModel<MainSettingsModel>() {

    private var settingsData = MutableLiveData<List<Setting>>()
    /**
     * Read once when the view model is created. A later change of role only shows up in a new
     * instance.
     */
    private val isCaregiverMode = UserDataManager.getInstance().isCaregiverUser

    /**
     * Initializes and returns the LiveData list of settings,
     * based on whether the user is in Caregiver or Patient mode.
     */
    fun initData(): MutableLiveData<List<Setting>> {
        // The base list has three items: reading units, account settings, about.
        val settingsList = arrayListOf(
            Setting(
                R.drawable.ic_reading_units,
                StringProvider.getInstance()?.getString("READING_UNIT_SETTING").toString(),
                true,
                R.id.action_settingsFragment_to_readingUnitsFragment
            ),
            Setting(
                R.drawable.ic_account_settings,
                StringProvider.getInstance()?.getString("ACCOUNT_SETTINGS_CELL_TITLE").toString(),
                true,
                R.id.action_settingsFragment_to_accountSettingsFragment
            ),
            Setting(
                R.drawable.lorravo_medical_logo,
                StringProvider.getInstance()?.getString("ABOUT_LORRAVO_APP").toString(),
                true,
                R.id.action_settingsFragment_to_aboutLorravoFragment
            )
        )

        // Add role-specific settings
        addCaregiverNotificationItem(settingsList)
        // Call order matters. For caregivers, notification goes to index 0 first, then patient
        // details is pushed in front of it: [patient details, notification, reading units,
        // account, about]. For other users the list is [reading units, payment status, account,
        // about].
        addPaymentStatusItem(settingsList)
        addPatientDetailsItem(settingsList)


        // Each call builds a fresh list and replaces the value on the same LiveData, so observers
        // receive the whole list again.
        settingsData.value = settingsList
        return settingsData
    }

    /**
     * Adds a notification item for caregivers at the top of the settings list.
     */
    private fun addCaregiverNotificationItem(settingsList: ArrayList<Setting>) {
        if (!isCaregiverMode) return
        // Unlike the other titles, a missing provider or string throws here instead of becoming
        // the text "null".
        settingsList.add(
            0,
            Setting(
                R.drawable.ic_notification,
                StringProvider.getInstance()
                    ?.getString("CAREGIVER_NOTIFICATION_SETTING_TYPE_HEADER_TITLE")!!,
                true,
                R.id.action_settingsFragment_to_caregiverNotificationFragment
            )
        )
    }

    /**
     * Adds a patient details item for caregivers at the top of the settings list.
     */
    private fun addPatientDetailsItem(settingsList: ArrayList<Setting>) {
        if (!isCaregiverMode) return
        settingsList.add(
            0,
            Setting(
                R.drawable.ic_icons_settings_info,
                StringProvider.getInstance()
                    ?.getString("PATIENT_DETAILS_TITLE").toString(),
                true,
                R.id.action_settingsFragment_to_patientDetailsFragment
            )
        )
    }

    /**
     * Adds a payment status item for non-caregiver users, after the first setting.
     */
    private fun addPaymentStatusItem(settingsList: ArrayList<Setting>) {
        // Index 1 places this right after reading units. It relies on the base list already
        // holding at least one item.
        if (isCaregiverMode) return
        settingsList.add(
            1,
            Setting(
                R.drawable.ic_payment,
                StringProvider.getInstance()?.getString("PAYMENT_STATUS_TITLE").toString(),
                true,
                R.id.action_settingsFragment_to_paymentStatusFragment
            )
        )
    }
}
