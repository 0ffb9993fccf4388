/*
 * Keeps a cached list of string ids that mirrors one stored database row, with every database read
 * and write queued on a single-thread executor so they run one at a time in call order. startData
 * emits the stored list once, creating an empty row when none exists. getMissingIds returns the
 * cache at once and queues a refresh. insertMissingId reads the row, appends a key and writes it
 * back, and deleteMissingIds clears the table.
 */
package com.milatec.newApp.data.repositories

import android.content.Context
import android.util.Log

import com.milatec.newApp.data.model.MainMissingIds
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.MainMissingItemIdsDao

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MainMissingIdsRepository(context: Context) {

    private var mMainMissingItemIdsDao: MainMissingItemIdsDao? = null

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private var idsList: MutableList<String> = mutableListOf()

    private var mainMissingIds: MainMissingIds = MainMissingIds(0L, idsList)

    /**
     * Handed out by getReady, but no code in this class emits on it.
     */
    private val ready: PublishSubject<List<String>> = PublishSubject.create()

    init {
        mMainMissingItemIdsDao = AppDatabase.getDatabase(context).mainMissingItemIdsDao()
    }

    // Returns the currently cached list; the refresh from the database runs asynchronously.
    fun getMissingIds(): List<String>? {
        executorService.execute {
            // With no stored row the cached list is kept.
            mainMissingIds = mMainMissingItemIdsDao?.getMissingIds() ?: return@execute
            idsList = mainMissingIds.mainMissingIdsList
        }
        Log.d("ids", idsList.size.toString())
        // The refresh queued above may not have run yet, so this can be the previous cache; before
        // any load it is the empty initial list.
        return mainMissingIds.mainMissingIdsList
    }

    fun getReady(): PublishSubject<List<String>> {
        return ready
    }

    fun startData(): Observable<List<String>> {
        // Each subscription queues its own read and receives exactly one onNext and no onComplete.
        return Observable.create<List<String>> { emitter ->
            executorService.execute {
                if (mMainMissingItemIdsDao != null) {
                    val missingIds = mMainMissingItemIdsDao?.getMissingIds()
                    if (missingIds != null) {
                        mainMissingIds = missingIds
                        idsList = mainMissingIds.mainMissingIdsList
                        emitter.onNext(mainMissingIds.mainMissingIdsList)
                    } else {
                        // Creating the empty row here gives insertMissingId a row to append to.
                        mMainMissingItemIdsDao?.insertMissingId(MainMissingIds(0, mutableListOf()))
                        emitter.onNext(mutableListOf())
                    }
                } else {
                    emitter.onNext(mutableListOf())
                }
            }
        }
    }

    fun insertMissingId(key: String) {
        executorService.execute {
            // With no stored row, missingIds is null and the key is not written.
            var missingIds = mMainMissingItemIdsDao?.getMissingIds()
            missingIds?.mainMissingIdsList?.add(key)
            val ids = missingIds?.mainMissingIdsList?.let {
                MainMissingIds(0L, it)
            }
            Log.d("TEST_GAME", "**** let: $ids")
            ids?.let {
                mainMissingIds = it
                mMainMissingItemIdsDao?.insertMissingId(mainMissingIds)
            }
        }
    }

    fun deleteMissingIds() {
        executorService.execute {
            mMainMissingItemIdsDao?.deleteAllIds()
        }

    }

}
