/*
 * Wipes app state in the background and reports through RxJava Observables, plus a helper that
 * relaunches the app. Each clear method returns a cold Observable, so nothing runs until
 * subscription. The work is then queued on this instance's single-thread executor, so clears run
 * one after another. Each variant cancels scheduled notifications and then removes a different mix
 * of preferences, cache, database rows and project data. It then emits true on the executor thread
 * and never calls onComplete.
 */
package com.milatec.newApp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Process
import android.util.Log

import com.jakewharton.processphoenix.ProcessPhoenix
import com.milatec.newApp.data.DataProjectManager
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.services.ScheduleListNotificationCreator

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.Executors

import kotlin.system.exitProcess

class ClearAllData {
    /**
     * One worker thread, so queued clear jobs from this instance never overlap.
     */
    private val executorService = Executors.newSingleThreadExecutor()


    /**
     * Sign-out variant: only cancels scheduled notifications, leaving preferences, cache, database
     * and project data untouched.
     */
    fun clearAppDataSignOut(activity: Activity?, dialog: CustomDialog?): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            executorService.execute {
                activity?.let {
                    ScheduleListNotificationCreator.getInstance(it)
                        ?.unscheduledNotification()
                }
                subscriber.onNext(
                    true
                )
            }
        }
            .doOnNext {
                if (!it) {
                    dialog?.closeWithFailed()
                }
            }
    }


    /**
     * isDeleteAllFiles gates cache, database and project-data removal, while every flag reaches
     * SharedPrefManager. Example: clearAppData(a, d, null, false) cancels notifications and clears
     * preferences only.
     */
    fun clearAppData(activity: Activity?, dialog: CustomDialog?, environmentDialog: EnvironmentDialog?, isDeleteAllFiles: Boolean = true, isDeleteUserActiveFile: Boolean = true, isSingOut: Boolean = false): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            executorService.execute {
                activity?.let {
                    ScheduleListNotificationCreator.getInstance(it)
                        ?.unscheduledNotification()
                }
                // Argument order here is (isDeleteUserActiveFile, isDeleteAllFiles, isSingOut),
                // not the parameter order of this method; the nullable activity is passed as is.
                SharedPrefManager.getInstance(activity)?.deleteAllFiles(isDeleteUserActiveFile, isDeleteAllFiles, isSingOut)


                if (isDeleteAllFiles) {
                    activity?.let { deleteCache(it) }
                    // The database is cleared only when activity is non-null.
                    activity?.let { AppDatabase.getDatabase(activity).deleteAllDB() }
                    System.gc()
                    val dataProjectManager = DataProjectManager()
                    // Receives null when activity is null.
                    dataProjectManager.clearAllDataProject(activity?.applicationContext)
                }

                subscriber.onNext(
                    true
                )
            }
        }
            .doOnNext {
                if (!it) {
                    dialog?.closeWithFailed()
                }
                Log.d("TEST_GAME", "1 DIALOG RESULT: $it")
            }
    }

    /**
     * Change-user variant: always removes cache and database, like clearAppData with
     * isDeleteAllFiles true, but uses the change-user routines for preferences and project data.
     */
    fun clearAppDataChangeUser(activity: Activity?, dialog: CustomDialog?): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            executorService.execute {
                activity?.let {
                    ScheduleListNotificationCreator.getInstance(it)
                        ?.unscheduledNotification()
                }
                SharedPrefManager.getInstance(activity)?.deleteAllFilesChangeUser()

                activity?.let { deleteCache(it) }
                activity?.let { AppDatabase.getDatabase(activity).deleteAllDB() }
                System.gc()

                val dataProjectManager = DataProjectManager()
                dataProjectManager.clearAllDataProjectChangeUser(activity?.applicationContext)


                subscriber.onNext(
                    true
                )
            }
        }
            .doOnNext {
                if (!it) {
                    dialog?.closeWithFailed()
                }
                Log.d("TEST_GAME", "1 DIALOG RESULT: $it")
            }
    }


    @SuppressLint("CheckResult")
     fun clearAppDataPatientDeleteAccount(context: Context?): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            executorService.execute {

                context?.let {
                    ScheduleListNotificationCreator.getInstance(it)
                        ?.unscheduledNotification()
                }

                context?.let { AppDatabase.getDatabase(it).deleteAllDB() }


                val dataProjectManager = DataProjectManager()
                dataProjectManager.clearAllDataProjectPatientDeleteAccount(context)

                subscriber.onNext(
                    true
                )
            }
        }
    }

    /**
     * Exceptions are printed and swallowed, so callers never see a cache-clear failure.
     */
    internal fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Depth-first delete: children go before their parent because File.delete fails on a non-empty
     * directory. The first failure returns false and leaves later siblings in place. A null or
     * missing path also returns false. For cacheDir/a/b.txt, b.txt is deleted first, then a, then
     * cacheDir.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else return if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so call this from a thread that has one,
     * such as the main thread.
     */
    fun restartApp(activity: Activity?) {
        // ProcessPhoenix starts a fresh process for the app before this one is torn down.
        ProcessPhoenix.triggerRebirth(activity)
        activity?.finishAffinity()

        val intentTestAct =
            activity?.baseContext?.packageManager?.getLaunchIntentForPackage(activity?.packageName.toString())
        intentTestAct?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


        // The delayed launch runs only if this process is still alive after 5000 ms.
        Handler().postDelayed({
            activity?.startActivity(intentTestAct)
        }, 5000)
        activity?.finish()
        // Three successive exit calls; each later one takes effect only if the one before it
        // returns.
        Process.killProcess(Process.myPid())
        Runtime.getRuntime().exit(0)
        exitProcess(0)
    }


}
