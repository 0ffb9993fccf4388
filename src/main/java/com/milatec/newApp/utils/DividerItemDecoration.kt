/*
 * Draws a divider drawable over each laid-out RecyclerView child, inside the child's bottom edge.
 * The two flags add an extra line along the top of the child at index 0 and decide whether the
 * last child gets a bottom line. Drawing happens in onDrawOver, so dividers sit on top of item
 * content.
 */
package com.milatec.newApp.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R

class DividerItemDecoration(
    context: Context,
    var isTopLine: Boolean = true,
    var isBottomLine: Boolean = true,
    private var mDivider: Drawable = context.resources.getDrawable(R.drawable.line_divider)
) : RecyclerView.ItemDecoration() {

    private val mBounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Clipping is applied below, so it is undone by the matching restore at the end of this
        // method and does not affect later drawing on the same canvas.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the dividers span only the padded content width and are clipped to
        // the padded area. Otherwise they span the full RecyclerView width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // The bottom comes from bounds that include decorations and margins, shifted by
            // translationY so the divider follows a moving child. For example, bounds bottom 300,
            // translationY 10.4 and a drawable height of 2 give bottom 310 and top 308.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom + Math.round(child.translationY)
            val top = bottom - mDivider.intrinsicHeight

            // The top line is drawn over the first child's own top edge
            if (isTopLine && i == 0) {
                mDivider.setBounds(
                    child.x.toInt(),
                    child.y.toInt(),
                    (child.x + child.measuredWidth).toInt(),
                    (child.y + mDivider.intrinsicHeight).toInt()
                )
                mDivider.draw(canvas)
            }

            // With isBottomLine false, only the last laid-out child is skipped. With three
            // children, indices 0 and 1 get lines and index 2 does not.
            if (isBottomLine || i < (childCount - 1)) {
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(canvas)
            }
        }


        canvas.restore()
    }

}
