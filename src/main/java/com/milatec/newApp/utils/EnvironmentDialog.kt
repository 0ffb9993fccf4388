/*
 * Shows a non-cancelable dialog with a title and subtitle rendered as HTML, an optional icon, and
 * up to three buttons: yes, no and stage. The window is sized to a fraction of the screen.
 * Instances come from the nested Builder, which needs setContext before build. Button taps are
 * exposed as Rx click Observables. The constructor subscribes to cancelClick to dismiss the
 * dialog, and callers subscribe to okClick and stageBtnClick. Subscriptions live in
 * compositeDisposable, which is disposed on dismiss, on onStop, or through onDispose.
 */
package com.milatec.newApp.utils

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
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.views.RazTextView
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class EnvironmentDialog(context_: Context,
                              title: String? = "",
                              subtitle: String? = "",
                              titleIcon: Int? = null,
                              accept: String? = "",
                              change: String? = null,
                              debug: String? = null,
                              stage: String? = null,
                              private var isShowOkLoader: Boolean = true,
                              private var isShowCancelLoader: Boolean = false,
                              isBoldTitle: Boolean = false,
                              colorTitle: Int = 0) :
                              Dialog(context_, R.style.CustomAlertDialog) {

    /**
     * Once disposed, an RxJava CompositeDisposable immediately disposes anything added to it
     * later.
     */
    private var compositeDisposable: CompositeDisposable

    private var titleIcon: Int? = titleIcon

    init {

        compositeDisposable = CompositeDisposable()

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(R.layout.environment_dialog_layout)

        val displayMetrics = context.resources.displayMetrics
        // Width and height are fixed fractions of the screen. A 1080x1920 display gives a window
        // of 864x768.
        val width = (displayMetrics.widthPixels * 0.80).toInt()
        val height = (displayMetrics.heightPixels * 0.40).toInt()

        val lp = WindowManager.LayoutParams()
        // The current window attributes are copied first, so only width and height change.
        lp.copyFrom(window?.attributes)
        lp.width = width
        lp.height = height

        window?.attributes = lp
        window?.attributes?.windowAnimations = R.style.PauseDialog

        findViewById<RazTextView>(R.id.yesBtn).text = accept

        // A null or empty label hides the no button entirely.
        if (change.isNullOrEmpty()) {
            findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
        }else {
            findViewById<RazTextView>(R.id.noBtn).text = change
            findViewById<RazTextView>(R.id.noBtn).visibility = View.VISIBLE
        }

        // When a stage label is present, the yes button loses its background and takes the cancel
        // text color. The no button is recolored only inside that branch, and both depend on
        // MainApplication.appContext being non-null.
        if (stage.isNullOrEmpty()) {
            findViewById<RazTextView>(R.id.stage_btn).visibility = View.GONE
        }else {
            findViewById<RazTextView>(R.id.stage_btn).text = stage
            findViewById<RazTextView>(R.id.stage_btn).visibility = View.VISIBLE
            findViewById<RazTextView>(R.id.yesBtn).background = MainApplication.appContext?.resources?.getDrawable(R.drawable.transparent)
            MainApplication.appContext?.resources?.getColor(R.color.cancel_button_text_color)?.let { yesColor ->
                findViewById<RazTextView>(R.id.yesBtn).setTextColor(yesColor)
                MainApplication.appContext?.resources?.getColor(R.color.not_active_color)?.let { noColor ->
                    findViewById<RazTextView>(R.id.noBtn).setTextColor(noColor)
                }
            }

        }

        findViewById<RazTextView>(R.id.title_dialog).text = Html.fromHtml(title)
        findViewById<RazTextView>(R.id.subtitle_dialog).text = Html.fromHtml(subtitle)
        // The loader keeps its layout space but starts fully transparent.
        findViewById<AVLoadingIndicatorView>(R.id.loader).alpha = 0F

        this.titleIcon?.let {
            findViewById<ImageView>(R.id.imageTitle).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageTitle).setImageResource(it)
        } ?: kotlin.run {
            findViewById<ImageView>(R.id.imageTitle).visibility = View.GONE
        }

        // This subscription dismisses the dialog on a no tap, after cancelClick's doOnNext has run
        // its loader handling.
        compositeDisposable.add(cancelClick.subscribe {
            closeDialog()
        })

        setOnDismissListener {
            Log.d("TEST_GAME", "GeneralLoginDialog -> setOnDismissListener")
            compositeDisposable.dispose()
        }

        if (isBoldTitle) {
            findViewById<RazTextView>(R.id.title_dialog).setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
        }

        // Zero means the layout's own title color is kept. Any other value is treated as a color
        // resource id.
        if (colorTitle != 0) {
            findViewById<RazTextView>(R.id.title_dialog).setTextColor(ContextCompat.getColor(context, colorTitle))
        }
    }

    /**
     * Disposing again after a dismiss has no further effect on a CompositeDisposable.
     */
    override fun onStop() {
        compositeDisposable.dispose()
        Log.d("TEST_GAME", "GeneralLoginDialog -> onStop")
        super.onStop()
    }

    /**
     * Releases the click subscriptions without dismissing the dialog.
     */
    fun onDispose() {
        compositeDisposable.dispose()
    }

    /**
     * Each read builds a new Observable over yes-button clicks. Every click is delayed 100 ms on
     * the main thread before isShowOkLoader hides the no and stage buttons.
     */
    val okClick: Observable<Any> get() {
            return RxView.clicks(findViewById<RazTextView>(R.id.yesBtn))
                .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext {
                    if (isShowOkLoader) {
                        findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
                        findViewById<RazTextView>(R.id.stage_btn).visibility = View.GONE
                    }
                }
    }

    /**
     * Clicks are not delayed here. When isShowCancelLoader is set, the yes button is hidden and
     * the cancel loader fades in over 200 ms, with the no button's text cleared as the fade
     * starts.
     */
    val cancelClick: Observable<Any> get() {
            return RxView.clicks(findViewById<RazTextView>(R.id.noBtn))
                .doOnNext {
                    if (isShowCancelLoader) {
                        findViewById<RazTextView>(R.id.yesBtn).visibility = View.GONE
                        findViewById<AVLoadingIndicatorView>(R.id.loader_cancel_btn).animate().alpha(1f).withStartAction {
                            findViewById<RazTextView>(R.id.noBtn).text = ""
                        }.setDuration(200).start()
                    }
                }
    }

    /**
     * Delayed like okClick, and it also depends on isShowOkLoader, but it hides the no and yes
     * buttons instead.
     */
    val stageBtnClick: Observable<Any> get() {
        return RxView.clicks(findViewById<RazTextView>(R.id.stage_btn))
            .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext {
                if (isShowOkLoader) {
                    findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
                    findViewById<RazTextView>(R.id.yesBtn).visibility = View.GONE
                }
            }
    }

    /**
     * Calling show while the dialog is already visible does nothing.
     */
    override fun show() {
        when (isShowing) {
            true -> {}
            false -> {
                super.show()
            }
        }
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * Fades the cancel loader back out over 200 ms and puts the general error text on the no
     * button when the fade starts. The dialog is dismissed when the fade ends.
     */
    fun closeWithFailed() {
        findViewById<AVLoadingIndicatorView>(R.id.loader_cancel_btn).animate().alpha(0f).withStartAction {
            findViewById<RazTextView>(R.id.noBtn).text = StringProvider.getInstance()?.getString("GENERAL_ERROR_MESSAGE").toString()
        }.withEndAction {
            closeDialog()
        }.setDuration(200).start()
    }

    /**
     * The defaults match the constructor, except that change, dev and stage labels start as empty
     * strings rather than null. Either value still hides the no and stage buttons.
     */
    class Builder {

        private var mTitle: String? = ""
        private var mSubTitle: String? = ""
        private var mTitleIcon: Int? = null
        private var mAccept: String? = ""
        private var mDebugBtn: String? = ""
        private var mStageBtn: String? = ""
        private var mChange: String? = ""
        private var isShowOkLoader: Boolean = true
        private var isShowCancelLoader: Boolean = false
        private var isBoldTitle: Boolean = false
        private var colorTitle: Int = 0

        private var mContext: Context? = null

        fun setChange(text: String?): Builder {
            this.mChange = text
            return this
        }

        fun setDevBtn(text: String?): Builder {
            this.mDebugBtn = text
            return this
        }

        fun setStageBtn(text: String?): Builder {
            this.mStageBtn = text
            return this
        }

        /**
         * Must be called before build, because build unwraps mContext with !! and throws a
         * NullPointerException if it was never set.
         */
        fun setContext(mContext: Activity): Builder {
            this.mContext = mContext
            return this
        }

        fun setAccept(text: String?): Builder {
            this.mAccept = text
            return this
        }

        fun setTitle(title: String?): Builder {
            this.mTitle = title
            return this
        }

        fun setSubTitle(subTitle: String?): Builder {
            this.mSubTitle = subTitle
            return this
        }

        fun setShowOkLoader(isShowOkLoader: Boolean): Builder {
            this.isShowOkLoader = isShowOkLoader
            return this
        }

        fun setShowCancelLoader(isShowCancelLoader: Boolean): Builder {
            this.isShowCancelLoader = isShowCancelLoader
            return this
        }

        fun setBoldTitle(isBoldTitle: Boolean): Builder {
            this.isBoldTitle = isBoldTitle
            return this
        }

        fun setColorTitle(colorTitle: Int): Builder {
            this.colorTitle = colorTitle
            return this
        }


        fun build(): EnvironmentDialog {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter list.
            return EnvironmentDialog(mContext!!, mTitle, mSubTitle, mTitleIcon, mAccept, mChange, mDebugBtn, mStageBtn, isShowOkLoader, isShowCancelLoader, isBoldTitle, colorTitle)
        }
    }
}
