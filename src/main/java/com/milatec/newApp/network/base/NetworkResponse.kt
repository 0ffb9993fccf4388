package com.milatec.newApp.network.base

/**
 * Class shared info between Listeners to distinguish what exactly event we catch
 */

class NetworkResponse<T>(
        val responseType: ResponseType,
    var response: T?,
    val extra: Any?) {


}
