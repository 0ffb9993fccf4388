/*
 * Runs the welcome onboarding screen. When the view is created a terms dialog appears; accepting
 * dismisses it, and declining swaps it for a message dialog whose OK button reopens the terms. The
 * view model supplies a horizontal, snapping list of pages, and a stream of the first visible page
 * position is handed to a row of dots. A skip signal from the pages adapter navigates to login.
 * Subscriptions live in one CompositeDisposable, which onDestroyView clears after disposing the
 * dots adapter.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.databinding.FragmentWelcomeOnboardingBinding
import com.milatec.newApp.presentation.fragments.home.TermsDialog
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.welcome_onboarding.dots.AdapterDotsList
import com.milatec.newApp.presentation.fragments.welcome_onboarding.pages.AdapterPagesList
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.StringProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class WelcomeOnboardingFragment : AppBaseFragmentSpecial<WelcomeOnboardingViewModel, FragmentWelcomeOnboardingBinding>() {

    private var adapterDotsList: AdapterDotsList? = null

    /**
     * Holds the dialog and skip subscriptions made in onViewCreated. It is cleared rather than
     * disposed in onDestroyView, so it can take new subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutID() = R.layout.fragment_welcome_onboarding

    override fun bindViewModel(viewDataBinding: FragmentWelcomeOnboardingBinding?, viewModel: WelcomeOnboardingViewModel?) {
        viewDataBinding?.apply { welcomeOnBoardingFragmentViewModel = viewModel }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // showTermsDialog already displays the dialog, so the terms appear as soon as the view
        // exists.
        val dialog = showTermsDialog()
        var okDialog = showMessageDialog()
        compositeDisposable.add(dialog.okClick.subscribe { dialog.dismiss() })

        // Declining the terms shows a message; after it is confirmed the terms dialog opens again
        compositeDisposable.add(
                dialog.cancelClick
                        .doOnNext {
                            dialog.dismiss()
                        }
                        .flatMap {
                            Log.d("TEST_DIALOG", "getCancelClick")
                            // A new message dialog is built and shown for each decline. flatMap
                            // forwards its OK stream, so each OK press dismisses that dialog and
                            // then reopens the terms dialog.
                            okDialog = showMessageDialog()
                            okDialog.show()
                            okDialog.okClick
                                    .doOnNext {
                                        okDialog.dismiss()
                                    }
                        }
                        .subscribe {
                            dialog.show()
                        })


        val recyclerViewPages = view.findViewById<MilatecRecyclerView>(R.id.recycler_view_pages)
        val recyclerViewDots = view.findViewById<MilatecRecyclerView>(R.id.recycler_view_dots)

        recyclerViewPages.addPagerSnap()
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewPages.layoutManager = linearLayoutManager
        val adapterPages: AdapterPagesList? = viewModel?.getAdapterPages()
        recyclerViewPages.adapter = adapterPages


        // Emits the first visible page index each time the scroll state changes to a different
        // state. It starts with 0 so the dots have a position before any scroll. For example, a
        // swipe from page 0 to page 1 passes through dragging, settling and idle, and the idle
        // event maps to 1.
        val scrollState = RxRecyclerView.scrollStateChanges(recyclerViewPages)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { linearLayoutManager.findFirstVisibleItemPosition() }
                .startWith(0)
                .observeOn(AndroidSchedulers.mainThread())

        // One grid column per page keeps all dots on one row, so three pages give three columns.
        recyclerViewDots.layoutManager = GridLayoutManager(activity, adapterPages?.itemCount
                ?: 0)
        adapterDotsList = AdapterDotsList(arrayListOf(), scrollState)
        recyclerViewDots.adapter = adapterDotsList

        // Only true values from the skip stream navigate to login. The subscription is added to
        // compositeDisposable so it ends with the view.
        adapterPages?.onClickSkip()?.filter(Functions.equalsWith(true))?.subscribe {
            findNavController().navigate(R.id.action_welcomeOnboardingFragment_to_mainLoginFragment)
        }?.apply {
            compositeDisposable.add(this)
        }
    }

    override fun onDestroyView() {
        adapterDotsList?.dispose()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Builds the terms dialog with texts from StringProvider and shows it unless it is already
     * showing. It returns the dialog so onViewCreated can subscribe to its buttons.
     */
    private fun showTermsDialog(): TermsDialog {
        val termsDialog = TermsDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_AGREE_BUTTON"))
                .setChange(StringProvider.getInstance()?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_DISAGREE_BUTTON"))
                .setTitle(StringProvider.getInstance()?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_MESSAGE"))
                .setContext(requireActivity())
                .setShowCancelLoader(false)
                .setShowOkLoader(false)
                .setColorTitle(R.color.activity_settings_delete_account_popup_title_color).build()

        if (!termsDialog.isShowing) {
            termsDialog.show()
        }
        return termsDialog
    }

    /**
     * Builds the decline message dialog with a single OK label but does not show it, so callers
     * must call show themselves.
     */
    internal fun showMessageDialog(): CustomDialog {
        val messagesDialog = CustomDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("OK_BUTTON"))
                .setTitle(StringProvider.getInstance()?.getString("USER_AGREEMENT_AND_PRIVACY_POLICY_DISAGREE_POPUP_MESSAGE"))
                .setContext(requireActivity())
                .setShowCancelLoader(false)
                .setShowOkLoader(false)
                .setColorTitle(R.color.activity_settings_delete_account_popup_title_color).build()

        return messagesDialog
    }
}
