/*
 * Feeds a RecyclerView with one row per Reading, and each row holds its own nested
 * MeasurementAdapter for that reading's items. Binding a row decides which of the reading's lists
 * goes to the nested adapter. Every nested adapter is kept, and its picker and start-process
 * events are forwarded into two shared subjects that callers observe through read-only views.
 * Calling dispose passes disposal on to every nested adapter, so it belongs in the owning screen's
 * teardown.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.Measurement
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.databinding.HolderReadingHistoryMainItemBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HistoryResultsAdapter(
    private val childFragmentManager: FragmentManager,
    private val context: Context?,
    val activity: FragmentActivity?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = HistoryResultsAdapter::class.java.simpleName

    /**
     * viewType is ignored, so every row is inflated from the same layout and becomes a
     * ReadingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.holder_reading_history_main_item, parent, false
        )
        return ReadingViewHolder(binding)
    }

    /**
     * A null list counts as zero rows rather than failing.
     */
    override fun getItemCount() = mReadingList?.size ?: 0
    private fun getItem(position: Int): Reading? {
        Log.d("TEST_GAME", " HistoryResultsAdapter -> getItem")
        return mReadingList?.get(position)
    }

    inner class ReadingViewHolder(private val viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        // Each row shows its own day's measurements, so each row has its own adapter.
        private val measurementAdapter = newMeasurementAdapter()

        fun onBind(reading: Reading?) {
            Log.d("TEST_GAME", "1 HistoryResultsAdapter -> onBind!!!!!")
            reading?.historyMeasurement?.let { measurementList ->
                if (measurementList.isNotEmpty()) {
                    // This bare cast makes the later lines see the typed binding, and it throws
                    // ClassCastException if the layout's binding were any other class.
                    viewDataBinding as HolderReadingHistoryMainItemBinding
                    @Suppress("UNCHECKED_CAST")
                    measurementAdapter.updateData(measurementList as List<MedicationHistoryItem>)
                    viewDataBinding.measurementsRecycler.adapter = measurementAdapter
                    viewDataBinding.reading = reading
                }
            }
            // This runs after the historyMeasurement block, so when both lists are non-empty the
            // measurement data is what the row's adapter ends up with.
            reading?.measurement?.let { measurementList ->
                if (measurementList.isNotEmpty()) {
                    viewDataBinding as HolderReadingHistoryMainItemBinding
                    // The branch is chosen from the first element alone: a list whose first item
                    // is a Measurement is passed on whole as List<Measurement>. A list that starts
                    // with any other type matches neither branch and leaves the row unchanged.
                    if (measurementList.first() is Measurement) {
                        Log.d("TEST_GAME", "1 HistoryResultsAdapter -> updateData measurementsList")
                        @Suppress("UNCHECKED_CAST")
                        measurementAdapter.updateData(measurementList as List<Measurement>)
                        viewDataBinding.measurementsRecycler.adapter =
                            measurementAdapter
                        viewDataBinding.reading = reading
                    } else if (measurementList.first() is MedicationLobbyItem) {
                        Log.d(
                            "TEST_GAME",
                            "2 HistoryResultsAdapter -> updateData MedicationLobbyItem"
                        )
                        @Suppress("UNCHECKED_CAST")
                        measurementAdapter.updateData(measurementList as List<MedicationLobbyItem>)
                        viewDataBinding.measurementsRecycler.adapter =
                            measurementAdapter
                        viewDataBinding.reading = reading
                    }
                }
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mReadingList?.sortedByDescending { it.dayInMonth }
        (holder as ReadingViewHolder).onBind(getItem(position))
    }

    /**
     * getItemCount and getItem read this afresh on each call, so assigning a new list takes effect
     * on the next layout pass.
     */
    var mReadingList: List<Reading>? = ArrayList()

    /**
     * The rows' adapters; each hands its events on to the two streams below.
     */
    private val measurementAdapters = ArrayList<MeasurementAdapter>()
    /**
     * PublishSubject passes on only events emitted after a subscriber joins, so earlier picker or
     * start events are not replayed.
     */
    private val pickerResult = PublishSubject.create<MeasurementAdapter.DataPickerByMeasurement>()
    private val startProcess = PublishSubject.create<Int>()

    /**
     * This runs once per created view holder, so the number of kept adapters follows the holders
     * RecyclerView makes, not the number of readings. Subscribing the subjects to each adapter's
     * streams merges all rows' events into them.
     */
    private fun newMeasurementAdapter() = MeasurementAdapter(childFragmentManager, ArrayList(), activity).also {
        measurementAdapters.add(it)
        it.getPickerResult().subscribe(pickerResult)
        it.isStartProcess().subscribe(startProcess)
    }

    /**
     * Both streams carry events from every row.
     */
    fun getPickerResult(): Observable<MeasurementAdapter.DataPickerByMeasurement>? = pickerResult.hide()
    /**
     * hide() stops callers from casting the result back to a subject and pushing their own events.
     */
    fun isStartProcess(): Observable<Int>? = startProcess.hide()

    /**
     * This disposes each nested adapter but leaves the list of adapters and both subjects as they
     * are.
     */
    fun dispose(){
        measurementAdapters.forEach { it.dispose() }
    }
}
