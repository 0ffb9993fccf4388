/*
 * Handles Alibaba push messages: silent notifications keep the app's in-memory plans, appointments
 * and readings in step with the server, and the others are posted as system notifications that
 * open MainActivity. onNotification reads the ServiceEvent, ServiceName, ServiceData,
 * ServiceAction and IsSilentNotification extras and parses ServiceData as JSON into
 * ServiceDataObject. A silent message goes to setActionRegardingReceivedData, which removes the
 * matching cached item and, for adds and updates, asks a repository to fetch it again. A visible
 * message stores the context, sets up the channel and notification manager, then builds and posts
 * the notification. The other callbacks only log.
 */
package com.milatec.newApp.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.repositories.AppointmentsRepository
import com.milatec.newApp.data.repositories.MedicationConsumptionRepository
import com.milatec.newApp.data.repositories.MedicationHistoryItemsRepository
import com.milatec.newApp.data.repositories.MedicationPlanRepository
import com.milatec.newApp.data.repositories.ReadingPlanRepository
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.data.repositories.ReadingsHistoryItemsRepository
import com.milatec.newApp.data.repositories.SchedulerRepository
import com.milatec.newApp.data.repositories.StringsFileRepository
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.ClearAllData
import java.util.Random

/**
 * The receiver holds the data managers and repositories it needs as fields, so each instance
 * builds them once and every callback shares them.
 */
class AlibabaMessageReceiver : MessageReceiver() {
    /**
     * The extra keys (ServiceEvent, ServiceName, ServiceData, ServiceAction, IsSilentNotification)
     * and their expected values are compared by exact, case-sensitive string match, so a value the
     * server spells any other way falls through every branch.
     */
    companion object {
        const val READING = "READING"
        const val APPOINTMENT = "APPOINTMENT"
        const val CONSUMPTION = "CONSUMPTION"
        const val REFRESH = "REFRESH"
        const val MEDICATION_PLAN = "MEDICATION_PLAN"
        const val READINGS_PLAN = "READINGS_PLAN"
        const val DELETED = "DELETED"
        const val ADDED = "ADDED"
        const val UPDATED = "UPDATED"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val SERVICE_EVENT = "ServiceEvent"
        const val SERVICE_NAME = "ServiceName"
        const val SERVICE_DATA = "ServiceData"
        const val PAYMENT = "PAYMENT"
        const val PATIENT_SUBSCRIBED = "PATIENT_SUBSCRIBED"
        const val PATIENT_UNSUBCRIBED = "PATIENT_UNSUBCRIBED"
        const val PATIENT_DELETED_ACCOUNT = "PATIENT_DELETED_ACCOUNT"
        const val ServiceAction = "ServiceAction"
        const val IsSilentNotification = "IsSilentNotification"
    }

    /**
     * Set only for visible notifications; createChannelId and sendMessageNotification read it and
     * need it to be non-null to post anything.
     */
    private var mContext: Context? = null
    /**
     * Assigned in createChannelId, so sendMessageNotification posts nothing unless createChannelId
     * ran first for the same message.
     */
    private var mNotificationManagerCompat: NotificationManagerCompat? = null
    /**
     * These managers hold the cached lists that the silent-sync branches edit in place; each is
     * nullable and used through safe calls.
     */
    private val homePageDataManager = HomePageDataManager.getHomePageRepository()
    private val medicationDataManager = MedicationDataManager.getInstance(MainApplication.appContext)
    private val readingsDataManager = ReadingsDataManager.getInstance(MainApplication.appContext)
    private val appointmentsDataManager = AppointmentsDataManager.getInstance(MainApplication.appContext)

    /**
     * Every repository is null when MainApplication.appContext is null at construction, and then
     * each ?. call on it is skipped without any error.
     */
    private var mSchedulerRepository: SchedulerRepository? = null
    private var mReadingRepository: ReadingRepository? = null
    private var mMedicationConsumptionRepository: MedicationConsumptionRepository? = null
    private var mAppointmentsRepository: AppointmentsRepository? = null
    private var mMedicationHistoryItemsRepository: MedicationHistoryItemsRepository? = null
    private var mMedicationPlanRepository: MedicationPlanRepository? = null
    private var mReadingPlanRepository: ReadingPlanRepository? = null
    private var mReadingsHistoryItemsRepository: ReadingsHistoryItemsRepository? = null
    private var mStringsFileRepository: StringsFileRepository? = null

    init {
        mSchedulerRepository = MainApplication.appContext?.let { SchedulerRepository(it) }
        mReadingRepository = MainApplication.appContext?.let { ReadingRepository(it) }
        mMedicationConsumptionRepository = MainApplication.appContext?.let { MedicationConsumptionRepository(it) }
        mAppointmentsRepository = MainApplication.appContext?.let { AppointmentsRepository(it) }
        mMedicationHistoryItemsRepository = MainApplication.appContext?.let { MedicationHistoryItemsRepository(it) }
        mMedicationPlanRepository = MainApplication.appContext?.let { MedicationPlanRepository(it) }
        mReadingPlanRepository = MainApplication.appContext?.let { ReadingPlanRepository(it) }
        mReadingsHistoryItemsRepository = MainApplication.appContext?.let { ReadingsHistoryItemsRepository(it) }
        mStringsFileRepository = MainApplication.appContext?.let { StringsFileRepository(it) }
    }

    /**
     * Receives a notification; silent ones update the local data, the others are shown to the user
     */
    override fun onNotification(context: Context?, title: String, summary: String, extraMap: Map<String, String>) {
        // A missing key becomes the string "null" through toString(), so only the exact value
        // "true" makes a message silent.
        val isSilent = extraMap[IsSilentNotification].toString() == "true"
        Log.d("TEST_NOTIFY", "AlibabaMessageReceiver Receive notification, title: $title, summary: $summary, extraMap: $extraMap")
        val serviceEvent = extraMap[SERVICE_EVENT]
        val serviceName = extraMap[SERVICE_NAME]
        val serviceData = extraMap[SERVICE_DATA]
        // A missing ServiceAction becomes the string "null" in the same way, which matches no
        // action.
        val serviceAction = extraMap[ServiceAction].toString()

        // This runs whether or not the message is silent and does not return, so the parsing and
        // the silent or visible branch below still follow. The clear call is subscribed with no
        // handlers, so its result and any error are not observed here.
        if(serviceAction == PATIENT_DELETED_ACCOUNT) {
            ClearAllData().clearAppDataPatientDeleteAccount(context).subscribe()
            val userDataManager = UserDataManager.getInstance()
            userDataManager.addPatientDeleteAccount()
            userDataManager.addFirstTimeUserDeleteAccount()
            GeneralManager.getInstance(context)?.notifyPlanDataChanged()
            HomePageDataManager.getHomePageRepository()?.refreshData()
        }

        // Missing or malformed ServiceData gives a null object instead of an exception, so
        // entityId, isSkipped and assignedDateTime are all null. For example, ServiceData
        // {"EntityId":"42"} gives entityId "42" and nulls for the other two fields.
        val serviceDataObject: ServiceDataObject? = runCatching { Gson().fromJson(serviceData, ServiceDataObject::class.java) }.getOrNull()
        val entityId = serviceDataObject?.entityId
        val isSkipped: Boolean? = serviceDataObject?.isSkipped
        val assignedDateTime: String? = serviceDataObject?.assignedDateTime

        // isSkipped and assignedDateTime are passed on but are not read by the handler.
        if(isSilent) {
            setActionRegardingReceivedData(serviceEvent, serviceName, entityId, isSkipped, assignedDateTime)
        } else {
            // The context is stored before createChannelId, because both that method and
            // sendMessageNotification read it from the field.
            mContext = context
            Log.d("ALONNNN", "Receive notification, context: $mContext")
            createChannelId()
            sendMessageNotification(title, summary, serviceAction)
        }
    }

    /**
     * Receives the message
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        Log.d("ALONNNN", "onMMMM, messageId: " + cPushMessage.messageId + ", title: " + cPushMessage.title + ", content:" + cPushMessage.content)
    }

    override fun onNotificationOpened(context: Context?, title: String, summary: String, extraMap: String) {
        Log.d("ALONNNN", "onNotificationOpened, title: $title, summary: $summary, extraMap:$extraMap")
    }

    override fun onNotificationClickedWithNoAction(context: Context?, title: String, summary: String, extraMap: String) {
        Log.d("ALONNNN", "onNotificationClickedWithNoAction, title: $title, summary: $summary, extraMap:$extraMap")
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {
        Log.d("ALONNNN", "onNotificationReceivedInApp, title: $title, summary: $summary, extraMap:$extraMap, openType:$openType, openActivity:$openActivity, openUrl:$openUrl")
    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        Log.d("ALONNNN", "onNotificationRemoved")
    }

    private fun sendMessageNotification(title: String, summary: String, serviceAction: String) {
        val random = Random()
        // The one random value serves as both the PendingIntent request code and the notification
        // id, so separate notifications neither replace each other on screen nor share a tap
        // target, except when two draws happen to collide.
        val requestId = random.nextInt()

        val notifyIntent = Intent(mContext, MainActivity::class.java)
        // This may add a MESSAGE_CLICK extra telling MainActivity which page to open.
        generateServiceActionAndMessage(serviceAction, notifyIntent, title, summary)

        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // makes the tap open MainActivity on a fresh task instead of on top of whatever was open.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Each notification's own request code, so a later one doesn't replace the target of a
        // tap on an earlier one.
        val pending = PendingIntent.getActivity(mContext, requestId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder is null when mContext is null, and then nothing is posted.
        val builder = mContext?.let {
            // The same "title: summary" text is set as the collapsed content and as the expanded
            // big text. The channel id must match the one registered in createChannelId for the
            // notification to be shown on API 26 and above.
            NotificationCompat.Builder(it, channelId).setSmallIcon(R.drawable.lorravo_medical_logo)
                .setContentText("$title: $summary").setAutoCancel(true).setChannelId(channelId)
                .setStyle(NotificationCompat.BigTextStyle().bigText("$title: $summary"))
                .setSound(defaultSound).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER).setContentIntent(pending)
        }
        if (builder != null) {
            mNotificationManagerCompat?.notify(requestId, builder.build())
        }
        Log.d("ALONNNN", "Notification created")
    }

    /**
     * Asks MessagesDataCenterManager for a page code for this action and message. A code of 0
     * means no page, so no extra is added and the tap opens MainActivity with no MESSAGE_CLICK
     * extra.
     */
    private fun generateServiceActionAndMessage(serviceAction: String, notifyIntent: Intent, title: String, summary: String) {
        val nextPageEnum = MessagesDataCenterManager.getInstance().generateNextPageByServiceActionAndMessage(serviceAction, title, summary)
        if(nextPageEnum == 0) return
        notifyIntent.putExtra("MESSAGE_CLICK", nextPageEnum)
    }

    /**
     * Create notification channel
     */
    private fun createChannelId() {
        // Kept in a field because sendMessageNotification posts through it rather than building
        // its own.
        mNotificationManagerCompat = if (mContext != null) {
            NotificationManagerCompat.from(
                mContext as Context
            )
        } else {
            null
        }
        val notificationManager: NotificationManager = mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only on API 26 and above; on older versions the notification's own
        // priority and sound apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, "MESSAGE_CHANNEL", NotificationManager.IMPORTANCE_HIGH))
        }
        Log.d("ALONNNN", "Channel created")
    }

    /**
     * Gson fills these from the PascalCase keys in ServiceData; any key that is absent stays null.
     */
    data class ServiceDataObject (@SerializedName("EntityId") var entityId: String?,
                                  @SerializedName("AssignedDateTime") var assignedDateTime: String?,
                                  @SerializedName("IsSkipped") val isSkipped: Boolean?)

    /**
     * It is initialized at construction like the other properties, so the fact that it is declared
     * after the methods that use it does not matter.
     */
    private val channelId = "CHANNEL_ID"

    /**
     * The event chooses the kind of change and the name chooses the data type. Any other event or
     * name, including null, matches no branch and does nothing.
     */
    private fun setActionRegardingReceivedData(serviceEvent: String?, serviceName: String?, entityId: String?, isSkipped: Boolean?, assignedDateTime: String?) {
        when(serviceEvent) {
            // For a deletion, the first cached item whose id equals entityId is dropped from the
            // in-memory list. It is then passed to removeFromHomePage with true, and listeners are
            // told that plan data changed. That notice is sent even when no item matched.
            DELETED -> {
                when (serviceName) {
                    MEDICATION_PLAN -> {
                        val medicationPlanListFromMemory = medicationDataManager?.getMedicationPlanList()
                        medicationPlanListFromMemory?.apply {
                            // The break right after removeAt stops the loop over a list that has
                            // just changed under it, and it also means only the first match is
                            // removed.
                            for((i, mp) in medicationPlanListFromMemory.withIndex()) {
                                if(mp.medicationPlanId == entityId) {
                                    removeAt(i)
                                    mMedicationPlanRepository?.removeFromHomePage(mp, true)
                                    break
                                }
                            }
                        }
                        GeneralManager.getInstance(MainApplication.appContext)?.notifyPlanDataChanged()
                    }
                    APPOINTMENT -> {
                        val appointmentsListFromMemory = appointmentsDataManager?.getAppointmentsList()
                        appointmentsListFromMemory?.apply {
                            for((i, ap) in appointmentsListFromMemory.withIndex()) {
                                if(ap.appointmentId == entityId) {
                                    removeAt(i)
                                    mAppointmentsRepository?.removeFromHomePage(ap, true)
                                    break
                                }
                            }
                        }
                        GeneralManager.getInstance(MainApplication.appContext)?.notifyPlanDataChanged()
                    }
                    READINGS_PLAN -> {
                        val readingsPlanListFromMemory = readingsDataManager?.getReadingsPlanList()
                        readingsPlanListFromMemory?.apply {
                            for((i, rp) in readingsPlanListFromMemory.withIndex()) {
                                if(rp.readingsPlanId == entityId) {
                                    removeAt(i)
                                    mReadingPlanRepository?.removeFromHomePage(rp, true)
                                    break
                                }
                            }
                        }
                        GeneralManager.getInstance(MainApplication.appContext)?.notifyPlanDataChanged()
                    }
                }
            }
            // For an add or update, any cached copy is first removed with
            // removeFromHomePage(false), and then a fresh copy is fetched from the server by
            // entityId. For example, an UPDATED APPOINTMENT with entityId "42" removes appointment
            // 42 from the list and then calls getSingleAppointmentFromServer("42"). When entityId
            // is null, nothing matches and nothing is fetched.
            ADDED, UPDATED -> {
                when (serviceName) {
                    MEDICATION_PLAN -> {
                        val medicationPlanListFromMemory = medicationDataManager?.getMedicationPlanList()
                        medicationPlanListFromMemory?.apply {
                            for((i, mp) in medicationPlanListFromMemory.withIndex()) {
                                if(mp.medicationPlanId == entityId) {
                                    removeAt(i)
                                    mMedicationPlanRepository?.removeFromHomePage(mp, false)
                                    break
                                }
                            }
                        }
                        // No plan-changed notice is sent here. Any refresh after the fetch is left
                        // to the repository.
                        entityId?.let { mMedicationPlanRepository?.getSingleMedicationPlanFromServer(it) }
                    }
                    APPOINTMENT -> {
                        val appointmentsListFromMemory = appointmentsDataManager?.getAppointmentsList()
                        appointmentsListFromMemory?.apply {
                            for((i, ap) in appointmentsListFromMemory.withIndex()) {
                                if(ap.appointmentId == entityId) {
                                    removeAt(i)
                                    mAppointmentsRepository?.removeFromHomePage(ap, false)
                                    break
                                }
                            }
                        }
                        entityId?.let { mAppointmentsRepository?.getSingleAppointmentFromServer(it) }
                    }
                    // Consumptions and single readings are not cached in a list here, so they are
                    // only fetched by id.
                    CONSUMPTION -> {
                        entityId?.let { mMedicationConsumptionRepository?.getSingleConsumptionEntry(it) }
                    }
                    READINGS_PLAN -> {
                        val readingsPlanListFromMemory = readingsDataManager?.getReadingsPlanList()
                        readingsPlanListFromMemory?.apply {
                            for((i, rp) in readingsPlanListFromMemory.withIndex()) {
                                if(rp.readingsPlanId == entityId) {
                                    removeAt(i)
                                    mReadingPlanRepository?.removeFromHomePage(rp, false)
                                    break
                                }
                            }
                        }
                        entityId?.let { mReadingPlanRepository?.getSingleReadingsPlanFromServer(it) }
                    }
                    READING -> {
                        entityId?.let { mReadingRepository?.getSingleReading(it) }
                    }
                }
            }
            // REFRESH is matched but does nothing, so it behaves the same as an unknown event.
            REFRESH -> {
            }
        }
    }
}
