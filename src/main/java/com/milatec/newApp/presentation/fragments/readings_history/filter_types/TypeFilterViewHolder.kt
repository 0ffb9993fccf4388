/*
 * Renders one reading-type filter chip. It sets the title, sends clicks to
 * ReadingsDataManager.onClickFilter, and observes the manager's filterClick stream on the main
 * thread. On each emission the chip counts as selected when typeIdClick equals its model id. It
 * then shows either the selected icon, card colour and medium font, or the unselected ones.
 * Subscriptions go into compositeDisposable, which destroy clears.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_types

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazTextView

import io.reactivex.android.schedulers.AndroidSchedulers

class TypeFilterViewHolder(
    parent: ViewGroup,
    private val readingsDataManager: ReadingsDataManager?,
    @LayoutRes
    layoutId: Int = R.layout.reading_history_filter_type_item
) : MilatecRecyclerView.ViewHolder<TypeFilter>(parent, layoutId) {

    /**
     * This view is looked up once, when the holder is constructed, and is reused by
     * changeItemByClick.
     */
    private val readingTypeTv = itemView.findViewById<RazTextView>(R.id.reading_type_tv)

    override fun bindData(model: TypeFilter) {
        super.bindData(model)
        itemView.findViewById<RazTextView>(R.id.reading_type_tv).text = model.title
        // If readingsDataManager is null, no subscription is made and no click is forwarded, so
        // the chip keeps the styling from its layout.
        readingsDataManager?.filterClick?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { filter ->
                changeItemByClick(filter.typeIdClick == model.id, model)
            }
            ?.let { compositeDisposable.add(it) }

        itemView.setOnClickListener { readingsDataManager?.onClickFilter(model) }
    }

    private fun changeItemByClick(isSelected: Boolean, model: TypeFilter) {
        // The icon is placed in the start slot, and the zeros leave the top, end and bottom slots
        // without a drawable.
        readingTypeTv.setCompoundDrawablesWithIntrinsicBounds(
            if (isSelected) model.iconDrawableResIdSelected else model.iconDrawableResIdUnSelected,
            0,
            0,
            0
        )
        (itemView as CardView).setCardBackgroundColor(if (isSelected) model.selectedColor else model.unselectedColor)
        readingTypeTv.typeface = getTypeFace(isSelected)
    }

    private fun getTypeFace(isSelected: Boolean): Typeface {
        return Typeface.createFromAsset(
            MainApplication.appContext?.assets,
            if (isSelected) "fonts/Heebo-Medium.ttf" else "fonts/Heebo-Light.ttf"
        )
    }

    /**
     * Disposing the filterClick subscription first keeps later clicks from restyling a destroyed
     * holder.
     */
    override fun destroy() {
        compositeDisposable.clear()
        super.destroy()
    }

}
