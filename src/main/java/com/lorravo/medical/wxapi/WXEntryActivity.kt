/*
 * Handles the result of a WeChat login request. The shared SDK handle in MainApplication reads the
 * launching intent and calls back onResp. onResp writes the authorization code, or a marker string
 * on cancel or denial, into UserDataManager.weChatCode and closes the activity, so later readers
 * learn the outcome only through that field.
 */
package com.lorravo.medical.wxapi

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.UserDataManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var code: String? = null
    private var resp : BaseResp? = null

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

    // - WeChat callbacks
    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            this.resp = resp
            // The response is treated as an auth response, and its code is kept here for the
            // ERR_OK branch below.
            code = (resp as SendAuth.Resp).code
        }

        // Cancel and denial are stored as marker strings in place of a code. Any other failure code
        // is stored as the denial marker; a null response stores nothing and leaves the activity open.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A success without a code stores nothing but still finishes.
                code?.let {
                    UserDataManager.instance.weChatCode = it
                }
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                UserDataManager.instance.weChatCode = "ERR_USER_CANCEL"
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                UserDataManager.instance.weChatCode = "ERR_AUTH_DENIED"
                finish()
            }
            null -> {}
            else -> {
                UserDataManager.instance.weChatCode = "ERR_AUTH_DENIED"
                finish()
            }
        }
    }

    override fun onReq(baseReq: BaseReq?) {

    }

}
