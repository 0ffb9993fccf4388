/*
 * Models one selectable unit option. onClick saves the chosen name under parentKey and then pushes
 * it into the click subject. isClickOnItem answers, for each pushed name, whether nameList
 * contains it, and isDefaultItem turns the first answer into 1.0 or 0.0.
 */
package com.milatec.newApp.data.model

import android.content.Context
import com.milatec.newApp.data.managers.SettingsDataManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class UnitType(var nameList: ArrayList<String>,
               var isDefault: Boolean = false,
               private val click: BehaviorSubject<String>,
               private val parentKey: String = "") {
    fun onClick(name: String, context: Context) {
        SettingsDataManager.getInstance(context)?.addNewSettings(parentKey, name)
        click.onNext(name)
    }

    fun isClickOnItem(): Observable<Boolean> {
        return click.map {
            return@map nameList.contains(it)
        }
    }

    fun isDefaultItem(): Single<Float> {
        // Because click is a BehaviorSubject, this takes the latest name already emitted, or waits
        // for the next one.
        return isClickOnItem().firstOrError().map {
            if (it) 1.0f else 0.0f
        }
    }
}
