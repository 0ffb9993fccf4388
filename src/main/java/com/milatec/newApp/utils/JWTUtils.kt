/*
 * Splits a JWT on dots, Base64url-decodes the header and body as UTF-8, logs both and returns the
 * body text.
 */
package com.milatec.newApp.utils

import android.util.Base64
import android.util.Log
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

object JWTUtils {
    /**
     * Decode and return json from jwt token.
     * @param JWTEncoded
     * @return json from jwt token.
     */
    @Throws(UnsupportedEncodingException::class)
    fun decoded(JWTEncoded: String): String {
        try {
            val parts = JWTEncoded.split(".").toTypedArray()
            Log.d("JWT_DECODED", "Header: " + getJson(parts[0]))
            // A token with no dot decodes an empty segment, giving an empty body; malformed Base64
            // throws IllegalArgumentException, which the catch below does not handle.
            val body = getJson(parts.getOrElse(1) { "" })
            Log.d("JWT_DECODED", "Body: $body")
            return body
        } catch (e: UnsupportedEncodingException) {
        }
        return ""
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        val decodedBytes =
            Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }
}
