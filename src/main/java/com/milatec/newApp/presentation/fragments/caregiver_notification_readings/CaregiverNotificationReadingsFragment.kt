/*
 * Shows the caregiver's notification readings in a list and prompts the user when notification
 * permission is denied. The overridden getters give the base details fragment its list LiveData,
 * RecyclerView, title and binding. onViewCreated observes the view model's loader state and
 * permission-denied flag. A denial resets the flag and opens a dialog whose accept button launches
 * this app's system settings page. permissionChanged is called on attach and on every resume, so
 * returning from that settings page calls it again.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_readings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.BuildConfig
import com.milatec.newApp.R
import com.milatec.newApp.data.model.CaregiverNotification
import com.milatec.newApp.databinding.FragmentCaregiverNotificationReadingsBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.caregiver_notification_base.BaseCaregiverNotificationDetailsFragment
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.StringProvider

class CaregiverNotificationReadingsFragment : BaseCaregiverNotificationDetailsFragment<CaregiverNotificationReadingsViewModel, FragmentCaregiverNotificationReadingsBinding>(
    R.layout.fragment_caregiver_notification_readings
) {

    override fun bindViewModel(
        viewDataBinding: FragmentCaregiverNotificationReadingsBinding?,
        viewModel: CaregiverNotificationReadingsViewModel?
    ) {
        // Sets the layout's caregiverNotificationReadingsViewModel variable; if the binding is
        // null, nothing is set.
        viewDataBinding?.caregiverNotificationReadingsViewModel = viewModel
    }

    override fun getDataList(): MutableLiveData<List<CaregiverNotification>>? {
        return viewModel?.caregiverNotificationReadingsData
    }

    override fun getRecyclerView(): RecyclerView {
        // Works only while the fragment has a view; view!! throws before the view is created or
        // after it is destroyed.
        return view!!.findViewById(R.id.recycler_view)
    }

    override fun getTitleResId(): Int = R.string.readings_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader state is passed straight to the host, so this fragment must be hosted by
        // MainActivity or the cast throws.
        viewModel?.loaderState?.observe(viewLifecycleOwner, Observer { result ->
            (activity as MainActivity).changeLoaderState(result)
        })
        // A denial opens the dialog once; it is then marked as handled.
        viewModel?.isPermissionDenied?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                viewModel?.isPermissionDenied?.value = false
                showDialog()
            }
        })
    }

    // Asks the user to enable notifications in the app's system settings
    private fun showDialog() {
        // Accept opens settings, change is the second button, and the title explains why
        // notifications must be enabled there.
        val dialog = CustomDialog.Builder()
            .setAccept(StringProvider.getInstance()?.getString("SETTING_BUTTON").toString())
            .setChange(StringProvider.getInstance()?.getString("FORM_NAVIGATION_TITLE").toString())
            .setTitle(StringProvider.getInstance()?.getString("REGISTER_FOR_NOTIFICATION_IN_SETTINGS_MESSAGE").toString())
            .setContext(requireActivity()).build()
        dialog.show()
        // Both subscriptions are held in compositeDisposable, so they end when that container is
        // cleared.
        compositeDisposable.add(
            dialog
                .okClick.doOnNext {
                    // The package URI points the settings screen at this app's own details page.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${BuildConfig.APPLICATION_ID}")
                    )
                    startActivity(intent)
                }.subscribe { dialog.dismiss() }
        )
        compositeDisposable.add(
            dialog
                .cancelClick
                .subscribe {
                    dialog.dismiss()
                }
        )
    }


    /**
     * Calls permissionChanged before super on every resume, including the return from the settings
     * page that showDialog opens.
     */
    override fun onResume() {
        viewModel?.permissionChanged()
        super.onResume()
    }

    override fun onAttach(context: Context) {
        viewModel?.permissionChanged()
        super.onAttach(context)
    }

}
