/*
 * Drives the appointment plan screen by holding the appointment list, the empty-state visibility
 * and the click flags in LiveData, which it exposes to the fragment as RxJava Observables bound to
 * a lifecycle. Construction subscribes to the model's change stream, which reloads the list from
 * AppointmentsDataManager on each emission, and asks the model for all appointments.
 * swipeToRefresh fetches three server sources, stores them, then repeats that model request.
 * Caregiver users get a message-patient action in place of add-appointment. Subscriptions kept in
 * compoDisposable end in onCleared.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.repositories.AppointmentsRepository
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class AppointmentPlanViewModel : AppBaseViewModel<AppointmentPlanModel>() {
    private val compoDisposable = CompositeDisposable()
    var addSendMessageToPatientClicked = MutableLiveData<Boolean>()
    var layoutTitle = MutableLiveData<String>()
    private var addAppointmentBtnText = MutableLiveData<String>()
    private val homePageDataManager = HomePageDataManager.getHomePageRepository()

    var isFinishReloadData = MutableLiveData<Boolean>()

    var appointmentsList = MutableLiveData<ArrayList<Appointment>>()
    var addAppointmentClicked = MutableLiveData<Boolean>()
    private var noDataState = MutableLiveData<Int>()
    /**
     * Read once at construction, before the init block runs; with no model it stays false, so the
     * button text and icon visibility are fixed for this instance.
     */
    val isCaregiverUser = model?.isCaregiverUser ?: false
    private val patientName = model?.patientName


    init {
        // The subscription goes into compoDisposable so onCleared stops it; a refresh happens only
        // while MainApplication.appContext is non-null.
        model?.notifyDataChanged()
            ?.doOnNext {
                MainApplication.appContext?.let { it1 -> refreshData(it1) }
            }
            ?.subscribe { }
            ?.let { compoDisposable.add(it) }
        initLayoutText()
        model?.getAllAppointments()
        // Starting at false is harmless because the click observables pass only true values.
        addAppointmentClicked.value = false
    }

    fun getAppointmentPlanList(lifeCycle: LifecycleOwner): Observable<ArrayList<Appointment>> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifeCycle,
                appointmentsList
            )
        )
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // An empty list gives VISIBLE and any other list gives GONE, so zero appointments
                // shows the empty-state message; postValue allows this from any thread.
                noDataState.postValue(

                    if (it.isEmpty())
                        View.VISIBLE
                    else
                        View.GONE
                )
            }
    }


    /**
     * Emits only true values, so one emission means one request to open the add-appointment flow.
     */
    fun getAddAppointmentClicked(lifeCycle: LifecycleOwner): Observable<Boolean> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifeCycle,
                addAppointmentClicked
            )
        )
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }

    fun showDataMsg(lifeCycle: LifecycleOwner): Observable<Int> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifeCycle,
                noDataState
            )
        )
    }


    private fun initLayoutText() {
        layoutTitle.value =
            StringProvider.getInstance()?.getString("APPOINTMENT_PLAN")
        addAppointmentBtnText.value =
            StringProvider.getInstance()?.getString("ADD_DOCTOR_APPOINTMENT_BUTTON")
    }

    fun openSendMessageToPatient(lifeCycle: LifecycleOwner): Observable<Boolean> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifeCycle,
                addSendMessageToPatientClicked
            )
        ).subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }

    /**
     * Sets exactly one of the two flags, chosen by user type, and the matching observable handles
     * it.
     */
    fun addAppointment(view: View) {
        if (isCaregiverUser)
            addSendMessageToPatientClicked.value = true
        else
            addAppointmentClicked.value = true
    }


    fun removeItem(position: Int, appointment: Appointment, activity: Activity): Observable<Int>? {
        // The row is removed only after the delete stream emits, and position must still index the
        // current list; the list is edited in place, so LiveData observers get no new value.
        return model?.deleteAppointment(appointment, activity)?.doOnNext {
            appointmentsList.value?.removeAt(position)
        }
    }


    fun getIconButtonVisibility(): Int {
        return if (isCaregiverUser) View.VISIBLE else View.GONE
    }

    fun getIconRegularVisibility(): Int {
        return if (!isCaregiverUser) View.VISIBLE else View.GONE
    }

    private fun refreshData(context: Context) {
        // The result may be null, and it is posted as it is.
        val list = AppointmentsDataManager.getInstance(context)?.getAppointmentsList()
        appointmentsList.postValue(list)
    }

    override fun onCleared() {
        compoDisposable.dispose()
        super.onCleared()
    }

    fun getButtonText(): String =
        if (isCaregiverUser)
            /**
             * toString on a null result yields the text "null" instead of throwing.
             */
            StringProvider.getInstance()?.getString("MESSAGE_YOUR_PATIENT_BUTTON_TITLE").toString()
        else
            StringProvider.getInstance()?.getString("ADD_DOCTOR_APPOINTMENT_BUTTON").toString()

    fun swipeToRefresh(requireActivity: FragmentActivity) {
        val obsFixedAppointments =
            AppointmentsRepository(requireActivity).getAppointmentsFromServer()

        val obsMissingSchedulersDetails = GetSchedulersController()
            .allMissingSchedulers
            ?.doOnError {
                // This only logs the error; the error itself still travels on to the combined
                // stream.
                Log.d("TEST_MISSING", it.message!!)
            }
            ?.doOnNext {
                homePageDataManager?.addMissingListAsync(it)
            }
            ?.map {
                true
            }
        // A failed fetch turns into an empty list, so this source still emits and stores an empty
        // schedule.
        val obsMainScheduleList = SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(ArrayList())
            ?.doOnNext {
                homePageDataManager?.addMainScheduler(it)
            }?.map {
                true
            }
        // combineLatest emits only after all three sources have emitted at least once, and again
        // on each later emission from any of them.
        compoDisposable.add(Observable.combineLatest(
            obsFixedAppointments,
            obsMissingSchedulersDetails,
            obsMainScheduleList,
            Function3 { t1: Boolean, t2: Boolean, t3: Boolean ->
                t1 && t2 && t3
            }).subscribe {
            // Runs after the server data has been stored, then reports that the reload has
            // finished through isFinishReloadData.
            model?.getAllAppointments()
            isFinishReloadData.postValue(true)
        })
    }
}
