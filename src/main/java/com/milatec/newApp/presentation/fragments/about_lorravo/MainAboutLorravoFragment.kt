/*
 * Shows the about screen as a settings-style list, taking its rows from the view model's LiveData
 * and its RecyclerView from the layout through the base class hooks. The view model is bound into
 * the data-binding layout, and the subtitle header is filled from StringProvider once the view
 * exists. A tap on the trademark view opens an external web page with a VIEW intent.
 */
package com.milatec.newApp.presentation.fragments.about_lorravo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.FragmentAboutLorravoBinding
import com.milatec.newApp.presentation.fragments.settings_base.BaseSettingFragment
import com.milatec.newApp.utils.StringProvider

class MainAboutLorravoFragment : BaseSettingFragment<MainAboutLorravoViewModel, FragmentAboutLorravoBinding>(R.layout.fragment_about_lorravo) {
    override fun bindViewModel(
        viewDataBinding: FragmentAboutLorravoBinding?,
        viewModel: MainAboutLorravoViewModel?
    ) {
        viewDataBinding?.setMainAboutLorravoViewModel(viewModel)
    }

    override fun getTitleResId(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base has set up the subtitle view; a missing StringProvider
        // leaves the text null.
        textViewSubTitleSettings.text =
            StringProvider.getInstance()?.getString("ABOUT_LORRAVO_SETTINGS_HEADER_TITLE")
    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. When that context is null, the tap does nothing.
        viewDataBinding?.trademark?.setOnClickListener {
            val broadcast =
                Intent("android.intent.action.VIEW", Uri.parse(PRIVACY_POLICY_URL))
            broadcast.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MainApplication.getAppContext()?.let { context ->
                ContextCompat.startActivity(
                    context,
                    broadcast,
                    null
                )
            }
        }
    }

    /**
     * Null while the fragment has no view model.
     */
    override fun getDataList(): MutableLiveData<MutableList<Setting>>? = viewModel?.getAboutLorravoData()

    /**
     * Throws if called before the view is created or after it is destroyed.
     */
    override fun getRecyclerView(): RecyclerView =
        view!!.findViewById(R.id.recycler_view)

    companion object{
        private const val PRIVACY_POLICY_URL = "https://www.company.example"
    }


}
