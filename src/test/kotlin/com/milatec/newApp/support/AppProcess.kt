package com.milatec.newApp.support

import android.content.Intent
import android.app.ActivityThread
import android.os.SystemClock
import com.jakewharton.processphoenix.ProcessPhoenix
import com.milatec.newApp.R
import com.milatec.newApp.presentation.activities.main.MainActivity
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.Disposable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.security.Permission
import java.util.concurrent.TimeUnit

/**
 * The app's process as the user sees it: launched from MainActivity, and started anew. After some
 * sign-ins and the environment switch the app restarts itself: ProcessPhoenix starts it again
 * (recorded here, as no second process can run) and the app then ends its own process, which in a
 * test would end the JVM, so that exit is refused. The test starts the next launch with [relaunch].
 */
object AppProcess {
    /** The running activity's controller; launchHome sets it too. */
    var current: ActivityController<MainActivity>? = null

    init {
        // Rx paces periodic work on the main thread by its scheduler's clock: make that the main
        // looper's clock, which tests move on, rather than the wall clock
        RxAndroidPlugins.setMainThreadSchedulerHandler { LooperClockScheduler(it) }
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                val byApp = Thread.currentThread().stackTrace.any {
                    it.className.startsWith("com.milatec.newApp.") && !it.className.startsWith("com.milatec.newApp.support.")
                }
                if (byApp) throw SecurityException("the app ended its process to restart")
            }
        })
    }

    /**
     * Launches MainActivity as the user does (or with [intent], e.g. a tapped link), in what stands
     * for a new process (the singletons an earlier test or launch in this JVM made are dropped), and
     * waits until the splash has routed on.
     */
    fun launch(intent: Intent? = null): MainActivity {
        TestUsers.newProcessState()
        current = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = current!!.get()
        waitUntil(15_000) { activity.navController().currentDestination?.id != R.id.splashFragment }
        return activity
    }

    /** The user leaves for another app (its screens are [there]) and comes back. */
    fun away(there: () -> Unit) {
        current!!.pause().stop()
        there()
        current!!.restart().start().resume()
        passTime(200)
    }

    /** Whether the app has asked ProcessPhoenix to start it anew. */
    fun restartRequested(): Boolean {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.any { it.component?.className == ProcessPhoenix::class.java.name }
    }

    /** The system rebuilds the running activity, as on a rotation. */
    fun recreate(): MainActivity {
        current!!.recreate()
        passTime(500)
        return current!!.get()
    }

    /** Ends the running activity, then launches the app again as a new process. */
    fun relaunch(): MainActivity {
        current?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        return launch()
    }
}

/**
 * [inner] (the main-thread scheduler) telling the time by the main looper's clock. Work scheduled
 * for one test's app is dropped once that app is gone: a network answer that comes after the test
 * ended would otherwise run in the next test's main looper, as no process outlives its app.
 */
private class LooperClockScheduler(private val inner: Scheduler) : Scheduler() {
    override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)

    override fun createWorker(): Worker = object : Worker() {
        private val worker = inner.createWorker()
        override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            val app = runningApp()
            return worker.schedule({ if (runningApp() === app) run.run() }, delay, unit)
        }
        override fun dispose() = worker.dispose()
        override fun isDisposed() = worker.isDisposed
    }
}

/** The running test's application, or null between tests. */
private fun runningApp(): Any? = try {
    ActivityThread.currentApplication()
} catch (e: NullPointerException) {
    null
}
