/*
 * Runs the splash-screen checks: on construction it chains appointment loading, schedule loading
 * and app data, and raises one of two LiveData flags saying whether the home screen can be shown,
 * while isUserValid checks the stored token against the server profile and subscription status.
 * Both flows use the token read once from the "is_user_active" preferences at init. isUserValid
 * can set isDeleteAccountState, which the init chain reads on each app-data emission, and it
 * pushes valid results into a subject that starts a messages load once. getNextPage picks the
 * navigation target, and onCleared disposes the init subscription.
 */
package com.milatec.newApp.presentation.fragments.splash

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.bugfender.sdk.Bugfender
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.RefreshTokenRequest
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.data.model.TokenData
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.data.repositories.AppointmentsRepository
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import com.milatec.newApp.milatec.MilatecConfiguration
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.SharedPrefManager
import io.jsonwebtoken.Jwts
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SplashViewModel : AppBaseViewModel<SplashModel>() {
    private val compositeDisposable = CompositeDisposable()
    private val dataReady = MutableLiveData<Boolean>()
    private val dataHomePageNotReady = MutableLiveData<Boolean>()
    /**
     * May be null when MainApplication has no context yet, in which case token stays "" and no
     * appointment repository is created.
     */
    val context: Context? = MainApplication.appContext
    /**
     * Holds "empty" when the preference key is missing and "" when preferences can't be reached;
     * isUserValid and getDataForSchedulers treat "", "empty" and "null" alike as no logged-in
     * user.
     */
    private var token = ""
    private var mAppointmentsRepository: AppointmentsRepository? = null
    private var mLanguageSharedPref: SharedPreferences? = null
    /**
     * A PublishSubject only delivers emissions made after the subscription in init, so isUserValid
     * results before construction finishes are never seen.
     */
    private val userValidInitMessages: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Set by isUserValid when a caregiver's patient is missing; from then on every app-data
     * emission in the init chain triggers another data clear.
     */
    private var isDeleteAccountState: Boolean = false

    /**
     * Bridges the LiveData to an Observable bound to the owner's lifecycle, so values arrive only
     * while the owner is active and the latest value is replayed on subscribe.
     */
    fun dataReady(lifecycleOwner: LifecycleOwner): Observable<Boolean> =
        Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                dataReady
            )
        )

    fun dataHomePageNotReady(lifecycleOwner: LifecycleOwner): Observable<Boolean> =
        Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                dataHomePageNotReady
            )
        )

    /**
     * The double-bang throws if the manager instance or its flag is null, so the nullable return
     * type never actually yields null.
     */
    val isCaregiverUser: Boolean? get() = (UserDataManager.getInstance()?.isCaregiverUser)!!


    init {
        mAppointmentsRepository = MainApplication.appContext?.let { AppointmentsRepository(it) }
        Bugfender.d("TEST_COM", "SplashViewModel init")
        token = context?.getSharedPreferences(
            "is_user_active",
            Context.MODE_PRIVATE
        )?.getString("token_user", "empty") ?: ""
        val sharedPrefManager = SharedPrefManager.getInstance(context)
        mLanguageSharedPref = sharedPrefManager?.getSharedPref("current_locale_pref")


        // Order matters: schedules load only after appointments emit, and app data is awaited only
        // after schedules. A schedule error becomes false for a real token, e.g. token "abc"
        // failing gives homeScreenState false and dataHomePageNotReady; a sentinel token never
        // errors since getDataForSchedulers returns just(true).
        mAppointmentsRepository?.getAppointmentsFromServer(token)?.flatMap {
            getDataForSchedulers(token)?.onErrorReturn {
                token.isEmpty() || token == "empty" || token == "null"
            }
        }?.flatMap {
            // Pairs each app-data readiness value with the schedule result carried in it, so one
            // schedule result can yield several pairs if appData emits repeatedly.
            model?.appData?.doOnNext {
                if (isDeleteAccountState) {
                    ClearAllData().clearAppDataPatientDeleteAccount(context).subscribe()
                }
            }?.map { appDataStateReady -> Pair(appDataStateReady, it) }
        }?.subscribe { (appDataState, homeScreenState) ->
            if (appDataState && homeScreenState) {
                Log.d("TEST_USER_VALID", "dataReady")
                Bugfender.d("TEST_COM", "SplashViewModel init dataReady")
                // postValue is used because the chain has no observeOn and may emit off the main
                // thread.
                dataReady.postValue(true)
            } else if (!homeScreenState) {
                Bugfender.d("TEST_COM", "SplashViewModel init dataHomePageNotReady")
                Log.d("TEST_USER_VALID", "dataHomePageNotReady")
                dataHomePageNotReady.postValue(true)
            }
        }?.let { compositeDisposable.add(it) }



        val messagesDataCenterManager = MessagesDataCenterManager.getInstance()

        // distinctUntilChanged lets only the first true through, since only true is ever emitted,
        // so initLatestMessages runs at most once per view model.
        messagesDataCenterManager.addSubscriber(userValidInitMessages
            .hide()
            .distinctUntilChanged()
            .flatMap { messagesDataCenterManager.initLatestMessages(false) }
            .subscribe {
            })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun isUserValid(
        context: Context,
        activity: Activity
    ): Observable<UserValidationState> {
        Log.d("TEST_USER_VALID", "1 SplashViewModel TOKEN: $token")
        Bugfender.d("TEST_COM", "1 SplashViewModel isUserValid TOKEN: $token")

        // Without a usable token no network call is made and the result is an immediate invalid
        // state with no subscription mode or error.
        return if (token.isNotEmpty() && token != "empty" && token != "null"){
            Bugfender.d("TEST_COM", "2 SplashViewModel isUserValid")
            // The refresh token comes from the profile cached in UserDataManager, not from the
            // response handled below.
            val refreshToken = UserDataManager.getInstance().userProfile.refreshToken

            ProfileNetworkManager().getProfile(token, mLanguageSharedPref?.getString(
                "current_locale_pref", ""), refreshToken)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map { userProfile: UserProfile ->
                    if (userProfile.error.isNotEmpty()) {
                        Bugfender.d("TEST_COM", "1 SplashViewModel isUserValid map")
                        Log.d("TEST_USER_VALID", "isUserValid get: ${userProfile.error} ")
                        // A non-empty error skips the subscription checks and also the caregiver
                        // branch below, because that branch requires an empty error.
                        return@map UserValidationState(isValidUser = false, error = userProfile.error)
                    }
                    Bugfender.d("TEST_COM", "2 SplashViewModel isUserValid map")
                    // Trial and Subscribed fall through to the name check only when not expired;
                    // expired Trial maps to TrialOverMessage, expired Subscribed and Inactive map
                    // to SubscriptionOverMessage, and UNKNOWN or anything else is invalid with no
                    // mode.
                    when (val subscriptionStatus =
                        userProfile.subscriptionStatus) {
                        is SubscriptionStatusResponse.SubscriptionStatus.Trial -> {
                            if (subscriptionStatus.isExpired) {
                                return@map UserValidationState(
                                    false,
                                    CheckSubscriptionViewModel.SubscriptionMode.TrialOverMessage
                                )
                            }
                        }
                        is SubscriptionStatusResponse.SubscriptionStatus.Subscribed -> {
                            if (subscriptionStatus.isExpired) {
                                return@map UserValidationState(
                                    false,
                                    CheckSubscriptionViewModel.SubscriptionMode.SubscriptionOverMessage
                                )
                            }
                        }
                        SubscriptionStatusResponse.SubscriptionStatus.Inactive -> {
                            return@map UserValidationState(
                                false,
                                CheckSubscriptionViewModel.SubscriptionMode.SubscriptionOverMessage
                            )
                        }
                        SubscriptionStatusResponse.SubscriptionStatus.UNKNOWN -> {
                            return@map UserValidationState(false)
                        }
                        else ->{
                            return@map UserValidationState(false)

                        }
                    }

                    // Validity here rests solely on the profile having a non-empty first name;
                    // error is assigned afterwards and is always empty on this path because
                    // non-empty errors returned earlier.
                    val userValidationState =
                        UserValidationState(
                            userProfile.firstName.isNotEmpty()
                        )
                    userValidationState.error = userProfile.error
                    return@map userValidationState
                }
                .doOnNext {
                    // Only valid results reach the subject, so invalid users never trigger the
                    // message load.
                    if (it.isValidUser) {
                        userValidInitMessages.onNext(true)
                    }
                    Bugfender.d("TEST_COM", "3 SplashViewModel isUserValid doOnNext validUser: ${it.isValidUser}")
                }
                .flatMapSingle { userValidationState: UserValidationState ->
                    Bugfender.d("TEST_COM", "SplashViewModel isUserValid flatMapSingle")

                    val userDataManager = UserDataManager.getInstance()
                    val userProfile = userDataManager.userProfile

                    // Reads the singleton's cached profile; the caregiver handling applies only
                    // when that profile has a userId and this result carries no error.
                    if (userDataManager.isCaregiverUser &&
                        userProfile.userId.isNotEmpty() && userValidationState.error.isEmpty()
                    ) {
                        // A caregiver without a patient is treated as a deleted patient account:
                        // local data is cleared, plan and home data are told to refresh, and the
                        // state is recorded before token handling.
                        if (userProfile.patient == null) {
                            isDeleteAccountState = true
                            Log.d("TEST_USER_VALID", "IF (PATIENT == NULL) {")


                            ClearAllData().clearAppDataPatientDeleteAccount(context).subscribe()
                            GeneralManager.getInstance(context)?.notifyPlanDataChanged()
                            HomePageDataManager.getHomePageRepository()?.refreshData()
                            userDataManager.addPatientDeleteAccount()


                            // Shadows the token field; this is the access token stored on the
                            // cached profile.
                            val token = userProfile.token
                            var customUserPatients: String? = null
                            if (token.isNotEmpty() && token != "empty") {
                                // Drop the signature so the claims can be read without the signing key
                                val jwt = token.substring(0, token.lastIndexOf('.') + 1)
                                val jwtObject = Jwts.parser().parseClaimsJwt(jwt)

                                val patients = jwtObject.body["custom_user_patients"]
                                if (patients is String) {
                                    // Strips brackets from the claim, e.g. "[12,34]" becomes
                                    // "12,34" while "[]" becomes "" and counts as no patients.
                                    customUserPatients = patients.replace("[", "").replace("]", "")
                                }
                            }


                            // With patients still listed in the token, the tokens are refreshed
                            // before emitting; the emitted value is still the original validation
                            // state, not the token data.
                            if (customUserPatients != null && customUserPatients.isNotEmpty()) {
                                userDataManager.addFirstTimeUserDeleteAccount()

                                Bugfender.d("TEST_COM", "1 SplashViewModel isUserValid flatMapSingle")


                                return@flatMapSingle RegistrationNetworkManager()
                                    .refreshToken(
                                        RefreshTokenRequest(
                                            userProfile.refreshToken
                                        )
                                    )
                                    ?.map { token: TokenData ->
                                        userProfile.refreshToken = token.refresh_token.toString()
                                        // Both tokens are replaced on the cached profile before
                                        // addToken runs.
                                        userProfile.token = token.access_token.toString()
                                        userDataManager.addToken()

                                        token
                                    }
                                    ?.map { userValidationState }!!
                            }
                        }
                        Bugfender.d("TEST_COM", "3 SplashViewModel isUserValid flatMapSingle")

                        // Caregivers with a patient, or with no patients left in the token, pass
                        // through unchanged.
                        return@flatMapSingle Single.just(userValidationState)
                    }
                    Log.d("TEST_USER_VALID", "USER NOT VALID: ${userValidationState.error}")
                    Bugfender.d("TEST_COM", "3 SplashViewModel isUserValid flatMapSingle")
                    // Reached by non-caregivers and by results carrying an error.
                    Single.just(userValidationState)

                }

        } else {
            Observable.just(UserValidationState(false))
        }
    }

    /**
     * For a real token readiness waits on the model's schedule list, mapped to true; without one
     * it is true at once. Returns null when the model is not set.
     */
    private fun getDataForSchedulers(token: String): Observable<Boolean>? {
        return if (token.isNotEmpty() && token != "empty" && token != "null") {
            model?.scheduleListCreator?.map { true }
        } else {
            Observable.just(true)
        }
    }

    /**
     * Welcome screens show only when the stored flag is still true (default true) and the
     * configuration allows them. The flag is cleared on every call, so a second call always
     * returns the login action.
     */
    fun getNextPage(mSharedPref: SharedPreferences?): Int {
        val showWelcomeScreens = mSharedPref?.getBoolean("is_welcome_screens_file", true) != false &&
            MilatecConfiguration.isShowWelcomeScreens
        mSharedPref?.edit()?.putBoolean("is_welcome_screens_file", false)?.apply()
        return if (showWelcomeScreens) {
            R.id.action_splashFragment_to_welcome_onboarding_Fragment
        } else
            R.id.action_splashFragment_to_mainLoginFragment
    }

    /**
     * error is a var so isUserValid can assign it after construction.
     */
    data class UserValidationState(
        val isValidUser: Boolean,
        val subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode? = null,
        var error: String = ""
    )
}
