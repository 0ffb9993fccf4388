package com.milatec.newApp.data.managers

import android.content.Context

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Singleton holding app-wide state and notifications about medication plan changes.
 *
 */
class GeneralManager(context: Context?){

    companion object {
        private var sInstance: GeneralManager? = null

        /**
         * Get or create instance of the object
         *
         * @param context activity context
         * @return instance of the general manager
         */
        @Synchronized
        fun getInstance(context: Context?): GeneralManager? {
            if (sInstance == null) {
                sInstance = GeneralManager(context)
            }
            return sInstance
        }

        private fun reset() {
            sInstance = null
        }

        /**
         * Kept in the companion, so reset does not restore it to -1.
         */
        var lastNotificationId = -1

    }


    /**
     * Emits only to current subscribers. Nothing is replayed to later ones.
     */
    private var notifyPlanDataChanged: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * hide() stops callers from casting back to the subject and emitting.
     */
    val isNotifyPlanDataChanged: Observable<Boolean> @JvmName("isNotifyPlanDataChangedValue") get() = isNotifyPlanDataChanged()
    fun isNotifyPlanDataChanged(): Observable<Boolean> =
            notifyPlanDataChanged.hide().subscribeOn(Schedulers.io())

    fun notifyPlanDataChanged() {
        notifyPlanDataChanged.onNext(true)
    }


    /**
     * After reset, existing subscribers still hold the old subject and miss events sent through
     * the new instance.
     */
    fun clearData(resetManager: Boolean = true){
        if (resetManager) reset()
    }


}
