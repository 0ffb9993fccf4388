/*
 * Sets the check icon's X and Y scale at once, without animation, from the received Float. The
 * Throwable argument is never read.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import com.milatec.newApp.databinding.UnitTypeItemBinding
import io.reactivex.functions.BiConsumer

internal class UnitsTypeScaleConsumer(private val unitTypeItemBinding: UnitTypeItemBinding) : BiConsumer<Float, Throwable?> {
    override fun accept(scale: Float, throwable: Throwable?) {
        unitTypeItemBinding.imageViewIconChecked.scaleX = scale
        unitTypeItemBinding.imageViewIconChecked.scaleY = scale
    }

}
