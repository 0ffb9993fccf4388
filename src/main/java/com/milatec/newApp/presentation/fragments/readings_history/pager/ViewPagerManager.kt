/*
 * Lets the user flip a CustomViewPager between its first two pages only through
 * onClickChangeScreen, which toggles between page 0 and page 1. Before each switch it tells the
 * incoming page's fragment to resume and the outgoing one to pause, with prevPage remembering
 * which page to pause next time.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.milatec.newApp.milatec.MilatecFragment
import com.milatec.newApp.views.CustomViewPager

import java.util.ArrayList

/**
 * Drives a two-page pager; each page's fragment must implement MilatecFragment.FragmentLifecycle,
 * or the casts in onClickChangeScreen throw.
 */
class ViewPagerManager(
    private val pager: CustomViewPager,
    childFragmentManager: FragmentManager,
    fragmentsList: List<Fragment>
) {
    private val pagerAdapter: ReadingHistoryPagerAdapter =
        ReadingHistoryPagerAdapter(childFragmentManager, fragmentsList)
    private var prevPage: Int = 0

    init {
        pager.disableScroll(true)
        pager.setCurrentItem(0, true)
        pager.adapter = pagerAdapter
        // Keeping as many offscreen pages as there are fragments stops the pager from destroying
        // the hidden page between toggles.
        pager.offscreenPageLimit = fragmentsList.size
    }

    fun onClickChangeScreen() {
        // Page 0 goes to 1; any other page goes to 0.
        val newPage= (if (pager.currentItem == 0) {
            1
        } else {
            0
        })
        (pagerAdapter.getItem(newPage) as MilatecFragment.FragmentLifecycle).onResumeFragment(newPage)
        (pagerAdapter.getItem(prevPage) as MilatecFragment.FragmentLifecycle).onPauseFragment()
        pager.setCurrentItem(newPage, true)
        // The page just shown is stored so that the next call pauses it.
        prevPage=newPage
    }
}
