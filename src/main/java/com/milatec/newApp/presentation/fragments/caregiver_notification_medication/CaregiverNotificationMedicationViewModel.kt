/*
 * Builds the three medication notification switches for the caregiver settings screen, using the
 * stored user profile and the system notification permission. Each switch item is given the shared
 * onClickNotificationSetting subject to report toggles, plus read-only views of isChangeFailed and
 * switchOff to listen on. The chain built in init handles each toggle in order: check permission,
 * update the local profile, post loader state 0, send the change to the server, then forward every
 * result state to loaderState. permissionChanged rebuilds the list when the permission may have
 * changed, and onCleared disposes the chain.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_medication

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
import com.milatec.newApp.presentation.fragments.caregiver_notification_readings.CaregiverNotificationReadingsModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CaregiverNotificationMedicationViewModel : AppBaseViewModel<CaregiverNotificationReadingsModel>() {
    /*********************************************************PUBLIC FIELDS********************************************************************/
    var caregiverNotificationMedicationData = MutableLiveData<List<CaregiverNotification>>()

    /********************************************************PRIVATE FIELDS********************************************************************/
    private val onClickNotificationSetting = PublishSubject.create<CaregiverNotificationData>()

    /**
     * Receives 0 when a request starts, then each state the repository emits for it; -1 is treated
     * as a failed update.
     */
    val loaderState = MutableLiveData<Int>()
    /**
     * Set to true whenever a toggle arrives while notifications are blocked. It is never set back
     * to false here.
     */
    val isPermissionDenied = MutableLiveData<Boolean>()
    /**
     * Emits the toggle that could not be applied, both when permission is blocked and when the
     * server update fails, so the matching switch can flip back.
     */
    val isChangeFailed = PublishSubject.create<CaregiverNotificationData>()
    private val switchOff = PublishSubject.create<Boolean>()

    /*********************************************************RxJava********************************************************************/
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Stays null when MainApplication.appContext is null at construction.
     */
    var mUpdateUserProfileRepository: UpdateUserProfileRepository? = null

    init {
        mUpdateUserProfileRepository = MainApplication.appContext?.let { UpdateUserProfileRepository(it) }

        // LiveData is updated with postValue throughout the chain, so the updates work from
        // whichever thread the toggle and the repository emit on.
        compositeDisposable.add(
            onClickNotificationSetting.hide()
                .subscribeOn(Schedulers.io())
                .doOnNext { caregiverNotificationData ->
                    if (!areNotificationsEnabled()) {
                        // The permission is checked twice. This step reports the blocked toggle as
                        // failed, and the filter below then drops it, so neither the profile nor
                        // the server changes.
                        isChangeFailed.onNext(caregiverNotificationData)
                        isPermissionDenied.postValue(true)
                    }
                }
                .filter {
                    areNotificationsEnabled()
                }
                .doOnNext { caregiverNotificationData ->
                    changeNotificationSettingsState(caregiverNotificationData)
                }
                .doOnNext { loaderState.postValue(0) }
                .flatMap { caregiverNotificationData ->
                    val updatedNotificationServerSetting = hashMapOf(Pair(caregiverNotificationData.notificationKey, caregiverNotificationData.notificationValue))
                    // The request carries a single-entry map built from the toggled key and value,
                    // for example receive_push_notifications_for_missed_medication to true. Every
                    // state the repository emits is posted to loaderState.
                    mUpdateUserProfileRepository?.updateUserProfileAsync(
                        UpdateCaregiverNotificationRequest(updatedNotificationServerSetting)
                    )?.doOnNext { state ->
                        loaderState.postValue(state)
                        // -1 marks a failed update; revert the local profile and the switch in the UI
                        if (state == -1) {
                            // Writes the negated value back. For example, turning "taken" on sends
                            // true, and a -1 result stores false again.
                            changeNotificationSettingsState(CaregiverNotificationData(caregiverNotificationData.notificationKey, !caregiverNotificationData.notificationValue))
                            isChangeFailed.onNext(caregiverNotificationData)
                        }
                    }
                }.subscribe()
        )

        // Fills the list at construction using setValue, which LiveData allows only on the main
        // thread. The same applies to permissionChanged.
        createData()

    }

    /*********************************************************PROTECTED/PRIVATE METHODS********************************************************************/

    //MVVM practice: transformation layer
    private fun createData() {
        // The stored settings may be null, in which case each switch defaults to off.
        val notificationsSettingsData = UserDataManager.instance.userProfile.notificationsSettingsData
        val isNotify = areNotificationsEnabled()

        // When notifications are blocked, all three switches are shown off whatever the profile
        // holds, and the stored profile itself is left untouched.
        if (isNotify) {
            val list = listOf(
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_taken_medication",
                    notificationsSettingsData?.receive_push_notifications_for_taken_medication ?: false
                )),
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_skipped_medication",
                    notificationsSettingsData?.receive_push_notifications_for_skipped_medication ?: false
                )),
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_missed_medication",
                    notificationsSettingsData?.receive_push_notifications_for_missed_medication ?: false
                ))
            )
            caregiverNotificationMedicationData.value = list
        } else {
            val list = listOf(
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_TOOK_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_taken_medication",
                    false
                )),
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_SKIPPED_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_skipped_medication",
                    false
                )),
                (createCaregiverNotification(
                    "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_MEDICATION_TITLE",
                    "CG_NOTIFICATION_SETTINGS_PATIENT_MISSED_A_MEDICATION_MESSAGE",
                    "receive_push_notifications_for_missed_medication",
                    false
                ))
            )
            caregiverNotificationMedicationData.value = list
        }

    }

    /**
     * Titles and descriptions are looked up by resource key name. All items share one click
     * subject, so the init chain receives toggles from all three switches. settingKeyServer must
     * match a key handled in changeNotificationSettingsState, or the local profile will not
     * change.
     */
    private fun createCaregiverNotification(
        titleKey: String,
        descriptionKey: String,
        settingKeyServer: String,
        isChecked: Boolean
    ) = CaregiverNotification(
        MainApplication.getString(titleKey),
        MainApplication.getString(descriptionKey),
        onClickNotificationSetting,
        settingKeyServer,
        isChecked,
        isChangeFailed.hide(),
        switchOff.hide()
    )

    /**
     * Rebuilds all items from the current profile and permission state. This lets switches that
     * were forced off reappear with their stored values once notifications are allowed again.
     */
    fun permissionChanged() {
        createData()
    }

    /**
     * The local profile changes before the server answers. A -1 result reverts the switch in the UI
     * and this value.
     */
    private fun changeNotificationSettingsState(caregiverNotificationData: CaregiverNotificationData) {
        val notificationsSettingsData = UserDataManager.instance.userProfile.notificationsSettingsData
        // A key not listed below falls through without changing the profile.
        when (caregiverNotificationData.notificationKey) {
            "receive_push_notifications_for_taken_medication" -> notificationsSettingsData?.receive_push_notifications_for_taken_medication = caregiverNotificationData.notificationValue
            "receive_push_notifications_for_skipped_medication" -> notificationsSettingsData?.receive_push_notifications_for_skipped_medication = caregiverNotificationData.notificationValue
            "receive_push_notifications_for_missed_medication" -> notificationsSettingsData?.receive_push_notifications_for_missed_medication = caregiverNotificationData.notificationValue
        }
    }

    /**
     * On Android O and later, this returns false if the app's notifications are off or if any one
     * of its channels has importance NONE. For example, a single blocked channel among three turns
     * all switches off. Older versions use only the compat app-level check.
     */
    private fun areNotificationsEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = MainApplication.appContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!mNotificationManager.areNotificationsEnabled()) {
                return false
            }
            // Every channel of the app is checked, not just one tied to medication.
            val channels = mNotificationManager.getNotificationChannels()
            for (channel in channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            return true
        }
        return NotificationManagerCompat.from(Utils.context).areNotificationsEnabled()
    }


    /*********************************************************ViewModel********************************************************************/
    override fun onCleared() {
        // Disposing the outer subscription also disposes any server request still in flight inside
        // flatMap, so its states no longer reach loaderState.
        compositeDisposable.clear()
        super.onCleared()
    }

}
