package com.milatec.newApp.support

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.milatec.newApp.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubserver.StubServer

/** Runs the stand-in backend in this JVM and points the app at it, as the README's start does. */
object Backend {
    val running: StubServer.Running by lazy {
        StubServer.start(0).also { System.setProperty("newApp.baseUrl", it.baseUrl()) }
    }
}

/**
 * Lets the main looper and the app's background work run until [done] holds or time runs out. The
 * main looper's clock moves on with the time waited, so the app's delayed main-thread work runs.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * As [waitUntil], but the main looper's clock also moves on [stepMs] each round, so work the app
 * delays on the main thread (dialog clicks, a pause before navigating) comes due.
 */
fun waitAdvancing(timeoutMs: Long = 10_000, stepMs: Long = 100, done: () -> Boolean): Boolean =
    waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)); done() }

fun FragmentActivity.navController(): NavController = Navigation.findNavController(this, R.id.nav_host_fragment)

/** The texts of the visible text views under [view], in layout order. */
fun visibleTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
    if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    return emptyList()
}

/** The id of the screen shown. */
fun FragmentActivity.screen(): Int? = navController().currentDestination?.id

/** Types [text] into the field [id] of the screen. */
fun Activity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
    passTime(100)
}

/** Clicks the view [id] of the screen and lets the app react. */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    passTime(200)
}

/** The dialog in front (the app's dialogs and pickers), or null. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Clicks the view [id] of the dialog in front and lets the app react. */
fun clickInDialog(id: Int) {
    shownDialog()!!.findViewById<View>(id).performClick()
    passTime(300)
}

/** Taps the link showing [linkText] inside the text view [view], as a finger on it does. */
fun tapLink(view: TextView, linkText: String) {
    val text = view.text as Spanned
    text.getSpans(0, text.length, ClickableSpan::class.java)
        .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim() == linkText.trim() }
        .onClick(view)
    passTime(100)
}

/** Holds a finger on [view] for [ms] (the main-thread clock moves on that long), then lifts it. */
fun press(view: View, ms: Long) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + ms, MotionEvent.ACTION_UP, 1f, 1f, 0))
    passTime(200)
}

/** Clicks the shown view with [text] under [root], or the nearest ancestor of it that listens for clicks. */
fun clickText(root: View, text: String) {
    var view: View? = viewWithText(root, text) ?: throw AssertionError("No \"$text\" in ${visibleTexts(root)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "Nothing clickable holds \"$text\"" }.performClick()
}

/** The texts of the dialog in front, or none. */
fun dialogTexts(): List<String> = shownDialog()?.let { visibleTexts(it.window!!.decorView) }.orEmpty()

/** Clicks the button [text] of the dialog in front; the app's dialogs answer after a short delay on the main thread. */
fun dialogClick(text: String) {
    clickText(shownDialog()!!.window!!.decorView, text)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
}
