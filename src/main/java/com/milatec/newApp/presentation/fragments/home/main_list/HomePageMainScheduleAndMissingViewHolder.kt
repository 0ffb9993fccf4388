/*
 * Binds one home-list row that holds a schedule list, a collapsible missing list, a no-data
 * message and a message-caregiver button. bindData first sets texts and visibilities from the
 * model's current values. It then attaches the two nested lists and subscribes to the model's
 * observables, keeping each subscription in compositeDisposable until destroy clears it. The
 * missing list starts hidden, and only onClickOpenMissingList and needRefreshLayout emissions show
 * or hide it.
 */
package com.milatec.newApp.presentation.fragments.home.main_list

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.milatec.newApp.R
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.DividerItemDecoration
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The caller owns onClickMessage; this holder only pushes true into it on each tap of the
 * caregiver text, so whatever the tap does is decided by the subscriber.
 */
class HomePageMainScheduleAndMissingViewHolder(
    parent: ViewGroup,
    private val onClickMessage: PublishSubject<Boolean>,
    layoutId: Int = R.layout.home_page_main_schedule_and_missing_item
) : MilatecRecyclerView.ViewHolder<HomePageMainScheduleAndMissingData>(parent, layoutId) {
    private val recyclerViewMissingListHp: MilatecRecyclerView =
        itemView.findViewById(R.id.recycler_view_missing_list)

    private val recyclerViewMainScheduleListHp: MilatecRecyclerView =
        itemView.findViewById(R.id.recycler_view_main_schedule_list_hp)

    private val containerMainSchedulersList =
        itemView.findViewById<ConstraintLayout>(R.id.container_main_schedulers_list)

    val heightPixels: Int = itemView.resources.displayMetrics.heightPixels

    override fun bindData(model: HomePageMainScheduleAndMissingData) {
        super.bindData(model)
        // The no-data icon and both no-data texts share model.initDataMsgVisibility(), so they
        // appear and disappear together here and in the dataMsgVisibility subscription below.
        itemView.findViewById<ImageView>(R.id.no_copy_icon).visibility =
            model.initDataMsgVisibility()
        itemView.findViewById<ImageView>(R.id.no_copy_icon).background =
            itemView.resources.getDrawable(model.dataMsgIcon)
        itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg).text =
            model.noAvailableDataMsg.toString()
        itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg).visibility =
            model.initDataMsgVisibility()
        itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg_subtitle).text =
            model.noAvailableDataSubMsg
        itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg_subtitle).visibility =
            model.initDataMsgVisibility()
        itemView.findViewById<RazTextView>(R.id.text_view_message_caregiver).visibility =
            model.initMessageButtonVisibility()
        itemView.findViewById<RazTextView>(R.id.text_view_message_caregiver).text = model.title
        itemView.findViewById<ImageView>(R.id.message_icon).visibility =
            model.initMessageButtonVisibility()
        itemView.findViewById<RazTextView>(R.id.text_view_whats_next_title).text=
            StringProvider.instance?.getString("WHATS_NEXT_LABEL")
        // setOnClickListener replaces any earlier listener, so rebinding the same holder does not
        // stack click handlers.
        itemView.findViewById<RazTextView>(R.id.text_view_message_caregiver).setOnClickListener {
            onClickMessage.onNext(true)
        }
        // Each emission applies the new visibility to the no-data views and re-reads the
        // message-button visibility from the model; there is no observeOn, so this block runs on
        // whatever thread emits.
        compositeDisposable.addAll(
            model.dataMsgVisibility?.subscribe {
                itemView.findViewById<ImageView>(R.id.no_copy_icon).visibility = it
                itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg).visibility =
                    it
                itemView.findViewById<RazTextView>(R.id.text_view_no_available_data_msg_subtitle).visibility =
                    it
                itemView.findViewById<RazTextView>(R.id.text_view_message_caregiver).visibility =
                    model.initMessageButtonVisibility()
                itemView.findViewById<ImageView>(R.id.message_icon).visibility =
                    model.initMessageButtonVisibility()
                // An empty schedule list still takes 60% of the screen height
                if (model.adapterHomePageMainScheduleList.itemCount == 0) {
                    // For example, a screen 2000 pixels high gives a minHeight of 1200; the value
                    // is only set when the adapter is empty and is not reset here once items
                    // arrive.
                    containerMainSchedulersList.minHeight =
                        (itemView.resources.displayMetrics.heightPixels * 0.6).toInt()
                    containerMainSchedulersList.requestLayout()
                }

            }
        )
        // Both nested lists get their adapter and a new LinearLayoutManager on every bind, so the
        // row always shows the adapters of the model it was last bound to.
        recyclerViewMainScheduleListHp.adapter = model.adapterHomePageMainScheduleList
        recyclerViewMainScheduleListHp.layoutManager = LinearLayoutManager(itemView.context)
        recyclerViewMissingListHp.adapter = model.adapterHomePageMissingList
        Log.d(
            "TEST_GAME_1_1",
            "HomePageMainScheduleAndMissingViewHolder model.adapterHomePageMissingList size: ${model.adapterHomePageMissingList.listMissingSchedulers.size}"
        )
        recyclerViewMissingListHp.layoutManager = LinearLayoutManager(itemView.context)
        val dividerDrawable =
            itemView.resources.getDrawable(R.drawable.line_divider_gray_light)
        // The count check keeps repeated binds from adding a second divider decoration, which
        // would draw each line again.
        if (recyclerViewMissingListHp.itemDecorationCount == 0) {
            recyclerViewMissingListHp.addItemDecoration(
                DividerItemDecoration(
                    itemView.context, true, true, dividerDrawable
                )
            )
        }

        // The missing list is collapsed on every bind regardless of its previous state; only the
        // subscriptions below can open it.
        recyclerViewMissingListHp.visibility = View.GONE

        // Emissions from the click stream are subscribed on the io scheduler but observed on the
        // main thread inside addIsOpenObservable, so the view change always happens on the main
        // thread.
        model.onClickOpenMissingList
            .subscribeOn(Schedulers.io())
            .addIsOpenObservable()

        // needRefreshLayout works inversely: true collapses the missing list and false opens it.
        compositeDisposable.add(
            model.needRefreshLayout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        animateOpenList(false)
                    } else {
                        animateOpenList(true)
                    }
                }
        )
    }

    /**
     * Subscribes the receiving stream on the main thread, passes each Boolean straight to
     * animateOpenList and registers the subscription in compositeDisposable.
     */
    private fun Observable<Boolean>.addIsOpenObservable() {
        compositeDisposable.add(
            this.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openState ->
                    animateOpenList(openState)

                }
        )
    }

    /**
     * Only switches visibility with no animation; it looks the view up by the same id as
     * recyclerViewMissingListHp, so both refer to one list.
     */
    private fun animateOpenList(isOpen: Boolean) {
        itemView.findViewById<MilatecRecyclerView>(R.id.recycler_view_missing_list).visibility =
            if (isOpen) View.VISIBLE else View.GONE
    }

    /**
     * clear disposes every held subscription before super.destroy runs, yet leaves the container
     * usable if this holder is bound again.
     */
    override fun destroy() {
        compositeDisposable.clear()
        super.destroy()
    }
}
