/*
 * Holds app-wide flags for foreground state and the current locale in a lazily created singleton.
 * clearData restores the defaults and, unless told otherwise, drops the instance.
 */
package com.milatec.newApp.data.managers

import android.content.Context

class DataManger(private val context: Context?){

    companion object {
        private var sInstance: DataManger? = null

        /**
         * Get or create instance of the object
         *
         * @param context activity context
         * @return instance of the data manager
         */
        @Synchronized
        fun getInstance(context: Context?): DataManger? {
            // Only the first call's context is kept.
            if (sInstance == null) {
                sInstance = DataManger(context)
            }
            return sInstance
        }

        private fun reset() {
            sInstance = null
        }
    }



    private var isAppInForeground=true
    private var currentLocale: String=""
    fun setAppInForeground(value: Boolean) { isAppInForeground = value }
    fun getCurrentLocale() = currentLocale
    fun setCurrentLocale(value: String) { currentLocale = value }

    var userProfileNameBackup: String = ""

    /**
     * userProfileNameBackup is not reset here, so it survives a clear that keeps the instance.
     */
    fun clearData(resetManager: Boolean = true) {
        isAppInForeground=true
        currentLocale=""
        if (resetManager) reset()
    }
}
