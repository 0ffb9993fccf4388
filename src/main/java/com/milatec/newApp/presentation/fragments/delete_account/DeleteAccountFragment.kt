/*
 * Shows the delete-account screen on top of the shared settings base. It fills the warning text,
 * the confirm button and the subtitle from StringProvider, and passes the confirm tap to the view
 * model. It also reacts to the view model's two LiveData signals: a closeDialog emission navigates
 * to home, and a true restartApp emission hands the activity to ClearAllData to restart the app.
 * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.milatec.newApp.presentation.fragments.delete_account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.FragmentDeleteAccountBinding
import com.milatec.newApp.presentation.fragments.settings_base.BaseSettingFragment
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

class DeleteAccountFragment : BaseSettingFragment<DeleteAccountViewModel, FragmentDeleteAccountBinding>(
    R.layout.fragment_delete_account
) {
    /**
     * Returning null here means this screen gives the base class no settings list.
     */
    override fun getDataList(): MutableLiveData<List<Setting>>? = null

    override fun getRecyclerView(): RecyclerView? = null

    override fun getTitleText(): String {
        // The !! throws if StringProvider has no instance or has no string for this key.
        return StringProvider.getInstance()?.getString("SETTING_TYPE_HEADER_TITLE")!!
    }

    override fun getTitleResId(): Int = 0

    override fun bindViewModel(viewDataBinding: FragmentDeleteAccountBinding?, viewModel: DeleteAccountViewModel?) {
        viewDataBinding?.deleteAccountViewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textViewDescription = view.findViewById<RazTextView>(R.id.text_view_delete_account_description)
        textViewDescription.text = StringProvider.getInstance()?.getString("DELETE_ACCOUNT_WARNING_MESSAGE")

        val textViewAcceptDeleteAll = view.findViewById<RazTextView>(R.id.text_view_accept_delete_all)
        textViewAcceptDeleteAll.text = StringProvider.getInstance()?.getString("YES_IM_SURE_BUTTON")

        textViewAcceptDeleteAll.setOnClickListener {
            viewModel?.onClickDeleteAll(activity)
        }

        textViewSubTitleSettings.text = StringProvider.getInstance()?.getString("DELETE_MY_ACCOUNT_TITLE")

        // This navigates on any emitted value, true or false; only the restartApp observer checks
        // the flag.
        viewModel?.closeDialog?.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_deleteAccountFragment_to_homeFragment)
        })

        viewModel?.restartApp?.observe(viewLifecycleOwner, {
            if (it) {
                ClearAllData().restartApp(activity)
            }
        })
    }
}
