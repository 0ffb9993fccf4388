package com.milatec.newApp.presentation.fragments.settings_base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.presentation.fragments.base.FragmentBase
import com.milatec.newApp.utils.DividerItemDecoration

/**
 * Generic base Fragment for displaying a settings list using a [RecyclerView].
 *
 * @param VM the [AppBaseViewModel] type this fragment binds to
 * @param VDB the [androidx.databinding.ViewDataBinding] for this fragment
 * @param layoutID layout resource ID for the fragment view
 */
abstract class BaseSettingFragment<VM : AppBaseViewModel<*>, VDB : ViewDataBinding>(
    private val layoutID: Int
) : FragmentBase<VM, VDB>(layoutID) {

    /** Adapter instance for settings items */
    private lateinit var mSettingsAdapter: BaseSettingsAdapter

    /**
     * Returns the layout passed to the constructor.
     */
    override fun getLayoutID(): Int = layoutID

    /**
     * Does nothing by default. The list is shown through setObservers instead.
     */
    override fun bindViewModel(viewDataBinding: VDB?, viewModel: VM?) {}

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. Every emission
     * builds a new adapter from the full list.
     */
    override fun setObservers() {
        // Observe the data list and update UI accordingly
        getDataList()?.observe(viewLifecycleOwner, Observer<List<Setting>> { dataList ->
            mSettingsAdapter = BaseSettingsAdapter(dataList, context)
            // If no RecyclerView is returned, the new adapter is created but never attached.
            getRecyclerView()?.apply {
                adapter = mSettingsAdapter
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(DividerItemDecoration(requireContext()))
                mSettingsAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Returns the [RecyclerView] instance for settings.
     */
    abstract fun getRecyclerView(): RecyclerView?

    /**
     * Returns a [MutableLiveData] list of [Setting] items.
     */
    abstract fun getDataList(): MutableLiveData<out List<Setting>>?
}
