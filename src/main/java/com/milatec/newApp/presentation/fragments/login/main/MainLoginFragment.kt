/*
 * Runs the first login screen: it offers sign-in by phone number or by WeChat, shows the terms and
 * privacy text with tappable links, and opens an environment switcher only after a four-second
 * press on a button. Tapping WeChat either opens a store search when the WeChat app is missing, or
 * sends a SendAuth request; the code that comes back is read later in onResume from
 * UserDataManager and traded for a token, then for the user, then for a registration result. An
 * empty string from that chain means success and moves to the next page. All Rx subscriptions go
 * into one CompositeDisposable, which onDestroyView clears. Switching environment clears app data,
 * saves the last user id and the chosen environment in shared preferences, then restarts the
 * process.
 */
package com.milatec.newApp.presentation.fragments.login.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.jakewharton.processphoenix.ProcessPhoenix
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.WeChatTokenResponse
import com.milatec.newApp.databinding.FragmentMainLoginBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.EnvironmentDialog
import com.milatec.newApp.utils.OnClickListener
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.SpannableHelper
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UnderLineText
import com.milatec.newApp.views.RazTextView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class MainLoginFragment : AppBaseFragmentSpecial<MainLoginViewModel, FragmentMainLoginBinding>() {

    /**
     * Set from the "environment_state" preference in onViewCreated, with "PRODUCTION" as the
     * default, and shown in the environment dialog title.
     */
    var environment: String = ""
    var mEnvironmentSharedPref: SharedPreferences? = null
    /**
     * Holds the environment dialog click subscriptions and the WeChat login chain, so
     * onDestroyView can drop them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val ABOUT_POLICY_URL = "https://company.example/About_policy.html"
        private const val ABOUT_TERMS_URL = "https://company.example/About_terms.html"
    }

    /**
     * Looks up the "environment_file" preferences once, when the fragment object is built, using
     * whatever context it has at that moment; onViewCreated and both environment buttons read and
     * write through this reference.
     */
    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref(
            "environment_file")
    }

    override fun getLayoutID(): Int = R.layout.fragment_main_login

    override fun bindViewModel(viewDataBinding: FragmentMainLoginBinding?, viewModel: MainLoginViewModel?) {
        // Clears the stored WeChat-user-exists flag on every bind, so each visit to this screen
        // starts without it.
        UserDataManager.getInstance().cleaerWechatUserExist()
        viewDataBinding?.mainLoginViewModel = viewModel
        viewDataBinding?.textViewPrivacyMsg?.text = Html.fromHtml(getString(R.string.activity_login_sign_in_terms_of_service_text))
        (activity as MainActivity).hideBottomNavigation()
        viewDataBinding?.textViewPhoneNumberButton?.setOnClickListener { openPhoneNumberScreen()
            // The phone path records channel id 0 after starting navigation; the WeChat path sets
            // no channel id here.
            UserDataManager.getInstance().addChanelId(0)
        }
        viewDataBinding?.textViewWeChatButton?.setOnClickListener {
            // Falls back to the store only when the API object exists and reports WeChat missing;
            // if the object is still null, initWeChat creates it.
            if (MainApplication.iWXAPI != null && !MainApplication.iWXAPI!!.isWXAppInstalled) {
                openGooglePlay()
            } else {
                initWeChat()
            }
        }
    }

    /**
     * If UserDataManager says WeChat login already happened, auth is skipped and the next page
     * opens. Otherwise it creates and registers the API on first use, then asks for the user-info
     * scope; the auth code arrives outside this fragment and is read back in onResume.
     */
    private fun initWeChat() {
        if (UserDataManager.getInstance()?.isLoggedWeChat() == true){
            openPhoneNumberScreen()
        } else {
            if (MainApplication.iWXAPI == null) {
                Log.d("CCC", "IWXAPI is null")
                MainApplication.iWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
                MainApplication.iWXAPI?.registerApp("YOUR_WECHAT_APP_ID")
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_xb_live_state"
            Log.d("CCC", "sendReq")
            MainApplication.iWXAPI?.sendReq(req)
        }
    }

    private fun openGooglePlay() {
        // The market scheme is tried first; if no app handles it, the ActivityNotFoundException
        // sends the same search to the web store instead.
        try {
           startActivity( Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=wechat&c=apps")))
        } catch (anfe: ActivityNotFoundException) {
           startActivity( Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/search?q=wechat&c=apps")))
        }
    }

    fun openPhoneNumberScreen(){
       // The destination id comes from the view model; if the view model is null, 0 is passed to
       // navigate.
       findNavController().navigate(viewModel?.getNextPage() ?: 0)
    }

    @SuppressLint("ApplySharedPref", "CheckResult")
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are looked up by key; if StringProvider returns null, toString on the nullable
        // result shows the text "null".
        view.findViewById<RazTextView>(R.id.text_view_we_chat_button).text =
            StringProvider.getInstance()?.getString("SIGN_IN_WITH_WE_CHAT_TITLE").toString()
        view.findViewById<RazTextView>(R.id.text_view_phone_number_button).text =
            StringProvider.getInstance()?.getString("SIGN_IN_WITH_PHONE_NUMBER_TITLE").toString()
        val button = view.findViewById<Button>(R.id.change_environment_btn)
        button.visibility = View.VISIBLE
        // "PRODUCTION" is the default when the key is absent; the !! throws if the preferences
        // object itself is null.
        environment = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")!!


        // ACTION_DOWN schedules the dialog after 4000 ms, and UP or CANCEL removes it, so only a
        // press held for at least four seconds opens it.
        val longPressMillis: Int = 4000
        val handler = Handler()
        val runnable = Runnable {
            val dialog: EnvironmentDialog = EnvironmentDialog.Builder()

                .setSubTitle("Caution: Changing environment will logout your user and relaunch the application.")
                .setAccept("PRODUCTION")
                .setStageBtn("DEVELOP")
                .setChange(StringProvider.getInstance()?.getString("CANCEL_BUTTON"))
                .setTitle("Current environment: $environment")
                .setContext(requireActivity())
                .setShowCancelLoader(false)
                .setShowOkLoader(true)
                .setBoldTitle(true)
                .setColorTitle(R.color.activity_settings_delete_account_popup_title_color)
                .build()
            if (!dialog.isShowing()) {
                dialog.show()
            }
            // Three streams share this container: the accept button switches to PRODUCTION, the
            // stage button switches to DEVELOP, and cancel only dismisses. For each switch, the
            // user id is read before clearAppData runs, so it holds the value from before the
            // wipe. A false result from clearing is filtered out and ends that press without
            // switching. A true result waits 2500 ms on the main thread and then emits the saved
            // id.
            compositeDisposable.addAll(
                dialog.okClick
                    .flatMap {
                        val userId = UserDataManager.getInstance()?.userProfile?.userId
                        ClearAllData()
                            .clearAppData(activity, null, dialog, false, true, true)
                            .filter(Functions.equalsWith(true))
                            .delay(2500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .map { userId }
                    }
                    .subscribe {
                        // The saved id is stored as "last_user_id_token", the new environment is
                        // written, and only then are the dialog closed and the app restarted.
                        val preferences: SharedPreferences? = SharedPrefManager(activity).getSharedPref(
                            "last_user_id_file")
                        preferences?.edit()?.putString("last_user_id_token", it)?.apply()

                            mEnvironmentSharedPref!!.edit() // change env
                                .putString("environment_state", "PRODUCTION").apply()
                            dialog.closeDialog()
                            restartApp(activity)
                },
                dialog.stageBtnClick
                .flatMap {
                    // Follows the same clear, wait and save steps as the accept button, but writes
                    // "DEVELOP" as the environment.
                    val userId = UserDataManager.getInstance()?.userProfile?.userId
                    ClearAllData()
                        .clearAppData(activity, null, dialog, false, true, true)
                        .filter(Functions.equalsWith(true))
                        .delay(2500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map { userId }
                }
                .subscribe {
                    val preferences: SharedPreferences? = SharedPrefManager(activity).getSharedPref(
                        "last_user_id_file")

                    preferences?.edit()?.putString("last_user_id_token", it)?.apply()


                        mEnvironmentSharedPref!!.edit() // change env
                            .putString("environment_state", "DEVELOP").apply()
                        dialog.closeDialog()
                        restartApp(activity)

                },
            dialog.cancelClick
                .subscribe {
                    // Cancel touches no data or preferences; it only closes the dialog.
                    dialog.dismiss()
                }
            )
        }
        button.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN ->
                    handler.postDelayed(runnable, longPressMillis.toLong())
                // Releasing the button early cancels the pending long press
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    handler.removeCallbacks(runnable)
            }
            // Returning true consumes every touch event, so the button's normal click handling
            // never runs; only the long-press timer acts on it.
            true
        }


        initTermsOfServicesText(view)
    }

    /**
     * The ProcessPhoenix restart is started first. After that, the activity's task is finished and
     * the current process is ended.
     */
    fun restartApp(activity : Activity?) {
        ProcessPhoenix.triggerRebirth(activity)
        activity?.finishAffinity()
        val packageBaseContext: String = activity?.packageName.toString()
        val packageManager: PackageManager? = activity?.baseContext?.packageManager
        val intent: Intent? = packageManager?.getLaunchIntentForPackage(packageBaseContext)?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val handler = Handler()
        handler.postDelayed({
            activity?.startActivity(intent)
        }, 5000)
        activity?.finish()
        Process.killProcess(Process.myPid())
        Runtime.getRuntime().exit(0)
        exitProcess(0)
    }

    private fun initTermsOfServicesText(view: View) {
        val termsOfUse = StringProvider.getInstance()?.getString("TERMS_OF_USE_LABEL").toString()
        val termsTitle = StringProvider.getInstance()?.getString("TERMS_OF_SERVICE_RANGE").toString()
        val privacyTitle = StringProvider.getInstance()?.getString("PRIVACY_POLICY_RANGE").toString()
        // LinkMovementMethod is what lets the clickable spans set below receive taps.
        view.findViewById<RazTextView>(R.id.text_view_privacy_msg).movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(termsOfUse)
        val termsSpan: OnClickListener = object : OnClickListener {
            override fun callOnClick() {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ABOUT_TERMS_URL))
                startActivity(intent)
            }
        }
        val policySpan: OnClickListener = object : OnClickListener {
            override fun callOnClick() {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ABOUT_POLICY_URL))
                startActivity(intent)
            }
        }
        // Underlines the terms and privacy substrings inside the full label and links each one to
        // its URL, which opens through an ACTION_VIEW intent.
        SpannableHelper.setSpannableUnderline(
            spannableString,
            UnderLineText(termsTitle, termsSpan),
            UnderLineText(privacyTitle, policySpan)
        )
        // Colours the whole label white, from index 0 to its full length, with no span flags.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
            0, termsOfUse.length, 0
        )
        view.findViewById<RazTextView>(R.id.text_view_privacy_msg).text = spannableString
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones in onViewCreated. It runs before super so the Rx
        // callbacks stop first.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val weChatCode : String? = UserDataManager.getInstance()?.getWeChatCode()
        Log.d("TEST_GAME","MainLoginFragment onResume code: " + weChatCode)
        // Only a non-empty stored code starts the chain. The token step shows a loader error when
        // errorCode is non-empty and then moves to the main thread. resetWechatCode runs on
        // success and on error alike, so each code is sent once. A resulting empty string sets the
        // WeChat success flag, sets the loader state to 1 and navigates; any other string is
        // passed to ErrorManager as an error key.
        if (weChatCode != null && weChatCode.length > 0){
            val activity = activity
            val viewModel = viewModel
            if (activity != null && viewModel != null) {
                viewModel.getWechatToken(
                    activity,
                    weChatCode
                )?.doOnEvent { responce, throwable -> if (responce.errorCode.isNotEmpty()) (activity as MainActivity).changeLoaderState(-1, ErrorManager().getErrorText(responce.errorCode)) }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnEvent({ wechatTokenResponse, throwable ->  UserDataManager.getInstance()?.resetWechatCode() })
                ?.flatMap { getWechatUser(it) }
                ?.doOnEvent { s, throwable -> if (s != null && s.isEmpty()) UserDataManager.getInstance()?.setWeChatSuccess() }
                ?.subscribe({ result, throwable -> if (result != null && result.isEmpty()) {
                    (activity as MainActivity).changeLoaderState(1)
                    openPhoneNumberScreen()
                } else {
                    (activity as MainActivity).changeLoaderState(-1, ErrorManager().getErrorText(result))
                    }})
                    ?.let { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * Turns a token response into the user lookup followed by registration. A non-empty errorCode
     * from the lookup shows a loader error. Registration's string result goes back to onResume,
     * where an empty string means success.
     */
    fun getWechatUser(weChatTokenResponse : WeChatTokenResponse ) : Single<String>? {
        val activity = activity
        if (activity != null) {
            val accessToken = weChatTokenResponse.accessToken
            if (accessToken != null) {
                val openId = weChatTokenResponse.openId
                if (openId != null) {
                    val viewModel = viewModel
                    if (viewModel != null) {
                        return viewModel.getWechatUser(
                            activity,
                            accessToken,
                            openId
                        )?.doOnEvent { response, throwable -> if (response.errorCode.isNotEmpty()) (activity as MainActivity).changeLoaderState(-1, ErrorManager().getErrorText(response.errorCode)) }
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.flatMap { this@MainLoginFragment.viewModel?.startRegestration(weChatTokenResponse, activity) }
                    }
                    // A missing view model gives null here. A missing activity, access token or
                    // open id instead gives the string "ERROR", which onResume shows as an error.
                    return null
                }
            }
        }
        return Single.just("ERROR")
    }

}
