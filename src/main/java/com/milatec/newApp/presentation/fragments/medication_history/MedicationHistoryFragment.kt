/*
 * Shows the medication history as a list whose adapter is rebuilt each time the view model emits
 * data. Each onResume starts a history load and subscribes to the data stream. Every emission
 * becomes a new MainMedicationHistoryAdapter that replaces the old one in the recycler.
 * onViewCreated sets up subscriptions that last for the view: the progress bar and no-data text
 * visibility, and scroll-state tracking that passes the first visible position to the view model.
 * onDestroyView disposes the adapters and clears those view subscriptions.
 */
package com.milatec.newApp.presentation.fragments.medication_history

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentMedicationHistoryBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.medication_history.main_item_list.MainMedicationHistoryAdapter
import com.milatec.newApp.presentation.fragments.readings_history.HistoryResultsAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MedicationHistoryFragment :
    AppBaseFragment<MedicationHistoryViewModel, FragmentMedicationHistoryBinding>() {

    override fun getTitleText() =
        StringProvider.instance?.getString("MEDICATION_HISTORY_NAVIGATION_TITLE").toString()

    override fun getLayoutID() = R.layout.fragment_medication_history

    override fun bindViewModel(
        viewDataBinding: FragmentMedicationHistoryBinding?,
        viewModel: MedicationHistoryViewModel?
    ) {
        viewDataBinding?.medicationHistoryViewModel = viewModel
    }

    override fun getSettingsActionId() = R.id.action_medicationHistoryFragment_to_settingsFragment

    private var historyResultsAdapter: HistoryResultsAdapter? = null
    /**
     * Holds subscriptions tied to the view's life. They are created in onViewCreated and cleared
     * in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the load and data subscriptions started in onResume. Clearing them on pause stops a
     * second resume from stacking a duplicate pair.
     */
    private val resumeDisposable = CompositeDisposable()

    /**
     * Keeps the adapter currently shown so it can be disposed when it is replaced or when the view
     * is destroyed.
     */
    private var mainMedicationHistoryAdapter: MainMedicationHistoryAdapter? = null

    /**
     * Runs on every resume, so each return to this screen starts a new history load and a new data
     * subscription, both held in resumeDisposable and cleared in onPause.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        setObservers()
    }

    override fun onPause() {
        resumeDisposable.clear()
        super.onPause()
    }

    private fun loadData() {
        // The load is subscribed without handlers. Its disposable is kept only so that onPause can
        // cancel it. If the view model or repository is absent, no load is started.
        viewModel?.loadHistory()?.subscribe()?.let { resumeDisposable.add(it) }
    }

    private fun setObservers() {
        // map runs after observeOn, so the adapter is built on the main thread.
        // childFragmentManager and requireActivity need the fragment to be attached when each
        // emission arrives.
        viewModel?.getData(viewLifecycleOwner)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { MainMedicationHistoryAdapter(it, childFragmentManager, requireActivity()) }
            ?.subscribe { initRecycler(it) }
            ?.let { resumeDisposable.add(it) }
    }

    private fun initRecycler(mainHistoryAdapter: MainMedicationHistoryAdapter) {
        val recyclerView: RecyclerView? =
            requireView().findViewById(R.id.medicationHistoryRecyclerViewId)
        // If the recycler is not found, nothing changes and the new adapter is not kept.
        recyclerView?.let {
            // The previous adapter must be disposed before the field is overwritten, or its
            // reference is lost and it can no longer be disposed.
            this.mainMedicationHistoryAdapter?.dispose()
            this.mainMedicationHistoryAdapter = mainHistoryAdapter
            it.adapter = mainMedicationHistoryAdapter

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setTabPosition(MainActivity.MEDICATION_FRAGMENT)
        viewDataBinding?.textViewNoAvailableData?.setText(StringProvider.instance?.getString("NO_DATA_AVAILABLE"))

        compositeDisposable.addAll(
            viewModel?.isShowLoadData(viewLifecycleOwner)?.observeOn(AndroidSchedulers.mainThread())
                ?.let {
                    val progressBar =
                        view.findViewById<AVLoadingIndicatorView>(R.id.progress_bar_load_medication_history_data)
                    // The emitted value is applied directly as a View visibility constant.
                    it.subscribe { progressBar.visibility = it }
                },
            viewModel?.showDataMsg(viewLifecycleOwner)?.observeOn(AndroidSchedulers.mainThread())
                ?.let {
                    val text =
                        requireView().findViewById<RazTextView>(R.id.text_view_no_available_data)
                    it.subscribe { text.visibility = it }
                }
        )

        // Reports the first visible item position whenever the scroll state changes
        val observable =
            RxRecyclerView.scrollStateChanges(requireView().findViewById(R.id.medicationHistoryRecyclerViewId))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This block runs on the main thread. The layout manager must be a
                    // LinearLayoutManager, or the cast throws.
                    val recycler =
                        requireView().findViewById<RecyclerView>(R.id.medicationHistoryRecyclerViewId)
                    val layoutManager = recycler.layoutManager
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                .observeOn(AndroidSchedulers.mainThread())

        // For example, if a scroll settles with item 3 at the top, scrollList passes 3 to the view
        // model. Repeated identical scroll states are filtered out upstream.
        observable
            .doOnNext { this.scrollList(it) }
            .subscribe()
            .let { compositeDisposable.add(it) }
    }

    private fun scrollList(currItemPostion: Int) {
        viewModel?.scrollList(currItemPostion)
    }

    /**
     * clear is used rather than dispose, so the same CompositeDisposable accepts new subscriptions
     * if onViewCreated runs again for a recreated view.
     */
    override fun onDestroyView() {
        historyResultsAdapter?.dispose()
        mainMedicationHistoryAdapter?.dispose()
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
