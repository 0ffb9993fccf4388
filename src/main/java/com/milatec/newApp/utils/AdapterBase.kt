package com.milatec.newApp.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list the subclass keeps (and may change in place); the item count follows it.
 */
abstract class AdapterBase<VH : RecyclerView.ViewHolder>(private val items: List<*>) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = items.size

    /**
     * Sets the item's height to the screen height divided by factor, so a larger factor gives a
     * lower item (1920 / 4 gives 480 px).
     */
    protected fun changeItemSize(holder: VH, factor: Int) {
        val itemView = holder.itemView
        val params = itemView.layoutParams ?: return
        params.height = itemView.resources.displayMetrics.heightPixels / factor
        itemView.layoutParams = params
    }
}
