/*
 * Holds fixed app settings behind one lazily created shared instance.
 */
package com.milatec.newApp.milatec

import android.content.Context

class MilatecConfiguration(private val context: Context?) {

    val snoozeDuration : Long
        get() = 10L


    companion object {

        private var sInstance: MilatecConfiguration? = null

        val isShowNotes= true

        val isShowWelcomeScreens = true

        /**
         * The method is synchronized so that concurrent first calls create a single instance. Only
         * the first caller's context is kept, and later contexts are ignored.
         */
        @Synchronized
        fun getInstance(context: Context?): MilatecConfiguration {
            if (sInstance == null) {
                sInstance = MilatecConfiguration(context)
            }
            return sInstance as MilatecConfiguration
        }
    }

    fun waitLimitReSend() =  60

}
