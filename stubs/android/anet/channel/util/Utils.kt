// Stand-in for anet.channel.util.Utils of the Alibaba cloud push SDK, which no registry here
// serves: `context` is the application context of the running process, looked up on each read, so
// it is right from Application.onCreate on, before the push service is initialised.
package anet.channel.util

import android.content.Context

object Utils {
    private val currentApplication by lazy {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
    }

    val context: Context
        get() = currentApplication.invoke(null) as Context? ?: error("no application yet")
}
