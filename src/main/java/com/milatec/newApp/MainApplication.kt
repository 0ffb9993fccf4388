/*
 * Runs app startup and holds process-wide state in its companion object: the app context, the push
 * service and its callback, the chat SDK handle, and the repository that reports device ids.
 * onCreate reads the caregiver flag and the last saved push device id, creates the repository,
 * then sets up date-time support, push registration, a lifecycle observer, the chat SDK, deep
 * links, remote logging and the security provider. Push registration goes ahead only when a user
 * token is stored; otherwise laterInit is set to true. A successful registration sends the cloud
 * device id to the repository and saves it to preferences.
 */
package com.milatec.newApp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import anet.channel.util.Utils
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.bugfender.sdk.Bugfender
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.jakewharton.threetenabp.AndroidThreeTen
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ClientDevice
import com.milatec.newApp.data.model.UpdateClientProfileModel
import com.milatec.newApp.data.repositories.UpdateUserProfileRepository
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.AppLifecycleObserver
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.branch.referral.Branch

class MainApplication : MultiDexApplication() {
    private val TAG: String = MainApplication::class.java.simpleName
    companion object {
        /**
         * Set on the first registration failure, so onFailed calls initCloudChannel again at most
         * once per process. Nothing here sets it back to false.
         */
        var retry: Boolean = false
        /**
         * Replaced by a new callback on each initCloudChannel call that passes the token check.
         */
        var commonCallback: CommonCallback? = null
        /**
         * Set to true when initCloudChannel finds no usable token and returns without registering.
         */
        var laterInit: Boolean = false
        /**
         * The getter is exposed to Java under the name appContext, so it does not clash on the JVM
         * with the explicit getAppContext() below.
         */
        @get:JvmName("appContext")
        var appContext: Context? = null
        fun getAppContext(): Context? = appContext
        var pushService: CloudPushService? = null
        private var mUpdateUserProfileRepository: UpdateUserProfileRepository? = null
        /**
         * Filled in from the push service on each successful registration.
         */
        private var deviceIdFromCloud: String = ""
        /**
         * Reused across calls and never cleared, so keys written by an earlier success stay in the
         * map for later ones.
         */
        val deviceMap = hashMapOf<String, String>()
        /**
         * Read in onCreate before initCloudChannel runs, so onSuccess can publish the previously
         * saved id.
         */
        private var deviceIdFromSharedPref: String = ""

        //Wechat static var
        @get:JvmName("iWXAPI")
        var iWXAPI: IWXAPI? = null
        fun getIWXAPI(): IWXAPI? = iWXAPI

        fun initCloudChannel() {

            val sharedPreferences =
                appContext?.getSharedPreferences("is_user_active", Context.MODE_PRIVATE)
            // A missing key gives "empty" and missing preferences give "", so the check below
            // treats both the same as a stored "null" text.
            val token: String = sharedPreferences?.getString("token_user", "empty") ?: ""
            Log.d("TEST_NOTIFY", "MainApplication CHECK token")
            if(token.isNotEmpty() && !token.equals("empty") && !token.equals("null")){
                Log.d("TEST_NOTIFY", "MainApplication initCloudChannel PASS token")
                // The factory must be initialised before getCloudPushService is called.
                PushServiceFactory.init(appContext)
                pushService = PushServiceFactory.getCloudPushService()
                pushService?.setDebug(true)
            } else {
                laterInit = true
                return
            }

            commonCallback = object : CommonCallback {
                override fun onSuccess(response: String) {
                    // Publishes the id saved by an earlier run first; the fresh cloud id is
                    // fetched afterwards.
                    UserDataManager.getInstance().setDeviceId(deviceIdFromSharedPref)
                    var cloudDevice = PushServiceFactory.getCloudPushService()
                    deviceIdFromCloud = cloudDevice.deviceId
                    Log.d("TEST_NOTIFY", "MainApplication initCloudChannel onSuccess token")
                    if(token.isNotEmpty()) {
                        // If the cloud id differs from the id in the stored profile, the profile's
                        // id goes along as outdated_device_id. For example, cloud id "b" and
                        // profile id "a" send device_id=b, device_type_id=1, outdated_device_id=a.
                        if(deviceIdFromCloud != UserDataManager.getInstance().getUserProfile().deviceId) {
                            deviceMap["device_id"] = deviceIdFromCloud
                            deviceMap["device_type_id"] = "1"
                            deviceMap["outdated_device_id"] = UserDataManager.getInstance().getUserProfile().deviceId
                            val clientDeviceData = ClientDevice(deviceMap)
                            sendDeviceIdUpdate(clientDeviceData)
                        } else {
                            deviceMap["device_id"] = deviceIdFromCloud
                            deviceMap["device_type_id"] = "1"
                            val clientDeviceData = ClientDevice(deviceMap)
                            sendDeviceIdUpdate(clientDeviceData)
                        }
                    }

                    Log.d("TEST_NOTIFY", "MainApplication initCloudChannel onSuccess success: ${response}")
                    Log.d("TEST_NOTIFY", "MainApplication Device id: ${deviceIdFromCloud}")
                    // Written to the "is_user_active" preferences under the same key name that
                    // onCreate reads through SharedPrefManager.
                    sharedPreferences?.edit()?.putString("user_device_id_file", deviceIdFromCloud)?.apply()
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    Log.d("TEST_NOTIFY", "MainApplication onFailed message: ${errorMessage} , errorcode:${errorCode}")
                    // Only the first failure triggers a re-run, which prevents an endless retry
                    // loop.
                    if(!retry){
                        retry = true
                        initCloudChannel()
                    }
                }
            }
            // The registration outcome arrives through commonCallback's onSuccess or onFailed.
            pushService?.register(appContext, commonCallback)
        }

        /**
         * Creates the Branch instance, pointed at the link service: it answers at the backend's
         * address, over https, as the SDK takes no other.
         */
        fun initBranch(context: Context) {
            val linkService = AppConstants.getBaseUrl("PRODUCTION").replaceFirst("http://", "https://")
            Branch.setAPIUrl(linkService)
            Branch.setCDNBaseUrl(linkService)
            Branch.getAutoInstance(context)
        }

        fun sendDeviceIdUpdate(updateClientDevice: ClientDevice) {
            // The model is built with a null first argument, so only its client device part is
            // read here.
            val byeModel: UpdateClientProfileModel = UpdateClientProfileModel(null, updateClientDevice)
            byeModel.getClientDevice()?.let {
                Log.d("TEST_NOTIFY", "MainApplication updateUserProfile")
                // Does nothing when onCreate has not yet created the repository.
                mUpdateUserProfileRepository?.updateUserProfile(
                    it
                )
            }
        }

        /**
         * If StringProvider has no instance, calling toString on null returns the text "null"
         * rather than an empty string.
         */
        fun getString(key: String): String {
            return StringProvider.getInstance()?.getString(key).toString()
        }

        fun getString(key: String, param: String): String {
            // The looked-up text is used as a format pattern with a single argument; a missing
            // instance gives "null".
            return StringProvider.getInstance()?.getString(key)?.format(param).toString()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files before any of their classes are loaded.
        MultiDex.install(this)
        // Robolectric builds the manifest's receivers before onCreate; NotificationReceiver reads this.
        appContext = base
    }

    private var isCaregiverMode = false
    private var mSharedPrefCaregiver: SharedPreferences? = null
    var mSharedPref: SharedPreferences? = null

    override fun onCreate() {
        super.onCreate()
        // Must come before initCloudChannel, because sendDeviceIdUpdate silently skips the report
        // while the repository is null.
        mUpdateUserProfileRepository = UpdateUserProfileRepository(this)
        //get caregiver mode from shared preferences
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("caregiver_mode_file").also {
            mSharedPrefCaregiver = it
        }
        // Falls back to false when the preferences could not be obtained.
        isCaregiverMode = mSharedPrefCaregiver?.getBoolean("isCaregiverMode", false) ?: false
        //get last  user device id from shared preferences
        SharedPrefManager.getInstance(this)?.getSharedPref("user_device_id_file").also {
            mSharedPref = it
        }
        // A missing key or missing preferences both give an empty string.
        deviceIdFromSharedPref = mSharedPref?.getString("user_device_id_file", "").orEmpty()

        MultiDex.install(this)
        // Replaces the base context stored in attachBaseContext with the application context.
        appContext = applicationContext

        //Init threeTenBp
        AndroidThreeTen.init(this)

        // Runs after appContext and the repository are set, since both are used inside it.
        initCloudChannel()


        //Init lifecycle observer
        val appLifecycleObserver = AppLifecycleObserver(this)
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(appLifecycleObserver)

        //Init Wechat api
        val wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true)
        // Kept in the companion so other classes can reach it through getIWXAPI().
        iWXAPI = wxApi
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        //Init Branch
        Branch.enableDebugMode()

        // Branch object initialization
        initBranch(this)

        //Init Bugfender
        Bugfender.init(this, "YOUR_BUGFENDER_APP_KEY", false)
        // Bugfender.enableCrashReporting(): the only Bugfender served here (0.8.4) has no crash reporting
        Bugfender.enableUIEventLogging(this)

        // Runs asynchronously, so onCreate does not wait for the provider check.
        upgradeSecurityProvider()
        // Test mode is for debug builds only.
        if (BuildConfig.DEBUG) Branch.enableTestMode()
        Branch.enableLogging()
    }

    /**
     * On failure, marks the recovery intent with branch_force_new_session and posts the Play
     * services error notification for the given code. The intent is not launched here.
     */
    private fun upgradeSecurityProvider() {
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {}
            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                // Force a new Branch session
                recoveryIntent?.putExtra("branch_force_new_session", true)
                // Show a notification to recover.
                GoogleApiAvailability.getInstance().showErrorNotification(this@MainApplication, errorCode)
            }
        })
    }
}
