/*
 * Wraps the string-to-string map carried under the update_client_device JSON key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ClientDevice (@SerializedName("update_client_device") val updateClientDevice: HashMap<String, String>?)
