/*
 * Base fragment that shows a subclass-supplied LiveData list of caregiver notifications in a
 * subclass-supplied RecyclerView. Observation starts once the base view setup in onCreateView has
 * returned. Each new list replaces the adapter, and the divider is added only once. onDestroyView
 * releases the adapter's subscriptions and the protected container that subclasses can fill.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_base

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.CaregiverNotification
import com.milatec.newApp.presentation.fragments.base.FragmentBase
import com.milatec.newApp.utils.DividerItemDecoration

import io.reactivex.disposables.CompositeDisposable

abstract class BaseCaregiverNotificationDetailsFragment<VM : AppBaseViewModel<*>, VDB : ViewDataBinding>(layoutID: Int) : FragmentBase<VM, VDB>(layoutID) {
    private var mCaregiverNotificationDetailsAdapter: BaseCaregiverNotificationDetailsAdapter? = null
    /**
     * Available to subclasses for their own subscriptions, and cleared when the view is destroyed.
     */
    protected val compositeDisposable = CompositeDisposable()
    abstract fun getDataList(): MutableLiveData<List<CaregiverNotification>>?
    abstract fun getRecyclerView(): RecyclerView?
    override fun bindViewModel(viewDataBinding: VDB?, viewModel: VM?) {}

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Observers are attached only after the base setup has finished.
        setObservers()
    }

    override fun setObservers() {
        // Tied to the view lifecycle, so updates stop with the view. A null LiveData means no list
        // is ever shown.
        getDataList()?.observe(viewLifecycleOwner, object : Observer<List<CaregiverNotification>> {
            override fun onChanged(caregiverNotificationList: List<CaregiverNotification>) {
                // Every emission builds a new adapter and replaces the previous one, which is
                // disposed first.
                mCaregiverNotificationDetailsAdapter?.dispose()
                mCaregiverNotificationDetailsAdapter = BaseCaregiverNotificationDetailsAdapter(caregiverNotificationList)
                getRecyclerView()?.let {
                    it.adapter = mCaregiverNotificationDetailsAdapter
                    // A fresh layout manager is set on every emission along with the new adapter.
                    it.layoutManager = LinearLayoutManager(activity)
                    // Stops dividers from piling up on repeated emissions. On the second list, for
                    // example, the existing DividerItemDecoration is found and none is added.
                    if ((0 until it.itemDecorationCount).none { i -> it.getItemDecorationAt(i) is DividerItemDecoration }) {
                        it.addItemDecoration(DividerItemDecoration(requireContext()))
                    }
                    mCaregiverNotificationDetailsAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable if the view is created again.
        compositeDisposable.clear()
        // The adapter reference is kept, so a later emission or destroy disposes it again, which
        // only clears an already empty container.
        if (mCaregiverNotificationDetailsAdapter != null) mCaregiverNotificationDetailsAdapter!!.dispose()
        super.onDestroyView()
    }
}
