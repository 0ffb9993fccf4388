package com.milatec.newApp.data.model

/**
 * Only name is required; iconResId and nextFragmentId default to 0, isShowIcon to true.
 */
data class Setting(var iconResId: Int? = 0, var name: String, var isShowIcon: Boolean = true, var nextFragmentId: Int = 0)
