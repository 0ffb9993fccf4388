// Stand-in for androidx.lifecycle.LiveDataReactiveStreams in the static form the app calls
// (LiveDataReactiveStreams.toPublisher(owner, liveData)); the registry serves only the later
// Kotlin-extension form of lifecycle-reactivestreams.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object LiveDataReactiveStreams {
    /**
     * A Publisher that, for each subscriber, observes [liveData] with [owner] once values are
     * requested, and hands each value on (on the main thread) while demand lasts; while there is
     * none, the latest value waits for the next request. Cancel stops the observing.
     */
    @JvmStatic
    fun <T> toPublisher(owner: LifecycleOwner, liveData: LiveData<T>): Publisher<T> =
        Publisher { subscriber -> subscriber.onSubscribe(LiveDataSubscription(subscriber, owner, liveData)) }

    private class LiveDataSubscription<T>(
        private val subscriber: Subscriber<in T>,
        private val owner: LifecycleOwner,
        private val liveData: LiveData<T>
    ) : Subscription, Observer<T> {
        private val main = Handler(Looper.getMainLooper())
        @Volatile private var cancelled = false
        private var observing = false
        private var requested = 0L
        private var pending: T? = null
        private var hasPending = false

        override fun onChanged(value: T) {
            if (cancelled) return
            if (requested > 0) {
                if (requested != Long.MAX_VALUE) requested--
                subscriber.onNext(value)
            } else {
                pending = value
                hasPending = true
            }
        }

        override fun request(n: Long) {
            if (cancelled) return
            onMain {
                if (cancelled) return@onMain
                if (n <= 0) {
                    stop()
                    subscriber.onError(IllegalArgumentException("request must be positive: $n"))
                    return@onMain
                }
                requested = if (requested > Long.MAX_VALUE - n) Long.MAX_VALUE else requested + n
                if (!observing) {
                    observing = true
                    liveData.observe(owner, this)
                } else if (hasPending) {
                    val value = pending
                    hasPending = false
                    pending = null
                    @Suppress("UNCHECKED_CAST")
                    onChanged(value as T)
                }
            }
        }

        override fun cancel() {
            if (cancelled) return
            cancelled = true
            onMain { stop() }
        }

        private fun stop() {
            cancelled = true
            if (observing) liveData.removeObserver(this)
            observing = false
            pending = null
            hasPending = false
        }

        private fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
        }
    }
}
