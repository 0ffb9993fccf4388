package com.milatec.newApp.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Watches the layout of rootView's window and reports whether the soft keyboard is open and how
 * tall it is (the part of the screen the visible frame no longer covers).
 */
class KeyboardUtil(private val rootView: View) {

    private val keyboardState: BehaviorSubject<KeyboardUtilData> = BehaviorSubject.create()

    val observableKeyboardOpen: Observable<KeyboardUtilData>
        get() = keyboardState.hide()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - visibleFrame.bottom
        // Below 15% of the screen the difference is system bars, not a keyboard.
        val isOpen = keyboardHeight > screenHeight * 0.15
        val data = KeyboardUtilData(if (isOpen) keyboardHeight else 0, isOpen)
        if (keyboardState.value != data) keyboardState.onNext(data)
    }

    init {
        // The listener sits in the window's observer while rootView is attached: it goes in on
        // attach and comes out on detach, while that observer can still be reached.
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
        if (rootView.isAttachedToWindow) rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
