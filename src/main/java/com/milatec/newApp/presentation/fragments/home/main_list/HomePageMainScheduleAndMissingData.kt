/*
 * Supplies the home page's empty-schedule state: visibility codes, an icon, and localized title
 * and subtitle texts that switch between caregiver and regular wording. Visibility comes from the
 * schedule adapter's item count, either on demand or each time refreshLayout emits true.
 * needRefreshLayout instead reports whether the missing-schedules list has entries. All texts are
 * looked up by key through StringProvider.
 */
package com.milatec.newApp.presentation.fragments.home.main_list

import android.view.View
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.fragments.home.HomePageAdapter
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.AdapterHomePageMainScheduleList
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.missing.AdapterHomePageMissingList
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable
import io.reactivex.internal.functions.Functions

/**
 * Adapters are read at call time, so each result follows their current contents.
 */
class HomePageMainScheduleAndMissingData(
    var onClickOpenMissingList: Observable<Boolean>,
    var adapterHomePageMissingList: AdapterHomePageMissingList,
    var adapterHomePageMainScheduleList: AdapterHomePageMainScheduleList,
    private val refreshLayout: Observable<Boolean>,
    private val managerSchedulersList: ArrayList<MainScheduleDetailsData>?
){
    private var homePageAdapter: HomePageAdapter? = null
    private val userDataManager = UserDataManager.getInstance()
    /**
     * Read once at construction, so a later change of the user's role is not seen by this object.
     */
    private val isCaregiverUser = UserDataManager.getInstance().isCaregiverUser
    /**
     * A null patient or first name becomes the text "null" through Kotlin's nullable toString.
     */
    private val patientName = userDataManager.userProfile.patient?.first_name.toString()

    fun initDataMsgVisibility(): Int{
        return if (adapterHomePageMainScheduleList.itemCount == 0) View.VISIBLE else View.GONE
    }

    fun initMessageButtonVisibility(): Int {
        // Only caregivers with an empty schedule get the message button; a regular user with zero
        // items gets GONE.
        return if (isCaregiverUser && adapterHomePageMainScheduleList.itemCount == 0)
            View.VISIBLE else View.GONE
    }

    val dataMsgIcon: Int get() {
        return if (isCaregiverUser) R.drawable.ic_no_plans_caregiver
        else R.drawable.no_plans_copy
    }

    val dataMsgVisibility: Observable<Int> get() {
        return refreshLayout
            .hide()
            .filter(Functions.equalsWith(true))
            .map {
                if (adapterHomePageMainScheduleList.itemCount == 0)
                    View.VISIBLE
                else
                    View.GONE
            }
    }

    fun needRefreshLayout(): Observable<Boolean> {
        // Unlike dataMsgVisibility, this maps every refreshLayout value, whether true or false.
        return refreshLayout.map { adapterHomePageMissingList.listMissingSchedulers.isNotEmpty() }
    }

    fun addHomePageAdapter(homePageAdapter: HomePageAdapter) {
        this.homePageAdapter = homePageAdapter
    }

    val noAvailableDataMsg: String get() {
        return getString(if (isCaregiverUser) "HOME_PAGE_EMPTY_STATE_CAREGIVER_TITLE" else "HOME_PAGE_EMPTY_STATE_TITLE")
    }

    val noAvailableDataSubMsg: String get() {
        return if (isCaregiverUser) {
            var text = StringProvider.getInstance()?.getString("HOME_PAGE_EMPTY_STATE_CAREGIVER_SUBTITLE")
            // The caregiver subtitle is a format string that takes the patient's first name; a
            // null lookup skips formatting and yields "null".
            text = text?.let { String.format(it, patientName) }

            text.toString()
        } else
            getString("HOME_PAGE_EMPTY_STATE_SUBTITLE")
    }

    val title: String get() {
        return getString("MESSAGE_BUTTON_TITLE")
    }

    /**
     * With no StringProvider instance or no value for the key, the result is the text "null"
     * rather than an exception.
     */
    private fun getString(key: String): String {
        val provider: StringProvider? = StringProvider.getInstance()

        return provider?.getString(key).toString()
    }
}
