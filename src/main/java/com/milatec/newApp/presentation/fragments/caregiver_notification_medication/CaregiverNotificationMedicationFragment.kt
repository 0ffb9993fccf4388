/*
 * Shows the caregiver medication notification list through
 * BaseCaregiverNotificationDetailsFragment and reacts to permission state held in its view model.
 * In onAttach and on every onResume it asks the view model to recheck the permission. When the
 * view model sets isPermissionDenied to true, the fragment clears the flag and shows a dialog
 * whose accept button opens the system app-details settings screen. Loader state from the view
 * model is forwarded to MainActivity.changeLoaderState.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_medication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.CaregiverNotification
import com.milatec.newApp.databinding.FragmentCaregiverNotificationMedicationBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.caregiver_notification_base.BaseCaregiverNotificationDetailsFragment
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.StringProvider

@ExperimentalStdlibApi
open class CaregiverNotificationMedicationFragment :
  BaseCaregiverNotificationDetailsFragment<CaregiverNotificationMedicationViewModel,
      FragmentCaregiverNotificationMedicationBinding>(
      R.layout.fragment_caregiver_notification_medication) {

  override fun getDataList(): MutableLiveData<List<CaregiverNotification>>? {
    return getViewModel()?.caregiverNotificationMedicationData
  }

  override fun getRecyclerView(): RecyclerView {
    return view!!.findViewById(R.id.recycler_view)
  }

  override fun bindViewModel(viewDataBinding: FragmentCaregiverNotificationMedicationBinding?,
      viewModel: CaregiverNotificationMedicationViewModel?) {
    viewDataBinding?.caregiverNotificationMedicationFragmentViewModel = viewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Casts activity to MainActivity, so hosting this fragment in any other activity throws a
    // ClassCastException when loader state arrives.
    getViewModel()?.loaderState?.observe(viewLifecycleOwner, Observer<Int> {
      (activity as MainActivity).changeLoaderState(it)
    })

    getViewModel()?.isPermissionDenied?.observe(viewLifecycleOwner, Observer<Boolean?> {
      if (it == true) {
        // Resets the flag before showing the dialog. Otherwise the same true value, replayed to a
        // new observer after the view is recreated, would show the dialog again.
        getViewModel()?.isPermissionDenied?.value = false
        showDialog()
      }
    })
  }

  private fun showDialog() {
    val dialog = CustomDialog.Builder()
        .setAccept(StringProvider.getInstance()?.getString("SETTING_BUTTON").toString())
        .setChange(StringProvider.getInstance()?.getString("FORM_NAVIGATION_TITLE").toString())
        .setTitle(StringProvider.getInstance()
            ?.getString("REGISTER_FOR_NOTIFICATION_IN_SETTINGS_MESSAGE").toString())
        .setContext(requireActivity())
        .build()

    dialog.show()

    // Both click subscriptions go into the inherited compositeDisposable, so they are disposed
    // together with the fragment's other subscriptions.
    compositeDisposable.add(
        dialog
            .okClick
            .doOnNext {
              // Starts the system app-details settings page for the package in the URI before the
              // dialog is dismissed, so the user can change the permission there.
              val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.parse("package:com.lorravo.medical"))
              startActivity(intent)
            }
            .subscribe {
              dialog.dismiss()
            })

    compositeDisposable.add(
        dialog.
        cancelClick
            .subscribe {
              dialog.dismiss()
            })
  }

  /**
   * Rechecks on every resume, which also covers coming back from the settings screen opened by the
   * dialog; the call runs before super.onResume().
   */
  override fun onResume() {
    getViewModel()?.permissionChanged()
    super.onResume()
  }

  /**
   * Runs before super.onAttach(). getViewModel() is nullable, so the call is skipped whenever it
   * returns null.
   */
  override fun onAttach(context: Context) {
    getViewModel()?.permissionChanged()
    super.onAttach(context)
  }

  override fun getTitleResId(): Int {
    return R.string.medications_title
  }
}
