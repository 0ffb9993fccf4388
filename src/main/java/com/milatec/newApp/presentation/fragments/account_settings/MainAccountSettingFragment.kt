/*
 * Shows the account settings screen as a list of settings. The base fragment receives the recycler
 * view, the view model's account settings LiveData as its data, and the view model bound into the
 * layout. Once the view exists, the subtitle is set to a localized string.
 */
package com.milatec.newApp.presentation.fragments.account_settings

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.FragmentAccountSettingsBinding
import com.milatec.newApp.presentation.fragments.settings_base.BaseSettingFragment
import com.milatec.newApp.utils.StringProvider

class MainAccountSettingFragment : BaseSettingFragment<MainAccountSettingsViewModel,FragmentAccountSettingsBinding>(R.layout.fragment_account_settings) {

    override fun bindViewModel(viewDataBinding: FragmentAccountSettingsBinding?, viewModel: MainAccountSettingsViewModel?) {
        viewDataBinding?.mainAccountSettingsFragmentViewModel = viewModel
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getRecyclerView(): RecyclerView {
        // Needs the fragment's view to exist: view!! throws if this is called before the view is
        // created or after it is destroyed.
        return view!!.findViewById(R.id.recycler_view)
    }

    /**
     * Returns null while no view model is attached.
     */
    override fun getDataList(): MutableLiveData<List<Setting>>? {
        return viewModel?.accountSettingsData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // localize subtitle text
        textViewSubTitleSettings.text = StringProvider.getInstance()?.getString("ACCOUNT_SETTINGS_CELL_TITLE")
    }
}
