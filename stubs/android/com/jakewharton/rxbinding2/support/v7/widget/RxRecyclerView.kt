// Stand-in for RxRecyclerView of rxbinding2's recyclerview-v7 module, whose published version
// takes the pre-androidx RecyclerView: the same call for androidx.recyclerview.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

object RxRecyclerView {
    /** Emits each new scroll state of the view while subscribed; the listener goes on dispose. */
    @JvmStatic
    fun scrollStateChanges(view: RecyclerView): Observable<Int> = Observable.create { emitter ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!emitter.isDisposed) emitter.onNext(newState)
            }
        }
        view.addOnScrollListener(listener)
        emitter.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() = view.removeOnScrollListener(listener)
        })
    }
}
