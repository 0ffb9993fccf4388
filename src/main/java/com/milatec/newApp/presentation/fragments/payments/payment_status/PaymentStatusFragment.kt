/*
 * Shows the user's subscription status. onCreateView first attaches an observer to the view
 * model's statusLiveData and then asks for a fetch, and each emitted resource sets the visibility
 * of the spinner, the scrollable data area and the history row. Trial and subscribed results are
 * drawn into the status card. Other statuses and errors hide the data and open a dialog whose OK
 * button goes back to the previous screen. Caregiver users are sent straight to the subscription
 * flow. Extend-subscription clicks are subscribed in onResume and dropped in onPause, while dialog
 * subscriptions stay alive until onDestroy.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_status

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.databinding.FragmentPaymentStatusBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import com.milatec.newApp.views.SubscriptionStatusView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PaymentStatusFragment : AppBaseFragment<PaymentStatusViewModel,FragmentPaymentStatusBinding>() {
    companion object {
        val TAG = PaymentStatusFragment::class.java.simpleName
    }

    private val compositeDisposable = CompositeDisposable()

    private val resumeDisposable = CompositeDisposable()

    /**
     * orEmpty turns a null provider instance or a null lookup result into an empty title.
     */
    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("PAYMENT_STATUS_TITLE").orEmpty()
    }

    override fun bindViewModel(
        viewDataBinding: FragmentPaymentStatusBinding?,
        viewModel: PaymentStatusViewModel?
    ) {
        // Hands the view model to the layout's data-binding variable so binding expressions can
        // read it.
        viewDataBinding?.paymentStatusViewModel = viewModel
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_payment_status
    }

    override fun isNeedShowSettingsButton(): Boolean {
        return false
    }

    override fun onCreateView(savedInstanceState: Bundle?, isViewModelAlreadyExists: Boolean) {
        super.onCreateView(savedInstanceState, isViewModelAlreadyExists)

        // This navigation is only requested here. The observer and the fetch below are still set
        // up afterwards.
        if (UserDataManager.getInstance().isCaregiverUser) {
            // Caregivers are sent directly to the subscription flow
            findNavController().navigate(PaymentStatusFragmentDirections.actionStatusFragmentToSubscriptionFlow(SubscriptionMode.StartPaymentCG))
        }

        viewModel?.statusLiveData?.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is PaymentStatusViewModel.StatusResource.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading).isVisible = true
                    requireView().findViewById<ScrollView>(R.id.dataItem).isVisible = false
                }
                else -> {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading).isVisible = false

                    // Decides whether the history row is shown. Data with Subscribed or Inactive
                    // shows it, any other Data status such as Trial hides it, and every non-Data
                    // resource, including Error, shows it. For example, Trial hides the history
                    // row but still shows the card.
                    val isVisible = when (resource) {
                        is PaymentStatusViewModel.StatusResource.Data -> when(resource.status) {
                            is SubscriptionStatusResponse.SubscriptionStatus.Subscribed -> true
                            SubscriptionStatusResponse.SubscriptionStatus.Inactive -> true
                            else -> false
                        }
                        else -> true
                    }
                    requireView().findViewById<View>(R.id.itemHistory).isVisible = isVisible

                    // Only Trial and Subscribed fill the card. Inactive therefore shows the
                    // history row but hides the data area and raises the error dialog.
                    when (resource) {
                        is PaymentStatusViewModel.StatusResource.Data -> when(resource.status) {
                            is SubscriptionStatusResponse.SubscriptionStatus.Trial,
                            is SubscriptionStatusResponse.SubscriptionStatus.Subscribed -> {
                                val dataItem = requireView().findViewById<ScrollView>(R.id.dataItem)
                                dataItem.isVisible = true
                                val cardView = requireView().findViewById<SubscriptionStatusView>(R.id.cardStatus)
                                cardView.applyStatus(resource.status)
                            }
                            else -> {
                                val dataItem = requireView().findViewById<ScrollView>(R.id.dataItem)
                                dataItem.isVisible = false
                                Log.e(TAG, "Error - Invalid Status: ${resource.status}")
                                val dialog = CustomDialog(
                                    requireContext(),
                                    title = StringProvider.getInstance()
                                        ?.getString("ERROR_TITLE"),
                                    okText = StringProvider.getInstance()?.getString("CLOSE_BUTTON")
                                )
                                // This subscription is only cleared in onDestroy, so each dialog
                                // shown adds one more entry until then.
                                compositeDisposable.add(
                                    dialog.okClick.subscribe({
                                        dialog.closeDialog()
                                        requireActivity().onBackPressed()
                                    }, {})
                                )
                                dialog.show()
                            }
                        }
                        is PaymentStatusViewModel.StatusResource.Error -> {
                            val dataItem = requireView().findViewById<ScrollView>(R.id.dataItem)
                            dataItem.isVisible = false
                            Log.e(TAG, "Error: ${resource.errorMessage}")
                            // Uses fixed English labels instead of the StringProvider lookups used
                            // in the branch above.
                            val dialog = CustomDialog(
                                requireContext(),
                                okText = "OK",
                                title = "Error"
                            )
                            compositeDisposable.add(
                                dialog.okClick.subscribe({
                                    dialog.closeDialog()
                                    requireActivity().onBackPressed()
                                }, {})
                            )
                            dialog.show()
                        }
                        else -> {}
                    }
                }
            }
        }

        // This runs on every onCreateView, whether or not the view model already existed, so the
        // status is fetched again whenever the view is recreated.
        viewModel?.fetchSubscriptionStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()

        requireView().findViewById<View>(R.id.itemHistory).setOnClickListener {
            findNavController().navigate(PaymentStatusFragmentDirections.actionStatusFragmentToPaymentHistory())
        }

        requireView().findViewById<RazTextView>(R.id.textPreviousPayments).text = StringProvider.getInstance()?.getString("PREVIOUS_PAYMENTS_LABEL")
    }

    override fun onResume() {
        super.onResume()
        // A fresh subscription is made on each resume. throttleFirst lets the first tap through
        // and drops later taps within 300 ms: taps at 0 and 200 ms navigate once, and a tap at 350
        // ms navigates again. throttleFirst emits on RxJava's computation scheduler, so observeOn
        // moves navigation back to the main thread.
        val disposable = requireView().findViewById<SubscriptionStatusView>(R.id.cardStatus).getExtendSubscriptionClickStream()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                findNavController().navigate(PaymentStatusFragmentDirections.actionStatusFragmentToSubscriptionFlow(SubscriptionMode.StartPayment))
            }, {})
        resumeDisposable.add(disposable)
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the click subscription but leaves the container usable for the next
        // onResume. dispose() would make later additions be disposed immediately.
        resumeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any dialog OK-click subscriptions that are still active.
        compositeDisposable.clear()
    }
}
