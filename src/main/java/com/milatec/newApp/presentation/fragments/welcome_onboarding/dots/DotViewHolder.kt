/*
 * Binds one dot view by tinting the selected and unselected images, then fading the selected image
 * in or out as the dot's selection changes. Each subscription goes into the holder's composite
 * disposable, and destroy releases it.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.dots

import android.graphics.Color
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.milatec.newApp.R
import com.milatec.newApp.milatec.MilatecRecyclerView

class DotViewHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.welcome_dot
) : MilatecRecyclerView.ViewHolder<DotModel>(parent, layoutId){

    override fun bindData(model: DotModel) {
        super.bindData(model)

        itemView.findViewById<AppCompatImageView>(R.id.dot_selected).also { selected ->
            selected.setColorFilter(Color.parseColor("#48ae59"))
            itemView.findViewById<AppCompatImageView>(R.id.dot_unselected)
                .setColorFilter(Color.parseColor("#ffffff"))
            compositeDisposable.add(
                model.isSelected().distinctUntilChanged().subscribe {
                selected.animate().withLayer()
                    .setDuration(100)
                    .alpha(if(it) 1f else 0f)
                    .start()
            })
        }
    }

    override fun destroy() {
        // Disposing first stops further fades before the superclass tears down the view.
        compositeDisposable.dispose()
        super.destroy()
    }
}
