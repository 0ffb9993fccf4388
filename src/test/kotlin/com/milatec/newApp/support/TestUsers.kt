package com.milatec.newApp.support

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.milatec.newApp.MainApplication
import com.milatec.newApp.ManagerRouter
import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import io.branch.referral.Branch
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.lang.reflect.Modifier
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** Accounts made through the stand-in backend's own sign-up calls, and a signed-in app. */
object TestUsers {
    data class Account(val userId: String, val phone: String, val accessToken: String, val refreshToken: String)

    private val client = OkHttpClient()
    private val json = MediaType.parse("application/json")
    private val counter = AtomicInteger((System.nanoTime() % 100_000).toInt())
    private const val AM = "accountmanagement/api/v2/account"

    fun newPhone(): String = "+86139%08d".format(counter.incrementAndGet())

    fun call(method: String, path: String, body: Any?, token: String? = null): JsonObject? {
        val builder = Request.Builder().url(Backend.running.baseUrl() + path)
            .method(method, body?.let { RequestBody.create(json, Gson().toJson(it)) })
        token?.let { builder.header("Authorization", "Bearer $it") }
        client.newCall(builder.build()).execute().use { response ->
            val text = response.body()?.string().orEmpty()
            check(response.isSuccessful) { "$method $path: ${response.code()} $text" }
            return if (text.isBlank() || text == "null") null else Gson().fromJson(text, JsonObject::class.java)
        }
    }

    /** A new patient (or, with [patientId], the caregiver that patient invited), signed up by phone. */
    fun signUp(phone: String = newPhone(), first: String = "Dana", last: String = "Levi", patientId: String? = null): Account {
        val ref = UUID.randomUUID().toString()
        call("POST", "$AM/startRegistration", mapOf("reference_id" to ref, "channel_type" to "0", "channel_value" to phone))
        call("POST", "$AM/initPhoneConfirmation", mapOf("reference_id" to ref, "phone" to phone))
        call("POST", "$AM/confirmOTP", mapOf("reference_id" to ref, "otp" to StubServer.latestOtp(phone)))
        val profile = mutableMapOf("reference_id" to ref, "phone" to phone, "first_name" to first,
            "last_name" to last, "date_of_birth" to "1950", "gender" to "1")
        patientId?.let { profile["assigned_patient_id"] = it }
        val answer = call("POST", "$AM/registerProfile", profile)!!
        val tokens = answer.getAsJsonObject("token_details")
        return Account(answer.get("end_user_id").asString, phone, tokens.get("access_token").asString,
            tokens.get("refresh_token").asString)
    }

    /** A caregiver linked to [patient]: the patient invites the phone, the caregiver signs up. */
    fun caregiverOf(patient: Account, phone: String = newPhone()): Account {
        call("POST", "clientprofile/api/v2/clientprofile/caregiver/invite",
            mapOf("channel_value" to phone, "dynamic_link" to "https://link.invalid/${patient.userId}"), patient.accessToken)
        return signUp(phone, "Carl", "Giver", patient.userId)
    }

    /**
     * Stores the account's tokens where the app keeps them, as a past sign-in on this device did.
     * Robolectric made the application before the test began, so the app's in-memory state is dropped
     * and read anew from the stored token, as it would be when the process starts.
     */
    fun signInApp(account: Account, firstLaunchDone: Boolean = true) {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).edit()
            .putString("token_user", account.accessToken)
            .putString("refresh_token_user", account.refreshToken).commit()
        if (firstLaunchDone) {
            context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("appFirstLaunch", false).commit()
            context.getSharedPreferences("first_launch_welcome_file", Context.MODE_PRIVATE).edit()
                .putBoolean("is_welcome_screens_file", false).commit()
        }
        newProcessState()
    }

    /**
     * The app's singletons outlive a test in this JVM (with the context, preferences and database of
     * the test that made them); a process start has none of them. Those the host's receivers took
     * when it registered them for this test are kept, emptied.
     */
    fun newProcessState() {
        // the link SDK's request under way ends first, in the process that made it: its answer
        // writes to the SDK's preferences, which the SDK's shut-down below drops
        Branch.getInstance()?.let { branch ->
            val inFlight = Branch::class.java.getDeclaredField("networkCount_").apply { isAccessible = true }
            waitUntil(3_000) { inFlight.getInt(branch) == 0 }
        }
        listOf(UserDataManager::class.java, MessagesDataCenterManager::class.java, DataManger::class.java,
            GeneralManager::class.java, SettingsDataManager::class.java, SharedPrefManager::class.java,
            AppDatabase::class.java, ManagerRouter::class.java, MilatecConfiguration::class.java,
            ScheduleListNotificationCreator::class.java, StringProvider::class.java).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == type }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        val context = RuntimeEnvironment.getApplication()
        // the link SDK keeps its session and the Application it was set up with in statics: it is
        // set up anew, as MainApplication.onCreate does
        Branch.getInstance()?.let { branch ->
            val observer = Branch::class.java.getDeclaredField("activityLifeCycleObserver").apply { isAccessible = true }
            context.unregisterActivityLifecycleCallbacks(observer.get(branch) as Application.ActivityLifecycleCallbacks?)
        }
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        MainApplication.initBranch(context)
        HomePageDataManager.getHomePageRepository().clearData(false)
        MedicationDataManager.getInstance(context)?.clearData(false)
        ReadingsDataManager.getInstance(context).clearData(false)
        AppointmentsDataManager.getInstance(context)?.clearData(false)
    }
}
