/*
 * Holds what one onboarding page shows; isLastPage controls the start button.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.pages

class PageModel(
    val description: String = "",
    val icon: Int = 0,
    val iconMountain: Int = 0,
    val isLastPage: Boolean = false
)
