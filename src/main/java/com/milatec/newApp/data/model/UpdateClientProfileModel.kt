/*
 * Carries profile parameters and device info. @JvmName renames getClientDevice so it doesn't clash
 * with the generated getter of clientDevice.
 */
package com.milatec.newApp.data.model

class UpdateClientProfileModel (val clientProfileParams: HashMap<String, String>?,
                                val clientDevice: ClientDevice?) {
    @JvmName("getClientDeviceCall") fun getClientDevice() = clientDevice
}
