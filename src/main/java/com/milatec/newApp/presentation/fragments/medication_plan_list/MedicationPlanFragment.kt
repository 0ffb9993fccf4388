/*
 * Shows the user's medication plans and a lobby list of medication items, and sends taps on them
 * to navigation, a delete dialog or the view model. After the view is created it sets labels and
 * padding from the view model and draws first-launch hints. It then subscribes to the view model's
 * streams, combining the plan stream and the lobby stream so that each pair of lists builds a new
 * outer adapter, whose raw lists also feed two inner recyclers. Every Rx subscription goes into
 * one CompositeDisposable that is cleared when the view is destroyed. Caregiver users also get
 * pull-to-refresh, enabled only while the list rests at its top.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.MedicationLobbyList
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanList
import com.milatec.newApp.databinding.FragmentMedicationPlanListBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationFragmentAdapter
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanListAdapter
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanLobbyAdapter
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class MedicationPlanFragment :
    AppBaseFragment<MedicationPlanViewModel,
            FragmentMedicationPlanListBinding>(MedicationPlanFragment::class.java.name),
    MedicationPlanListAdapter.RecyclerViewClickListener,
    MedicationPlanLobbyAdapter.RecyclerViewClickListener {

    /**
     * Read from the "pref" store in onCreateView, before onViewCreated reads the first-launch
     * flags from it.
     */
    private var mSharedPref: SharedPreferences? = null
    private var readingPlanFirstLaunch: Boolean = false
    private var appFirstLaunch: Boolean = false
    /**
     * Passed unchanged into every MedicationFragmentAdapter that initMainAdapter builds.
     */
    private var medicationPlanFirstLaunch: Boolean = false
    private var mMedicationPlanListAdapter: MedicationPlanListAdapter? = null
    private var mMedicationPlanLobbyAdapter: MedicationPlanLobbyAdapter? = null
    private var mMedicationFragmentAdapter: MedicationFragmentAdapter? = null
    /**
     * Holds the click, list and dialog subscriptions; clear() in onDestroyView disposes them but
     * keeps the container usable, so a recreated view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getTitleText(): String =
        StringProvider.getInstance()?.getString("MEDICATION").toString()

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // A missing manager or store leaves mSharedPref null, and the flag below then falls back
        // to false.
        mSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref("pref")
        medicationPlanFirstLaunch =
            mSharedPref?.getBoolean("medicationPlanFirstLaunch", false) ?: false

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init string
        view.findViewById<RazTextView>(
            R.id.add_plan_btn
        )?.let { text ->
            val begin = StringProvider.getInstance()?.getString("ADD_PLAN_BUTTON").toString()
            // ADD_PLAN_BUTTON is used as a format pattern whose placeholder is filled with the
            // MEDICATION_TITLE string.
            val end =
                String.format(
                    begin,
                    StringProvider.getInstance()?.getString("MEDICATION_TITLE")
                )
            text.text = end

        }
        view.findViewById<RazTextView>(
            R.id.add_plan_btn
        )?.text = viewModel?.buttonText


        // Only an explicit false clears the padding; with a null view model the comparison is
        // false and the padding stays as laid out.
        if (viewModel?.isCaregiverUser == false) {
            view.findViewById<RazTextView>(R.id.add_plan_btn).setPadding(
                0,
                0,
                0,
                0
            )
        }
        view.findViewById<ImageView>(
            R.id.message_icon_medication
        ).run {
            visibility = viewModel?.iconButtonVisibility!!

        }

        // Hints are drawn before the observers subscribe, and the list streams only start once
        // setObservers runs.
        loadScreenStateAccordingToFirstLaunch()
        setObservers()

        view.findViewById<RazTextView>(R.id.add_plan_btn).apply {
            setOnClickListener()
            {
                viewModel?.clickOnAddPlan()
            }
        }
        val recycler = view.findViewById<RecyclerView>(R.id.fragment_recycler)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshMedication)
        // Refresh starts disabled; for non-caregivers nothing below re-enables it.
        swipe.isEnabled = false
        if (viewModel?.isCaregiverUser == true) {
            // Each time scrolling comes to rest, canScrollVertically(-1) tells whether the list
            // can still move up; only when it cannot, that is at the top, is the refresh gesture
            // allowed, so pulling down mid-list scrolls instead of refreshing.
            compositeDisposable.add(RxRecyclerView.scrollStateChanges(recycler).subscribe() {
                when (it) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!recycler.canScrollVertically(-1)) {
                            swipe.isEnabled = true
                            Log.d("TEST_GAME", "START SCROLL")
                        } else {
                            swipe.isEnabled = false
                            Log.d("TEST_GAME", "NOT START SCROLL")
                        }
                    }
                    else -> {}
                }
            })
            swipe.setOnRefreshListener {
                viewModel?.swipeToRefresh(requireActivity())
                // Old observers are removed before a new one is added, so repeated refreshes do
                // not stack observers; the spinner stops on the first true value.
                viewModel?.isFinishReloadData?.removeObservers(viewLifecycleOwner)
                viewModel?.isFinishReloadData?.observe(viewLifecycleOwner, Observer { isFinish ->
                    if (isFinish) {
                        swipe.isRefreshing = false
                    }
                })
            }
        }

    }

    /**
     * Builds a plain-text share intent and returns it without starting it. The subject is the
     * invite title formatted with the user's full name; the body is that title, a blank line, the
     * invite message, a newline and the link.
     */
    fun onClickSendSms(dynamicLink: String): Intent {
        val name = UserDataManager.getInstance().getUserProfile().fullName.toString()
        val title =
            StringProvider.getInstance()?.getString("SEND_LINK_TO_INVITE_CAREGIVER_TITLE")
                ?.format(name)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            title + "\n" + "\n" + StringProvider.getInstance()
                ?.getString("SEND_LINK_TO_INVITE_CAREGIVER_MESSAGE") + "\n" + dynamicLink
        )
        return sendIntent
    }

    override fun getLayoutID() = R.layout.fragment_medication_plan_list

    @Suppress("DuplicatedCode")
    override fun bindViewModel(
        viewDataBinding: FragmentMedicationPlanListBinding?,
        viewModel: MedicationPlanViewModel?
    ) {

        viewDataBinding?.medicationPlanListListFragmentViewModel = viewModel
        Log.d("TEST_GAME", "MedicationPlanFragment bindViewModel")
        // List loading is started here, once the binding holds the view model.
        viewModel?.initLists()
    }

    override fun getSettingsActionId() = R.id.action_medicationPlanListFragment_to_settingsFragment


    private fun setObservers() {
        Log.d("TEST_GAME", "MedicationPlanFragment setObservers")
        // For each of the first two streams, doOnSubscribe resets the view model's click flag to
        // false as the subscription starts; every later emission is mapped to one fixed navigation
        // action and passed to navigate.
        compositeDisposable.addAll(viewModel?.openSendMessageToPatient(this)
            ?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe() {
                viewModel?.addSendMessageToPatientClicked?.value = false
            }
            ?.map {
                R.id.action_medicationPlanListFragment_to_caregiverEcouragementFragment
            }?.subscribe(findNavController()::navigate),

            viewModel?.getMedicationPlanClicked(this)
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe() {
                    viewModel?.addMedicationPlanClicked?.value = false
                }
                ?.map { R.id.action_medicationPlanListFragment_to_addMedicationPlanFragment }
                ?.subscribe(findNavController()::navigate),

            Observable.combineLatest(
                viewModel?.getMedicationPlanList(this),
                viewModel?.getMedicationLobbyList(this),
                BiFunction<ArrayList<MedicationPlan>,
                        ArrayList<MedicationLobbyItem>,
                        MedicationFragmentAdapter>
                { medicationPlanList, medicationHistoryList ->
                    initMainAdapter(
                        medicationPlanList,
                        medicationHistoryList
                    )
                }
            ).doOnNext() {
                // combineLatest emits once both list streams have emitted, then again whenever
                // either emits; each emission builds a fresh adapter in the BiFunction and wires
                // it into the recyclers here.
                initMainRecycler(
                    it
                )
            }.doOnError(){Log.d("TEST_GAME","ERROR: ${it.message}" )}
            .flatMap() {
                // Each adapter's history-click stream is merged in, so a history click navigates
                // to the history screen.
                it.onClickHistory()
            }.map {
                R.id.action_medicationPlanListFragment_to_medicationHistoryFragment
            }.subscribe(findNavController()::navigate)


        )
    }

    /**
     * init main adapter before use him
     */
    private fun initMainAdapter(
        medicationPlanList: ArrayList<MedicationPlan>,
        medicationHistoryList: ArrayList<MedicationLobbyItem>
    ): MedicationFragmentAdapter {
        //chose correct list to draw
        val drawList = ArrayList<Any>()
        // Both lists empty gives one empty MedicationPlanList entry with the true flag; otherwise
        // the lobby entry comes before the plan entry, so one history item and two plans give
        // [lobby, plans].
        if (medicationPlanList.isEmpty() && medicationHistoryList.isEmpty()) {
            drawList.add(
                MedicationPlanList(
                    ArrayList<MedicationPlan>(),
                    true
                )
            )
        }
        if (medicationHistoryList.isNotEmpty()) {

            drawList.add(MedicationLobbyList(medicationHistoryList))
        }
        if (medicationPlanList.isNotEmpty()) {

            drawList.add(MedicationPlanList(medicationPlanList))
        }
        // The raw lists go in alongside the draw list because initLobby and initPlanList read them
        // back from the adapter.
        return MedicationFragmentAdapter(
            drawList,
            medicationPlanFirstLaunch,
            this,
            this,
            medicationHistoryList,
            medicationPlanList,
        )

    }

    /**
     * init main adapter after use him
     */
    private fun initMainRecycler(medicationFragmentAdapter: MedicationFragmentAdapter) {
        Log.d("TEST_GAME", "INIT MAIN RECYCLER")
        // The inner adapters are set first, then the outer adapter is attached and refreshed.
        initLobby(medicationFragmentAdapter)
        initPlanList(medicationFragmentAdapter)
        //init main adapter
        initMainList(medicationFragmentAdapter)
        medicationFragmentAdapter.notifyDataSetChanged()
    }

    /**
     * init main adapter after use him
     */
    private fun initMainList(medicationFragmentAdapter: MedicationFragmentAdapter) {
        // If the view is already gone this step is skipped silently, whereas the inner steps use
        // requireView, which throws IllegalStateException then.
        view?.findViewById<RecyclerView>(R.id.fragment_recycler)?.apply {
            adapter = medicationFragmentAdapter
            // A new LinearLayoutManager replaces the old one on every combined emission.
            layoutManager = LinearLayoutManager(this@MedicationPlanFragment.context)


        }
        medicationFragmentAdapter.notifyDataSetChanged()

    }

    /**
     * init planList recycler
     */
    private fun initPlanList(medicationFragmentAdapter: MedicationFragmentAdapter) {

        // Kept in a field so the delete flow in showDialog can refresh this list after a removal.
        mMedicationPlanListAdapter =
            MedicationPlanListAdapter(medicationFragmentAdapter.medicationPlanList, this)
        requireView().findViewById<RecyclerView>(R.id.medication_plan_list_recycler)?.apply {
            adapter = mMedicationPlanListAdapter
            mMedicationPlanListAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * init lobby recycler
     */
    private fun initLobby(medicationFragmentAdapter: MedicationFragmentAdapter) {
        // Lobby rows report their option taps back through onOptionsClicked.
        mMedicationPlanLobbyAdapter =
            MedicationPlanLobbyAdapter(medicationFragmentAdapter.medicationHistoryList, this)
        requireView().findViewById<RecyclerView>(R.id.medication_lobby_recycler)?.apply {
            adapter = mMedicationPlanLobbyAdapter
            mMedicationPlanLobbyAdapter?.notifyDataSetChanged()
        }
    }

    private fun showDialog(
        position: Int, medicationPlan: MedicationPlan
    ) {
        // The plan name goes into a string resource, and that text is then inserted into the
        // DELETE_PLAN_POPUP_TITLE pattern.
        val msgStr =
            resources.getString(
                R.string.activity_login_sign_in_phone_number_only_dialog_title_text,
                medicationPlan.medicationName
            )

        var dialog: CustomDialog? = null

        // The dialog is built only while an activity is attached; otherwise nothing is shown.
        activity?.let {
            dialog = CustomDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_YES_BUTTON_TITLE"))
                .setChange(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE"))
                .setTitle(
                    String.format(
                        StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_TITLE").toString(),
                        msgStr
                    )
                )
                .setContext(it)
                .build()
        }
        dialog?.show()

        // On accept, the host is cast to MainActivity (any other host throws ClassCastException),
        // its loader state is set to 0 and the dialog closes before removeItem runs.
        compositeDisposable.addAll(dialog?.okClick?.doOnNext {
            (activity as MainActivity).changeLoaderState(0)
            dialog?.dismiss()
        }?.flatMap {
            viewModel?.removeItem(position, medicationPlan, requireActivity())
                ?.doOnNext() { it ->

                    if (it == 1) {
                        HomePageDataManager.getHomePageRepository()
                            ?.removeReadingById(medicationPlan.medicationPlanId.toString())
                    }
                }
        }?.subscribe {

            // Every result from removeItem refreshes the plan list adapter, whatever its value.
            mMedicationPlanListAdapter?.notifyDataSetChanged()

        },
            dialog?.cancelClick?.subscribe {
                dialog?.dismiss()
            }
        )

    }

    override fun onDeleteClickListener(position: Int, medicationPlan: MedicationPlan) {
        // Deletion always passes through the confirmation dialog; nothing is removed until accept
        // is tapped.
        showDialog(position, medicationPlan)
    }

    override fun onEditClickListener(position: Int, medicationPlan: MedicationPlan) {
        //Data passing using the component
        medicationPlan.let {
            // Goes to the same destination as the add button, but the generated direction carries
            // this plan as its argument.
            MedicationPlanFragmentDirections.actionMedicationPlanListFragmentToAddMedicationPlanFragment(
                it
            )
        }.apply {
            findNavController().navigate(this)
        }

    }

    private fun loadScreenStateAccordingToFirstLaunch() {
        readingPlanFirstLaunch = mSharedPref?.getBoolean("readingPlanFirstLaunch", false)!!
        val needDraw = viewModel?.isNeedDraw
        // Circles are drawn at positions 0 and 2 only when both the stored flag and the view
        // model's isNeedDraw are true.
        if (readingPlanFirstLaunch && needDraw == true) {
            (activity as MainActivity).drawCircleByPos(0)
            (activity as MainActivity).drawCircleByPos(
                2
            )
        }
    }

    override fun isNeedShowBackButton() = false
    override fun onResume() {
        Log.d("TEST_GAME", "MedicationPlanFragment bindViewModel")
        super.onResume()
    }
    override fun onDestroyView() {
        // Subscriptions are cleared before the base teardown runs, and the base class's
        // generalDialog is disposed as well.
        compositeDisposable.clear()
        generalDialog?.onDispose()
        super.onDestroyView()
    }

    override fun onOptionsClicked(position: Int, medicationLobbyItem: MedicationLobbyItem) {
        // Ignored while detached, because the view model needs both the child fragment manager and
        // the activity.
        activity?.let {
            viewModel?.onOptionBtnClicked(position, medicationLobbyItem, childFragmentManager, it)
        }
    }
}
