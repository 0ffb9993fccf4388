/*
 * Declares a callback interface with one method that takes no arguments and returns nothing.
 */
package com.milatec.newApp.utils

interface OnClickListener {
    fun callOnClick()
}
