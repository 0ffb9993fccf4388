/*
 * Shows the user's past payments as a vertical list, driven by the view model's state LiveData.
 * The observer registered in onCreateView shows the spinner while loading. On data it hides the
 * spinner, toggles the no-data message, sorts the rows newest first and gives them to the adapter,
 * then queries the AliPay and WeChat order endpoints for each item whose status code is 1. On
 * error it shows a dialog whose button closes it and goes back. onViewCreated attaches the shared
 * adapter to the RecyclerView, and dialog subscriptions are cleared in onDestroy.
 */
package com.milatec.newApp.presentation.fragments.payments.history

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.AliPayQueryOrder
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.data.model.WeChatQueryOrder
import com.milatec.newApp.databinding.FragmentPaymentsHistoryBinding
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.disposables.CompositeDisposable

class PaymentsHistoryFragment : AppBaseFragment<PaymentsHistoryViewModel, FragmentPaymentsHistoryBinding>() {

    companion object {
        private val TAG: String = PaymentsHistoryFragment::class.java.simpleName
    }

    /**
     * Holds the error dialog's click subscriptions so onDestroy can clear them.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private val adapter = PaymentHistoryItemsAdapter()
    /**
     * Ids of payments with transaction status code 1, rebuilt on every Data state.
     */
    private var pendingList: ArrayList<String> = arrayListOf()

    /**
     * Falls back to an empty title when StringProvider has no instance or no string for the key.
     */
    override fun getTitleText() = StringProvider.getInstance()?.getString("PREVIOUS_PAYMENTS_LABEL").orEmpty()


    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed,
        // which the requireView calls below depend on.
        viewModel?.paymentsHistoryLiveData?.observe(viewLifecycleOwner, Observer { state ->

            when (state) {
                is PaymentsHistoryViewModel.PaymentHistoryState.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                }
                is PaymentsHistoryViewModel.PaymentHistoryState.Data -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    if (state.payments.isEmpty()) {
                        requireView().findViewById<RazTextView>(R.id.textNoData).visibility = View.VISIBLE
                        requireView().findViewById<RazTextView>(R.id.textNoData).text = StringProvider.getInstance()?.getString("NO_DATA_AVAILABLE")
                    } else {
                        requireView().findViewById<RazTextView>(R.id.textNoData).visibility = View.GONE
                    }
                    // Rows with the larger date come first, so the newest payment is at the top.
                    val paymentList = state.payments.sortedByDescending { it.date }
                    adapter.setData(paymentList)

                    // Status checks run after every Data emission, on the list as read back from
                    // the adapter.
                    checkOrderStatusWithServer(adapter.getData())
                }
                is PaymentsHistoryViewModel.PaymentHistoryState.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<RazTextView>(R.id.textNoData).visibility = View.GONE
                    Log.e(TAG, "Error - Invalid Status: ${state.errorMessage}")
                    val customDialog = CustomDialog(
                        requireContext(),
                        title = StringProvider.getInstance()?.getString("ERROR_TITLE"),
                        positiveButtonText = StringProvider.getInstance()?.getString("CLOSE_BUTTON")
                    )
                    // The empty error handler ignores failures of the click stream, and OK closes
                    // the dialog before leaving the screen through back navigation.
                    compositeDisposable.add(customDialog.okClick.subscribe({
                        customDialog.closeDialog()
                        requireActivity().onBackPressed()
                    }, { }))
                    customDialog.show()
                }
            }
        })
    }

    /**
     * Sends two order queries, AliPay and WeChat, with the user's token for each pending id and
     * only logs what comes back. For example, items with status codes 1, 2 and 1 give two ids and
     * four requests.
     */
    private fun checkOrderStatusWithServer(payments: List<PaymentsHistoryResponse.PaymentItem>) {

        val userToken = UserDataManager.getInstance().userProfile.token

        // Cleared first so ids from an earlier Data emission are not queried again.
        pendingList.clear()

        for (item in payments) {
            // A null transactionStatus makes the comparison false, so such items are skipped.
            if(item.transactionStatus?.statusCode == 1) {
            pendingList.add(item.id)
                }
        }

        for (id in pendingList) {

            // The callback only logs the response and the throwable, and nothing feeds back into
            // the list.
            ProfileNetworkManager().getAliPayOrderQuery(id,userToken).subscribe { response: AliPayQueryOrder?, throwable: Throwable? ->
                Log.d("ORDER_QUERY", " " + response)
                Log.d("ORDER_QUERY", " " + throwable)

            }

            ProfileNetworkManager().getWeChatPayOrderQuery(id,userToken).subscribe { response: WeChatQueryOrder?, throwable: Throwable? ->
                Log.d("ORDER_QUERY", " " + response)
                Log.d("ORDER_QUERY", " " + throwable)
            }
        }
    }

    override fun bindViewModel(viewDataBinding: FragmentPaymentsHistoryBinding?, viewModel: PaymentsHistoryViewModel?) {
        // Exposes the view model to the layout's data-binding variable.
        viewDataBinding?.paymentHistoryViewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()
        requireView().findViewById<RecyclerView>(R.id.recycler_payments).apply {
            // Inside apply the receiver is the RecyclerView, so the fragment's context and adapter
            // need the qualified this.
            layoutManager = LinearLayoutManager(this@PaymentsHistoryFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@PaymentsHistoryFragment.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the dialog subscriptions only when the fragment itself is destroyed, not when its
        // view is destroyed.
        compositeDisposable.clear()
    }

    override fun getLayoutID() = R.layout.fragment_payments_history

    override fun isNeedShowSettingsButton(): Boolean = false

}
