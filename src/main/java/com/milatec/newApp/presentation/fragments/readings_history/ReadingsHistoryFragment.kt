/*
 * Shows the reading history screen. It waits for the view model's load-finished signal, shrinks
 * the progress indicator, slides in the type filters when history data exists, and then builds a
 * two-page pager with list and chart pages. Filter items arrive from one Rx stream into a
 * horizontal recycler, and a second stream scrolls that recycler to a clicked filter. Both
 * subscriptions live in compositeDisposable, which is cleared in onDestroyView together with the
 * view model's current category.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.databinding.FragmentReadingsBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.readings_history.filter_types.FilterByTypesAdapter
import com.milatec.newApp.presentation.fragments.readings_history.filter_types.TypeFilter
import com.milatec.newApp.presentation.fragments.readings_history.pager.ViewPagerManager
import com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart.FragmentReadingHistoryChart
import com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list.FragmentReadingHistoryList
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.CustomViewPager
import com.milatec.newApp.views.RazTextView
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ReadingsHistoryFragment : AppBaseFragment<ReadingsHistoryViewModel, FragmentReadingsBinding>() {
    private lateinit var viewPager: CustomViewPager
    /**
     * Holds the filter and click subscriptions; clear() disposes them but leaves the container
     * usable, so a recreated view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TEST_CHART", "ReadingsHistoryFragment -> onViewCreated")
        viewPager = view.findViewById(R.id.view_pager_history_readings_page)
        // Captured by both observers and null until loadViewPager runs, so a page-change click
        // before then is ignored through the safe call.
        var viewPagerManager: ViewPagerManager? = null

        viewModel?.finishedLoadData?.observe(viewLifecycleOwner, Observer {
            val readingDataInstance = ReadingsDataManager.getInstance(activity)
            // The size is read once, when the signal arrives, and the end action uses this value;
            // a missing manager instance counts as 0, which skips the filter animation.
            val dataListSize = readingDataInstance?.readingHistoryDataListSize ?: 0
            // The indicator scales to zero over 700 ms, and all further work waits for this
            // animation's end action.
            view.findViewById<AVLoadingIndicatorView>(R.id.progress_bar_load_readings_history_data).animate().withLayer().scaleX(0.0f).scaleY(0.0f).withEndAction(object : Runnable {
                override fun run() {
                    // End actions can fire after the view was destroyed or replaced; comparing the
                    // fragment's current view with the captured one stops work on a stale view.
                    if (this@ReadingsHistoryFragment.view !== view) return
                    // With data, the filters slide in over 600 ms and the label over 700 ms, and
                    // the pager is built only when the label finishes; with no data it is built at
                    // once.
                    if (dataListSize > 0) {
                        view.findViewById<MilatecRecyclerView>(R.id.recycler_view_history_filters).animate().withLayer().translationX(0f).setDuration(600).start()
                        view.findViewById<RazTextView>(R.id.text_view_history_filter_by).animate().withLayer().withEndAction(object : Runnable {
                            override fun run() {
                                if (this@ReadingsHistoryFragment.view !== view) return
                                // The signal's Boolean value decides the outcome: only true builds
                                // the pager, and false leaves viewPagerManager null.
                                if (it) {
                                    viewPagerManager = loadViewPager()
                                }
                            }
                        }).translationX(0f).setDuration(700).start()
                    } else {
                        if (it) {
                            viewPagerManager = loadViewPager()
                        }
                    }
                }
            }).setDuration(700).start()
        })

        viewModel?.onClickChangePage?.observe(viewLifecycleOwner, Observer {
            viewPagerManager?.onClickChangeScreen()
        })

        val recyclerViewHistoryFilters = view.findViewById<MilatecRecyclerView>(R.id.recycler_view_history_filters)
        // Nothing is subscribed when viewModel is null; otherwise each emitted filter list
        // replaces the recycler's adapter.
        viewModel?.getFiltersData(requireActivity())?.subscribe(object : Consumer<ArrayList<TypeFilter>> {
            override fun accept(allTypeList: ArrayList<TypeFilter>) {
                initRecyclerViewTypeFilter(view, allTypeList, recyclerViewHistoryFilters)
            }
        })?.let { compositeDisposable.add(it) }

        (activity as MainActivity).setTabPosition(MainActivity.READINGS_FRAGMENT)

        // The emitted Int is used directly as an adapter position to scroll to.
        viewModel?.getOnClickType(requireActivity())?.subscribe(object : Consumer<Int> {
            override fun accept(t: Int) {
                recyclerViewHistoryFilters.scrollToPosition(t)
            }
        })?.let { compositeDisposable.add(it) }
    }

    /**
     * Builds new list and chart fragments on every call, and the list fragment receives this
     * fragment. It reads the lateinit viewPager, so it must run after onViewCreated has assigned
     * it.
     */
    fun loadViewPager(): ViewPagerManager {
        val fragmentList = arrayListOf(FragmentReadingHistoryList(this), FragmentReadingHistoryChart())

        val viewPagerManager = ViewPagerManager(viewPager, childFragmentManager, fragmentList)
        return viewPagerManager
    }


    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("READING_HISTORY_NAVIGATION_TITLE").toString()
    }

    override fun getSourcePage(): Int {
        return R.id.action_readingsFragment_to_readingPlanListFragment
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_readingsFragment_to_settingsFragment
    }

    override fun isNeedNavigate(): Boolean {
        return true
    }

    /**
     * Sets a new adapter and a horizontal, non-reversed layout manager on each call.
     */
    private fun initRecyclerViewTypeFilter(view: View, dataTypes: ArrayList<TypeFilter>, recyclerViewHistoryFilters: MilatecRecyclerView) {
        recyclerViewHistoryFilters.adapter = FilterByTypesAdapter(dataTypes)
        recyclerViewHistoryFilters.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_readings
    }

    override fun bindViewModel(viewDataBinding: FragmentReadingsBinding?, viewModel: ReadingsHistoryViewModel?) {
        Log.d("TEST_CHART", "ReadingsHistoryFragment bindViewModel")
        viewDataBinding?.readingFragmentViewModel = viewModel
    }

    /**
     * The current category is reset and the subscriptions are cleared before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        Log.d("TEST_CHART", "ReadingsHistoryFragment onDestroyView")
        viewModel?.clearCurrentCategory()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * The window is configured before the base onStart runs.
     */
    override fun onStart() {
        animateFragment()
        super.onStart()
    }

    /**
     * Changes the whole host activity window, not only this fragment: full size, bottom gravity,
     * the picker show/hide animation style and a transparent background.
     */
    private fun animateFragment() {
        val window = activity?.window
        window?.let {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(R.style.MilatecPickerFragmentShowHideStyle)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }
}
