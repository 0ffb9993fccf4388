/*
 * Supplies the hooks BaseSettingFragment needs for the caregiver notification menu. It binds the
 * view model into the layout and hands the base class the view model's LiveData of Setting rows,
 * the RecyclerView and the title string.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_main

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.FragmentMainCaregiverNotificationBinding
import com.milatec.newApp.presentation.fragments.settings_base.BaseSettingFragment

class MainCaregiverNotificationFragment : BaseSettingFragment<MainCaregiverNotificationViewModel, FragmentMainCaregiverNotificationBinding>(R.layout.fragment_main_caregiver_notification) {

    override fun bindViewModel(viewDataBinding: FragmentMainCaregiverNotificationBinding?, viewModel: MainCaregiverNotificationViewModel?) {
        viewDataBinding?.mainCaregiverNotificationFragmentViewModel = viewModel
    }

    override fun getDataList(): MutableLiveData<List<Setting>>? {
        return getViewModel()?.caregiverNotificationsData
    }

    /**
     * Uses view!!, so it throws if called before the view exists or after it is destroyed.
     */
    override fun getRecyclerView(): RecyclerView {
        return view!!.findViewById(R.id.recycler_view)
    }

    override fun getTitleResId(): Int {
        return R.string.caregiver_notification
    }
}
