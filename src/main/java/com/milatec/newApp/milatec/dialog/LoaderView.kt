/*
 * Shows a non-cancelable square progress dialog and later swaps it to a result message that
 * dismisses itself on a timer. showDialog shows the "PROCESSING" label with the spinner visible.
 * closeDialog and showErrorDialog hide the spinner, set the result text and start a main-thread
 * timer. That timer's Disposable replaces any earlier one in diposable, so one pending
 * auto-dismiss is kept at a time. Any dismissal disposes the stored timer through the dismiss
 * listener.
 */
package com.milatec.newApp.milatec.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.milatec.newApp.R
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.loader_view.*
import java.util.concurrent.TimeUnit

class LoaderView(context_: Context) : Dialog(context_) {

    private var diposable: Disposable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(R.layout.loader_view)

        // Width and height are both half the screen width, so a 1080 px wide display gives a
        // 540x540 window.
        val width = (context.resources.displayMetrics.widthPixels * 0.50).toInt()

        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)

        params.width = width
        params.height = width

        window?.attributes = params
        window?.attributes?.windowAnimations = R.style.PauseDialog

        // Disposing here stops a pending timer from firing a second dismiss after the dialog has
        // already closed for another reason.
        setOnDismissListener {
            Log.d("TEST_GAME", "LoaderView -> setOnDismissListener")
            diposable?.dispose()
        }
    }

    fun showDialog(){
        if (!this.isShowing) {
            text_view_title_dialog.text = StringProvider.instance?.getString("PROCESSING")
            progress_load_dialog.visibility = View.VISIBLE
            this.show()
        }
    }

    /**
     * Text and spinner change even when the dialog is already shown, but the 3500 ms auto-dismiss
     * starts only if it was hidden. In that case the dialog stays open until something else closes
     * it.
     */
    fun showErrorDialog(failedText: String? = StringProvider.instance?.getString("FAILED")){
        text_view_title_dialog.text = failedText
        progress_load_dialog.visibility = View.GONE
        if (!this.isShowing) {
            this.show()
            // The earlier timer is cancelled before it is replaced, so it cannot dismiss this
            // newly shown error early.
            if (diposable != null){
                dispose()
            }
            diposable = Observable.timer(3500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnDispose {Log.d("TEST_GAME", "showErrorDialog LoaderView -> doOnDispose")}
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        this.dismiss()
                    }
        }
    }

    /**
     * Unlike showErrorDialog, this neither checks isShowing nor calls show. The dismiss delay is
     * 1000 ms on success and 2500 ms otherwise, so closeDialog(false) closes the dialog 2.5 s
     * later showing failedText.
     */
    fun closeDialog(isSuccessful: Boolean, failedText: String? = StringProvider.instance?.getString("FAILED")){
        text_view_title_dialog.text =  when {
            isSuccessful -> { StringProvider.instance?.getString("SUCCESS") }
            else -> failedText
        }
        progress_load_dialog.visibility = View.GONE
        if (diposable != null){
            dispose()
        }
        diposable = Observable.timer(if (isSuccessful) 1000L else 2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnDispose {Log.d("TEST_GAME", "closeDialog LoaderView -> doOnDispose")}
                .subscribe {
                    this.dismiss()
                }
    }

    /**
     * Cancels only the pending auto-dismiss, and the dialog stays on screen.
     */
    fun dispose() {
        this.diposable?.dispose()
    }
}
