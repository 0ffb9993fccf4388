/*
 * Builds requests to the messages service for the current user and wraps each Retrofit call in
 * RxJava. Each method puts together a complete URL from three parts: the environment base URL, the
 * messages/api/v2 prefix and a path. Reads also add the patient and caregiver ids from the current
 * profile. The environment comes from shared preferences when the object is built and falls back
 * to PRODUCTION if unset. The bearer token is read from the profile inside each method, so a
 * request uses whichever user is current at that moment. Reads run on the io scheduler and turn
 * any error into an empty list, while writes report success as true and failure as false.
 */
package com.milatec.newApp.network.controllers.messages

import android.content.SharedPreferences
import android.util.Log
import anet.channel.util.Utils
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MessagesNetwork : AppAbsController<Any?>(){
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null

    /**
     * Built once per instance; each request method passes it a complete URL assembled here rather
     * than a relative path.
     */
    val api: MessagesApi = buildRetrofit().create(MessagesApi::class.java)

    private val userDataManager: UserDataManager = UserDataManager.getInstance()
    private val userProfile get() = userDataManager.userProfile

    /**
     * These fragments join as base + "messages/api/v2/" + "messages/latest?patient_id=12" +
     * "&caregiver_id=7".
     */
    private val latestMessagePatient = "messages/latest?patient_id="
    private val latestMessageCaregiver = "&caregiver_id="

    /**
     * Add, update and delete all target the same messages path; only the MessagesApi method that
     * is called differs.
     */
    private val addMessage = "messages"
    private val updateMessage = "messages"

    private val getMessagesPatient = "messages?patient_id="
    private val getMessagesCaregiver = "&caregiver_id="
    private val getMessagesType = "&type="

    private val deleteMessage = "messages"

    /**
     * Read at each request: the messages manager keeps one instance for the whole process, made by
     * the splash before any sign-in.
     */
    private val token: String? get() = UserDataManager.getInstance().userProfile.token_

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref(
            "environment_file"
        )
        buildType = mEnvironmentSharedPref?.getString(
            "environment_state",
            "PRODUCTION"
        )
    }

    /**
     * For a caregiver this is the linked patient's end_user_id, otherwise the user's own id: a
     * caregiver with id 7 looking after patient 12 sends patient_id=12 and caregiver_id=7.
     */
    private fun getPatientId() = if (userDataManager.isCaregiverUser) {
        userProfile.patient?.end_user_id
    } else {
        userProfile.userId
    }.toString()

    /**
     * Mirror of getPatientId: a caregiver sends their own id, and a patient sends the caregiver id
     * stored on their profile.
     */
    private fun getCaregiverId() = if (userDataManager.isCaregiverUser) {
        userProfile.userId
    } else {
        userProfile.caregiverId
    }.toString()


    override fun start() {

    }

    fun getLatestMessages(): Observable<ArrayList<MessageDataBase>>? {
        val url = buildType?.let { AppConstants.getBaseUrl(it) }.toString().plus("messages/api/v2").plus("/").plus(latestMessagePatient).plus(getPatientId()).plus(latestMessageCaregiver).plus(getCaregiverId())
        Log.d("TEST_MESSAGE", "MessagesNetwork call getLatestMessages url: $url")
        return api.getLatestMessages(url, authorization = "Bearer $token")
            ?.subscribeOn(Schedulers.io())
            ?.doOnError { Log.d("TEST_MESSAGE", "ERROR MessagesNetwork getLatestMessages: ${it.message}") }
            ?.onErrorReturnItem(
                arrayListOf()
            )
    }

    /**
     * type defaults to 1 and is sent as given, and count=0 is always appended, giving a tail such
     * as "&caregiver_id=7&type=1&count=0".
     */
    fun getMessages(type: Int = 1): Observable<ArrayList<MessageDataBase>>? {
        val url = buildType?.let { AppConstants.getBaseUrl(it) }.toString().plus("messages/api/v2").plus("/").plus(getMessagesPatient).plus(getPatientId()).plus(getMessagesCaregiver).plus(getCaregiverId()).plus(getMessagesType).plus(type).plus("&count=0")
        Log.d("TEST_MESSAGE", "MessagesNetwork getMessages call url: $url")
        return api.getMessages(url, authorization = "Bearer $token")
            ?.subscribeOn(Schedulers.io())
            ?.doOnError { Log.d("TEST_MESSAGE", "ERROR MessagesNetwork getMessages: ${it.message}") }
            ?.onErrorReturnItem(arrayListOf())
            ?.doOnNext { Log.d("TEST_MESSAGE", "doOnNext MessagesNetwork getMessages: ${it?.size}")
            }
    }

    fun addMessageRequest(messageDataAddRequest: MessageDataBase): Single<Boolean>?{
        val url =
            buildType?.let { AppConstants.getBaseUrl(it) }.toString().plus("messages/api/v2").plus("/").plus(addMessage)
        Log.d("TEST_MESSAGE", "MessagesNetwork call addMessageRequest url: $url")
        // The call completes without a value, so toSingleDefault turns success into true and
        // onErrorReturn turns any failure into false; subscribers get one Boolean and never an
        // error.
        return api.addMessage(url, "Bearer $token", messageDataAddRequest)
            ?.subscribeOn(Schedulers.io())
            ?.toSingleDefault(true)
            ?.onErrorReturn {
                Log.d("TEST_MESSAGE", "MessagesNetwork onErrorReturn addMessageRequest: ${it.message}")
                false
            }
            ?.doOnError { Log.d("TEST_MESSAGE", "MessagesNetwork doOnError addMessageRequest: ${it.message}") }
            ?.onErrorReturnItem(false)
            ?.doOnEvent{ result, _ ->
                Log.d("TEST_MESSAGE", "addMessageRequest doOnEvent: $result")
            }
    }

    /**
     * The body is passed through untyped, so the caller decides what shape the server receives.
     */
    fun updateMessageRequest(any: Any?): Single<Boolean>? {
        val url =
            buildType?.let { AppConstants.getBaseUrl(it) }.toString().plus("messages/api/v2").plus("/").plus(updateMessage)
        return api.updateMessage(url, "Bearer $token", any)
            ?.subscribeOn(Schedulers.io())?.toSingleDefault(true)
            ?.onErrorReturn {
                Log.d("TEST_MESSAGE", "updateMessageRequest doOnError: $it")
                false
            }
            ?.doOnError { Log.d("TEST_GAME", "updateMessageRequest doOnError: $it") }
            ?.onErrorReturnItem(false)
            ?.doOnEvent { result, _ ->
                Log.d("TEST_MESSAGE", "updateMessageRequest doOnEvent: $result")
            }
    }

    /**
     * Uses the same true-on-success, false-on-failure mapping as addMessageRequest, with a
     * MessagesDelete body.
     */
    fun deleteMessageRequest(messagesDelete: MessagesDelete): Single<Boolean>? {
        buildRetrofit().create(MessagesApi::class.java)
        val url =
            buildType?.let { AppConstants.getBaseUrl(it) }.toString().plus("messages/api/v2").plus("/").plus(deleteMessage)
        return api.deleteMessage(url, "Bearer $token", messagesDelete)
            ?.subscribeOn(Schedulers.io())?.toSingleDefault(true)
            ?.onErrorReturn {
                Log.d("TEST_MESSAGE", "deleteMessageRequest doOnError: $it")
                false
            }
            ?.doOnError { Log.d("TEST_GAME", "deleteMessageRequest doOnError: $it") }
            ?.onErrorReturnItem(false)
            ?.doOnEvent { result, _ ->
                Log.d("TEST_MESSAGE", "deleteMessageRequest doOnEvent: $result")
            }
    }
}
