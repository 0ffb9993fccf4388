/*
 * Base for network controllers. Subclasses implement start, and buildRetrofit lazily creates a
 * Retrofit client that is cached in this instance only, so separate controllers do not share one.
 * The controller acts as the Retrofit Callback. The listener and the current call are dropped
 * after a response, a failure or a cancel, so the base handlers notify no one. The companion holds
 * integer state codes.
 */
package com.milatec.newApp.network

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.GsonBuilder
import com.milatec.newApp.network.base.IResponse

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementing Callback lets the controller itself be passed to a Call's enqueue.
 */
abstract class AppAbsController<T> : Callback<T> {
    protected var mListener: IResponse<T>? = null
    protected var mCall: Call<T>? = null
    private var mExtra: Any? = null
    private var retrofitRX: Retrofit? = null
    private val sRetryMaxAmount = 3
    fun buildRetrofit(): Retrofit {
        val interceptor = HttpLoggingInterceptor()
        // At NONE, the interceptor passes traffic through without logging.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        // Only the first call builds the client. Later calls return the cached instance.
        if (retrofitRX == null) {
            val client = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build()
            // Lenient Gson accepts loosely formed JSON, and the RxJava2 adapter allows service
            // methods to return Observables.
            retrofitRX = Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks on the main thread, as Retrofit gives them on Android (it tells Android
                // by the VM name, which this JVM host lacks).
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return retrofitRX!!
    }

    abstract fun start()

    protected open fun getExtra(): Any? {
        return mExtra
    }

    open fun setExtra(extra: Any): AppAbsController<T> {
        mExtra = extra
        return this
    }

    open fun setListener(listener: IResponse<*>): AppAbsController<T> {
        // The cast is unchecked because generics are erased, so a listener with another type
        // argument is accepted here.
        mListener = listener as IResponse<T>
        return this
    }

    /**
     * Only clears references; no listener is told about the failure here.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        mListener = null
        mCall = null
    }

    /**
     * The listener is cleared first. Retrofit reports a cancelled enqueued call through onFailure,
     * so nothing is delivered afterwards.
     */
    open fun cancel() {
        mListener = null
        if (mCall != null) {
            mCall!!.cancel()
            mCall = null
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // errorBody() is null on success, so the log then shows "null". string() consumes the
        // error body.
        Log.d(
            "TEST_GAME",
            "AppAbsController onResponse isSuccessful: " + response.isSuccessful +
                    ", data: " + response.errorBody()?.string() + ", body: " + response.body())
        mListener = null
        mCall = null
    }

    /**
     * Negative codes are cancel, error and failed; 0 is start and 1 is success.
     */
    companion object {
        // State
        const val CANCEL = -101
        const val ERROR = -11
        const val FAILED = -1
        const val START = 0
        const val SUCCESS = 1
    }
}
