/*
 * Keeps the app's string resources in step across the server, the in-memory StringProvider and
 * StringFileDao. getStringsFromServer starts a GetStringsController for the locale read at
 * construction, with this repository as listener. onSuccess then queues a delete of the stored
 * string file, merges the server map into StringProvider and queues a save of the merged map.
 * getStringFileToDB goes the other way, loading the stored map on the executor and pushing it into
 * StringProvider. All database work shares one single-thread executor, so the delete always runs
 * before the save that follows it.
 */
package com.milatec.newApp.data.repositories

import android.content.Context
import android.util.Log

import com.google.gson.internal.LinkedTreeMap
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.model.StringFile
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.StringFileDao
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.GetStringsController
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StringsFileRepository(context: Context) : IResponse<Any> {

    private var mCallback: StringsFileRepository.Callbacks? = null
    fun setCallback(callback: StringsFileRepository.Callbacks) {
        mCallback = callback
    }

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var mStringFileDao: StringFileDao? = AppDatabase.getDatabase(context).stringFileDao()

    /**
     * Read once, when the repository is built; if it is null, getStringsFromServer starts nothing
     * and returns null.
     */
    private val locale = DataManger.getInstance(MainApplication.appContext)?.getCurrentLocale()

    /**
     * Reads from the database rather than writing to it; StringProvider is left unchanged when no
     * row is stored.
     */
    fun getStringFileToDB() {
        executorService.execute {
            val stringFile = mStringFileDao?.getStringFile()

            if (stringFile != null) {
                Log.d("TTTTbb", stringFile.stringFile.toString())
                StringProvider.getInstance()
                    ?.setStringResourcesMap(transformMutableMapToHashMap(stringFile.stringFile))
            }

        }
    }

    /**
     * Copies every entry into a new HashMap with the same keys and values.
     */
    private fun transformMutableMapToHashMap(mutableMap: Map<String, String>): HashMap<String, String> {
        val transformMap = hashMapOf<String, String>()

        mutableMap.forEach { entry ->
            val key = entry.key
            val value = entry.value
            transformMap[key] = value
        }
        Log.d("TTTTxx", transformMap.toString())
        return transformMap
    }

    private fun saveStringFileToDB(stringFile: StringFile) {

        executorService.execute {
            val newStringFile = StringFile(roomId = 0, stringFile = stringFile.stringFile)
            mStringFileDao?.insertStringFile(newStringFile)
        }

    }


    private fun deleteStringFileFromDB() {
        executorService.execute {

            mStringFileDao?.deleteStringFile()
        }
    }

    /**
     * Parsed strings arrive in onSuccess; the Observable only reports readiness.
     */
    fun getStringsFromServer(): Observable<Boolean>? {
        val controller = locale?.let { GetStringsController(it) }

        controller?.setListener(this)
        controller?.start()
        return controller?.isDataStringsReady()
    }


    /**
     * Adds each server entry to StringProvider, then returns the provider's whole map, which may
     * also hold earlier entries, wrapped for saving. It returns null when the provider has no map,
     * and the !! throws if the provider instance is null.
     */
    private fun addStrings(stringsMap: MutableMap<String, String>) : StringFile? {
        var stringFileToSave: StringFile? = null
        stringsMap.forEach { entry ->
            val key = entry.key
            val value = entry.value

            StringProvider.getInstance()!!.addResource(key, value)
        }
        val stringsList = StringProvider.getInstance()?.stringResourcesMap
        if (stringsList != null) {
            stringFileToSave = StringFile(roomId = 0, stringFile = stringsList)

        }
        return stringFileToSave
    }


    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_STRINGS -> {

                // This is an unchecked cast to Gson's map type, so a response of another type
                // throws.
                val stringsMap = result.response as LinkedTreeMap<String, String>

                // Queued before saveStringFileToDB on the same executor, so the old row is removed
                // before the new one is written.
                deleteStringFileFromDB()

                val stringFileToSave = addStrings(stringsMap)
                if (stringFileToSave != null) {
                    saveStringFileToDB(stringFile = StringFile(roomId = 0, stringFile = stringFileToSave.stringFile))
                }

            }
            else -> {}
        }

    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {

    }

    /**
     * Neither method is called from this class.
     */
    interface Callbacks {
        fun success()
        fun failure()

    }


}
