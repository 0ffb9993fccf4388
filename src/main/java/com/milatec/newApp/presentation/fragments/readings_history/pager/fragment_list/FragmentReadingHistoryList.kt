/*
 * Shows one page of reading history as a list, with a date title and a message for when there is
 * no data. When the view is created, the view model builds its screen list and then publishes an
 * adapter, which is attached to the recycler view. One Rx chain keeps the title in step with the
 * first visible row as scrolling changes. A second chain reacts to each filter choice: it shows
 * either the list or the message, tells the view model the new type, and shows the month of the
 * first reading. Both subscriptions are kept in one CompositeDisposable, which is cleared in
 * onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.base.Optional
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.databinding.FragmentReadingHistoryListBinding
import com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryFragment
import com.milatec.newApp.milatec.MilatecFragment
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * readingsHistoryFragment may be null; the page then casts its parent fragment to
 * ReadingsHistoryFragment, so it must be hosted as that fragment's child or the cast throws.
 */
class FragmentReadingHistoryList(private val readingsHistoryFragment: ReadingsHistoryFragment? = null) :
    AppBaseFragmentSpecial<FragmentReadingHistoryListViewModel, FragmentReadingHistoryListBinding>(),
    MilatecFragment.FragmentLifecycle {

    /**
     * It is cleared rather than disposed, so it can still take new subscriptions if the view is
     * created again.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var recyclerViewHistoryReadingsItems: MilatecRecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var textViewDateTitle: RazTextView
    private lateinit var noAvailableDataMsg: RazTextView

    override fun getLayoutID(): Int {
        return R.layout.fragment_reading_history_list
    }

    override fun onPauseFragment() {

    }

    override fun onResumeFragment(newPosition: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TEST_CHART", "FragmentReadingHistoryList -> onViewCreated")

        recyclerViewHistoryReadingsItems = view.findViewById(R.id.recycler_view_history_readings_items)
        linearLayoutManager = LinearLayoutManager(context)

        recyclerViewHistoryReadingsItems.layoutManager = linearLayoutManager

        textViewDateTitle = view.findViewById(R.id.text_view_date_title)
        noAvailableDataMsg = view.findViewById(R.id.text_view_no_data_msg)

        // The !! throws if StringProvider has no instance or the lookup returns null.
        noAvailableDataMsg.text = StringProvider.getInstance()?.getString("NO_RECORDED_READINGS_MESSAGE")!!

        // The screen list is built only while an activity is attached. A page the system rebuilt
        // (after a rotation, say) finds its history screen as its parent.
        activity?.let {
            viewModel?.screenList(childFragmentManager, context, readingsHistoryFragment ?: parentFragment as ReadingsHistoryFragment, it)
        }

        viewModel?.dataReady?.observe(viewLifecycleOwner, Observer { adapter ->
            recyclerViewHistoryReadingsItems.adapter = adapter
        })

        // Only a scroll state that differs from the previous one passes on. The first visible
        // position is read before the switch to the io thread. The view model turns it into a
        // label there, absent labels are dropped, and the title is set back on the main thread.
        compositeDisposable.add(

            RxRecyclerView.scrollStateChanges(recyclerViewHistoryReadingsItems)
                .distinctUntilChanged()
                .map {
                    linearLayoutManager.findFirstVisibleItemPosition()
                }
                .observeOn(Schedulers.io())
                .map(::scrollList)
                .filter { it.isPresent }
                .map { it.get() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewDateTitle::setText)
        )


        // switchMap drops the filter subscription tied to the previous readings map each time
        // getListData emits a new one. A filter key with no entry in the map gives an absent
        // Optional. That still switches the page to the no-data message, but the later filter
        // stops it before the title.
        viewModel?.getListData(requireActivity())?.switchMap { readingsList ->

            viewModel?.onClickFilter
                ?.distinctUntilChanged()
                ?.map { filterType ->
                    Optional.fromNullable(readingsList[filterType])
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext(::changeNoDataMsgVisibility)
                ?.filter { it.isPresent }
                ?.map { it.get() }
                ?.doOnNext(::changeType)
                ?.map {
                    it.first().month
                }
        }?.subscribe(textViewDateTitle::setText)?.let { compositeDisposable.add(it) }
    }

    /**
     * The label is wrapped in an Optional because the Rx chain cannot carry a null value.
     */
    private fun scrollList(currItemPostion: Int): com.google.common.base.Optional<String> {
        return Optional.fromNullable(viewModel?.scrollList(currItemPostion))
    }


    /**
     * For an absent or empty list, the list becomes GONE, the message becomes VISIBLE and the
     * title fades to alpha 0 over 150 ms. For a non-empty list, each of these is reversed.
     */
    private fun changeNoDataMsgVisibility(it: com.google.common.base.Optional<List<Reading>>) {
        var recyclerViewHistoryReadingsItemsNewVisibility: Int = if (it.isPresent) {
            if (it.get().isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            View.GONE
        }
        var noAvailableDataMsgNewVisibility: Int
        if (recyclerViewHistoryReadingsItemsNewVisibility == View.GONE) {
            noAvailableDataMsgNewVisibility = View.VISIBLE
            textViewDateTitle.animate().alpha(0f).setDuration(150).start()
        } else {
            noAvailableDataMsgNewVisibility = View.GONE
            textViewDateTitle.animate().alpha(1f).setDuration(150).start()
        }
        recyclerViewHistoryReadingsItems.setVisibility(recyclerViewHistoryReadingsItemsNewVisibility)
        noAvailableDataMsg.setVisibility(noAvailableDataMsgNewVisibility)
    }

    private fun changeType(readingsList: List<Reading>) {
        viewModel?.changeType(readingsList)
        // The list returns to the top only when the new type has rows to show.
        if (readingsList.isNotEmpty()) {
            recyclerViewHistoryReadingsItems.scrollToPosition(0)
        }
    }

    override fun bindViewModel(
        viewDataBinding: FragmentReadingHistoryListBinding?,
        viewModel: FragmentReadingHistoryListViewModel?
    ) {
        Log.d("TEST_CHART", "FragmentReadingHistoryList bindViewModel")
        // This sets the view model as a binding variable, so the layout's expressions can read it.
        viewDataBinding?.readingFragmentListViewModel = viewModel

    }

    override fun onDestroyView() {
        // Clearing before super stops the chains from setting text or visibility on views that are
        // being torn down.
        compositeDisposable.clear()
        super.onDestroyView()
    }


}
