/*
 * Pairs a piece of text with an optional click listener for it.
 */
package com.milatec.newApp.utils

data class UnderLineText(
    val text: String,
    val clickListener: OnClickListener?
)
