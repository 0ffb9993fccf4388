/*
 * Hosts the reading-units settings screen. Each emission of the view model's unitsListData
 * replaces the adapter with a new ReadingUnitsAdapter and attaches it, with a vertical
 * LinearLayoutManager, to the recycler view. onDestroyView tears down the current adapter's nested
 * adapters before the base teardown runs. onViewCreated sets the subtitle text from
 * StringProvider.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.databinding.FragmentReadingUnitsBinding
import com.milatec.newApp.presentation.fragments.base.FragmentBase
import com.milatec.newApp.utils.StringProvider

class ReadingUnitsFragment : FragmentBase<ReadingUnitsViewModel, FragmentReadingUnitsBinding>(R.layout.fragment_reading_units) {
    /**
     * Assigned only inside the observer, so onDestroyView needs at least one emission to have
     * arrived first.
     */
    private lateinit var mUnitsAdapter: ReadingUnitsAdapter

    override fun getTitleResId(): Int {
        return R.string.reading_units
    }

    override fun setObservers() {
        viewModel?.let {
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
            // registered again for a new view.
            it.unitsListData.observe(viewLifecycleOwner, Observer { unitsList ->
                mUnitsAdapter = ReadingUnitsAdapter(unitsList)
                val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
                mRecyclerView.adapter = mUnitsAdapter
                mRecyclerView.layoutManager = LinearLayoutManager(activity)
                mUnitsAdapter.notifyDataSetChanged()
            })
        }
    }

    override fun bindViewModel(viewDataBinding: FragmentReadingUnitsBinding?, viewModel: ReadingUnitsViewModel?) {
        viewDataBinding?.let {
            it.readingUnitsFragmentViewModel = viewModel
        }
    }

    override fun onDestroyView() {
        // Runs before super so the nested adapters are torn down while the view still exists.
        mUnitsAdapter.destroyed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textViewSubTitleSettings.text = StringProvider.instance?.getString("READING_UNIT_SETTING")
    }
}
