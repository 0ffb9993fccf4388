/*
 * Shows a non-cancelable dialog asking the user to accept the user agreement and privacy policy,
 * built either directly or through the nested Builder. The init block sizes the window and fills
 * the title and buttons. It then rebuilds the message with two clickable underlined phrases that
 * open web pages. Callers react through okClick and cancelClick, which turn button clicks into
 * true events and can swap a button's label for a loader animation. The dialog subscribes to
 * cancelClick itself so a decline click dismisses it, while acting on accept is left to whoever
 * subscribes to okClick.
 */
package com.milatec.newApp.presentation.fragments.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView
import com.milatec.newApp.R
import com.milatec.newApp.utils.OnClickListener
import com.milatec.newApp.utils.SpannableHelper
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UnderLineText
import com.milatec.newApp.views.RazTextView
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Constructor parameters feed the init block directly; colorTitle 0 means keep the layout's
 * default title color.
 */
class TermsDialog(
    context_: Context,
    title: String? = "",
    titleIcon: Int? = null,
    accept: String? = "",
    change: String? = null,
    isShowOkLoader: Boolean = true,
    isShowCancelLoader: Boolean = false,
    isBoldTitle: Boolean = false,
    colorTitle: Int = 0,
    maxLinesTitle: Int = 2,
    msgResult: String? = "",
) :
    Dialog(context_, R.style.CustomAlertDialog) {

    private var titleIcon: Int? = titleIcon
    private var isShowOkLoader: Boolean = isShowOkLoader
    private var isShowCancelLoader: Boolean = isShowCancelLoader

    /**
     * Fixed pages opened by the two clickable phrases in the message.
     */
    private val ABOUT_POLICY_URL: String = "https://app.example/About_policy.html"
    private val ABOUT_TERMS_URL: String = "https://app.example/About_terms.html"

    /**
     * Holds the init block's cancelClick subscription.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Collects options through chained setters; setContext must be called before build.
     */
    class Builder {

        private var mContext: Context? = null
        private var mTitle: String? = ""
        private var msgResult: String? = ""
        private var mAccept: String? = ""
        private var mTitleIcon: Int? = null
        private var mChange: String? = ""
        private var isShowOkLoader: Boolean = true
        private var isShowCancelLoader: Boolean = false
        private var isBoldTitle: Boolean = false
        private var maxLinesTitle: Int = 2
        private var colorTitle: Int = 0

        fun setChange(mChange: String?): Builder {
            this.mChange = mChange
            return this
        }

        fun setContext(mContext: Activity): Builder {
            this.mContext = mContext
            return this
        }

        fun setAccept(mAccept: String?): Builder {
            this.mAccept = mAccept
            return this
        }

        fun setTitle(mTitle: String?): Builder {
            this.mTitle = mTitle
            return this
        }

        fun setMsgResult(msgResult: String?): Builder {
            this.msgResult = msgResult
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

        fun setTextMaxLinesTitle(maxLinesTitle: Int): Builder {
            this.maxLinesTitle = maxLinesTitle
            return this
        }

        // mContext!! throws if setContext was never called. The default mChange of "" hides the
        // decline button just as null would.
        fun build(): TermsDialog {
            return TermsDialog(
                mContext!!,
                mTitle,
                mTitleIcon,
                mAccept,
                mChange,
                isShowOkLoader,
                isShowCancelLoader,
                isBoldTitle,
                colorTitle,
                maxLinesTitle,
                msgResult
            )
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not dismiss the dialog, so dismissal goes through
        // closeDialog.
        setCancelable(false)
        setContentView(R.layout.terms_dialog_layout)
        // The window is 90% of the screen width, e.g. 1080 px gives 972 px. copyFrom keeps the
        // window's other attributes unchanged.
        val windowWidthPixels = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        wlp.width = windowWidthPixels
        window?.attributes = wlp

        window?.attributes?.windowAnimations = R.style.PauseDialog
        findViewById<RazTextView>(R.id.yesBtn).text = accept

        // A null or empty change removes the decline button from the layout with GONE; otherwise
        // it shows that label.
        if (change.isNullOrEmpty()) {
            findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
        } else {
            findViewById<RazTextView>(R.id.noBtn).text = change
            findViewById<RazTextView>(R.id.noBtn).visibility = View.VISIBLE
        }
        findViewById<RazTextView>(R.id.title_dialog).text = Html.fromHtml(title)
        // The accept loader starts invisible until okClick fades it to full alpha.
        findViewById<AVLoadingIndicatorView>(R.id.loader).alpha = 0f

        // cancelClick builds a fresh observable on each access; this subscription makes any
        // decline click close the dialog. RxView.clicks installs the button's click listener, so a
        // later subscription on the same button takes over from this one.
        compositeDisposable.add(this.cancelClick.subscribe {
            this.closeDialog()
        })

        this.setOnDismissListener {
            Log.d("TEST_GAME", "GeneralLoginDialog -> setOnDismissListener")
        }

        if (isBoldTitle) {
            findViewById<RazTextView>(R.id.title_dialog).setCustomFont(RazTextView.RazFontTypeFace.HEEBO_BOLD)
        }
        // A nonzero colorTitle is treated as a color resource id and resolved through
        // ContextCompat.
        if (colorTitle != 0) {
            findViewById<RazTextView>(R.id.title_dialog).setTextColor(
                ContextCompat.getColor(
                    context,
                    colorTitle
                )
            )
        }

        // The title_dialog view doubles as the terms message and is rebuilt with spans.
        val htmlMessage: TextView = findViewById(R.id.title_dialog)
        initTermsOfServicesText(htmlMessage)
        // If StringProvider.instance is null, toString turns the missing value into the text
        // "null".
        findViewById<RazTextView>(R.id.title_dialog_main).text = StringProvider.instance?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_TITLE").toString()
        findViewById<RazTextView>(R.id.yesBtn).text = StringProvider.instance?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_AGREE_BUTTON")
        findViewById<RazTextView>(R.id.noBtn).text = StringProvider.instance?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_DISAGREE_BUTTON")


    }

    /**
     * Formats the localized message with the two link phrases. It hands both phrases, each paired
     * with a click callback that opens its page, to SpannableHelper, then colors the whole text.
     */
    private fun initTermsOfServicesText(htmlMessage: TextView) {
        // The leading space is part of each phrase, so the text handed to the helper matches
        // exactly what String.format inserted.
        val termsOfUseTitle = " ${StringProvider.instance?.getString("TERMS_OF_SERVICE_RANGE")}"
        val privacyPolicyTitle = " ${StringProvider.instance?.getString("PRIVACY_POLICY_RANGE")}"
        // The template receives the terms phrase first and the policy phrase second; with no
        // StringProvider instance both the template and the phrases contain "null".
        val fullText: String = String.format(
            StringProvider.instance?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_MESSAGE").toString(), termsOfUseTitle, privacyPolicyTitle
        )

        // Without LinkMovementMethod the TextView would not dispatch taps to clickable spans.
        htmlMessage.movementMethod = LinkMovementMethod.getInstance()
        val spannableBuilder = SpannableString(fullText)
        SpannableHelper.setSpannableUnderline(
            spannableBuilder,
            UnderLineText(termsOfUseTitle, object : OnClickListener {
                override fun callOnClick() {
                    // The intent starts from the dialog's context and opens whatever app handles
                    // viewing the URL.
                    val aboutTermsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(ABOUT_TERMS_URL))
                    context.startActivity(aboutTermsIntent)
                }
            }),
            UnderLineText(privacyPolicyTitle, object : OnClickListener {
                override fun callOnClick() {
                    val aboutPrivacyPolicyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(ABOUT_POLICY_URL))
                    context.startActivity(aboutPrivacyPolicyIntent)
                }
            })
        )

        // The color span covers index 0 through fullText.length. SPAN_INCLUSIVE_INCLUSIVE also
        // stretches it over text inserted at either end.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.activity_settings_delete_account_popup_title_color
                )
            ),
            0,
            fullText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        htmlMessage.text = spannableBuilder
    }

    override fun onStop() {
        Log.d("TEST_GAME", "GeneralLoginDialog -> onStop")
        super.onStop()
    }

    /**
     * Each access creates a new stream on the accept button. Each click is delayed 100 ms on the
     * main thread, then, if isShowOkLoader, the decline button is hidden and the loader fades in
     * over 200 ms, with the accept label cleared as the fade starts. The click then maps to true;
     * the dialog stays open.
     */
    val okClick: Observable<Boolean> get() {
        return RxView.clicks(findViewById<RazTextView>(R.id.yesBtn))
            .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext {
                if (isShowOkLoader) {
                    findViewById<RazTextView>(R.id.noBtn).visibility = View.GONE
                    findViewById<AVLoadingIndicatorView>(R.id.loader).animate().alpha(1f).withStartAction {
                        findViewById<RazTextView>(R.id.yesBtn).text = ""
                    }.setDuration(200).start()
                }
            }
            .map {
                true
            }
    }

    /**
     * Unlike okClick there is no delay. When isShowCancelLoader is set, the accept button is
     * hidden and loader_cancel_btn fades in over 200 ms while the decline label is cleared.
     */
    val cancelClick: Observable<Boolean> get() {
        return RxView.clicks(findViewById<RazTextView>(R.id.noBtn))
            .doOnNext {
                if (isShowCancelLoader) {
                    findViewById<RazTextView>(R.id.yesBtn).visibility = View.GONE
                    findViewById<AVLoadingIndicatorView>(R.id.loader_cancel_btn).animate().alpha(1f).withStartAction {
                        findViewById<RazTextView>(R.id.noBtn).text = ""
                    }.setDuration(200).start()
                }
            }
            .map {
                true
            }
    }

    /**
     * Calling show while already visible does nothing, so repeated calls do not re-show the
     * window.
     */
    override fun show() {
        if (!this.isShowing) {
            super.show()
        }
    }

    /**
     * Dismissal also triggers the dismiss listener set in init, which only logs.
     */
    fun closeDialog() {
        this.dismiss()
    }
}
