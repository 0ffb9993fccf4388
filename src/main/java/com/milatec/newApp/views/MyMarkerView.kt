/*
 * Chart marker for MPAndroidChart that labels a highlighted non-candle entry with a high or low
 * title followed by its value in bold. refreshContent compares the entry's y to the max and min
 * given at construction. From that it picks the background shape and padding, and stores a
 * vertical shift in maringShape. The chart then reads that shift through getOffset when
 * positioning the marker, so getOffset depends on refreshContent having run for the current entry.
 * Margin, padding and width are taken from the screen's display metrics once, at construction.
 */
package com.milatec.newApp.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.milatec.newApp.R
import com.milatec.newApp.utils.StringProvider

@SuppressLint("ViewConstructor")
class MyMarkerView(context: Context?, layoutResource: Int, private val max: Float, private val min: Float) :
    MarkerView(context, layoutResource), IMarker {
    private val tvContent: TextView = findViewById<View>(R.id.tvContent) as TextView
    private val lowTitle: String? = StringProvider.getInstance()?.getString("CHART_LOW_VALUE_TITLE")
    private val highTitle: String? = StringProvider.getInstance()?.getString("CHART_HIGH_VALUE_TITLE")
    private var maringShape: Int = 0
    /**
     * 5% of screen height in pixels, e.g. 2000 px gives 100.0; padding is 0.5%, giving 10.
     */
    private val margin = context?.resources?.displayMetrics?.let { it.heightPixels * 0.05 }
    private val padding = context?.resources?.displayMetrics?.let { ( it.heightPixels * 0.005) .toInt() }
    private var paddingStart_: Int = 0
    val widthPixels = context?.resources?.displayMetrics?.widthPixels

    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e !is CandleEntry) {
            var viewBackgroundDrawable: Drawable? = null
            // Exact float comparison: every value not equal to max gets the low title.
            val high = if (max  == e.y) "$highTitle" else "$lowTitle"
            val SpannableMessage: Spannable = SpannableString("$high " +
                    "${Utils.formatNumber(e.y, 0, true)}")
            // The bold range skips the title and the following space. With a 4-character title and
            // value "120", the span runs from 5 to 8. Utils.formatNumber is called with zero
            // decimals and thousands separators.
            SpannableMessage.setSpan(
                StyleSpan(Typeface.BOLD),
                high.length + 1,
                high.length + 1  + "${Utils.formatNumber(e.y, 0, true)}".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val message = "$high ${Utils.formatNumber(e.y, 0, true)}"
            widthPixels?.let { width ->
                val screenWidth = (width / message.length).toFloat()
                paddingStart_ = (0.1 * screenWidth.toDouble()).toInt()
            }
            // The max marker keeps a zero offset so it sits entirely above the point. The min
            // marker is shifted down by margin, with padding on the opposite side.
            if (e.y == max) {
                maringShape = 0
                viewBackgroundDrawable = context.resources.getDrawable(R.drawable.ic_chart_marker_shape)
                padding?.let { tvContent.setPadding(paddingStart_, 0, 0, it) }
            }else if(e.y == min){
                maringShape = margin!!.toInt()
                viewBackgroundDrawable = context.resources.getDrawable(R.drawable.ic_marker_rotate_low)
                padding?.let { tvContent.setPadding(paddingStart_, it, 0,0 ) }
            } else {
                tvContent.visibility = View.GONE
            }
            tvContent.text = SpannableMessage
            tvContent.setBackgroundDrawable(viewBackgroundDrawable)
        }
        // Candle entries skip the custom label and only get the base refresh, which measures and
        // lays out the marker.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally on the point and lifts it by its full height, minus
        // maringShape for low markers.
        return MPPointF(-(width / 2).toFloat(), (-height + maringShape).toFloat())
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
