/*
 * Builds the main settings screen on top of BaseSettingFragment by supplying the title, the
 * settings list from the view model and the recycler view that the base class fills. It also wires
 * two flows that end on the login screen. A sign-out text confirms through a CustomDialog, and a
 * button held for four seconds opens an EnvironmentDialog that switches between PRODUCTION and
 * DEVELOP. Each confirmed choice clears app data through ClearAllData, waits for a true result
 * plus a delay, saves the prior user id and navigates away, with every dialog subscription kept in
 * one CompositeDisposable that onDestroyView clears.
 */
package com.milatec.newApp.presentation.fragments.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.FragmentMainSettingsBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.settings_base.BaseSettingFragment
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.EnvironmentDialog
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

class MainSettingsFragment : BaseSettingFragment<MainSettingsViewModel, FragmentMainSettingsBinding>(R.layout.fragment_main_settings) {

    override fun getTitleText(): String {
        // When StringProvider.getInstance() returns null, the safe call yields null and Kotlin's
        // toString on it gives the four-character text "null" as the title.
        return StringProvider.getInstance()?.getString("SETTING_TYPE_HEADER_TITLE").toString()
    }

    override fun getDataList(): MutableLiveData<List<Setting>>? {
        // Yields null while viewModel is null; otherwise the view model's initData supplies the
        // list.
        return viewModel?.initData()
    }

    /**
     * The view!! assertion throws if this is called while the fragment has no view, such as before
     * onCreateView or after onDestroyView.
     */
    override fun getRecyclerView(): RecyclerView = view!!.findViewById(R.id.recycler_view)


    /**
     * Set in onViewCreated from the environment preferences and shown in the environment dialog's
     * title.
     */
    var environment = ""
    /**
     * Every dialog opened from either flow adds its click subscriptions here, so repeated openings
     * accumulate until onDestroyView clears them.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun getTitleResId(): Int {
        return 0
    }

    override fun isNeedShowSettings(): Boolean {
        return false
    }

    override fun isNeedShowSubtitle(): Boolean {
        return false
    }
    override fun bindViewModel(
        viewDataBinding: FragmentMainSettingsBinding?,
        viewModelMain: MainSettingsViewModel?
    ) {
        // Passes the view model to the layout's binding variable; with a null binding the safe
        // call does nothing.
        viewDataBinding?.settingsFragmentViewModel = viewModelMain
    }

    private var mSharedPref: SharedPreferences? = null
    /**
     * Holds the "environment_state" key, which the environment dialog's two confirm buttons
     * overwrite.
     */
    var mEnvironmentSharedPref: SharedPreferences? = null

    /**
     * Runs at construction; either field stays null if SharedPrefManager.getInstance returns null.
     */
    init {
        mSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref("pref")
        mEnvironmentSharedPref = SharedPrefManager
            .getInstance(context)
            ?.getSharedPref("environment_file")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showBottomNavigation()


        view.findViewById<RazTextView>(R.id.sing_out_text_view).text = StringProvider.getInstance()?.getString("SIGN_OUT_SETTINGS_TITLE")
        val signOut = view.findViewById<RazTextView>(R.id.sing_out_text_view)
        signOut.visibility = View.VISIBLE

        val btnUseCase = view.findViewById<Button>(R.id.change_environment_btn)
        btnUseCase.visibility = View.VISIBLE
        // A missing key falls back to "PRODUCTION"; if the environment preferences were never
        // obtained, the elvis throws, so the screen fails here instead of in the later !! writes.
        environment = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
            ?: throw NullPointerException()

        // Built once per view and reused by every long press; each run builds a new dialog and
        // adds three more subscriptions to compositeDisposable.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                val dialog =
                    EnvironmentDialog.Builder()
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

                if (!dialog.isShowing) {
                    dialog.show()
                }
                // The okClick and stageBtnClick chains match except for the value stored under
                // "environment_state": "PRODUCTION" for the accept button and "DEVELOP" for the
                // stage button.
                compositeDisposable.addAll(
                    dialog.okClick
                        .flatMap {
                            // Read before clearAppData runs, so the id saved afterwards is the one
                            // from before the data was cleared.
                            val userId = UserDataManager.getInstance()?.userProfile?.userId
                            // The filter drops a false result, so a failed clear saves nothing and
                            // never navigates; the delay emits on the main thread, so the
                            // subscriber's preference, dialog and navigation calls run there.
                            ClearAllData().clearAppData(
                                activity,
                                null,
                                dialog,
                                isDeleteAllFiles = false,
                                isDeleteUserActiveFile = true,
                                isSingOut = true,
                            )
                                .filter(Functions.equalsWith(true))
                                .delay(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .map {
                                    // Swaps the true result for the captured id, which may be
                                    // null, in which case putString stores null.
                                    userId
                                }
                        }
                        .subscribe { userId ->
                            SharedPrefManager(activity)
                                .getSharedPref("last_user_id_file")
                                ?.edit()
                                ?.putString("last_user_id_token", userId)
                                ?.apply()
                            mEnvironmentSharedPref!!.edit()?.putString(
                                "environment_state",
                                "PRODUCTION"
                            )?.apply()
                            dialog.closeDialog()
                            // Closing the dialog before navigating leaves no dialog attached to
                            // the screen being left.
                            findNavController().navigate(R.id.action_settingsFragment_to_mainLoginFragment)
                        },
                    dialog.stageBtnClick
                        .flatMap {
                            // Same capture-before-clear order as the accept branch, for the same
                            // reason.
                            val userId = UserDataManager.getInstance()?.userProfile?.userId
                            ClearAllData().clearAppData(
                                activity,
                                null,
                                dialog,
                                isDeleteAllFiles = false,
                                isDeleteUserActiveFile = true,
                                isSingOut = true,
                            )
                                .filter(Functions.equalsWith(true))
                                .delay(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .map {
                                    userId
                                }
                        }
                        .subscribe { userId ->
                            SharedPrefManager(activity)
                                .getSharedPref("last_user_id_file")
                                ?.edit()
                                ?.putString("last_user_id_token", userId)
                                ?.apply()
                            mEnvironmentSharedPref!!.edit()?.putString(
                                "environment_state",
                                "DEVELOP"
                            )?.apply()
                            // Only the stored environment differs from the accept branch; the
                            // closing and navigation steps are the same.
                            dialog.closeDialog()
                            findNavController().navigate(R.id.action_settingsFragment_to_mainLoginFragment)
                        },
                    dialog.cancelClick.subscribe { dialog.dismiss() }
                )
            }
        }

        // The no-argument Handler binds to the current thread's Looper, here the main thread, so
        // the runnable and its dialog run on the UI thread.
        val handler = Handler()

        // Touching the button opens the environment dialog after four seconds
        btnUseCase.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Example: a press at 0 ms schedules the dialog for 4000 ms; releasing at 3000 ms
                // removes it, while holding past 4000 ms shows it.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Release and cancel events withdraw the pending run.
                    handler.postDelayed(runnable, 4000)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // Once the runnable has fired, removing it does nothing and the dialog stays
                    // open.
                    handler.removeCallbacks(runnable)
                }
                // Returning true consumes every touch event, so the button's ordinary click
                // handling never runs and only the long hold has an effect.
                return true
            }
        })

        // Each tap builds a new confirmation dialog and adds two subscriptions to
        // compositeDisposable.
        view.findViewById<RazTextView>(R.id.sing_out_text_view).setOnClickListener {
            val dialog =
                CustomDialog.Builder()
                    .setAccept(StringProvider.getInstance()?.getString("YES_SIGN_OUT_BUTTON"))
                    .setChange(
                        StringProvider.getInstance()
                            ?.getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE")
                    )
                    .setTitle(StringProvider.getInstance()?.getString("ARE_YOU_SURE_YOU_WANT_TO_SIGN_OUT"))
                    .setContext(requireActivity())
                    .setShowCancelLoader(false)
                    .setShowOkLoader(true)
                    .setBoldTitle(true)
                    .setColorTitle(R.color.activity_settings_delete_account_popup_title_color)
                    .build()

            if (!dialog.isShowing) {
                dialog.show()
            }
            compositeDisposable.addAll(
                dialog.okClick
                    .flatMap {
                        val userId = UserDataManager.getInstance()?.userProfile?.userId
                        // The dialog goes in the second argument here, with null third and default
                        // flags, while the environment flow passes null second and the dialog
                        // third.
                        ClearAllData().clearAppData(activity, dialog, null)
                            .filter(Functions.equalsWith(true))
                            .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .map {
                                userId
                            }
                    }
                    .subscribe { userId ->
                        SharedPrefManager(activity)
                            .getSharedPref("last_user_id_file")
                            ?.edit()
                            ?.putString("last_user_id_token", userId)
                            ?.apply()
                        // This flow leaves "environment_state" untouched, so the chosen
                        // environment survives a plain sign-out.
                        dialog.closeDialog()
                        findNavController().navigate(R.id.action_settingsFragment_to_mainLoginFragment)
                    },
                dialog.cancelClick.subscribe { dialog.dismiss() }
            )
        }
        arguments?.let {
            Log.d("TEST_GAME", "MainSettingsFragment -> if (arguments != null) { ")
            val showBottomNavigation = arguments?.get("showBottomNavigation")
            // Only an explicit Boolean false hides the bottom navigation; a missing key or a value
            // of another type leaves it shown as set at the start of onViewCreated.
            if (showBottomNavigation is Boolean && !showBottomNavigation) {
                (activity as MainActivity).hideBottomNavigation()
            }

        }
    }

    override fun onDestroyView() {
        // Clearing before super stops delayed emissions from reaching findNavController after the
        // view is gone; clear, unlike dispose, leaves the container usable if the view is created
        // again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
