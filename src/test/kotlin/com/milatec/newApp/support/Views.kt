package com.milatec.newApp.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.milatec.newApp.R
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.shawnlin.numberpicker.NumberPicker

/** [view] and every view under it. */
fun descendants(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(descendants(view.getChildAt(i)))
}

/** The shown text view whose text is [text], or null. */
fun FragmentActivity.shownText(text: String): TextView? = descendants(window.decorView)
    .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text }

/** The shown view with [id] inside the innermost shown view group that also holds the text [inRowOf]. */
fun FragmentActivity.shownViewNear(inRowOf: String, id: Int): View? {
    var row: View? = shownText(inRowOf)
    while (row != null) {
        descendants(row).firstOrNull { it.id == id && it.isShown }?.let { return it }
        row = row.parent as? View
    }
    return null
}

/** The fragment the nav host shows now. */
fun FragmentActivity.currentFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** Picks [label] on the number picker of the open picker dialog under [host] and presses its OK button. */
fun pickAndConfirm(host: Fragment, tag: String, label: String) {
    check(waitUntil { (host.childFragmentManager.findFragmentByTag(tag) as? MilatecBaseFragmentPicker)?.view != null }) { "no $tag picker" }
    val picker = host.childFragmentManager.findFragmentByTag(tag)!!.requireView()
    val numbers = descendants(picker).filterIsInstance<NumberPicker>().first()
    numbers.value = numbers.displayedValues.indexOf(label) + numbers.minValue
    picker.findViewById<View>(R.id.action_ok_btn).performClick()
}

/** The list row (the item view of its RecyclerView) that holds this view, as a tap on it lands there. */
fun View.listRow(): View {
    var row = this
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    return row
}
