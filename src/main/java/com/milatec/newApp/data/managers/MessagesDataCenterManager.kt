/*
 * Keeps the list of home-screen message cards in step with the server's message list and decides
 * where a tapped message or push notification navigates. A refresh starts either from the
 * two-minute timer in latestMessages or from fetchData pushing into notifyOnlineMessage, and each
 * refresh runs initLatestMessages. That method fetches messages and may first refetch the
 * subscription profile. It then drops expired payment requests and reminders that do not apply
 * yet, deletes those ids on the server, builds a MessageStateData for each remaining message and
 * replaces messagesActiveList. Notification handling can also delete messages and trigger
 * refreshes, and getInstance shares one instance, whose subscriptions added through addSubscriber
 * end on dispose.
 */
package com.milatec.newApp.data.managers

import android.util.Log
import com.bugfender.sdk.Bugfender
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.controllers.messages.MessageDataBase
import com.milatec.newApp.network.controllers.messages.MessagesDelete
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MessagesDataCenterManager {

    /**
     * Type ordinal to message ids, filled on each refresh by addMessagesTypeIds; a null type is
     * stored under key 0, and ids are appended rather than replaced.
     */
    private var mapMessagesTypeIds: HashMap<Int, ArrayList<String>> = HashMap()
    private val tmpIdsToDelete: ArrayList<String> = ArrayList()
    /**
     * Ids queued for server-side deletion; an id leaves the queue only after a delete request
     * reports true, so unfinished deletions are sent again on the next refresh.
     */
    val tmpIdsAlreadyNeedDelete: ArrayList<String> = ArrayList()
    /**
     * Cleared at the start of each refresh and replaced by a new list at its end; taps and
     * notifications may remove cards in between.
     */
    var messagesActiveList: ArrayList<MessageStateData> = ArrayList()
    val messagesNetwork = MessagesNetwork()
    /**
     * Set from the first value of message_data of a still-valid PAYMENT_REQUEST; the refresh loop
     * runs from the end, so the last assignment comes from the earliest such message in list
     * order.
     */
    var planId = ""
    /**
     * Each value pushed here (see fetchData) makes latestMessages run another refresh.
     */
    private val notifyOnlineMessage: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val userDataManager = UserDataManager.getInstance()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Starts false and is set true when a notification mentions "paid your payment request";
     * nothing in this class sets it back.
     */
    val isRemoveTrialMessage = BehaviorSubject.createDefault(false)

    private fun addMessageActiveToList(messageByType: MessageStateData) {
        this.messagesActiveList.add(messageByType)
    }

    private fun removeFromMessagesActiveList(messageByType: MessageStateData) {
        this.messagesActiveList.remove(messageByType)
    }

    private fun removeFromMessagesActiveList(messageId: String) {
        // searching the reversed copy from its end yields the first match in list order
        messagesActiveList.reversed().findLast { it.messageId == messageId }?.let {
            removeFromMessagesActiveList(it)
        }
    }

    /**
     * A null list is ignored; each id removes at most one card.
     */
    fun removeFromMessagesActiveList(messagesIdsList: ArrayList<String>?) {
        messagesIdsList?.let {
            it.forEach { messageId ->
                removeFromMessagesActiveList(messageId)
            }
        }
    }

    /**
     * Walks from the end so removeAt does not shift the indices still to be visited; removed ids
     * are also queued so the next refresh deletes them on the server, and a null type removes
     * nothing.
     */
    fun removeFromMessagesActiveList(type: Int?) {
        for (messageById in messagesActiveList.size - 1 downTo 0) {
            val messageByIdData = messagesActiveList[messageById]
            val messageType = messageByIdData.type

            type?.let {
                if (messageType == type) {
                    tmpIdsAlreadyNeedDelete.add(messageByIdData.messageId)
                    Log.d("TEST_MESSAGE","MessagesDataCenterManager removeFromMessagesActiveList")
                    messagesActiveList.removeAt(messageById)
                }
            }
        }
    }

    /**
     * Builds a card's text, icon, navigation action and flags from the type ordinal; an unknown
     * type gets type -1, icon -1, empty text and nextPage 0.
     */
    private fun createMessageByType(messageType: Int, patient: String, caregiverFName: String, messageId: String): MessageStateData {

        var type = -1
        val icon: Int
        val textMessage = when (messageType) {
            // substringAfter drops the localized string's first word, up to its first space, and
            // the bold caregiver name is put in its place, e.g. "<b>Name</b> rejected ...".
            MessageTypes.REJECTED_REQUEST.ordinal -> {
                type = MessageTypes.REJECTED_REQUEST.ordinal
                icon = R.drawable.ic_bell
                "<b>$caregiverFName</b> " + StringProvider.getInstance()?.getString("CAREGIVER_REJECTED_PAYMENT_MESSAGE").toString()
                    .substringAfter(" ")
            }

            MessageTypes.SUBSCRIPTION_REMINDER.ordinal -> {
                type = MessageTypes.SUBSCRIPTION_REMINDER.ordinal
                icon = R.drawable.ic_bell
                val patientFullName = patient
                // The formatted text is split on commas and the part after the last comma is
                // bolded by generateTextBold.
                val tmpMessage = StringProvider.getInstance()?.getString("CAREGIVER_PATIENT_SUBSCRIPTION_WILL_SOON_MESSAGE").toString()
                val formatMessage = String.format(tmpMessage, patientFullName)

                generateTextBold(formatMessage, ",", ", ")
            }

            MessageTypes.PAYMENT_REQUEST.ordinal -> {
                type = MessageTypes.PAYMENT_REQUEST.ordinal
                icon = R.drawable.payemnt_request_icon
                // The name is bolded and given a trailing space before it is formatted into the
                // localized text.
                val patientFullName = "<b>$patient</b> "
                val tmpMessage = StringProvider.getInstance()?.getString("CAREGIVER_SUBSCRIPTION_PAYMENT_REQUEST_MESSAGE").toString()
                val formatMessage = String.format(tmpMessage, patientFullName)

                formatMessage
            }

            MessageTypes.PAYMENT_REMINDER.ordinal -> {
                type = MessageTypes.PAYMENT_REMINDER.ordinal
                icon = R.drawable.caregiver_avatar
                // The caregiver's first name fills the format, and the text after the last "-" is
                // bolded.
                val patientFullName = caregiverFName
                val tmpMessage = StringProvider.getInstance()?.getString("PATIENT_SUBSCRIPTION_REMINDER_MESSAGE").toString()
                val formatMessage = String.format(tmpMessage, patientFullName)

                generateTextBold(formatMessage, "-", " - ")
            }

            MessageTypes.ENCOURAGEMENT.ordinal -> {
                type = MessageTypes.ENCOURAGEMENT.ordinal
                icon = R.drawable.arrow_right_hp_message
                "ENCOURAGEMENT"
            }

            else -> {
                icon = -1
                ""
            }
        }

        var nextPage = 0
        var isNeedToDeleteAfterTap = false

        // Only PAYMENT_REMINDER and REJECTED_REQUEST cards are marked to be deleted after a tap;
        // types not listed keep nextPage 0.
        when (messageType) {
            MessageTypes.PAYMENT_REQUEST.ordinal -> {
                nextPage = R.id.action_homeFragment_to_paymentStatusFragment
            }

            MessageTypes.PAYMENT_REMINDER.ordinal -> {
                nextPage = R.id.action_homeFragment_to_paymentStatusFragment
                isNeedToDeleteAfterTap = true
            }

            MessageTypes.ENCOURAGEMENT.ordinal -> {
                nextPage = R.id.action_homeFragment_to_caregiverEcouragementFragment2
            }

            MessageTypes.SUBSCRIPTION_REMINDER.ordinal -> {
                nextPage = R.id.action_homeFragment_to_patientDetailsFragment
            }

            MessageTypes.REJECTED_REQUEST.ordinal -> {
                nextPage = R.id.action_homeFragment_to_paymentStatusFragment
                isNeedToDeleteAfterTap = true
            }
        }

        // The red/yellow sign is shown only for rejected requests and payment reminders.
        val messageStateData = MessageStateData(
            messageId,
            textMessage,
            type,
            icon,
            isShowRedYellowSign = type == MessageTypes.REJECTED_REQUEST.ordinal || type == MessageTypes.PAYMENT_REMINDER.ordinal,
            nextPage = nextPage,
            isNeedToDeleteAfterTap = isNeedToDeleteAfterTap
        )

        return messageStateData
    }

    /**
     * Keeps only the first and last pieces of the split and drops any middle ones. For example,
     * "A, B" with "," and ", " gives "A, <b>B</b> ". Text without the separator splits into one
     * piece that is both first and last, so "A" gives "A, <b>A</b> ". An empty first piece gives
     * "".
     */
    private fun generateTextBold(messageText: String, signSplit: String, signInsert: String) : String {
        val messages = messageText.split(signSplit)

        val beforeText = messages.firstOrNull()?.trim()
        val afterText = messages.lastOrNull()?.trim()

        val afterString = if (afterText.isNullOrEmpty()) {
            ""
        } else {
            "<b>$afterText</b> "
        }

        return if (!beforeText.isNullOrEmpty()) {
            StringBuilder().append(beforeText).append(signInsert).append(afterString).toString()
        } else {
            ""
        }
    }

    /**
     * Builds a new Observable on every read. combineLatest emits once both sources have a value,
     * so startWith(false) lets the first refresh run without waiting for fetchData. The
     * startWith(1L) tick and the interval's immediate 0 each produce a refresh near subscription
     * time. flatMap lets a slow refresh overlap the next one.
     */
    val latestMessages: Observable<ArrayList<MessageStateData>>? get() {
        val timerInterval = Observable.interval(0, 2,
            TimeUnit.MINUTES
        ).startWith(1L).doOnNext {
            Log.d("TEST_MESSAGE","getLatestMessages -> notify interval")
        }

        return Observable.combineLatest(
            timerInterval,
            notifyOnlineMessage.hide().startWith(false).doOnNext {
                Log.d("TEST_MESSAGE","getLatestMessages -> notify notifyOnlineMessage")
            },
            BiFunction { _: Long, _: Boolean ->
                Log.d("TEST_MESSAGE","getLatestMessages -> notify")
                return@BiFunction true
            }).flatMap {
                initLatestMessages()
            }
            ?.doOnError {
                Bugfender.d("TEST_COM", "Main MessagesDataCenterManager initLatestMessages doOnError: " + it.message)
            }
    }

    /**
     * A null type is stored under key 0, and a null id is stored as the text "null" by toString.
     */
    private fun addMessagesTypeIds(type: Int?, messageId: String?) {
        val messagesIdsList = mapMessagesTypeIds[type ?: 0]
        if (messagesIdsList != null) {
            messagesIdsList.add(messageId.toString())
        } else {
            val messagesIdsArrayList = ArrayList<String>()
            messagesIdsArrayList.add(messageId.toString())
            mapMessagesTypeIds[type ?: 0] = messagesIdsArrayList
        }
    }

    /**
     * Returns -999 for any status other than Subscribed or Trial, which isSubscriptionExpired then
     * treats as expired because -999 <= 5.
     */
    fun createExpiresDays(): Int {
        val subscriptionStatus = userDataManager.userProfile.subscriptionStatus
        var expiresDays = -999
        if (subscriptionStatus is SubscriptionStatusResponse.SubscriptionStatus.Subscribed) {
            expiresDays = subscriptionStatus.expiresInDays
        }

        if (subscriptionStatus is SubscriptionStatusResponse.SubscriptionStatus.Trial) {
            expiresDays = subscriptionStatus.expiresInDays
        }

        return expiresDays
    }

    fun createEndTime(purchaseDate: String): String? {
        return DateUtil.parseDate(purchaseDate)
    }

    /**
     * True when five or fewer days remain; for example expiresInDays 3 gives true and 10 gives
     * false.
     */
    fun isSubscriptionExpired(): Boolean {
        val expiresDays = createExpiresDays()
        Log.d("TEST_MESSAGE","MessagesDataCenterManager isSubscriptionExpired expiresInDays: $expiresDays, result:${expiresDays <= PERIOD_TIME_SUBSCRIPTION_EXPIRED}")
        return expiresDays <= PERIOD_TIME_SUBSCRIPTION_EXPIRED
    }

    /**
     * A null disposable is ignored; dispose clears everything added here, and the composite can
     * still take new ones.
     */
    fun addSubscriber(subscribe: Disposable?) {
        subscribe?.let {
            compositeDisposable.add(it)
        }
    }

    fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Runs one full refresh: fetch, optional profile refresh, filtering, server deletion, card
     * building and list replacement, in that order.
     */
    fun initLatestMessages(isNeedFetchProfile: Boolean = true): Observable<ArrayList<MessageStateData>>? {
        return messagesNetwork.getLatestMessages()
            ?.doOnError {
                Bugfender.d("TEST_COM", "MessagesDataCenterManager initLatestMessages getLatestMessages doOnError: " + it.message)
            }
            ?.flatMapSingle { messagesData ->
                    var result: Single<ArrayList<MessageDataBase>>? = Single.just(messagesData)

                    // The profile is refetched only when a SUBSCRIPTION_REMINDER is present and
                    // the user is a caregiver, so the expiry check below sees fresh expiresInDays.
                    // The message list then passes on unchanged.
                    val paymentStatusMessage = messagesData.firstOrNull { it.type == MessagesDataCenterManager.MessageTypes.SUBSCRIPTION_REMINDER.ordinal }

                    if (paymentStatusMessage != null) {
                        if (isNeedFetchProfile && UserDataManager.getInstance().isCaregiverUser) {
                            Log.d("TEST_MESSAGE", "FETCH PROFILE")
                            // The locale is read from shared preferences and falls back to an
                            // empty string.
                            val sharedPref = SharedPrefManager.getInstance(MainApplication.getAppContext())?.getSharedPref("current_locale_pref")
                            val refreshToken = UserDataManager.getInstance().userProfile.refreshToken
                            val getProfile = ProfileNetworkManager().fetchSubscriptionProfile(
                                userDataManager.userProfile.token,
                                sharedPref?.getString("current_locale_pref", ""),
                                refreshToken
                            )?.doOnError {
                                Bugfender.d("TEST_COM", "MessagesDataCenterManager initLatestMessages fetchSubscriptionProfile doOnError: " + it.message)
                            }

                            result = getProfile?.map {
                                messagesData
                            }
                        }
                    }

                    result

            }
            ?.doOnNext {
                // The old cards are cleared here, before the new list is built further down the
                // chain.
                messagesActiveList.clear()
            }
            ?.map { messagesDataList ->
                if (messagesDataList.isNotEmpty()) {
                    // Walks from the end so removeAt keeps the indices still to be visited valid.
                    // A PAYMENT_REQUEST survives only if created_at plus 5 days is after now. For
                    // example, one created 3 days ago sets planId, while one created 6 days ago is
                    // queued for deletion and removed.
                    for (messageByIndex in (messagesDataList.size - 1) downTo 0) {
                        val messageById = messagesDataList[messageByIndex]

                        if (messageById.type == MessageTypes.PAYMENT_REQUEST.ordinal) {
                            val createdAt : String = messageById.created_at.toString()
                            val receivedDate: Date =  DateUtil.convertStringToDateByFullPattern(createdAt)
                            val fewDaysAfterReceive = TimeUtil.createFullDateFromStringPlusDays(receivedDate, PERIOD_TIME_SUBSCRIPTION_EXPIRED)
                            if (fewDaysAfterReceive.after(Date())) {
                                planId = messageById.message_data?.values?.firstOrNull().toString()
                            } else {
                                tmpIdsAlreadyNeedDelete.add(messageById.message_id.toString())
                                messagesDataList.removeAt(messageByIndex)
                            }
                            Log.d("TEST_MESSAGE","PLAN ID: ${messageById.message_data?.values?.firstOrNull().toString()}")
                        }

                        // A reminder is removed while more than 5 days remain; for example
                        // expiresInDays 12 removes it, while 4 keeps it.
                        if (messageById.type == MessageTypes.SUBSCRIPTION_REMINDER.ordinal && !isSubscriptionExpired()) {
                            tmpIdsAlreadyNeedDelete.add(messageById.message_id.toString())
                            messagesDataList.removeAt(messageByIndex)
                        }
                    }
                }

                messagesDataList
            }
            ?.flatMapSingle { messagesDataList ->
                if (tmpIdsAlreadyNeedDelete.isEmpty()) {
                    Single.just(messagesDataList)
                } else {
                    val idsToDelete = tmpIdsAlreadyNeedDelete.toList()
                    messagesNetwork.deleteMessageRequest(MessagesDelete(idsToDelete))
                        ?.doOnError {
                            Bugfender.d("TEST_COM", "MessagesDataCenterManager initLatestMessages deleteMessageRequest doOnError: " + it.message)
                        }
                        ?.doOnEvent { success, _ ->
                            if (success) {
                                removeFromMessagesActiveList(ArrayList(idsToDelete))
                                tmpIdsAlreadyNeedDelete.removeAll(idsToDelete)
                            }
                        }
                        ?.map { messagesDataList.filter { !idsToDelete.contains(it.message_id.toString()) } }
                }
            }
            ?.map { messagesDataList ->
                val result: ArrayList<MessageStateData> = arrayListOf()

                Log.d("TEST_MESSAGE","HP VM interval subscribe size: ${messagesDataList.size}")

                val userProfile = userDataManager.userProfile
                val patient = userProfile.patient

                messagesDataList.forEach { messageData ->
                    val messageDataByType: MessageStateData = createMessageByType(
                        messageData.type ?: 0,
                        patient?.first_name.toString(),
                        userProfile.caregiverFName,
                        messageData.message_id.toString()
                    )
                    addMessagesTypeIds(messageData.type, messageData.message_id)

                    result.add(messageDataByType)
                }

                result
            }
            ?.doOnNext {
                // Stores a copy of the cards, so later changes to the emitted list do not reach
                // messagesActiveList.
                messagesActiveList = ArrayList(it)
            }
    }

    private fun generateSubscriptionReminder(messagesData: ArrayList<MessageDataBase>): ArrayList<MessageDataBase> {
        Log.d("TEST_MESSAGE","generateSubscriptionReminder")

        if (!userDataManager.isCaregiverUser) {
            return messagesData
        }

        val reminderMessage = messagesData.firstOrNull { it.type == MessageTypes.SUBSCRIPTION_REMINDER.ordinal }

        if (reminderMessage == null && isSubscriptionExpired()) {

            messagesData.add(
                MessageDataBase(
                    UUIDCreator.getUUID(),
                    "TITLE",
                    "BODY",
                    DateUtil.getCurrentDateByPattern(),
                    userDataManager.userProfile.caregiverId,
                    userDataManager.userProfile.userId,
                    MessageTypes.SUBSCRIPTION_REMINDER.ordinal
                )
            )
        }

        return messagesData
    }


    /**
     * Handles the notification first, then maps the service action to a navigation id; payment
     * requests and subscription reminders both open payment status, and unknown actions return 0.
     */
    fun generateNextPageByServiceActionAndMessage(serviceAction: String, title: String, summary: String): Int {

        notifyOnlineMessage(serviceAction, title, summary)

        return when (serviceAction) {
            PAYMENT_REQUEST_SERVICE -> {
                R.id.action_homeFragment_to_paymentStatusFragment
            }
            SUBSCRIPTION_REMINDER_SERVICE -> {
                R.id.action_homeFragment_to_paymentStatusFragment
            }
            SUBSCRIPTION_WILL_EXPIRE_SERVICE -> {
                R.id.action_homeFragment_to_patientDetailsFragment
            }
            else -> 0
        }
    }

    /**
     * Matching uses case-sensitive English substrings of the title or summary. In the matching
     * branch a refresh is always requested at the end. "paid for the subscription" also fetches
     * all SUBSCRIPTION_REMINDER messages from the server and deletes them, and on success it
     * refreshes again and removes the reminder cards.
     */
    private fun notifyOnlineMessage(serviceAction: String, title: String, summary: String) {
        if (SUBSCRIPTION_REMINDER_SERVICE == serviceAction || PAYMENT_REQUEST_SERVICE == serviceAction || SUBSCRIPTION_WILL_EXPIRE_SERVICE == serviceAction ||
            title.contains("paid for the subscription") || summary.contains("paid for the subscription") ||
            title.contains("canceled your payment request") || summary.contains("canceled your payment request")) {
            if (title.contains("paid your payment request") || summary.contains("paid your payment request")) {
                isRemoveTrialMessage.onNext(true)
            }

            if (title.contains("paid for the subscription") || summary.contains("paid for the subscription")) {
                val paymentReminder = MessageTypes.SUBSCRIPTION_REMINDER.ordinal

                val disposable = messagesNetwork.getMessages(paymentReminder)?.flatMapSingle { messagesList ->
                    val messagesIdsList = messagesList.map { it.message_id.toString() }
                    messagesNetwork.deleteMessageRequest(MessagesDelete(messagesIdsList))?.doOnEvent { success, _ ->
                        if (success) {
                            fetchData()
                            removeFromMessagesActiveList(paymentReminder)
                        }
                    }
                }?.subscribe()

                // Tracked so that dispose cancels the fetch and delete if they are still running.
                addSubscriber(disposable)
            }

            fetchData()
            return
        }

        // Reached only when none of the conditions above matched, so this flag is not set twice.
        if (title.contains("paid your payment request") || summary.contains("paid your payment request")) {
            isRemoveTrialMessage.onNext(true)
        }
    }

    /**
     * Acts only for a non-caregiver tapping a message that leads to payment status; otherwise it
     * emits false. Local reminder cards are removed first, which also queues their ids, and then
     * the server copies are fetched and deleted. The result is true once the delete request
     * returns any value.
     */
    fun deleteMessagesByNotification(messageClick: Int): Observable<Boolean>? {
        val paymentReminder = if (!userDataManager.isCaregiverUser && R.id.action_homeFragment_to_paymentStatusFragment == messageClick) {
            MessagesDataCenterManager.MessageTypes.PAYMENT_REMINDER.ordinal
        } else {
            -1
        }

        if (paymentReminder == -1) {
            return Observable.just(false)
        }

        removeFromMessagesActiveList(paymentReminder)

        return messagesNetwork.getMessages(paymentReminder)?.flatMapSingle { messagesList ->
            val messagesIdsList = messagesList.map { it.message_id.toString() }
            messagesNetwork.deleteMessageRequest(MessagesDelete(messagesIdsList))?.map {
                true
            }
        }
    }

    /**
     * Starts a refresh only while latestMessages has a subscriber; the subject keeps this value
     * and replays it to later subscribers.
     */
    fun fetchData() {
        notifyOnlineMessage.onNext(true)
    }

    /**
     * The ordinals are the type codes compared with the server's type field (ALL 0 through
     * REJECTED_REQUEST 5), so reordering these changes what every stored type means.
     */
    enum class MessageTypes {
        ALL,
        ENCOURAGEMENT,
        PAYMENT_REQUEST,
        PAYMENT_REMINDER,
        SUBSCRIPTION_REMINDER,
        REJECTED_REQUEST
    }

    /**
     * A plain class, not a data class, so equality is identity and the single-card remove matches
     * only the same instance.
     */
    class MessageStateData(
        val messageId : String = "",
        val message: String = "",
        val type: Int = 0,
        val icon: Int = 0,
        val isShow: Boolean = true,
        val isShowRedYellowSign: Boolean = false,
        val nextPage: Int = 0,
        val isNeedToDeleteAfterTap: Boolean = false) {
        /**
         * A Boolean property named isNeedToDeleteAfterTap already gets a JVM getter with that
         * name, so this function needs a different JVM name to avoid a clash.
         */
        @JvmName("isNeedToDeleteAfterTapCall") fun isNeedToDeleteAfterTap() = isNeedToDeleteAfterTap
    }

    enum class MessageState {
        NEW, READ, UNREAD, DELETED, REJECTED
    }

    companion object {
        private var sInstance: MessagesDataCenterManager? = null
        /**
         * Serves both as the number of days a payment request stays valid and as the days-left
         * limit for treating a subscription as expired.
         */
        const val PERIOD_TIME_SUBSCRIPTION_EXPIRED = 5
        const val SUBSCRIPTION_REMINDER_SERVICE = "SUBSCRIPTION_REMINDER"
        const val MESSAGE_CLICK_NOTIFICATION = "MESSAGE_CLICK"
        const val PAYMENT_REQUEST_SERVICE = "PAYMENT_REQUEST"
        const val SUBSCRIPTION_WILL_EXPIRE_SERVICE = "SUBSCRIPTION_WILL_EXPIRE"

        /**
         * Creates the instance on first call under a lock; after reset the next call creates a
         * fresh one, and the old instance's subscriptions are not disposed by reset.
         */
        @Synchronized
        fun getInstance(): MessagesDataCenterManager {
            if (sInstance == null) {
                sInstance =
                    MessagesDataCenterManager()
            }
            return sInstance ?: MessagesDataCenterManager()
        }

        fun reset() {
            sInstance = null
        }
    }
}
