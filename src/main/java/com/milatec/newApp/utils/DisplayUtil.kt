/*
 * Converts between dp and pixels using the screen density, and sets a view's height either as a
 * fraction of the screen height or as a fixed dp value. The height setters write into the view's
 * existing layout params and then request a new layout.
 */
package com.milatec.newApp.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

class DisplayUtil {
    companion object {
        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // The density ratio is densityDpi over 160. For example, 10 dp at 480 dpi gives 30 px.
            val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
            return px
        }

        fun convertPixelsToDp(px: Float, context: Context?): Float {
            // A null context makes dpi 0, so the division below gives a non-finite result.
            val dpi = context?.resources?.displayMetrics?.densityDpi ?: 0
            val dp = px / (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
            return dp
        }

        fun changeViewHeightByScreen(view: View, factorHeight: Double): Int {
            val lp = view.layoutParams
            lp.height =
                ((view.resources.displayMetrics.heightPixels.toDouble()) * factorHeight).toInt()
            // The params are assigned back and layout is requested so that the new height takes
            // effect.
            view.layoutParams = lp
            view.requestLayout()
            return lp.height
        }

        fun changeViewHeightFix(view: View, height: Int): Int {
            val lp = view.layoutParams
            lp.height = convertDpToPixel(height.toFloat(), view.context).toInt()
            view.layoutParams = lp
            view.requestLayout()
            // Returns the dp argument, not the pixel height that was set.
            return height
        }
    }
}
