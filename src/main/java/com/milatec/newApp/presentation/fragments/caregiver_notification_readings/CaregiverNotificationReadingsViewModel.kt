/*
 * Backs the caregiver settings screen with three push-notification switches for patient readings
 * (taken, skipped, missed) and saves each toggle to the server. Every switch item gets the same
 * click subject, so all toggles flow through one Rx pipeline set up in init. That pipeline first
 * checks the system notification permission, then updates the cached profile in UserDataManager
 * before the request, and reverts it if the repository reports failure. Items learn about rejected
 * or failed changes through the shared isChangeFailed subject, and the fragment learns of them
 * through isPermissionDenied and loaderState.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_readings

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import anet.channel.util.Utils
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.CaregiverNotification
import com.milatec.newApp.data.model.CaregiverNotificationData
import com.milatec.newApp.data.model.UpdateCaregiverNotificationRequest
import com.milatec.newApp.data.repositories.UpdateUserProfileRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CaregiverNotificationReadingsViewModel : AppBaseViewModel<CaregiverNotificationReadingsModel>() {

    /**
     * Always holds the three items in the same order, and createData replaces the whole list.
     */
    var caregiverNotificationReadingsData: MutableLiveData<List<CaregiverNotification>> = MutableLiveData()
    /**
     * Every item built by createCaregiverNotification emits on this one subject, so the server key
     * inside the data tells which setting changed.
     */
    private val onClickNotificationSetting = PublishSubject.create<CaregiverNotificationData>()
    /**
     * Set to 0 before each request and then to each status the repository emits; the handler below
     * treats -1 as failure.
     */
    val loaderState = MutableLiveData<Int>()

    internal var mUpdateUserProfileRepository: UpdateUserProfileRepository? = null
    protected val compositeDisposable = CompositeDisposable()
    /**
     * Emits the data whose change was refused or failed, so the items can react; they only see it
     * through hide().
     */
    private val isChangeFailed = PublishSubject.create<CaregiverNotificationData>()
    val isPermissionDenied = MutableLiveData<Boolean>()
    private val switchOff = PublishSubject.create<Boolean>()

    /**
     * If appContext is null, the repository stays null and the safe call in the flatMap has no
     * request to make.
     */
    init {
        MainApplication.appContext?.let {
            mUpdateUserProfileRepository = UpdateUserProfileRepository(it)
        }

        // The chain runs on the io scheduler, so every LiveData update inside it uses postValue.
        compositeDisposable.add(onClickNotificationSetting
                .hide()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // A refused toggle goes both to the items, through isChangeFailed, and to the
                    // fragment, through isPermissionDenied.
                    if (!areNotificationsEnabled()) {
                        isChangeFailed.onNext(it)
                        isPermissionDenied.postValue(true)
                    }
                }
                .filter { areNotificationsEnabled() }
                .doOnNext {
                    loaderState.postValue(0)
                }
                .doOnNext {
                    // Updates the cache before the server answers, which is why a failed update
                    // has to be rolled back below.
                    changeNotificationSettingsState(it)
                }
                .flatMap { caregiverNotificationData: CaregiverNotificationData ->
                    val rq = UpdateCaregiverNotificationRequest(hashMapOf(caregiverNotificationData.notificationKey to caregiverNotificationData.notificationValue))
                    // The body is a single-entry map, e.g.
                    // receive_push_notifications_for_missed_reading mapped to true.
                    mUpdateUserProfileRepository?.updateUserProfileAsync(rq)
                            ?.doOnNext { loaderStatus: Int ->
                                loaderState.postValue(loaderStatus)
                                // -1 signals a failed update, so the cached profile and the switch
                                // are reverted
                                if (loaderStatus == -1) {
                                    // Writes back the negated value, e.g. a switch turned on
                                    // (true) restores false in the cached profile.
                                    changeNotificationSettingsState(CaregiverNotificationData(caregiverNotificationData.notificationKey, !caregiverNotificationData.notificationValue))
                                    isChangeFailed.onNext(caregiverNotificationData)
                                }
                            }
                }
                .subscribe()
        )
        // Runs in init, so the list exists as soon as the view model does.
        createData()
    }

    /**
     * Maps each server key to its profile field; an unknown key, or null settings data, changes
     * nothing.
     */
    private fun changeNotificationSettingsState(notificationData: CaregiverNotificationData) {
        val userDataManager = UserDataManager.getInstance()
        val notificationsSettingsData = userDataManager.userProfile.notificationsSettingsData
        when (notificationData.notificationKey) {
            "receive_push_notifications_for_taken_reading" -> notificationsSettingsData?.receive_push_notifications_for_taken_reading = notificationData.notificationValue
            "receive_push_notifications_for_skipped_reading" -> notificationsSettingsData?.receive_push_notifications_for_skipped_reading = notificationData.notificationValue
            "receive_push_notifications_for_missed_reading" -> notificationsSettingsData?.receive_push_notifications_for_missed_reading = notificationData.notificationValue
        }
    }


    private fun createData() {

        val userDataManager = UserDataManager.getInstance()
        val notificationsSettingsData = userDataManager.userProfile.notificationsSettingsData

        val areNotificationsEnabled = areNotificationsEnabled()

        // While system notifications are blocked, all switches show off whatever the saved values
        // are, and the cache is left as it is.
        if (areNotificationsEnabled) {
            // A missing settings object counts as off.
            val takenReading: Boolean = notificationsSettingsData?.receive_push_notifications_for_taken_reading ?: false
            val skippedReading: Boolean = notificationsSettingsData?.receive_push_notifications_for_skipped_reading ?: false
            val missedReading: Boolean = notificationsSettingsData?.receive_push_notifications_for_missed_reading ?: false
            // Uses the value setter, which LiveData only allows on the main thread, so createData
            // and permissionChanged must be called there.
            caregiverNotificationReadingsData.value = listOf(
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_READING_MESSAGE", "receive_push_notifications_for_taken_reading", takenReading),
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_READING_MESSAGE", "receive_push_notifications_for_skipped_reading", skippedReading),
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_READING_MESSAGE", "receive_push_notifications_for_missed_reading", missedReading)
            )
        } else {
            caregiverNotificationReadingsData.value = listOf(
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_READING_MESSAGE", "receive_push_notifications_for_taken_reading", false),
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_READING_MESSAGE", "receive_push_notifications_for_skipped_reading", false),
                    createCaregiverNotification("CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_READING_TITLE", "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_READING_MESSAGE", "receive_push_notifications_for_missed_reading", false)
            )
        }
    }


    /**
     * Resolves the title and description through MainApplication.getString by resource key name,
     * and passes read-only views of the feedback subjects.
     */
    private fun createCaregiverNotification(nameKey: String, descriptionKey: String, settingKeyServer: String, isChecked: Boolean): CaregiverNotification {
        return CaregiverNotification(
                MainApplication.getString(nameKey),
                MainApplication.getString(descriptionKey),
                onClickNotificationSetting,
                settingKeyServer,
                isChecked,
                isChangeFailed.hide(),
                switchOff.hide())
    }

    /**
     * Rebuilds all three items, so their states follow the current system permission.
     */
    fun permissionChanged() {
        createData()
    }


    private fun areNotificationsEnabled(): Boolean {
        // From API 26 on, one channel set to IMPORTANCE_NONE is enough to treat notifications as
        // disabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager = MainApplication.appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.areNotificationsEnabled() && !notificationManager.notificationChannels.any { channel ->
                channel.importance == NotificationManager.IMPORTANCE_NONE
            }
        } else {
            // Below API 26 only the app-wide setting is checked, through the context from Utils.
            NotificationManagerCompat.from(Utils.context).areNotificationsEnabled()
        }
    }


    override fun onCleared() {
        // Disposes the click pipeline, so toggles emitted after this are no longer handled.
        compositeDisposable.clear()
        super.onCleared()
    }


}
