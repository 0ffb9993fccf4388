/*
 * Encouragement screen for caregivers. On creation it registers itself with its view model for
 * button callbacks. If the view model reports no active patient, it shows a dialog whose OK button
 * navigates home. On view creation it makes touches outside text fields hide the keyboard, and
 * hides or shows the host's bottom navigation as the keyboard opens or closes. A send click goes
 * back after 300 ms. Dialog and keyboard subscriptions are collected in one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package com.milatec.newApp.presentation.fragments.caregiver_encouragement

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentCaregiverEcouragementBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.KeyboardUtil
import com.milatec.newApp.utils.StringProvider
import io.reactivex.disposables.CompositeDisposable

class CaregiverEncouragementFragment :
    AppBaseFragment<CaregiverEncouragementViewModel, FragmentCaregiverEcouragementBinding>(),
    CaregiverEncouragementViewModel.CaregiverEncouragementActionBtns {
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept new
     * subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutID(): Int {
        return R.layout.fragment_caregiver_ecouragement
    }

    override fun isNeedShowBackIcon(): Boolean {
        return false
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_caregiverEcouragementFragment_to_settingsFragment
    }

    override fun getTitleText(): String {
        // Calling toString on a null result yields the text "null" rather than throwing.
        return StringProvider.getInstance()?.getString("ENCOURGEMENT_NAVIGATION_TITLE").toString()
    }

    override fun getBackButtonText(): String {
        // Falls back to "Cancel" when the provider or the string is missing.
        return StringProvider.getInstance()?.getString("FORM_NAVIGATION_TITLE") ?: "Cancel"
    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Lets the view model call back into onClickedSendBtn.
        this.viewModel?.setCallbacks(
            this
        )

        if (!this.viewModel?.isThereActivePatient()!!) {
            // The dialog is null when the fragment has no activity, so show and the OK
            // subscription are skipped.
            val dialog = activity?.let {
                CustomDialog.Builder()
                    .setAccept(StringProvider.getInstance()?.getString("OK_CLOSE_BUTTON"))
                    .setTitle(
                        StringProvider.getInstance()
                            ?.getString("UNABLE_TO_SEND_MESSAGE_PATIENT_NOT_ACTIVE_TITLE")
                    )
                    .setContext(it)
                    .build()
            }

            dialog?.show()
            // Kept with the other subscriptions so the OK handler is released with the view.
            compositeDisposable.addAll(
                dialog?.okClick?.subscribe {
                    dialog.dismiss()
                    // Dismisses the dialog first, then leaves this screen for home with the
                    // default NONE payment-result argument.
                    findNavController().navigate(                CaregiverEncouragementFragmentDirections.actionCaregiverEncouragementFragmentToHomeFragment())
                }
            )
        }
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null, and then a null window token is passed to
        // hideSoftInputFromWindow.
        var view = activity.currentFocus
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun setupUI(view: View) {
        // EditText views get no listener, so tapping a field does not close the keyboard.
        // Returning false leaves the touch unconsumed, so each view's normal handling still runs.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(requireActivity())
                false
            }
        }
        // Recurses through every child of every ViewGroup, so the whole tree below view is
        // covered.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        compositeDisposable.add(
            KeyboardUtil(view).observableKeyboardOpen
                .distinctUntilChanged()
                .subscribe {
                    // The host must be a MainActivity, or the unchecked cast throws
                    // ClassCastException.
                    if (it.isOpen) {
                        (activity as MainActivity).hideBottomNavigation()
                    } else {
                        (activity as MainActivity).showBottomNavigation()
                    }
                }
        )
    }

    override fun bindViewModel(
        viewDataBinding: FragmentCaregiverEcouragementBinding?,
        viewModel: CaregiverEncouragementViewModel?
    ) {
        // Sets the layout's data-binding variables; both are null-safe when no binding exists.
        viewDataBinding?.caregiverEncouragementFragmentViewModel = viewModel
        viewDataBinding?.stringProvider = StringProvider.getInstance()
    }

    override fun onClickedSendBtn() {
        // Waits 300 ms before going back. The safe cast skips the back press if the host is not a
        // MainActivity or the fragment is detached by then.
        Handler().postDelayed({
            (activity as? MainActivity)?.onBackPressed()
        }, 300)
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before super.onDestroyView tears the view down.
        compositeDisposable.clear()
        generalDialog?.onDispose()
        super.onDestroyView()
    }
}
