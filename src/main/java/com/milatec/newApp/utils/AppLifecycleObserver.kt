/*
 * Mirrors lifecycle ON_START and ON_STOP events into a foreground flag on DataManger, setting it
 * true on start and false on stop; both go through getInstance with the stored context, and each
 * call is skipped if that returns null.
 */
package com.milatec.newApp.utils

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.milatec.newApp.data.managers.DataManger

class AppLifecycleObserver(context: Context) : LifecycleObserver {
    private var mContext: Context = context

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        DataManger.getInstance(mContext)?.setAppInForeground(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        DataManger.getInstance(mContext)?.setAppInForeground(false)
    }
}
