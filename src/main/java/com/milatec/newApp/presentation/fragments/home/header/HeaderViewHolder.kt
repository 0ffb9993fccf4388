/*
 * Binds the home page header row: a welcome line, a subscription status view, medication and
 * readings labels, an "all missing" button and a list of messages with an unread dot. The
 * constructor sets the button padding from the screen width and hides the subscription view for
 * caregivers. bindData wires click handlers to the model and subscribes to the model's streams,
 * which push label backgrounds, titles, visibility and message lists into the views. Every
 * subscription goes into compositeDisposable, which destroy clears. When the patient's account was
 * deleted, the label and missing-state streams are never subscribed and a notice replaces those
 * views.
 */
package com.milatec.newApp.presentation.fragments.home.header

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.HomePageSubscriptionStatusView
import com.milatec.newApp.views.RazTextView

import io.reactivex.android.schedulers.AndroidSchedulers

class HeaderViewHolder(
    val parent: ViewGroup,
    layoutId: Int = R.layout.home_page_header_item
) : MilatecRecyclerView.ViewHolder<HomePageHeader>(parent, layoutId) {
    private val textViewButtonShowAllMissing: RazTextView =
        itemView.findViewById(R.id.text_view_button_show_all_missing)
    private val marginMainLabels: View = itemView.findViewById(R.id.margin_main_labels_all_missing)
    private val textViewSubMedicationShowHistory: RazTextView =
        itemView.findViewById(R.id.text_view_sub_medication_show_history)
    private val textViewMainMedicationInfo: RazTextView =
        itemView.findViewById(R.id.text_view_main_medication_info)
    private val textViewMainReadingsInfo: RazTextView =
        itemView.findViewById(R.id.text_view_main_readings_info)
    private val textViewSubReadingsShowHistory: RazTextView =
        itemView.findViewById(R.id.text_view_sub_readings_show_history)

    /**
     * Read once when the holder is built, so a later change to the caregiver flag only shows up in
     * holders created after it.
     */
    private val caregiverUser: Boolean =
        UserDataManager.getInstance().isCaregiverUser//is caregiver app

    init {
        val displayWidth = itemView.resources.displayMetrics.widthPixels
        // Padding is 31% of the screen width on the left and 29% on the right; on a 1080 px wide
        // screen that is 334 px and 313 px after truncation.
        textViewButtonShowAllMissing.setPadding((displayWidth * 0.31).toInt(), 0, (displayWidth * 0.29).toInt(), 0)
        // Caregivers never see the subscription view, and bindData also skips setting its state
        // for them.
        if (caregiverUser) {
            itemView.findViewById<HomePageSubscriptionStatusView>(R.id.subscriptionView).visibility =
                View.GONE
        }
    }

    override fun bindData(model: HomePageHeader) {
        super.bindData(model)
        // Called before any of the model's getters are used below.
        model.bindData()

        // Unlike the caregiver flag, this is read again on every bind.
        val isPatientDeleteAccount = UserDataManager.getInstance().isPatientDeleteAccount

        //top view
        itemView.findViewById<RazTextView>(R.id.text_view_welcome_user).text = model.getUserText()

        if (!caregiverUser) {
            initTextViewSubscriptionStatus(model)
        }
        // Skipping these means no all-missing stream is subscribed, so nothing can switch the
        // labels hidden below back to visible.
        if (!isPatientDeleteAccount) {
            initAllMissingState(model)
            initReadingsState(model)
            initMedicationsState(model)
        }
        itemView.findViewById<AppCompatImageView>(R.id.image_view_setting_icon)
            .setOnClickListener { model.onClickSettings(it) }


        Log.d("TEST_GAME", "HeaderViewHolder -> bindData -> initTwiceMissing")

        // the patient's account was deleted: show the notice and hide the labels
        if (isPatientDeleteAccount) {
            itemView.findViewById<AppCompatImageView>(R.id.bg_delete_account).visibility =
                View.VISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.delete_account_icon).visibility =
                View.VISIBLE
            itemView.findViewById<RazTextView>(R.id.delete_account_text_view).apply {
                visibility = View.VISIBLE
                text = MainApplication.getString("YOUR_PATIENT_ACCOUNT_WAS_DELETED_MESSAGE")
            }

            textViewMainMedicationInfo.visibility = View.GONE
            textViewSubMedicationShowHistory.visibility = View.GONE

            textViewMainReadingsInfo.visibility = View.GONE
            textViewSubReadingsShowHistory.visibility = View.GONE

            textViewButtonShowAllMissing.visibility = View.GONE
        }

        // Only a true value acts, hiding the subscription view; a false value leaves it as it was.
        // This subscription does not switch to the main thread.
        compositeDisposable.add(
            MessagesDataCenterManager.getInstance().isRemoveTrialMessage.subscribe {
                if (it) {
                    itemView.findViewById<HomePageSubscriptionStatusView>(R.id.subscriptionView).visibility =
                        View.GONE
                }
            }
        )

        val recyclerView = itemView.findViewById<MilatecRecyclerView>(R.id.messages_recycler_view)
        // A new layout manager is set on every bind.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)

        val messagesAdapter = model.getMessagesAdapter()
        Log.d("TEST_MESSAGE", "HeaderViewHolder messagesAdapter itemCount: ${messagesAdapter.itemCount}")
        recyclerView.adapter = messagesAdapter
        // Sets the dot's starting alpha straight away; the latest-messages stream below later
        // fades it in or out.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_message_dot_icon).alpha =
            if (model.isShowGreenDot()) 1f else 0f
        // When the model returns null, the adapter and the dot keep the state set above. For a
        // list of 3 messages, the dot fades to alpha 1 and the adapter gets those 3 items; for an
        // empty list, the dot fades out and the adapter is cleared.
        model.getLatestMessages()?.let { observable ->
            val disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    visibilityDot(it.isNotEmpty())
                    if (it.isEmpty()) {
                        Log.d("TEST_MESSAGE", "HeaderViewHolder subscribe messagesDataList.isEmpty")
                        model.getMessagesAdapter().clear()
                    } else {
                        Log.d("TEST_MESSAGE", "HeaderViewHolder subscribe else messagesDataList: ${it.size}")
                        model.getMessagesAdapter().updateList(it)
                    }
                }
            // Only a non-null disposable is added to the composite.
            if (disposable != null) compositeDisposable.add(disposable)
        }
    }

    /**
     * Fades the dot over 100 ms by changing alpha only, so the icon keeps its place in the layout
     * while hidden.
     */
    private fun visibilityDot(isShow: Boolean){
        itemView.findViewById<AppCompatImageView>(R.id.image_view_message_dot_icon)
            .animate().alpha(if (isShow) 1f else 0f).setDuration(100).start()

    }

    /**
     * Backgrounds and titles arrive on separate streams, both moved to the main thread before they
     * touch the views.
     */
    private fun initMedicationsState(model: HomePageHeader) {
        compositeDisposable.addAll(
            model.getMedicationsLabelsBackground()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    textViewMainMedicationInfo.setBackgroundResource(it.mainBackground)
                    textViewSubMedicationShowHistory.setBackgroundResource(it.subBackground)
                },
            model.getMedicationsMainTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    textViewMainMedicationInfo.text = it.mainTitle
                    textViewSubMedicationShowHistory.text = it.subTitleButton
                }
        )
        textViewSubMedicationShowHistory.setOnClickListener {
            // Passes whatever text the sub label shows at click time, which is the last
            // subTitleButton pushed by the title stream.
            model.onClickMedications(textViewSubMedicationShowHistory.text.toString())
        }
    }

    /**
     * Works like the medications setup, but with the readings streams, labels and click callback.
     */
    private fun initReadingsState(model: HomePageHeader) {
        compositeDisposable.addAll(
            model.getReadingsLabelsBackground()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    textViewMainReadingsInfo.setBackgroundResource(it.mainBackground)
                    textViewSubReadingsShowHistory.setBackgroundResource(it.subBackground)
                },
            model.getReadingsMainTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    textViewMainReadingsInfo.text = it.mainTitle
                    textViewSubReadingsShowHistory.text = it.subTitleButton
                }
        )

        textViewSubReadingsShowHistory.setOnClickListener {
            model.onClickReadings(textViewSubReadingsShowHistory.text.toString())
        }
    }

    /**
     * Unlike the label streams, these two subscriptions do not move to the main thread, so they
     * update views on whichever thread the model emits on.
     */
    private fun initAllMissingState(model: HomePageHeader) {
        textViewButtonShowAllMissing.setOnClickListener {
            model.onClickAllMissing(textViewButtonShowAllMissing.text.toString())
        }

        compositeDisposable.addAll(
            model.isAllMissingState().subscribe {
                Log.d("TEST_HP", "HeaderViewHolder  -> getAllMissingState subscribe isAllMissingState: $it")
                // Only an exact true shows the all-missing layout; a false or null value shows the
                // normal layout.
                if (it == true) visibleTwiceMissing(model) else invisibleTwiceMissing(model)
            },
            model.getAllMissingSubTitle().subscribe { it ->
                textViewButtonShowAllMissing.text = it
            }
        )
    }

    /**
     * Only called for non-caregiver users.
     */
    private fun initTextViewSubscriptionStatus(model: HomePageHeader) {
        itemView.findViewById<HomePageSubscriptionStatusView>(R.id.subscriptionView)
            .setSubscriptionState(model.subscriptionStatusState)
    }

    private fun visibleTwiceMissing(model: HomePageHeader) {
        Log.d("TEST_HP", "HeaderViewHolder  -> visibleTwiceMissing")
        initTwiceMissing(true, model)
    }

    private fun invisibleTwiceMissing(model: HomePageHeader) {
        Log.d("TEST_HP", "HeaderViewHolder  -> invisibleTwiceMissing")
        initTwiceMissing(false, model)
    }

    /**
     * The two layouts are exclusive: with true, both show-history labels are gone and the
     * all-missing button and its margin are visible; with false, it is the other way round.
     */
    private fun initTwiceMissing(isAllMissing: Boolean, model: HomePageHeader) {
        Log.d("TEST_HP", "HeaderViewHolder  -> initTwiceMissing")
        textViewSubMedicationShowHistory.visibility = if (isAllMissing) View.GONE else View.VISIBLE
        textViewSubReadingsShowHistory.visibility = if (isAllMissing) View.GONE else View.VISIBLE
        textViewButtonShowAllMissing.visibility = if (isAllMissing) View.VISIBLE else View.GONE
        marginMainLabels.visibility = if (isAllMissing) View.VISIBLE else View.GONE
    }

    override fun destroy() {
        Log.d("TEST_MESSAGE", "HeaderViewHolder -> destroy")
        // Clearing disposes every subscription made in bindData, so no stream keeps writing to
        // these views. This happens before the base class is torn down.
        compositeDisposable.clear()
        super.destroy()
    }
}
