package com.milatec.newApp.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.milatec.newApp.R
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs [account] in (as a past sign-in did), launches the app and waits for home. */
fun launchHome(account: TestUsers.Account = TestUsers.signUp()): MainActivity {
    TestUsers.signInApp(account)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { AppProcess.current = it }.get()
    assertTrue("home", waitUntil(15_000) { activity.navController().currentDestination?.id == R.id.homeFragment })
    return activity
}

/** Taps a bottom bar tab (its menu item id) and waits for [destination]. */
fun MainActivity.tapTab(tab: Int, destination: Int) {
    findViewById<View>(tab).performClick()
    assertTrue("tab", waitUntil { navController().currentDestination?.id == destination && currentScreen().view != null })
}

/** The fragment the nav host shows. */
fun MainActivity.currentScreen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Clicks a view of the current screen and waits for [destination] (if given). */
fun MainActivity.clickAndWait(id: Int, destination: Int? = null) {
    currentScreen().requireView().findViewById<View>(id).performClick()
    if (destination != null) assertTrue("destination", waitUntil { navController().currentDestination?.id == destination && currentScreen().view != null })
    else waitUntil { true }
}

/** The first view under [root] showing exactly [text] (leading and trailing blanks aside). */
fun viewWithText(root: View, text: String): View? {
    if (root is TextView && root.isShown && root.text.toString().trim() == text.trim()) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** The picker dialog [tag] (the picker's name) opened by [owner] or a fragment inside it, once shown. */
fun pickerOf(owner: Fragment, tag: String): DialogFragment {
    fun find(f: Fragment): DialogFragment? = (f.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null }
        ?: f.childFragmentManager.fragments.firstNotNullOfOrNull { find(it) }
    var picker: DialogFragment? = null
    assertTrue("picker $tag", waitUntil { picker = find(owner); picker != null })
    return picker!!
}

/** Turns the picker's wheel [wheelId] to the entry showing [entry], as the user scrolls it. */
fun DialogFragment.turnWheel(wheelId: Int, entry: String) {
    val wheel = requireView().findViewById<NumberPicker>(wheelId)
    wheel.value = wheel.displayedValues.indexOf(entry) + wheel.minValue
}

/** Presses the picker's OK button and lets the choice arrive. */
fun DialogFragment.confirm() {
    requireView().findViewById<View>(R.id.action_ok_btn).performClick()
    waitUntil { !isAdded }
}

/** A finger lifted at [x] (window coordinates) over [view], as a tap ends. */
fun tapAt(view: View, x: Float) {
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        val event = android.view.MotionEvent.obtain(time, time, action, x, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
    waitUntil { true }
}

/** Taps day [dayOfMonth] of the month the calendar picker opens on [taps] times, then closes it (which hands the day over). */
fun DialogFragment.pickDay(dayOfMonth: Int, taps: Int = 1) {
    val cells = mutableListOf<TextView>()
    fun collect(view: View) {
        if (view.id == R.id.calendar_day_text && view.isShown) cells += view as TextView
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    val calendar = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.add_reading_calendarView)
    collect(calendar.getChildAt(0))
    repeat(taps) {
        cells[cells.indexOfFirst { it.text == "1" } + dayOfMonth - 1].performClick()
        waitUntil { true }
    }
    requireView().findViewById<View>(R.id.action_cancel_btn).performClick()
    waitUntil { !isAdded }
}

/** Lets [ms] of app time pass on the main looper (delayed work falls due), then the background work finish. */
fun passTime(ms: Long) {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    waitUntil { true }
}

/** Presses OK on the confirmation dialog the app shows last. */
fun confirmDialog() {
    assertTrue("dialog", waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
    passTime(150)
}

/** The item views of the recycler [id] under [root], once it has [count] of them. */
fun rows(root: View, id: Int, count: Int): List<View> {
    var recycler: androidx.recyclerview.widget.RecyclerView? = null
    assertTrue("rows of ${root.resources.getResourceEntryName(id)}", waitUntil {
        recycler = root.findViewById(id)
        recycler?.childCount == count
    })
    return (0 until count).map { recycler!!.getChildAt(it) }
}
