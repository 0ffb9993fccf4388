package com.milatec.newApp.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** [view] and every view under it. */
fun descendants(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(descendants(view.getChildAt(i)))
}

/** The shown view with [id] in the innermost view group around the text [inRowOf] (a list row's button). */
fun shownViewNear(root: View, inRowOf: String, id: Int): View? {
    var row: View? = viewWithText(root, inRowOf)
    while (row != null) {
        descendants(row).firstOrNull { it.id == id && it.isShown }?.let { return it }
        row = row.parent as? View
    }
    return null
}

/** The shown text view under the activity's window with [text] (see [viewWithText]), or null. */
fun FragmentActivity.shownText(text: String): TextView? = viewWithText(window.decorView, text) as TextView?
