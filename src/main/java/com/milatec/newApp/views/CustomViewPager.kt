/*
 * ViewPager with a switch that, while on, makes it neither intercept nor handle touch events.
 */
package com.milatec.newApp.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var isScrollDisabled = false

    fun disableScroll(disable: Boolean) {
        isScrollDisabled = disable
    }

    /**
     * Returning false while disabled lets touches reach the page's children, so taps inside a page
     * still work while swipes do nothing.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isScrollDisabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !isScrollDisabled && super.onTouchEvent(ev)
}
