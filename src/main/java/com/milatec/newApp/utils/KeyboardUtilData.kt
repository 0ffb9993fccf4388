/*
 * Pairs the keyboard's height with whether it is currently open.
 */
package com.milatec.newApp.utils

data class KeyboardUtilData(val keyboardHeight: Int, val isOpen: Boolean)
