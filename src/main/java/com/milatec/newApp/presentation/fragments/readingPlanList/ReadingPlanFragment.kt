/*
 * Shows the user's reading plans and lobby items in one scrolling list, and routes its clicks to
 * navigation, a delete dialog and view-model calls. setObservers runs in onCreateView and
 * subscribes three Rx streams from the view model. The list stream combines the plan list and the
 * lobby list, builds a ReadingFragmentAdapter, installs it with the nested plan and lobby
 * adapters, and turns its history clicks into navigation. onViewCreated sets up the add button,
 * the message icon, the first-launch highlight and the caregiver-only pull to refresh. Every
 * subscription goes into one CompositeDisposable, which onDestroyView clears.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList

import android.content.Context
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
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.ReadingLobbyList
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.ReadingPlanList
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.databinding.FragmentReadingPlanListBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingFragmentAdapter
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingPlanListAdapter
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingsPlanLobbyAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/**
 * Acts as the click listener for both nested adapters: plan rows report delete and edit, and lobby
 * rows report their options button.
 */
class ReadingPlanFragment : AppBaseFragment<ReadingPlanViewModel, FragmentReadingPlanListBinding>(ReadingPlanFragment::class.java.name),
        ReadingPlanListAdapter.RecyclerViewClickListener, ReadingsPlanLobbyAdapter.RecyclerViewClickListener{

    /**
     * Shared with ReadingFragmentAdapter and ReadingsPlanLobbyAdapter so their subscriptions end
     * with the fragment's. clear() in onDestroyView keeps it usable when the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced on every list emission by initPlanList. Kept as a field so the closeDialog observer
     * and the delete flow can refresh the current list.
     */
    private var mReadingPlanListAdapter: ReadingPlanListAdapter? = null
    private var mReadingsPlanLobbyAdapter: ReadingsPlanLobbyAdapter? = null
    private var mReadingFragmentAdapter: ReadingFragmentAdapter? = null
    private var mSharedPref: SharedPreferences? = null
    /**
     * Read from the "pref" preferences in onCreateView and handed to each new
     * ReadingFragmentAdapter.
     */
    private var readingPlanFirstLaunch: Boolean = false
    /**
     * Loaded in loadScreenStateAccordingToFirstLaunch; together with the view model's isNeedDraw
     * it decides whether menu circles are drawn.
     */
    private var medicationPlanFirstLaunch: Boolean = false
    private var appFirstLaunch: Boolean = false

    override fun getTitleText(): String {
        // The !! throws NullPointerException if StringProvider has no instance or the key returns
        // null.
        return StringProvider.getInstance()?.getString("READINGS_TITLE")!!
    }

    /**
     * Observers are registered here, before onViewCreated, so the Rx streams are live before the
     * view setup that depends on the view model.
     */
    override fun onCreateView(savedInstanceState: Bundle?, isSecondTitle: Boolean) {
        super.onCreateView(savedInstanceState, isSecondTitle)
        setObservers()
        // A null activity leaves mSharedPref null, and the flag falls back to false.
        mSharedPref = activity?.getSharedPreferences("pref", Context.MODE_PRIVATE)
        readingPlanFirstLaunch = mSharedPref?.getBoolean("readingPlanFirstLaunch", false) ?: false

        viewModel?.closeDialog?.observe(viewLifecycleOwner, Observer { closeDialog ->
            if (closeDialog) {
                // Dismisses the dialog held by the base class, then refreshes the plan rows.
                customDialog?.dismiss()
                mReadingPlanListAdapter?.notifyDataSetChanged()
            }
        })

        // Navigates only when the flag is true and argAddReading holds a value; otherwise the
        // chain yields null and nothing happens.
        viewModel?.nextStage?.observe(viewLifecycleOwner, Observer { isNextStage ->
            if (isNextStage) viewModel?.argAddReading?.value?.let {
                ReadingPlanFragmentDirections.actionReadingPlanListFragmentToAddReadingFragment(it)
            }?.let {
                findNavController().navigate(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<RazTextView>(R.id.add_plan_btn)
        button?.text = viewModel?.buttonText
        // A null view model gives null here, so neither the padding branch below nor the refresh
        // setup runs.
        val isCaregiverUser = viewModel?.isCaregiverUser
        if (isCaregiverUser == false) {
            button.setPadding(0, 0, 0, 0)
        }

        val medicationMessageIcon = view.findViewById<ImageView>(R.id.message_icon_reading)
        // The !! throws if viewModel is null at this point.
        medicationMessageIcon.visibility = viewModel?.iconButtonVisibility!!

        // highlights the menu on first launch, based on the saved preference
        loadScreenStateAccordingToFirstLaunch()

        // this button open add screen
        view.findViewById<RazTextView>(R.id.add_plan_btn).setOnClickListener {
            viewModel?.clickOnAddPlan()
        }

        // pull to refresh is only available for caregivers, and only when the list is scrolled to the top
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.reading_fragment_recycler)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReading)
        // Starts disabled for everyone; only the caregiver branch below can enable it.
        swipeRefreshLayout.isEnabled = false
        if (isCaregiverUser == true) {

            // On each transition to idle, the list is checked: canScrollVertically(-1) is false
            // only at the very top. Only then is the swipe gesture enabled, so a downward drag
            // mid-list scrolls instead of refreshing.
            compositeDisposable.add(RxRecyclerView.scrollStateChanges(mRecyclerView)
                    .subscribe { value ->
                        if (value != null) {
                            if (value == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!mRecyclerView.canScrollVertically(-1)) {
                                    swipeRefreshLayout.isEnabled = true
                                    Log.d("TEST_GAME", "START SCROLL")
                                } else {
                                    swipeRefreshLayout.isEnabled = false
                                    Log.d("TEST_GAME", "NOT START SCROLL")
                                }
                            }

                        }
                    })

            // Each pull removes earlier observers before adding a new one, so repeated refreshes
            // don't stack observers. The spinner stops once isFinishReloadData reports true.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel?.swipeToRefresh(requireActivity())
                viewModel?.isFinishReloadData?.removeObservers(viewLifecycleOwner)

                viewModel?.isFinishReloadData?.observe(viewLifecycleOwner, Observer { isFinished ->
                    if (isFinished)
                        swipeRefreshLayout.isRefreshing = false
                })
            }

        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_reading_plan_list
    }

    override fun bindViewModel(viewDataBinding: FragmentReadingPlanListBinding?, viewModel: ReadingPlanViewModel?) {
        viewDataBinding?.readingPlanListListFragmentViewModel = viewModel
    }

    override fun isNeedShowBackButton(): Boolean {
        return false
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_readingPlanListFragment_to_settingsFragment
    }

    /**
     * doOnSubscribe sets each click LiveData to false as the stream is subscribed. combineLatest
     * emits only after both lists have emitted once, and any later emission from either rebuilds
     * the whole adapter. flatMap then merges the history-click stream of every adapter built so
     * far into one navigation to the readings screen.
     */
    private fun setObservers() {
        compositeDisposable.addAll(viewModel?.openSendMessageToPatient(this)
                ?.doOnSubscribe { viewModel?.addSendMessageToPatientClicked?.setValue(false) }
                ?.map { R.id.action_readingPlanListFragment_to_caregiverEcouragementFragment }
                ?.subscribe(findNavController()::navigate),

                viewModel?.openAddReadingPlan(this)
                    ?.doOnSubscribe { viewModel?.addReadingPlanClicked?.setValue(false) }
                    ?.map { R.id.action_readingPlanListFragment_to_readingPlanFragment }
                    ?.subscribe(findNavController()::navigate),

                Observable.combineLatest(viewModel?.getReadingPlanList(this), viewModel?.getReadingLobbyList(this),
                    BiFunction<ArrayList<ReadingPlanDto>, ArrayList<ReadingLobbyItem>, ReadingFragmentAdapter>
                    { readingPlanList: ArrayList<ReadingPlanDto>, readingLobbyList: ArrayList<ReadingLobbyItem> ->
                        initMainAdapter(readingPlanList, readingLobbyList)
                    })
                    .doOnNext { initMainRecycler(it) }
                    .doOnError { Log.d("TEST_GAME", "ERROR: ${it.message}") }
                    .flatMap { it.onClickHistory() }
                    .map { R.id.action_readingPlanListFragment_to_readingsFragment }
                    .subscribe(findNavController()::navigate)
        )
    }

    /**
     * Lobby rows come before plan rows. For example, two lobby items and no plans give
     * [ReadingLobbyList]. Both lists non-empty give [ReadingLobbyList, ReadingPlanList]. Both
     * empty give a single ReadingPlanList with an empty list and true, and nothing else.
     */
    private fun initMainAdapter(readingPlanList: ArrayList<ReadingPlanDto>,
                   readingLobbyList: ArrayList<ReadingLobbyItem>): ReadingFragmentAdapter {
        val list = arrayListOf<Any>()

        if (readingPlanList.isEmpty() && readingLobbyList.isEmpty()) {
            list.add(ReadingPlanList(arrayListOf(), true))
        }

        if (readingLobbyList.isNotEmpty()){
            list.add(ReadingLobbyList(readingLobbyList))
        }

        if (readingPlanList.isNotEmpty()){
            list.add(ReadingPlanList(readingPlanList))
        }

        return ReadingFragmentAdapter(
            list,
            readingPlanFirstLaunch,
            this,
            this,
            readingLobbyList,
            readingPlanList,
            compositeDisposable
        )
    }

    /**
     * Builds the lobby adapter, then the plan adapter, and only then attaches the main adapter to
     * the outer recycler.
     */
    private fun initMainRecycler(readingFragmentAdapter: ReadingFragmentAdapter){
        initLobby(readingFragmentAdapter)
        initPlanList(readingFragmentAdapter)
        initMainList(readingFragmentAdapter)
    }

    private fun initMainList(readingFragmentAdapter: ReadingFragmentAdapter) {
        // If the view is gone, attaching is skipped, but notifyDataSetChanged below still runs on
        // the detached adapter.
        view?.findViewById<RecyclerView>(R.id.reading_fragment_recycler)?.let { mRecyclerView ->
            mRecyclerView.adapter = readingFragmentAdapter
            mRecyclerView.layoutManager = LinearLayoutManager(context)
        }
        // The layout manager is recreated on every emission along with the adapter.
        readingFragmentAdapter.notifyDataSetChanged()
    }

    private fun initPlanList(readingFragmentAdapter: ReadingFragmentAdapter) {
        mReadingPlanListAdapter = ReadingPlanListAdapter(readingFragmentAdapter.readingPlanList)
        // Unlike initMainList, view!! throws here if an emission arrives while the fragment has no
        // view. The adapter is attached only when the recycler is found.
        view!!.findViewById<RecyclerView>(R.id.medication_plan_list_recycler)?.let {
            Log.d("TEST_GAME", "medication_plan_list_recycler?.let {")

            it.adapter = mReadingPlanListAdapter
            mReadingPlanListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The lobby adapter receives this fragment as its click listener and the shared disposable for
     * its own subscriptions.
     */
    private fun initLobby(readingFragmentAdapter: ReadingFragmentAdapter) {
        mReadingsPlanLobbyAdapter = ReadingsPlanLobbyAdapter(readingFragmentAdapter.readingLobbyList, this, compositeDisposable)
        view!!.findViewById<RecyclerView>(R.id.medication_lobby_recycler)?.let {
            Log.d("TEST_GAME", "medication_lobby_recycler?.let {")
            it.adapter = mReadingsPlanLobbyAdapter
            mReadingsPlanLobbyAdapter!!.notifyDataSetChanged()
        }
    }

    private fun showDialog(position: Int, readingPlan: ReadingPlanDto) {
        // The plan's type title is formatted into a string resource, and that result is inserted
        // into the DELETE_PLAN_POPUP_TITLE template.
        val titleType = resources.getString(R.string.activity_login_sign_in_phone_number_only_dialog_title_text,
            ReadingTypesFactory.Factory.create().getTitleByType(readingPlan.readingsTypeId))

        // The dialog stays null when the fragment has no activity, so nothing is shown or
        // subscribed.
        val dialog = activity?.let { activity ->
            CustomDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_YES_BUTTON_TITLE"))
                .setChange(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE"))
                .setTitle(String.format(StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_TITLE")!!, titleType))
                .setContext(activity).build()
        }
        dialog?.show()
        // On accept, the dialog closes, the activity loader appears, and removeItem runs. Every
        // result then refreshes the plan adapter. Both subscriptions stay in compositeDisposable
        // until onDestroyView.
        compositeDisposable.addAll(dialog?.okClick
                    ?.doOnNext {
                        dialog.dismiss()
                        (activity as MainActivity).changeLoaderState(View.VISIBLE)
                    }
                    ?.flatMap {
                        viewModel?.removeItem(position, readingPlan, requireActivity())
                            ?.doOnNext {
                                // Only a result equal to 1 also removes the plan from the home
                                // page repository by its id string.
                                if(it == 1){
                                    HomePageDataManager.homePageRepository?.removeReadingById(
                                        readingPlan.readingsPlanId.toString())
                                }
                            }
                    }
                    ?.subscribe { mReadingPlanListAdapter?.notifyDataSetChanged() },

                dialog?.cancelClick?.subscribe { dialog.dismiss() })
    }

    override fun onDeleteClickListener(position: Int, readingPlan: ReadingPlanDto) {
        showDialog(position, readingPlan)
    }

    override fun onEditClickListener(position: Int, readingPlan: ReadingPlanDto) {
        // The selected plan is passed as the navigation argument to the plan editing screen.
        findNavController().navigate(ReadingPlanFragmentDirections.
                    actionReadingPlanListFragmentToReadingPlanFragment(readingPlan))
    }

    // highlight the first two menu positions on first launch when the view model asks for it
    private fun loadScreenStateAccordingToFirstLaunch() {
        // The !! throws if the preferences were not obtained in onCreateView. A missing key reads
        // as false.
        medicationPlanFirstLaunch = mSharedPref?.getBoolean("medicationPlanFirstLaunch", false)!!

        val needAddReading = viewModel?.isNeedDraw
        // Menu positions 0 and 1 are circled only when the stored flag is true and isNeedDraw is
        // exactly true. The casts assume the host is MainActivity.
        if ((medicationPlanFirstLaunch) && needAddReading == true) {
            (activity as MainActivity).drawCircleByPos(0)
            (activity as MainActivity).drawCircleByPos(1)
        }
    }

    override fun onOptionsClicked(position: Int, readingLobbyItem: ReadingLobbyItem) {
        // Skipped while detached. Otherwise the click is passed on with the child fragment manager
        // and the activity, so the view model can show UI on this fragment.
        activity?.let {
            viewModel?.onOptionBtnClicked(
                position,
                readingLobbyItem,
                this.childFragmentManager,
                it
            )
        }
    }

    override fun onDestroyView() {
        generalDialog?.onDispose()
        // The base class's dialog is disposed and all subscriptions are cleared before super tears
        // down the view, so no stream handler touches a destroyed view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
