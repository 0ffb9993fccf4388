/*
 * Builds a modal dialog that the user cannot cancel, with an HTML title, an optional icon, a
 * positive button and an optional second button, and exposes both buttons' clicks as Rx
 * observables. The constructor inflates the layout, sizes the window and fills the views. It also
 * subscribes to cancelClick so the second button closes the dialog, and keeps that subscription in
 * compositeDisposable, which dismiss, onStop and onDispose all dispose. okClick and cancelClick
 * build a new observable each time they are read; when their loader flag is set, a click hides the
 * other button and swaps the tapped button's text for a fading-in loader. Builder collects the
 * options and hands them to the constructor.
 */
package com.milatec.newApp.presentation.fragments.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView
import com.milatec.newApp.R
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class CustomDialog(
    context_: Context, title: String? = "", private val titleIcon: Int? = null
    ,accept: String? = ""
    ,change: String? = null
    ,private var isShowOkLoader : Boolean = true
    ,private var isShowCancelLoader : Boolean = false
    ,isBoldTitle: Boolean = false,
    colorTitle: Int = 0,
    maxLinesTitle: Int = 2,
    msgResult: String = "",
    okText: String? = null,
    positiveButtonText: String? = null
) : Dialog(context_, R.style.CustomAlertDialog) {
    /**
     * Once disposed, a CompositeDisposable disposes anything added to it afterwards at once, and
     * this one is never replaced.
     */
    private var compositeDisposable = CompositeDisposable()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do nothing, so the dialog closes only through dismiss,
        // closeDialog or closeWithFailed.
        setCancelable(false)
        setContentView(R.layout.login_dialog_layout)


        // Dialog takes 80% of the screen width and 40% of its height
        val dm = context.resources.displayMetrics
        // For example, a 1080 x 1920 px display gives a window of 864 x 768 px.
        val width = (dm.widthPixels * 0.80).toInt()
        val height = (dm.heightPixels * 0.40).toInt()

        val wmlp = WindowManager.LayoutParams()
        // Copying the current attributes first keeps the theme's other window settings, so only
        // the size changes before they are assigned back.
        wmlp.copyFrom(window?.attributes)
        wmlp.width = width
        wmlp.height = height
        window?.attributes = wmlp
        // The animation style is set on the attributes object the window already holds after the
        // assignment above.
        window?.attributes?.windowAnimations = R.style.PauseDialog

        // okText wins over positiveButtonText, which wins over accept. Builder passes neither of
        // the first two, so dialogs it builds always show accept.
        findViewById<RazTextView>(R.id.yesBtn).text = okText ?: positiveButtonText ?: accept
        // Builder passes an empty string when setChange was never called, so its dialogs hide the
        // second button unless a non-empty label was given.
        if(change.isNullOrEmpty()){
            findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
        }
        else{
            findViewById<RazTextView>(R.id.noBtn).text = change
            findViewById<RazTextView>(R.id.noBtn).visibility = View.VISIBLE
        }


            // The title is parsed as HTML, so markup such as bold tags renders, and a null title
            // becomes empty text.
            findViewById<RazTextView>(R.id.title_dialog).text =
                Html.fromHtml(title ?: "")

        // The loader starts fully transparent and only becomes visible when okClick fades it in.
        findViewById<AVLoadingIndicatorView>(R.id.loader).alpha = 0f

        // Builder has no setter for the icon, so dialogs it builds always hide the image.
        titleIcon?.let {
            findViewById<ImageView>(R.id.imageTitle).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageTitle).setImageResource(it)
        } ?: kotlin.run {
            findViewById<ImageView>(R.id.imageTitle).visibility = View.GONE
        }
        // Only the most recent subscriber to a button's clicks receives them, because each
        // subscription installs its own click listener on the view. A caller that subscribes to
        // cancelClick takes the listener away from this auto-close subscription.
        compositeDisposable.add(
            cancelClick.subscribe {
                closeDialog()
            }
        )

        // Dismissing disposes the auto-close subscription along with anything else in the
        // container.
        setOnDismissListener {
            Log.d("TEST_GAME", "GeneralLoginDialog -> setOnDismissListener")
            compositeDisposable.dispose()
        }

        if(isBoldTitle){
            findViewById<RazTextView>(R.id.title_dialog).setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
        }
        // colorTitle is a color resource id resolved through ContextCompat. Zero leaves the
        // layout's own color.
        if(colorTitle != 0){
            findViewById<RazTextView>(R.id.title_dialog).setTextColor(
                ContextCompat.getColor(
                    context,
                    colorTitle
                )
            )
        }
        findViewById<RazTextView>(R.id.title_dialog).maxLines = maxLinesTitle

    }

    /**
     * Stopping also clears all subscriptions, so after onStop the second button no longer closes
     * the dialog.
     */
    override fun onStop() {
        compositeDisposable.dispose()
        Log.d("TEST_GAME", "GeneralLoginDialog -> onStop")
        super.onStop()
    }

    fun onDispose() {
        compositeDisposable.dispose()
    }

    /**
     * build dereferences mContext with !!, so setContext must be called first or build throws a
     * NullPointerException.
     */
    class Builder {
        private var mContext: Context? = null
        private var mTitle: String = ""
        private var mTitleIcon: Int? = null
        private var msgResult: String = ""
        private var mAccept : String =""
        private var mChange : String =""
        private var isShowOkLoader = true
        private var isShowCancelLoader = false
        private var isBoldTitle = false
        private var colorTitle = 0
        private var maxLinesTitle = 2

        fun setChange(change: String?): Builder {
            mChange = change ?: ""
            return this
        }
        fun setContext(context: Activity): Builder {
            mContext = context
            return this
        }
        fun setAccept(accept: String?): Builder {
            mAccept = accept ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title ?: ""
            return this
        }

        fun setMsgResult(msgResult: String): Builder {
            this.msgResult = msgResult
            return this
        }

        fun setShowOkLoader(isShowOkLoader: Boolean) : Builder {
            this.isShowOkLoader = isShowOkLoader
            return this
        }

        fun setShowCancelLoader(isShowCancelLoader: Boolean) : Builder {
            this.isShowCancelLoader = isShowCancelLoader
            return this
        }

        fun setBoldTitle(isBoldTitle : Boolean) : Builder {
            this.isBoldTitle = isBoldTitle
            return this
        }

        fun setColorTitle(colorTitle: Int) : Builder {
            this.colorTitle = colorTitle
            return this
        }

        fun setTextMaxLinesTitle(maxLinesTitle: Int) : Builder {
            this.maxLinesTitle = maxLinesTitle
            return this
        }


        fun build(): CustomDialog {
            return CustomDialog(mContext!!, mTitle, mTitleIcon ,mAccept, mChange, isShowOkLoader, isShowCancelLoader,isBoldTitle
            ,colorTitle,maxLinesTitle,msgResult)
        }
    }

    /**
     * Each click is re-emitted 100 ms later on the main thread. With isShowOkLoader set, the
     * second button is hidden, the positive button's text is cleared as the fade starts, and the
     * loader fades to opaque over 200 ms. Each click emits true.
     */
    val okClick: Observable<Boolean> get() {
            return RxView.clicks(findViewById<RazTextView>(R.id.yesBtn)).delay(
                100,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            ).doOnNext {
                if(isShowOkLoader) {
                    findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
                    findViewById<AVLoadingIndicatorView>(R.id.loader).animate().alpha(1f)
                        .withStartAction {
                            (findViewById<RazTextView>(R.id.yesBtn).text) = ""
                        }.setDuration(200).start()
                }
            }.map { true }
    }

    /**
     * Unlike okClick, clicks pass through with no delay. With isShowCancelLoader set, the positive
     * button is hidden and loader_cancel_btn fades in over 200 ms while the second button's text
     * is cleared.
     */
    val cancelClick: Observable<Boolean> get() {
        return RxView.clicks(findViewById<RazTextView>(R.id.noBtn)).doOnNext {
            if(isShowCancelLoader) {
                findViewById<RazTextView>(R.id.yesBtn).visibility = View.GONE
                findViewById<AVLoadingIndicatorView>(R.id.loader_cancel_btn).animate().alpha(1f)
                    .withStartAction {
                        (findViewById<RazTextView>(R.id.noBtn).text) = ""
                    }.setDuration(200).start()
            }
        }.map { true }
    }

    /**
     * Skips the call while the dialog is already showing, so repeated show calls do not re-show
     * the window.
     */
    override fun show() {
        if (isShowing.not()) {
            super.show()
        }
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * Over 200 ms the cancel loader fades out while the second button shows the general error
     * text. The dialog is dismissed only in the end action, after the animation finishes.
     */
    fun closeWithFailed() {
        findViewById<AVLoadingIndicatorView>(R.id.loader_cancel_btn).animate().alpha(0f).withStartAction {
            findViewById<RazTextView>(R.id.noBtn).text = StringProvider.getInstance()?.getString("GENERAL_ERROR_MESSAGE").toString()
        }
            .withEndAction {
                closeDialog()
            }
            .setDuration(200)
            .start()
    }

}
