/*
 * Turns failures into user-facing text in two steps. generateErrorCode reduces an exception to a
 * code string, and getErrorText maps that code to a message looked up by key through
 * StringProvider. Codes taken from an HTTP error body are the server's own, while timeouts and
 * host or TLS failures get fixed codes. Anything unrecognized falls back to the general error
 * message.
 */
package com.milatec.newApp.data.managers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.milatec.newApp.data.model.ErrorCode
import com.milatec.newApp.utils.StringProvider

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

class ErrorManager {

    /**
     * param fills the format placeholder of the looked-up text only for the phone and email
     * "already exists" cases; other codes ignore it. A "TimeoutException" code from
     * generateErrorCode has no case of its own and gets the general message.
     */
    fun getErrorText(key: String, param: String = ""): String {
        when (key) {
            "InternetException" -> {
                return getString("TIME_OUT_ERROR_MESSAGE").toString()
            }
            "PHONE_NUMBER_EXISTS" -> {
                val str = getString("SERVER_ERROR_PHONE_ALREADY_EXIST")
                return String.format(str, param).toString()
            }
            "SEND_SMS_FAILED" -> {
                return getString("SERVER_ERROR_SMS_FAILED").toString()
            }
            "EMAIL_ADDRESS_EXISTS" -> {
                val str = getString("SERVER_ERROR_EMAIL_ALREADY_EXIST")
                return String.format(str, param).toString()
            }
            "CAREGIVER_EXISTS_AS_PATIENT" -> {
                return getString("SERVER_ERROR_CAREGIVER_ALREADY_EXIST").toString()
            }
            "INVALID_WECHAT_TOKEN" -> {
                return getString("SERVER_ERROR_WECHAT_AUTH_FAILED").toString()
            }
            "CAREGIVER_INVITATION_NOT_EXIST" -> {
                return getString("CAREGIVER_INVITATION_DOES_NOT_EXIST").toString()
            }
            "SEND_PUSH_FAILED" -> {
                return getString("GENERAL_ERROR_MESSAGE").toString()
            }
            "SEND_MAIL_FAILED" -> {
                return getString("SERVER_ERROR_SMS_FAILED").toString()
            }
            "CAREGIVER_EXISTS" -> {
                return getString("SERVER_ERROR_CAREGIVER_CONNECTED_TO_OTHER_PATIENT").toString()
            }
            "INVALID_OTP_TOKEN" -> {
                return getString("GENERAL_ERROR_MESSAGE").toString()
            }
            else -> return getString("GENERAL_ERROR_MESSAGE").toString()
        }
    }

    // Yields "null" when no string provider is available
    private fun getString(key: String): String {
        return  StringProvider.getInstance()?.getString(key).toString()
    }

    @Throws(IOException::class)
    fun generateErrorCode(it: Any): String{
        // Starts as the fallback code, so an exception of any other type returns "ERROR".
        var errorCode="ERROR"
        if (it is HttpException) {
            // A missing body becomes the string "null", which Gson parses to null. A body that is
            // not JSON is treated as having no error.
            var errorBody = it.response()?.errorBody()?.string().toString()
            var error = try { Gson().fromJson(errorBody, ErrorCode::class.java) } catch (e: JsonParseException) { null }
            // A parsed body without a code yields the string "null", which is mapped back to the
            // fallback.
            errorCode = error?.code.toString()
            if (errorCode=="null") errorCode="ERROR"

        }
        else if (it is TimeoutException) errorCode="TimeoutException"
        else if (it is UnknownHostException || it is SSLHandshakeException){
            errorCode="InternetException"
        }
        return errorCode
    }
}
