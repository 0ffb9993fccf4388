package com.milatec.newApp.network.base

/**
 * Interface connected to listener of some Event
 */

interface IResponse<T> {
    fun onSuccess(result: NetworkResponse<T>)
    /**
     * Gets the request type too, so a listener shared by several requests can tell which one
     * failed.
     */
    fun onError(responseType: ResponseType?, t: Throwable?)

}
