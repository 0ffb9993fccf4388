package com.milatec.newApp.support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.milatec.newApp.R
import com.milatec.newApp.presentation.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** Runs the stand-in backend in this JVM and points the app at it, as the README's start does. */
object Backend {
    val running: StubServer.Running by lazy {
        StubServer.start(0).also { System.setProperty("newApp.baseUrl", it.baseUrl()) }
    }
}

/** Lets the main looper and the app's background work run until [done] holds or time runs out. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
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

/** Clicks the shown view with [text] under [root], or the nearest ancestor of it that listens for clicks. */
fun clickText(root: View, text: String) {
    var view: View? = viewWithText(root, text) ?: throw AssertionError("No \"$text\" in ${visibleTexts(root)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "Nothing clickable holds \"$text\"" }.performClick()
}

/** Launches the app as from the launcher and waits until the splash has routed on. */
fun launchApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
    waitUntil(15_000) { activity.navController().currentDestination?.id != R.id.splashFragment }
}

/** The current destination's id. */
fun MainActivity.at(): Int? = navController().currentDestination?.id

/** The texts of the dialog shown last, if it is showing. */
fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.let { visibleTexts(it.window!!.decorView) }.orEmpty()

/** Clicks the button [text] of the dialog shown last; the app's dialogs answer after a short delay on the main thread. */
fun dialogClick(text: String) {
    clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
}
