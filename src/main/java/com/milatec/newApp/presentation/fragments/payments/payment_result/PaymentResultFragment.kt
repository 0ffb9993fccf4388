/*
 * The view model is built by its factory from the navigation arguments, and its state LiveData is
 * observed for as long as the view lives. Success and Error navigate, and any other state leaves
 * the screen as it is. The failure dialog's two click streams are kept in compositeDisposable.
 * That container is cleared when the view is destroyed, so a later view can add to it again.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import android.view.View
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.databinding.FragmentPaymentResultBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.payment_result.PaymentResultViewModel.PaymentResultState
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import com.milatec.newApp.utils.StringProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Waits on the order status the view model polls. A paid order goes home with the success dialog.
 * A failed one goes home with the error dialog while the subscription or trial is still valid;
 * otherwise a dialog offers to pay again or to go back to the subscription screen.
 */
class PaymentResultFragment : AppBaseFragment<PaymentResultViewModel, FragmentPaymentResultBinding>() {

    private val args: PaymentResultFragmentArgs by navArgs()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The order id and the report-canceled flag go to the factory, so the view model receives both
     * at creation.
     */
    override fun provideViewModelProvider(): PaymentResultViewModel = ViewModelProvider(this,
        PaymentResultViewModelFactory(args.paymentOrderId, args.reportCanceled)).get(PaymentResultViewModel::class.java)

    override fun getLayoutID(): Int = R.layout.fragment_payment_result

    override fun bindViewModel(viewDataBinding: FragmentPaymentResultBinding?, viewModel: PaymentResultViewModel?) {
        viewDataBinding?.viewModel = viewModel
    }

    override fun getTitleText(): String = ""

    override fun isNeedShowBackButton(): Boolean = false

    override fun isNeedShowSettingsButton(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()
        // Bound to viewLifecycleOwner, so no navigation fires after the view is gone.
        viewModel?.paymentResultLiveData?.observe(viewLifecycleOwner, Observer { state ->
            // While Processing the layout's progress indicator shows.
            when (state) {
                PaymentResultState.Success -> findNavController().navigate(
                    PaymentResultFragmentDirections.actionPaymentResultToHome(PaymentResultHomeDialog.SUCCESS))
                PaymentResultState.Error -> onPaymentFailed()
                else -> {}
            }
        })
    }

    private fun onPaymentFailed() {
        val userDataManager = UserDataManager.getInstance()
        // Checked at the moment of failure. With a still valid subscription or trial, the user is
        // sent home and no dialog is built.
        if (userDataManager.userProfile.hasValidSubscriptionOrTrial()) {
            findNavController().navigate(PaymentResultFragmentDirections.actionPaymentResultToHome(PaymentResultHomeDialog.ERROR))
            return
        }
        // Read before the dialog is shown, so the try-again target follows the role at that
        // moment.
        val isCaregiverUser = userDataManager.isCaregiverUser
        val errorDialog = CustomDialog(requireContext(),
            StringProvider.getInstance()?.getString("PAYMENT_FAILED_TITLE").orEmpty(),
            R.drawable.dialog_icon_error,
            StringProvider.getInstance()?.getString("TRY_AGAIN_BUTTON").orEmpty(),
            StringProvider.getInstance()?.getString("CLOSE_BUTTON"))
        // Both handlers close the dialog before navigating. The empty error callbacks swallow any
        // error from the click streams.
        compositeDisposable.addAll(
            errorDialog.okClick.subscribe({
                errorDialog.closeDialog()
                // Caregivers go to the GC payment methods route, other users to the plain one.
                findNavController().navigate(if (isCaregiverUser)
                    PaymentResultFragmentDirections.actionPaymentResultFragmentToPaymentMethodsFragmentGC()
                else PaymentResultFragmentDirections.actionPaymentResultFragmentToPaymentMethodsFragment())
            }, {}),
            errorDialog.cancelClick.subscribe({
                errorDialog.closeDialog()
                // A Trial status gives TrialOverMessage. Any other status gives
                // SubscriptionOverMessage.
                val subscriptionMode = if (userDataManager.userProfile.subscriptionStatus is SubscriptionStatusResponse.SubscriptionStatus.Trial)
                    SubscriptionMode.TrialOverMessage else SubscriptionMode.SubscriptionOverMessage
                findNavController().navigate(PaymentResultFragmentDirections.actionPaymentResultFragmentToCheckSubscriptionFragment(subscriptionMode))
            }, {})
        )
        errorDialog.show()
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the container usable if the fragment creates a new view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
