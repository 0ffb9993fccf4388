/*
 * Renders one day-range option in the readings-history filter. The title is shown as HTML. A click
 * pushes the row's adapter position into the subject held by DayFilter, and a subscription to that
 * subject restyles the row whenever the selection changes. Subscriptions are kept in
 * compositeDisposable, which destroy clears.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_days

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.readings_history.filter_days.model.DayFilter
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazTextView

class DayFilterViewHolder(
    parent: ViewGroup,
    @LayoutRes
    layoutId: Int = R.layout.reading_history_filter_day_item
) : MilatecRecyclerView.ViewHolder<DayFilter>(parent, layoutId) {

    override fun bindData(model: DayFilter) {
        super.bindData(model)
        val textViewLastDays = itemView.findViewById<RazTextView>(R.id.text_view_last_days)
        // Html.fromHtml parses the title as markup, so tags in title render as styling rather than
        // as literal text.
        textViewLastDays.text = Html.fromHtml(model.title)
        // adapterPosition is read when the click happens, and every DayFilter sharing the subject
        // then compares it with its own position.
        itemView.setOnClickListener { model.onClick(adapterPosition) }
        compositeDisposable.add(
            model.isSelected().
                subscribe { isSelected ->
                    textViewLastDays.typeface = getTypeFace(isSelected)
                    // Fades the selection marker over 200 ms, to alpha 1 when selected and to 0
                    // otherwise.
                    itemView.findViewById<View>(R.id.sign_selected_last_days).animate().alpha(if (isSelected) 1f else 0f)
                        .setDuration(200).start()
                    textViewLastDays.setTextColor(
                        itemView.resources.getColor(
                            if (isSelected) R.color.reading_history_filter_by_day_selected_color else R.color.reading_history_filter_by_day_unselected_color
                        )
                    )
                }
        )
    }

    /**
     * Creates a new Typeface from assets on each call: Heebo-Bold when selected, Heebo-Light
     * otherwise.
     */
    private fun getTypeFace(isSelected: Boolean): Typeface {
        return Typeface.createFromAsset(
            MainApplication.appContext?.assets,
            if (isSelected) "fonts/Heebo-Bold.ttf" else "fonts/Heebo-Light.ttf"
        )
    }

    /**
     * Clearing before super.destroy stops selection emissions from reaching this row's views once
     * it is torn down.
     */
    override fun destroy() {
        compositeDisposable.clear()
        super.destroy()
    }
}
