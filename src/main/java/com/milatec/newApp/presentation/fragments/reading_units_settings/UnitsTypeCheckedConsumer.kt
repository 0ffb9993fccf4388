/*
 * Animates a unit-type row's check icon on each Boolean it receives. True scales the icon to full
 * size, false scales it to zero, and both take 200 ms.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import com.milatec.newApp.databinding.UnitTypeItemBinding
import io.reactivex.functions.Consumer

internal class UnitsTypeCheckedConsumer(private val unitTypeItemBinding: UnitTypeItemBinding) : Consumer<Boolean> {
    override fun accept(checked: Boolean) {
        val newScale = if (checked) 1f else 0f
        unitTypeItemBinding.imageViewIconChecked.animate().scaleX(newScale).scaleY(newScale).setDuration(200).start()
    }

}
