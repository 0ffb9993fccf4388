/*
 * Shows the user's appointment list and ties the view model's Rx streams to list display,
 * navigation and a delete confirmation dialog. setObservers runs from onCreateView and subscribes
 * to three streams: the list, the add-appointment click and the send-message click. Each list
 * emission hides the progress loader and builds a new adapter. onViewCreated sets the button text
 * and icon visibility, and for caregiver users it allows pull-to-refresh only when the list is
 * idle at its top. Every Rx subscription goes into one CompositeDisposable, which onDestroyView
 * clears.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.databinding.FragmentAppointmentPlanBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppointmentPlanFragment :
    AppBaseFragment<AppointmentPlanViewModel, FragmentAppointmentPlanBinding>(AppointmentPlanFragment::class.java.name),
    AppointmentListAdapter.RecyclerViewClickListener {

    lateinit var appointmentListAdapter: AppointmentListAdapter
    /**
     * Holds every Rx subscription made by this fragment. It is cleared rather than disposed, so
     * the same instance can take new subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getTitleText(): String {
        return StringProvider.getInstance()?.getString("APPOINTMENTS")!!
    }

    /**
     * Observers are set on every call, not only when isFirstTime is true.
     */
    override fun onCreateView(savedInstanceState: Bundle?, isFirstTime: Boolean) {
        super.onCreateView(savedInstanceState, isFirstTime)
        setObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addAppointmentBtn = view.findViewById<RazTextView>(R.id.add_appointment_btn)
        addAppointmentBtn?.text = viewModel?.getButtonText()
        val caregiverUser = viewModel?.isCaregiverUser
        val iconButtonMessage = view.findViewById<ImageView>(R.id.message_icon_appointment)
        // If there is no view model, the icon falls back to INVISIBLE rather than GONE, so it
        // still takes up layout space.
        iconButtonMessage.visibility = viewModel?.getIconButtonVisibility() ?: View.INVISIBLE
        val iconRegularMessage = view.findViewById<ImageView>(R.id.icon_add_appointment)
        iconRegularMessage.visibility = viewModel?.getIconRegularVisibility() ?: View.INVISIBLE
        // The stream is subscribed with an empty handler, so any work lies inside the returned
        // stream. Its disposable is kept so the stream ends with the view.
        val iconMessageDisposable = viewModel?.showDataMsg(this)?.subscribe {
        }
        iconMessageDisposable?.let { compositeDisposable.add(it) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.appointment_list_recycler)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAppointment)
        // Refresh starts disabled, and only the caregiver branch below can turn it on, so for
        // other users it stays off.
        swipeRefresh.isEnabled = false

        if (caregiverUser == true) {
            // Pull-to-refresh is enabled only while the list rests at its top
            compositeDisposable.add(RxRecyclerView.scrollStateChanges(recyclerView).subscribe({
                // Only the idle state is checked. canScrollVertically(-1) is false exactly when
                // the list is at its top. For example, scrolling down and then back up to the top
                // and stopping enables refresh, while stopping mid-list disables it.
                if (it == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        swipeRefresh.isEnabled = true
                        Log.d("TEST_GAME", "START SCROLL")
                    } else {
                        swipeRefresh.isEnabled = false
                        Log.d("TEST_GAME", "NOT START SCROLL")

                    }
                }}))


            // Each pull first removes the earlier observers on isFinishReloadData, so repeated
            // pulls never stack observers. The spinner stops only when the value observed is true.
            swipeRefresh.setOnRefreshListener {
                viewModel?.swipeToRefresh(requireActivity())
                viewModel?.isFinishReloadData?.removeObservers(viewLifecycleOwner)
                viewModel?.isFinishReloadData?.observe(viewLifecycleOwner, Observer {
                    if(it!!){
                        swipeRefresh.isRefreshing=false
                    }
                })

            }
        }


    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_appointment_plan
    }

    override fun bindViewModel(
        viewDataBinding: FragmentAppointmentPlanBinding?,
        viewModel: AppointmentPlanViewModel?
    ) {
        viewDataBinding?.appointmentListFragmentViewModel = viewModel
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_appointmentsFragment_to_settingsFragment
    }

    override fun isNeedShowBackButton(): Boolean {
        return false
    }

    private fun setObservers() {

        // The loader is shown before any subscription. The list stream hides it on every emission,
        // so it stays visible until the first list arrives.
        val progressLoadDialogAppointment = viewDataBinding?.progressLoadDialogAppointment!!
        progressLoadDialogAppointment.visibility = View.VISIBLE
        // doOnSubscribe sets addSendMessageToPatientClicked to false at subscription time. Each
        // emission after that is mapped to the encouragement action id and navigated.
        val openSendMessageDisposable: Disposable? = viewModel?.openSendMessageToPatient(this)
            ?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe { viewModel?.addSendMessageToPatientClicked?.value = false }
            ?.map { R.id.action_appointmentsFragment_to_caregiverEcouragementFragment }
            ?.subscribe { findNavController().navigate(it) }

        // Every emission replaces the displayed list through initList, not just the first one.
        val dataDisposable: Disposable? = viewModel?.getAppointmentPlanList(this)
            ?.doOnNext { progressLoadDialogAppointment.visibility = View.GONE }
            ?.subscribe { items -> initList(items) }

        // Follows the same pattern as the send-message stream: the flag is reset on subscribe,
        // then each emission navigates to the doctor appointment screen.
        val addAppointmentDisposable: Disposable? = viewModel?.getAddAppointmentClicked(this)
            ?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe { viewModel?.addAppointmentClicked?.value = false }
            ?.map { R.id.action_appointmentsFragment_to_doctorAppointmentFragment }
            ?.subscribe {
                findNavController().navigate(it)
            }

        compositeDisposable.addAll(
            dataDisposable,
            addAppointmentDisposable,
            openSendMessageDisposable
        )

    }

    /**
     * A new adapter is built for each list. It reports delete and edit clicks back to this
     * fragment through RecyclerViewClickListener.
     */
    private fun initList(appointments: ArrayList<Appointment>) {
        appointmentListAdapter =
            AppointmentListAdapter(appointments, viewDataBinding?.fragmentHeader!!)
        appointmentListAdapter.setOnItemClickListener(this)
        viewDataBinding?.appointmentListRecycler?.adapter = appointmentListAdapter
        appointmentListAdapter.notifyDataSetChanged()
    }


    @SuppressLint("StringFormatInvalid")
    private fun showDialog(position: Int, appointment: Appointment) {
        // The doctor's name is placed into a string resource, and that result is then placed into
        // the DELETE_PLAN_POPUP_TITLE format.
        val userName =
            resources.getString(
                R.string.activity_login_sign_in_phone_number_only_dialog_title_text,
                appointment.doctorName
            )

        // With no attached activity, dialog is null. In that case nothing is shown and no click
        // subscriptions are made.
        val dialog = activity?.let {
            CustomDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_YES_BUTTON_TITLE"))
                .setChange(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE"))
                .setTitle(
                    String.format(
                        StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_TITLE")!!,
                        "$userName"
                    )
                )
                .setContext(it)
                .build()
        }

        dialog?.show()

        // Accepting dismisses the dialog, sets the MainActivity loader state to 0 and calls
        // removeItem. When removeItem emits, the adapter redraws.
        val acceptDisposable = dialog?.okClick?.subscribe {
            dialog.dismiss()
            (activity as MainActivity).changeLoaderState(0)
            viewModel
                ?.removeItem(position, appointment, requireActivity())
                ?.subscribe {
                    appointmentListAdapter.notifyDataSetChanged()
                }?.let { compositeDisposable.add(it) }
        }
        val cancelDisposable = dialog?.cancelClick?.subscribe {
            dialog.dismiss()
        }

        // Each opened dialog adds two more disposables to the composite, which keeps growing until
        // onDestroyView clears it.
        compositeDisposable.addAll(acceptDisposable, cancelDisposable)
    }


    override fun onDeleteClickListener(position: Int, appointment: Appointment) {
        showDialog(position, appointment)
    }

    /**
     * Editing goes to the same destination as the add button, but passes the chosen appointment as
     * a navigation argument.
     */
    override fun onEditClickListener(position: Int, appointment: Appointment) {
        val directions =
            AppointmentPlanFragmentDirections.actionAppointmentsFragmentToDoctorAppointmentFragment(
                appointment
            )
        findNavController().navigate(directions)
    }

    /**
     * Subscriptions are cleared before super.onDestroyView, so no handler runs against a destroyed
     * view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        generalDialog?.onDispose()
        super.onDestroyView()
    }

}
