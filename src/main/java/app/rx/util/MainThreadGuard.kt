/*
 * Rejects Observer subscriptions made off the main thread by signalling an error; a false result
 * tells the caller not to continue.
 */
package app.rx.util

import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Check if 为主线程.
 * @hide
 */
@RestrictTo(LIBRARY_GROUP)
fun checkMainThread(observer: Observer<*>): Boolean {
    // A thread without a Looper gets null here, which also fails the check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // RxJava's Observer contract requires onSubscribe before onError, so an empty Disposable
        // is delivered first.
        observer.onSubscribe(Disposable.empty())
        val e = IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
        observer.onError(e)
        return false
    }
    return true
}
