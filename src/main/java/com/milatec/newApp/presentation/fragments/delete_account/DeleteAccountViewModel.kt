/*
 * Runs the account deletion flow behind a confirmation dialog. onClickDeleteAll builds and shows a
 * CustomDialog, then subscribes to its two click streams. cancelClick sends the delete request,
 * clears local data and finally posts restartApp, while okClick closes the dialog and posts
 * closeDialog; the fragment observes both LiveData fields. Both subscriptions go into
 * compositeDisposable, which onCleared clears.
 */
package com.milatec.newApp.presentation.fragments.delete_account

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.StringProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import com.milatec.newApp.network.controllers.DeleteAccountNetworkManager
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DeleteAccountViewModel : AppBaseViewModel<DeleteAccountModel>() {
    private val compositeDisposable = CompositeDisposable()
    private val executorService = Executors.newSingleThreadExecutor()

    val closeDialog: MutableLiveData<Boolean> = MutableLiveData()
    val restartApp: MutableLiveData<Boolean> = MutableLiveData()

    fun onClickDeleteAll(activity: Activity?) {
        val localPlayerCustomDialog: CustomDialog = CustomDialog.Builder()
            .setAccept(StringProvider.getInstance()?.getString("CANCEL_BUTTON"))
            .setChange(StringProvider.getInstance()?.getString("CONFIRM_BUTTON"))
            .setTitle(StringProvider.getInstance()?.getString("ARE_YOU_SURE_YOU_WANT_TO_DELETE_YOUR_ACCOUNT"))
            .setContext(activity!!)
            .setShowCancelLoader(true)
            .setShowOkLoader(false)
            .setBoldTitle(true)
            .setColorTitle(R.color.activity_settings_delete_account_popup_title_color)
            .build()

        if (!localPlayerCustomDialog.isShowing)
            localPlayerCustomDialog.show()

        // Each call builds a new dialog and adds a new pair of subscriptions for it, so repeated
        // taps create separate dialogs, each with its own streams.
        compositeDisposable.addAll(
            localPlayerCustomDialog.cancelClick
                .flatMapSingle {
                    // Each cancelClick emission starts its own request; a false result closes the
                    // dialog through closeWithFailed and is then dropped by the filter that
                    // follows.
                    DeleteAccountNetworkManager().deleteAccount()?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnEvent { result, _ ->
                            Log.d("TEST_GAME", "1 DIALOG RESULT: $result")
                            if (!result) {
                                localPlayerCustomDialog.closeWithFailed()
                            }
                        }
                }
                ?.filter(Functions.equalsWith(true))
                ?.flatMap {
                    // This step is reached only after the delete request returned true.
                    ClearAllData().clearAppData(activity, localPlayerCustomDialog, null)
                }
                // Only restart once the app data has been cleared
                ?.filter(Functions.equalsWith(true))
                ?.delay(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                ?.subscribe {
                    restartApp(activity)
                },
            localPlayerCustomDialog.okClick
                .subscribe {
                    localPlayerCustomDialog.closeDialog()
                    // postValue queues the value for the main thread, so it also works when called
                    // from another thread.
                    closeDialog.postValue(true)
                })
    }

    private fun restartApp(activity: Activity) {
        restartApp.postValue(true)
    }


    override fun onCleared() {
        // Disposes both click subscriptions, including any pending delay, so no restart is posted
        // after the ViewModel is gone.
        compositeDisposable.clear()

        super.onCleared()
    }
}
