/*
 * Sends an encouragement message to a user through EncouragementController, with this repository
 * as the listener. Both response handlers are empty, and mCallback is never set or read, so
 * callers get no result.
 */
package com.milatec.newApp.data.repositories

import android.content.Context
import com.milatec.newApp.data.model.EncouragementUserMessage
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.EncouragementController

class CareGiverRepository(context: Context) : IResponse<Any>{

    private var mCallback: Callbacks? = null

    interface Callbacks {
        fun success()
        fun failure()
    }

    /**
     * The controller starts at once, and nothing is returned to the caller.
     */
    fun sendMessageToUser(message: EncouragementUserMessage){
        EncouragementController(message).apply {
            this.setListener(this@CareGiverRepository)
            this.start()
        }
    }

    override fun onSuccess(result: NetworkResponse<Any>) {

    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {

    }
}
