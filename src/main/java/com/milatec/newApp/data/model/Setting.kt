package com.milatec.newApp.data.model

/**
 * Only name is required; iconResId and nextFragmentId default to 0, isShowIcon to true.
 */
data class Setting(var iconResId: Int? = 0, var name: String, var isShowIcon: Boolean = true, var nextFragmentId: Int = 0) {
    /** A row without an icon resource: title, whether it shows its icon, and the action it opens. */
    constructor(title: String, hasMoreDetails: Boolean = true, actionId: Int = 0) :
            this(iconResId = 0, name = title, isShowIcon = hasMoreDetails, nextFragmentId = actionId)
}
