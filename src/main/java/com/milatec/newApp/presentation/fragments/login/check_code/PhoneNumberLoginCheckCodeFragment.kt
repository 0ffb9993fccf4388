/*
 * Runs the screen where the user types the SMS verification code during phone-number sign-in.
 * bindViewModel connects the code field and the check button to three Rx streams. Typing resets
 * the error look. Each check result hides the loader and shows or hides the error. Next-page
 * results either navigate to a destination id or restart the app. onViewCreated fills the labels
 * and starts a resend countdown, and each later resend restarts it until the attempt limit sends
 * the user back. Both the countdown and the stream subscriptions are dropped in onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.login.check_code

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding2.widget.RxTextView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentPhoneNumberCheckCodeLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TouchListener
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class PhoneNumberLoginCheckCodeFragment : AppBaseFragment<PhoneNumberLoginCheckCodeViewModel, FragmentPhoneNumberCheckCodeLoginBinding>() {
    override fun isNeedShowSettingsButton(): Boolean = false
    private var editTextInputVerificationCode: RazEditTextView? = null
    private var textViewCheckCodeButton: RazTextView? = null
    private val compositeDisposable = CompositeDisposable()
    private var errorMsg: RazTextView? = null
    private val sendAgainText = StringProvider.getInstance()?.getString("DIDNT_RECEIVE_SMS_BUTTON").toString()
    private val reSendLimit = MilatecConfiguration(context).waitLimitReSend()
    private var disposableTimer: Disposable = Disposables.disposed()
    private var textViewSendAgainText: RazTextView? = null
    /**
     * Starts at 1 and rises only on user-triggered resends. After three resends it reaches 4, and
     * the next tap on resend goes back instead of sending again.
     */
    private var numOfCodeAttemptsCounter = 1
    // Set once a valid code has moved the screen on. Coming back rebuilds the view, and the valid
    // result the view model still holds is then not taken as a new one.
    private var hasNavigated = false

    override fun bindViewModel(viewDataBinding: FragmentPhoneNumberCheckCodeLoginBinding?, viewModel: PhoneNumberLoginCheckCodeViewModel?) {
        viewDataBinding?.phoneNumberLoginCheckCodeViewModel = viewModel
        val loaderCheckCode = viewDataBinding?.loaderCheckCode
        viewDataBinding?.textViewSendAgainText?.text =
            Html.fromHtml(getString(R.string.activity_login_sign_in_phone_number_send_again_msg_text))
        editTextInputVerificationCode = viewDataBinding?.editTextInputVerificationCode
        textViewCheckCodeButton = viewDataBinding?.textViewCheckCodeButton
        textViewCheckCodeButton?.text = StringProvider.getInstance()?.getString("NEXT_BUTTON")
        errorMsg = viewDataBinding?.textViewErrorTitle
        textViewCheckCodeButton?.setOnClickListener {
            // Empties the button label so the fading-in loader takes its place; the label is
            // restored when the next validity result arrives.
            textViewCheckCodeButton!!.text = ""
            loaderCheckCode?.animate()?.alpha(1f)?.setDuration(200)?.start()
            viewModel?.onClickCheckCode(editTextInputVerificationCode?.text.toString())
        }

        // All three subscriptions live in compositeDisposable until onDestroyView. In the
        // next-page stream, a value of 0 wipes data and restarts the app and is then filtered out;
        // any other value is used as a navigation destination id.
        compositeDisposable.addAll(
            RxTextView.textChanges(editTextInputVerificationCode!!).skipInitialValue()
                .subscribe {
                    // Any edit after the initial value makes the field look valid again, so a
                    // stale error disappears as soon as the user corrects the code.
                    changeSateByValidationCode(true)
                },
            viewModel?.isValidCode(this)
                ?.doOnNext {
                    textViewCheckCodeButton?.text = StringProvider.getInstance()?.getString("NEXT_BUTTON")
                    loaderCheckCode?.animate()?.alpha(0f)?.setDuration(200)?.start()
                }
                ?.subscribe {
                    // A false result shows the error title and switches the underline to the error
                    // drawable.
                    changeSateByValidationCode(it)
                },
            viewModel?.getNextPage(this, activity)
                ?.skip(if (hasNavigated) 1L else 0L)
                ?.doOnNext { if (it == 0) ClearAllData().restartApp(activity) }
                ?.filter { it != 0 }
                ?.subscribe { navigationId ->
                    val controller = findNavController()
                    hasNavigated = true
                    controller.navigate(navigationId)
                }
        )
    }

    private fun changeSateByValidationCode(isCodeValid: Boolean) {
        // The same flag drives both the error text and the field border, so the two cannot
        // disagree.
        errorMsg?.visibility = if (isCodeValid) View.GONE else View.VISIBLE
        editTextInputVerificationCode?.setBackgroundDrawable(
            resources.getDrawable(if (isCodeValid) R.drawable.border_bottom_my_number_phone else R.drawable.border_bottom_my_number_phone_error)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RazTextView>(R.id.text_view_sign_in_phone_number_title).text =
            StringProvider.getInstance()?.getString("ENTER_VALIDATION_CODE_HEADER_TITLE").toString()
        view.findViewById<RazTextView>(R.id.text_view_your_number_title).text =
            StringProvider.getInstance()?.getString("VERIFICATION_CODE_TITLE").toString()
        textViewSendAgainText = view.findViewById<RazTextView>(R.id.text_view_send_again_text)
        textViewSendAgainText?.text = sendAgainText
        view.findViewById<RazTextView>(R.id.text_view_error_title).text =
            StringProvider.getInstance()?.getString("SERVER_ERROR_INVALID_VERIFICATION_CODE")

        // The first countdown shows no toast, does not ask the view model for a new SMS and does
        // not use up an attempt.
        onClickReSend(false)

        textViewSendAgainText?.setOnTouchListener(
            TouchListener(
                View.OnClickListener { onClickReSend() },
                1.15f
            )
        )

        viewModel?.phoneNumber?.observe(viewLifecycleOwner, Observer {
            view.findViewById<RazTextView>(R.id.text_view_my_number_phone_msg).text =
                StringProvider.getInstance()?.getString("CHECK_YOUR_SMS_MESSAGE")?.format(it)
                    .toString()
        })
        view.findViewById<RazTextView>(R.id.text_view_check_code_button).text =
            StringProvider.getInstance()?.getString("NEXT_BUTTON").toString()
    }

    private fun onClickReSend(isNeedShowMsg: Boolean = true) {
        if (numOfCodeAttemptsCounter == 4) {
            (activity as MainActivity).onBackPressed()
        } else {
            // Cancels any running countdown so that two timers never write to the same label.
            disposableTimer.dispose()
            // Counts elapsed seconds and re-enables "send again" once the wait limit is reached
            disposableTimer = Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toInt() }
                .doOnNext { setCounterText(it) }
                .takeUntil { it == reSendLimit }
                .filter { it == reSendLimit }
                .map { true }
                .subscribe {
                    changeSendAgainState(it)
                }
            // Disables resend at once. Until the first tick, one second later, the label shows the
            // full limit.
            changeSendAgainState(false)
            if (isNeedShowMsg) {
                // Only user taps reach here, so only they send again, show the toast and count as
                // an attempt.
                viewModel?.onClickSendAgain()
                Toast.makeText(activity, StringProvider.getInstance()?.getString("SMS_WAS_RESENT_TITLE"), Toast.LENGTH_SHORT).show()
                numOfCodeAttemptsCounter++
            }
        }
    }

    private fun setCounterText(counter: Int) {
        // Shows the seconds still to wait. The first tick has value 0, so with a limit of 3 the
        // label reads 3, 2, 1 and then 0 at ticks 0 to 3, one second apart.
        val text = getString(R.string.resend_counter_text, (reSendLimit - counter).toString())
        // Rebuilds the label on every tick from the plain resend text plus the countdown, rendered
        // as HTML.
        textViewSendAgainText?.text = Html.fromHtml("$sendAgainText ($text)")
    }

    private fun changeSendAgainState(isAvailable: Boolean) {
        if (isAvailable) {
            // Sets only the underline bit in paintFlags and leaves the other paint flags as they
            // were.
            requireView().findViewById<RazTextView>(R.id.text_view_send_again_text).paintFlags =
                requireView().findViewById<RazTextView>(R.id.text_view_send_again_text).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            // Clears just the underline bit using AND with its inverse.
            requireView().findViewById<RazTextView>(R.id.text_view_send_again_text).paintFlags =
                requireView().findViewById<RazTextView>(R.id.text_view_send_again_text).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        // The enabled label is the bare text; the disabled label appends the full limit, which
        // later ticks replace with the remaining count.
        textViewSendAgainText?.text = if (isAvailable) sendAgainText else "$sendAgainText ($reSendLimit)"

        // Disabling the view also stops the touch listener's click from firing while the countdown
        // runs.
        textViewSendAgainText?.isEnabled = isAvailable
        textViewSendAgainText?.setTextColor(
            resources.getColor(
                if (isAvailable) R.color.active_text_color
                else R.color.disable_btn_resend_color
            )
        )
    }

    override fun getTitleText(): String? {
        return StringProvider.getInstance()?.getString("SIGN_IN_LABEL").toString()
    }

    override fun onDestroyView() {
        // Stops the timer and the stream subscriptions because the views they update are going
        // away. clear() rather than dispose() keeps compositeDisposable usable when bindViewModel
        // runs again for a new view.
        disposableTimer.dispose()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun getLayoutID(): Int = R.layout.fragment_phone_number_check_code_login
}
