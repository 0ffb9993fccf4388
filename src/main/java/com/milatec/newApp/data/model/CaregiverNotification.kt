/*
 * Models one caregiver notification setting row. Toggling the row pushes a key/value pair into a
 * shared subject, and the shared failure stream is narrowed to this row's key.
 */
package com.milatec.newApp.data.model

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

data class CaregiverNotification(
    var title: String = "",
    var description: String = "",
    var onClickNotificationSetting: PublishSubject<CaregiverNotificationData>,
    var settingKey: String,
    val isChecked: Boolean = false,
    val isChangeFailed: Observable<CaregiverNotificationData>,
    val switchOff: Observable<Boolean>
) {
    /**
     * A new filtered stream is built on each access, and it reads settingKey at each emission, so
     * failures for other keys never pass.
     */
    val isChangeSwitchFailed: Observable<CaregiverNotificationData> get() {
        return isChangeFailed.filter { it.notificationKey == settingKey }
    }

    /**
     * The argument is the requested state; the isChecked property stays unchanged here.
     */
    fun changeChecked(isChecked: Boolean) {
        onClickNotificationSetting.onNext(CaregiverNotificationData(settingKey, isChecked))
    }
}
