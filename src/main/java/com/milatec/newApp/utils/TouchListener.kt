package com.milatec.newApp.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Grows the touched view by scale while it is pressed and runs onClick when the touch is lifted
 * inside it.
 */
class TouchListener(private val onClick: View.OnClickListener, private val scale: Float) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.scaleX = scale
                v.scaleY = scale
            }
            MotionEvent.ACTION_UP -> {
                v.scaleX = 1f
                v.scaleY = 1f
                if (event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) onClick.onClick(v)
            }
            MotionEvent.ACTION_CANCEL -> {
                v.scaleX = 1f
                v.scaleY = 1f
            }
        }
        return true
    }
}
