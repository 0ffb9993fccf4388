/*
 * Drives the home page header by turning the missing-readings and missing-medications counts, plus
 * button clicks, into reactive streams of title text, button labels, backgrounds and navigation
 * targets. Counts are pushed as enum ordinals into three BehaviorSubjects (all-missing, readings
 * and medications), so a late subscriber still receives the latest state. Clicks go through one
 * PublishSubject that feeds both the open/close-list stream and the navigation-action stream.
 * Title and background streams re-read the counter fields on each state emission, so calling
 * initAllStates with new counts refreshes them. Message members forward to the messages manager
 * and its adapter.
 */
package com.milatec.newApp.presentation.fragments.home.header

import android.app.Activity
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.View

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.fragments.home.header.messages.MessagesAdapter
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The constructor counters are vars because initAllStates overwrites them later. The consumer only
 * ever receives true, from bindData.
 */
class HomePageHeader(
    private val resources: Resources,
    private val activity: Activity,
    private var medicationCounter: Int,
    private var readingsCounter: Int,
    private val consumer: Consumer<Boolean>
) {
    private val messagesDataCenterManager: MessagesDataCenterManager =
        MessagesDataCenterManager.getInstance()
    // A copy: the manager empties its list in place when a poll answers, off the main thread.
    private val messagesAdapter = MessagesAdapter(ArrayList(messagesDataCenterManager.messagesActiveList))
    fun getMessagesAdapter() = messagesAdapter
    /**
     * Read once, at construction. It must stay declared above allTakenLabel, because property
     * initializers run in declaration order and that label reads this value.
     */
    val isCaregiverUser = UserDataManager.getInstance().isCaregiverUser
    fun getUserText(): String =
        UserDataManager.getInstance().userText
    private val heightPixels = resources.displayMetrics.heightPixels
    /**
     * AbsoluteSizeSpan(int) takes pixels, so both sizes scale with screen height. For example,
     * 2000 px gives a title size of 40 and a subtitle size of 54, so the count line is drawn
     * larger than the missing/taken line.
     */
    private val titleSize = (heightPixels * 0.020).toInt()
    private val subTitleSize = (heightPixels * 0.027).toInt()
    /**
     * Set only in the doOnNext of isNeedOpenMissingList, so it changes only while something
     * subscribes to that stream. It is read whenever a list-button label is built.
     */
    private var isOpenListState = false
    private val historyLabel = MainApplication.getString("SHOW_HISTORY_BUTTON")
    private val showListLabel = MainApplication.getString("SHOW_LIST_BUTTON")
    private val hideListLabel = MainApplication.getString("HIDE_LIST_BUTTON")
    private val allTakenLabel =
        MainApplication.getString(if (isCaregiverUser) "NO_PREVIOUS_TITLE" else "TAKEN_ALL_LABEL")
    private val missingLabel = MainApplication.getString("MISSING_LABEL")
    private val readingsTitleLabel = MainApplication.getString("READINGS_TITLE")
    private val medicationsTitleLabel = MainApplication.getString("MEDICATIONS_TITLE")
    /**
     * Carries MessagesDataCenterManager.MessageTypes ordinals. Being a PublishSubject, it delivers
     * only to subscribers already attached.
     */
    private val isNeedDeleteMessages: PublishSubject<Int> = PublishSubject.create()

    /**
     * mainTitle holds the styled icon-and-text block from getMainTitleText, and subTitleButton
     * holds the label for the list or history button.
     */
    class MainTitle(var mainTitle: CharSequence?, var subTitleButton: String)
    /**
     * mainBackground is a drawable resource id and subBackground is a color resource id.
     */
    class LabelsBackground(var mainBackground: Int, var subBackground: Int)

    /**
     * Holds OnClickState ordinals. Nothing is replayed, so clicks made before a subscription are
     * lost.
     */
    private val onClickState: PublishSubject<Int> = PublishSubject.create()
    /**
     * These three subjects are compared only against ordinals of their own enum, so each one must
     * receive values from its matching enum alone.
     */
    private val allMissingState: BehaviorSubject<Int> = BehaviorSubject.create()
    private val readingState: BehaviorSubject<Int> = BehaviorSubject.create()
    private val medicationsState: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Values travel as ordinals, not as enum objects. EMPTY marks a click whose button text
     * matched none of the known labels.
     */
    enum class AllMissingState {
        ALL_MISSING_CLICK_OPEN_MISSING_LIST_TITLE,
        ALL_MISSING_CLICK_CLOSE_MISSING_LIST_TITLE,
        ALL_MISSING_MISSING_STATE,
        ALL_MISSING_NON_MISSING_STATE,
        EMPTY,
    }

    enum class ReadingsState {
        READINGS_CLICK_OPEN_MISSING_LIST_TITLE,
        READINGS_CLICK_CLOSE_MISSING_LIST_TITLE,
        READINGS_CLICK_HISTORY_LIST_TITLE,
        READINGS_MISSING_STATE,
        READINGS_NON_MISSING_STATE,
        EMPTY,
    }

    enum class MedicationsState {
        MEDICATIONS_CLICK_OPEN_MISSING_LIST_TITLE,
        MEDICATIONS_CLICK_CLOSE_MISSING_LIST_TITLE,
        MEDICATIONS_CLICK_HISTORY_LIST_TITLE,
        MEDICATIONS_MISSING_STATE,
        MEDICATIONS_NON_MISSING_STATE,
        EMPTY,
    }

    /**
     * OPEN_LIST and CLOSE_LIST feed isNeedOpenMissingList, and every other value feeds
     * onClickOpenList.
     */
    enum class OnClickState {
        SETTINGS_CLICK,
        ADD_READING,
        READINGS_CLICK_HISTORY_LIST,
        MEDICATION_CLICK_HISTORY_LIST,
        OPEN_LIST,
        CLOSE_LIST,
        MESSAGE_PAYMENT_REMINDER,
        MESSAGE_ENCOURAGEMENT,
        MESSAGE_PAYMENT_REQUEST,
        MESSAGE_SUBSCRIPTION_REMINDER,
    }

    /**
     * This block must stay below the subject declarations, since initializers run top to bottom
     * and emitting into a subject that is still null would fail. Each state subject receives two
     * emissions here, and only the last one is retained.
     */
    init {
        initAllStates()
        Log.d("TEST_HP", "HomePageHeader  -> init all missing medicationCounter: $medicationCounter, readingsCounter: $readingsCounter")
        initAllMissingState()
        Log.d("TEST_HP", "HomePageHeader  -> init readings medicationCounter: $medicationCounter, readingsCounter: $readingsCounter")
        initReadingsState()
        Log.d("TEST_HP", "HomePageHeader  -> init medications medicationCounter: $medicationCounter, readingsCounter: $readingsCounter")
        initMedicationsState()
    }

    private fun getAllMissingState() = allMissingState.hide()

    /**
     * Drops click and EMPTY ordinals, so subscribers see only the count-derived state. It emits
     * true only when both counters were above zero at the last initAllStates.
     */
    fun isAllMissingState(): Observable<Boolean> =
        getAllMissingState().filter {
            it == AllMissingState.ALL_MISSING_MISSING_STATE.ordinal ||
                it == AllMissingState.ALL_MISSING_NON_MISSING_STATE.ordinal
        }.map {
            it == AllMissingState.ALL_MISSING_MISSING_STATE.ordinal
        }

    /**
     * Emits on every all-missing state, including click states. The label is read at emission
     * time, so it reflects isOpenListState as it stands at that moment.
     */
    fun getAllMissingSubTitle(): Observable<String> =
        getAllMissingState().map {
            allMissingSubTitleText
        }

    private val allMissingSubTitleText: String
        get() = if (isOpenListState) hideListLabel else showListLabel

    /**
     * Any text other than the show-list label, even unmatched text, is sent as CLOSE_LIST. The
     * click must be emitted before the state: the click updates isOpenListState through
     * isNeedOpenMissingList, and only then does getAllMissingSubTitle read the flag and produce
     * the new label.
     */
    fun onClickAllMissing(currentText: String) {
        val clickState = when (currentText) {
            showListLabel -> {
                AllMissingState.ALL_MISSING_CLICK_OPEN_MISSING_LIST_TITLE.ordinal
            }
            hideListLabel -> {
                AllMissingState.ALL_MISSING_CLICK_CLOSE_MISSING_LIST_TITLE.ordinal
            }
            else -> {
                AllMissingState.EMPTY.ordinal
            }
        }
        notifyOnClickState(if (clickState == AllMissingState.ALL_MISSING_CLICK_OPEN_MISSING_LIST_TITLE.ordinal) OnClickState.OPEN_LIST.ordinal else OnClickState.CLOSE_LIST.ordinal)
        notifyAllMissingState(clickState)
    }

    private fun notifyAllMissingState(clickState: Int) {
        allMissingState.onNext(clickState)
    }

    private fun initAllMissingState() {
        if (medicationCounter > 0 && readingsCounter > 0) {
            notifyAllMissingState(AllMissingState.ALL_MISSING_MISSING_STATE.ordinal)
        } else {
            notifyAllMissingState(AllMissingState.ALL_MISSING_NON_MISSING_STATE.ordinal)
        }
    }

    /**
     * Same ordering as onClickAllMissing. Here both the history label and unmatched text, which
     * becomes EMPTY, are sent as READINGS_CLICK_HISTORY_LIST, which navigates to the readings
     * screen.
     */
    fun onClickReadings(currentText: String) {
        val readState = when (currentText) {
            showListLabel -> {
                ReadingsState.READINGS_CLICK_OPEN_MISSING_LIST_TITLE.ordinal
            }
            hideListLabel -> {
                ReadingsState.READINGS_CLICK_CLOSE_MISSING_LIST_TITLE.ordinal
            }
            historyLabel -> {
                ReadingsState.READINGS_CLICK_HISTORY_LIST_TITLE.ordinal
            }
            else -> {
                ReadingsState.EMPTY.ordinal
            }
        }
        notifyOnClickState(
            when (readState) {
                ReadingsState.READINGS_CLICK_OPEN_MISSING_LIST_TITLE.ordinal -> {
                    OnClickState.OPEN_LIST.ordinal
                }
                ReadingsState.READINGS_CLICK_CLOSE_MISSING_LIST_TITLE.ordinal -> {
                    OnClickState.CLOSE_LIST.ordinal
                }
                else -> {
                    OnClickState.READINGS_CLICK_HISTORY_LIST.ordinal
                }
            }
        )
        notifyReadingState(readState)
    }

    private fun notifyReadingState(clickState: Int) {
        readingState.onNext(clickState)
    }

    private fun getReadingsState() = readingState.hide()

    private fun getLabelsBackground(
        drawableAllMissing: Int,
        isMissing: Boolean
    ): LabelsBackground {
        return LabelsBackground(
            getBackgroundByMissingState(
                isMissing,
                drawableAllMissing
            ), getSubTitleBackgroundColorByState(isMissing)
        )
    }

    /**
     * fromCallable defers the read, so each state emission uses the counter value at that moment.
     * When the count is above zero, isMissing is always true. At zero or below, isMissing is true
     * only for READINGS_MISSING_STATE, so click states give false.
     */
    fun getReadingsLabelsBackground(): Observable<LabelsBackground> =
        getReadingsState().flatMap { state ->
            Observable.fromCallable { readingsCounter }
                .map {
                    if (it <= 0) {
                        state == ReadingsState.READINGS_MISSING_STATE.ordinal
                    } else {
                        true
                    }
                }
        }.map { isMissing ->
            getLabelsBackground(
                R.drawable.home_page_main_background_title_readings_all_missing,
                isMissing
            )
        }

    /**
     * The state value itself is ignored, because each emission only triggers a rebuild from the
     * current readingsCounter. For example, 3 gives the text "3" followed by the readings title,
     * under missingLabel.
     */
    fun getReadingsMainTitle(): Observable<MainTitle> =
        getReadingsState().flatMap {
            Observable.fromCallable { readingsCounter }
        }.map {
            createMainTitle(it, readingsTitleLabel, R.drawable.ic_hearte_home_page)
        }

    private fun initReadingsState() {
        if (readingsCounter > 0) {
            notifyReadingState(ReadingsState.READINGS_MISSING_STATE.ordinal)
        } else {
            notifyReadingState(ReadingsState.READINGS_NON_MISSING_STATE.ordinal)
        }
    }

    /**
     * Mirrors onClickReadings, except that history and unmatched text lead to
     * MEDICATION_CLICK_HISTORY_LIST.
     */
    fun onClickMedications(currentText: String) {
        val medState = when (currentText) {
            showListLabel -> {
                MedicationsState.MEDICATIONS_CLICK_OPEN_MISSING_LIST_TITLE.ordinal
            }
            hideListLabel -> {
                MedicationsState.MEDICATIONS_CLICK_CLOSE_MISSING_LIST_TITLE.ordinal
            }
            historyLabel -> {
                MedicationsState.MEDICATIONS_CLICK_HISTORY_LIST_TITLE.ordinal
            }
            else -> {
                MedicationsState.EMPTY.ordinal
            }
        }
        notifyOnClickState(
            when (medState) {
                MedicationsState.MEDICATIONS_CLICK_OPEN_MISSING_LIST_TITLE.ordinal -> {
                    OnClickState.OPEN_LIST.ordinal
                }
                MedicationsState.MEDICATIONS_CLICK_CLOSE_MISSING_LIST_TITLE.ordinal -> {
                    OnClickState.CLOSE_LIST.ordinal
                }
                else -> {
                    OnClickState.MEDICATION_CLICK_HISTORY_LIST.ordinal
                }
            }
        )
        notifyMedicationsState(medState)
    }

    private fun notifyMedicationsState(clickState: Int) {
        medicationsState.onNext(clickState)
    }

    private fun getMedicationsState() = medicationsState.hide()

    /**
     * Same rule as the readings background, but it reads medicationCounter and passes the
     * medication all-missing drawable.
     */
    fun getMedicationsLabelsBackground(): Observable<LabelsBackground> =
        getMedicationsState().flatMap { state ->
            Observable.fromCallable { medicationCounter }
                .map {
                    if (it <= 0) {
                        state == MedicationsState.MEDICATIONS_MISSING_STATE.ordinal
                    } else {
                        true
                    }
                }
        }.map { isMissing ->
            getLabelsBackground(
                R.drawable.home_page_main_background_title_medication_all_missing,
                isMissing
            )
        }

    fun getMedicationsMainTitle(): Observable<MainTitle> =
        getMedicationsState().flatMap {
            Observable.fromCallable { medicationCounter }
        }.map {
            createMainTitle(it, medicationsTitleLabel, R.drawable.ic_pills_hone_page)
        }

    private fun initMedicationsState() {
        if (medicationCounter > 0) {
            notifyMedicationsState(MedicationsState.MEDICATIONS_MISSING_STATE.ordinal)
        } else {
            notifyMedicationsState(MedicationsState.MEDICATIONS_NON_MISSING_STATE.ordinal)
        }
    }

    /**
     * A count of zero or below offers history. A positive count offers show or hide, depending on
     * whether the list is currently open.
     */
    private fun getSubTitleText(missingCounter: Int) =
        when {
            missingCounter > 0 -> if (isOpenListState) hideListLabel else showListLabel
            else -> historyLabel
        }

    /**
     * The decision uses both class counters and not isMissing. When both are above zero, the
     * section-specific all-missing drawable wins. Otherwise the plain missing or non-missing
     * drawable is chosen from isMissing.
     */
    private fun getBackgroundByMissingState(
        isMissing: Boolean,
        drawable: Int,
    ) = if (readingsCounter > 0 && medicationCounter > 0) {
        drawable
    } else {
        getMainTitleBackgroundColorByState(isMissing)
    }

private fun createMainTitle(
        missingCounter: Int,
        mainTitleLabel: String,
        icHomePage: Int,
    ): MainTitle {
        // The count is blanked only at exactly zero, and trim then removes the leading space, so 0
        // gives just the section label. A negative count keeps its digits and gets missingLabel,
        // but historyLabel for the button.
        val missingCounterLabelString = if (missingCounter == 0) {
            ""
        } else {
            missingCounter.toString()
        }
        val mainTitle = getMainTitle(missingCounter)
        val subTitle: CharSequence = getMainTitleText(
            mainTitle,
            "$missingCounterLabelString $mainTitleLabel".trim(),
            icHomePage
        )
        return MainTitle(subTitle, getSubTitleText(missingCounter))
    }

    /**
     * Can be called again with new counts to refresh every subscribed title and background. A null
     * argument is treated as 0, and the medications and readings states are emitted before the
     * all-missing state.
     */
    fun initAllStates(
        medicationCounterFirstTime: Int? = medicationCounter,
        readingsCounterFirstTime: Int? = readingsCounter,
    ) {
        medicationCounter = medicationCounterFirstTime ?: 0
        readingsCounter = readingsCounterFirstTime ?: 0
        initMedicationsState()
        initReadingsState()
        initAllMissingState()
    }

    private fun notifyOnClickState(clickState: Int) {
        onClickState.onNext(clickState)
    }

    private fun getOnClickState() = onClickState.hide()

    /**
     * A getter, so every access builds a new chain. Each subscriber's doOnNext writes
     * isOpenListState, and the header's labels depend on at least one subscriber being attached.
     */
    val isNeedOpenMissingList: Observable<Boolean> get() = getOnClickState()
        .filter {
            it == OnClickState.OPEN_LIST.ordinal ||
                it == OnClickState.CLOSE_LIST.ordinal
        }.map {
            it == OnClickState.OPEN_LIST.ordinal
        }.doOnNext {
            isOpenListState = it
        }

    private fun getMainTitle(typeCount: Int) =
        if (typeCount == 0) allTakenLabel else missingLabel

    /**
     * The result has three lines: the icon drawn over a single space, the missing/taken label at
     * titleSize, and the count plus section label at subTitleSize.
     */
    private fun getMainTitleText(
        mainTitleMissingOrTaken: String,
        subTitleCountType: String,
        icon: Int,
    ): CharSequence {
        val span = ImageSpan(activity, icon)
        val spanAdd1 = SpannableString(" ")
        // The ImageSpan covers the single space character and replaces it with the icon.
        spanAdd1.setSpan(span, 0, 1, 0)
        spanAdd1.setSpan(
            AbsoluteSizeSpan(titleSize),
            1,
            spanAdd1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val spanAdd2 = SpannableString(mainTitleMissingOrTaken)
        spanAdd2.setSpan(
            AbsoluteSizeSpan(titleSize),
            0,
            spanAdd2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val spanAdd3 = SpannableString(subTitleCountType)
        spanAdd3.setSpan(
            AbsoluteSizeSpan(subTitleSize),
            0,
            subTitleCountType.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return TextUtils.concat(
            spanAdd1, "\n",
            spanAdd2, "\n",
            spanAdd3
        )
    }

    // click listeners
    fun onClickSettings(itemView: View) {
        notifyOnClickState(OnClickState.SETTINGS_CLICK.ordinal)
    }

    /**
     * Maps each navigation click to a navigation action id. MESSAGE_PAYMENT_REMINDER and
     * MESSAGE_PAYMENT_REQUEST both reach the else branch, which leads to payment status; list
     * open/close clicks never get past the filter.
     */
    val onClickOpenList: Observable<Int> get() = getOnClickState()
        .filter {
            it == OnClickState.READINGS_CLICK_HISTORY_LIST.ordinal ||
                it == OnClickState.MEDICATION_CLICK_HISTORY_LIST.ordinal ||
                it == OnClickState.SETTINGS_CLICK.ordinal ||
                it == OnClickState.ADD_READING.ordinal ||
                it == OnClickState.MESSAGE_PAYMENT_REMINDER.ordinal ||
                it == OnClickState.MESSAGE_ENCOURAGEMENT.ordinal ||
                it == OnClickState.MESSAGE_PAYMENT_REQUEST.ordinal ||
                it == OnClickState.MESSAGE_SUBSCRIPTION_REMINDER.ordinal
        }.map {
            when (it) {
                OnClickState.READINGS_CLICK_HISTORY_LIST.ordinal -> {
                    R.id.action_homeFragment_to_readingsFragment
                }
                OnClickState.MEDICATION_CLICK_HISTORY_LIST.ordinal -> {
                    R.id.action_homeFragment_to_medicationHistory
                }
                OnClickState.SETTINGS_CLICK.ordinal -> {
                    R.id.action_homeFragment_to_settingsFragment
                }
                OnClickState.ADD_READING.ordinal -> {
                    R.id.action_homeFragment_to_addReadingFragment
                }
                OnClickState.MESSAGE_ENCOURAGEMENT.ordinal -> {

                    R.id.action_homeFragment_to_caregiverEcouragementFragment2
                }
                OnClickState.MESSAGE_SUBSCRIPTION_REMINDER.ordinal -> {
                    R.id.action_homeFragment_to_patientDetailsFragment
                }
                else -> {
                    R.id.action_homeFragment_to_paymentStatusFragment
                }
            }
        }

    /**
     * Re-reads the user profile on every access. If the patient or its subscription is absent, the
     * safe calls pass null as the patient status.
     */
    val subscriptionStatusState: SubscriptionMessageHelper.HomePageStatusHeaderState get() {
        val userProfile = UserDataManager.getInstance().userProfile
        return SubscriptionMessageHelper.getHomePageStatusState(
            false,
            userProfile.subscriptionStatus,
            userProfile.patient?.subscription?.status
        )
    }

    /**
     * A caregiver is routed to payment status, and any other user to the encouragement screen.
     */
    fun onClickMessageEncouragementOrPayReq() {
        notifyOnClickState(
            if (isCaregiverUser) {
                OnClickState.MESSAGE_PAYMENT_REQUEST
            } else {
                OnClickState.MESSAGE_ENCOURAGEMENT
            }.ordinal
        )
    }

    /**
     * For a non-caregiver, the payment-reminder delete request is emitted before the navigation
     * click, so delete subscribers act before the screen changes. A caregiver is sent to patient
     * details and nothing is deleted.
     */
    fun onClickMessagePaymentSubReminder() {
        val onClickState: Int = if (isCaregiverUser) {
            OnClickState.MESSAGE_SUBSCRIPTION_REMINDER
        } else {
            notifyDelete(MessagesDataCenterManager.MessageTypes.PAYMENT_REMINDER.ordinal)
            OnClickState.MESSAGE_PAYMENT_REMINDER
        }.ordinal
        notifyOnClickState(onClickState)
    }

    private fun notifyDelete(typeToDelete: Int) {
        isNeedDeleteMessages.onNext(typeToDelete)
    }

    fun getTypeToDelete(): Observable<Int> = isNeedDeleteMessages.hide()

    /**
     * Passes true to the consumer given at construction.
     */
    fun bindData() {
        consumer.accept(true)
    }

    val onClickMessage: Observable<MessagesDataCenterManager.MessageStateData>
        get() = messagesAdapter.clickMessage

    /**
     * Returns null when the manager exposes no stream. The log runs on the upstream thread, before
     * observeOn moves delivery to the main thread.
     */
    fun getLatestMessages(): Observable<ArrayList<MessagesDataCenterManager.MessageStateData>>? =
        messagesDataCenterManager.latestMessages?.doOnNext {
            Log.d("TEST_MESSAGE", "HomePageHeader doOnNext getLatestMessages")
        }?.observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the manager's live list, not the adapter's copy, so the result can differ from what
     * the adapter shows.
     */
    fun isShowGreenDot(): Boolean =
        messagesDataCenterManager.messagesActiveList.isNotEmpty()

    private fun getMainTitleBackgroundColorByState(isMissing: Boolean) =
        if (isMissing) R.drawable.home_page_main_background_title_missing else R.drawable.home_page_main_background_title_non_missing

    private fun getSubTitleBackgroundColorByState(isMissing: Boolean) =
        if (isMissing) R.color.home_page_main_background_sub_title_missing else R.color.home_page_main_background_sub_title_non_missing
}
