/*
 * Handles the result of a WeChat Pay request through the shared SDK handle in MainApplication,
 * which reads the intent and calls onResp. For pay-type responses, onResp maps the error code to a
 * Success, Canceled or Error status that carries the response's extData. It pushes that status to
 * PaymentSDKProviderStatusRepository and logs a summary through PaymentsLog. The activity finishes
 * after every response, whether or not it was a payment.
 */
package com.lorravo.medical.wxapi

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.repositories.PaymentSDKProviderStatusRepository
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        private val TAG = WXPayEntryActivity::class.java.simpleName
    }

    override fun onResume() {
        super.onResume()

        MainApplication.iWXAPI?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes this intent the one a later onResume also passes to handleIntent.
        setIntent(intent)
        MainApplication.iWXAPI?.handleIntent(intent, this)
    }

    /**
     * Incoming requests are only logged, and nothing else acts on them.
     */
    override fun onReq(baseRequest: BaseReq) {
        Log.d(TAG, "Payment Request: $baseRequest")
    }

    override fun onResp(baseResponse: BaseResp) {
        // Responses of other command types skip the status update and the log. A pay-type response
        // that is not a PayResp is skipped in the same way.
        if (baseResponse.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            (baseResponse as? PayResp)?.let { resp ->
                baseResponse.run {

                    // The builder only collects text for the log line; the repository never sees
                    // it.
                    var result = StringBuilder()
                    // Only ERR_COMM gets its own message. Every other code except success and
                    // cancel reaches the else branch with "Unknown Error", so ERR_AUTH_DENIED
                    // becomes Error("Unknown Error", ...).
                    val errorString = if (errCode == BaseResp.ErrCode.ERR_COMM) "Payment Error Comm" else "Unknown Error"

                    when (errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            result.append("Payment Success :]")
                            // Every outcome wraps extData in PaymentOrderDetails, which is the
                            // only response data passed to the repository.
                            PaymentSDKProviderStatusRepository.updatePaymentStatus(
                                PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Success(PaymentSDKProviderStatusRepository.PaymentOrderDetails(resp.extData))
                            )
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            result.append("Payment User Cancel")
                            PaymentSDKProviderStatusRepository.updatePaymentStatus(
                                PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Canceled(PaymentSDKProviderStatusRepository.PaymentOrderDetails(resp.extData))
                            )
                        }
                        BaseResp.ErrCode.ERR_COMM -> {
                            result.append(errorString)
                            PaymentSDKProviderStatusRepository.updatePaymentStatus(
                                PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Error(errorString, PaymentSDKProviderStatusRepository.PaymentOrderDetails(resp.extData))
                            )
                        }
                        else -> {
                            result.append(errorString)
                            PaymentSDKProviderStatusRepository.updatePaymentStatus(
                                PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Error(errorString, PaymentSDKProviderStatusRepository.PaymentOrderDetails(resp.extData))
                            )
                        }
                    }

                    // The response fields are appended after the outcome text, so each log line
                    // starts with the result message.
                    result.append("\nExtraData: ").append(resp.extData)
                    result.append("\nPrePayId: ").append(resp.prepayId)
                    result.append("\nReturn Key: ").append(resp.returnKey)

                    PaymentsLog.logEvent("WePay Response: $result")
                }
            }
        }

        // The finish call sits outside the type check, so the activity also closes for non-pay
        // responses.
        finish()
    }
}
