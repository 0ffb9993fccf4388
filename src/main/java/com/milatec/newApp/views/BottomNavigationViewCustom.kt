/*
 * Extends the bottom navigation view to track its item views by position and menu items by id, to
 * give the tabs beside the selected one rounded backgrounds, and to overlay a notification circle
 * on an item. The init block pairs each menu item with the item view at the same index.
 * setClickedTab, nextScreen and setClickedTabById all go through onClickedItem, which shrinks that
 * item's circle away and moves the rounded backgrounds. The two prevNearSelected fields carry the
 * neighbour positions from one selection to the next so they can be reset, with -999 meaning no
 * neighbour.
 */
package com.milatec.newApp.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milatec.newApp.R
import java.util.ArrayList
import java.util.HashMap

class BottomNavigationViewCustom(context: Context, attrs: AttributeSet) :
    BottomNavigationView(context, attrs) {

    //    position -> button
    private var buttons: MutableList<BottomNavigationItemView> = mutableListOf()

    /**
     * Position of the previous selection's neighbours, or -999 when there is none.
     */
    private var prevNearSelectedLeft = -999
    private var prevNearSelectedRight = -999

    private val menuItemsBottomNavigation: ArrayList<MenuItem> = arrayListOf()
    private var buttonMapByPosition = HashMap<Int, BottomNavigationItemView>()
    private var menuItemIdMap = HashMap<Int, MenuItem>()

    init {
        val menuView = getChildAt(0) as? ViewGroup
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            menuItemsBottomNavigation.add(item)
        }
        // Only item views advance the position, so any other child views do not shift the pairing
        // between menu items and views.
        if (menuView != null) {
            // only item views advance the position
            var position = 0
            for (view in menuView.children) {
                if (view is BottomNavigationItemView) {
                    buttons.add(view)
                    menuItemIdMap[menuItemsBottomNavigation[position].itemId] =
                        menuItemsBottomNavigation[position]
                    buttonMapByPosition[position] = view
                    position++
                }
            }
        }

        // Starts as if item 0 were selected: item 1 gets the rounded-left shape and is recorded,
        // so the first selection resets it.
        if (buttons.size > 1) {
            buttons[1]
                .setItemBackground(resources.getDrawable(R.drawable.bottom_bar_shape_rounded_left))
            prevNearSelectedLeft = 1
        }

    }


    private fun initNotificationCircle(circleView: View, displayMetrics: DisplayMetrics) {
        val containerCircleNotification: ConstraintLayout =
            circleView.findViewById(R.id.main_circle)
        val notificationsCircle: AppCompatImageView =
            circleView.findViewById(R.id.notifications_circle)

        val circle = notificationsCircle.layoutParams
        // The circle is 3.5% of the screen width; on a 1080 px wide screen, 37.8 truncates to 37
        // px.
        circle.height = (displayMetrics.widthPixels * 0.035).toInt()
        circle.width = (displayMetrics.widthPixels * 0.035).toInt()
        notificationsCircle.layoutParams = circle
        notificationsCircle.requestLayout()
        val containerCircle =
            containerCircleNotification.layoutParams as FrameLayout.LayoutParams
        // The top margin is 1% of the height (2400 px gives 24), and the start margin is 0.1% of
        // the width (1080 px gives 1).
        containerCircle.topMargin = (displayMetrics.heightPixels * 0.01).toInt()
        containerCircle.marginStart = (displayMetrics.widthPixels * 0.001).toInt()
        circleView.layoutParams = containerCircle
        circleView.requestLayout()
    }


    private fun clearCircle(bottomNavigationItemView: BottomNavigationItemView?) {
        val containerCircleNotification: ConstraintLayout =
            bottomNavigationItemView?.findViewById<ConstraintLayout>(R.id.main_circle) ?: return
        val notificationsCircle: AppCompatImageView? =
            containerCircleNotification.findViewById(R.id.notifications_circle)
        // Scales the circle to zero over 200 ms; the view stays in the hierarchy.
        notificationsCircle?.animate()?.scaleX(0f)?.scaleY(0f)?.setDuration(200)?.withEndAction { }
            ?.start()
    }

    fun drawCircleByIndex(pos: Int) {
        val itemView = buttonMapByPosition[pos]
        // Inflated with attachToRoot false so the item view supplies the layout params, then added
        // by hand. Each call adds another circle, and an unknown position adds nothing.
        val itemNotification = LayoutInflater.from(context)
            .inflate(R.layout.circle_notification, itemView, false)
        itemView?.addView(itemNotification)
        val displayMetrics = itemView?.resources?.displayMetrics
        if (displayMetrics != null) {
            initNotificationCircle(itemNotification, displayMetrics)
        }
        itemView?.requestLayout()
    }


    /**
     * Marks the menu item checked before restyling the neighbours, and returns it to the caller.
     */
    fun setClickedTab(pos: Int): MenuItem {
        val item = menuItemsBottomNavigation[pos]
        item.isChecked = true
        onClickedItem(item)
        return item
    }

    fun nextScreen(nextScreen: Int) {
        // An unknown menu item id does nothing, and the item is not marked checked here.
        val item = menuItemIdMap[nextScreen]
        item?.let {
            onClickedItem(it)
        }
    }

    private fun onClickedItem(item: MenuItem) {
        val pos = menuItemsBottomNavigation.indexOf(item)
        clearCircle(buttonMapByPosition[pos])
        // With 5 buttons, pos 0 gives left -999 and right 1, while pos 4 gives left 3 and right
        // -999.
        val selectedLeft = if (pos - 1 < 0) -999 else pos - 1
        val selectedRight = if (pos < buttons.size - 1) pos + 1 else -999
        // The old neighbours are reset before the new ones are shaped, so a tab that stays a
        // neighbour keeps its new shape.
        if (prevNearSelectedLeft != -999) {
            buttons[prevNearSelectedLeft]
                .setItemBackground(resources.getDrawable(R.drawable.item_bottom_navigation_background))

        }

        if (prevNearSelectedRight != -999) {
            buttons[prevNearSelectedRight]
                .setItemBackground(resources.getDrawable(R.drawable.item_bottom_navigation_background))

        }
        if (selectedLeft != -999) {
            buttons[selectedLeft]
                .setBackgroundDrawable((resources.getDrawable(R.drawable.bottom_bar_shape_rounded_right)))
        }

        if (selectedRight != -999) {
            buttons[selectedRight]
                .setBackgroundDrawable(resources.getDrawable(R.drawable.bottom_bar_shape_rounded_left))
        }

        prevNearSelectedLeft = selectedLeft
        prevNearSelectedRight = selectedRight

    }

    fun setClickedTabById(i: Int) {
        val item = menuItemIdMap[i]
        item?.let {
            onClickedItem(it)
        }

    }


}
