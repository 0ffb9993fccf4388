/*
 * Builds a non-cancelable yes/no dialog sized to 90% of the screen width and 30% of its height,
 * with both button labels read from StringProvider. The no button closes the dialog through a
 * subscription that init stores in compositeDisposable, and onDispose clears it. Callers subscribe
 * to okClick themselves to react to the yes button. showDialog sets the body text and shows the
 * dialog, then returns the same instance so calls can be chained.
 */
package com.milatec.newApp.milatec.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.jakewharton.rxbinding2.view.RxView
import com.milatec.newApp.R
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.dialog_layout.*
import java.util.concurrent.TimeUnit

class GeneralDialog(context_: Context, private val title: String) : Dialog(context_) {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(R.layout.dialog_layout)

        // Sizes come from the full display, so a 1080x1920 screen gives a window of 972x576 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.30).toInt()

        val params = WindowManager.LayoutParams()
        // Starting from the window's current attributes means only the width and height are
        // replaced.
        params.copyFrom(window?.attributes)

        params.width = width
        params.height = height

        window?.attributes = params
        window?.attributes?.windowAnimations = R.style.PauseDialog

        // The no button dismisses the dialog without any wiring by the caller.
        compositeDisposable.add(getCancelClick().subscribe{
            closeDialog()
        })
        yesBtn.text = StringProvider.instance?.getString("YES_BUTTON")
        noBtn.text = StringProvider.instance?.getString("NO_BUTTON")

    }

    fun onDispose(){
        compositeDisposable.clear()
    }

    val okClick: Observable<Any> get() {
        // Each read builds a new observable, and every yes click is re-emitted on the main thread
        // 100 ms later.
        return RxView.clicks(yesBtn).delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
    }

    private fun getCancelClick(): Observable<Any> {
        return RxView.clicks(noBtn)
    }

    fun showDialog(): GeneralDialog {
        if(!this.isShowing) {
            // The title is applied only when the dialog is hidden, so calling again while it is
            // shown keeps the old text.
            body.text = title
            this.show()
        }
        return this
    }

    fun closeDialog(){
        this.dismiss()
    }
}
