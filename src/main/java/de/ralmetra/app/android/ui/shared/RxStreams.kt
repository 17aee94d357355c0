/*
 * Subscribes Rx sources so their work runs on the io scheduler and their callbacks on the Android
 * main thread. The observer itself is returned, so callers can hold it as a Disposable and release
 * it with disposeQuietly.
 */
package de.ralmetra.app.android.ui.shared

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The observer is built before subscribing, so the returned reference can dispose the running
 * chain.
 */
fun subscribeCompletable(
    completable: Completable,
    onComplete: Action,
    onError: Consumer<in Throwable>,
): CallbackCompletableObserver = CallbackCompletableObserver(onError, onComplete)
    .also { observer ->
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

fun <T> subscribeSingle(
    single: Single<T>,
    onSuccess: Consumer<in T>,
    onError: Consumer<in Throwable>,
): ConsumerSingleObserver<T> = ConsumerSingleObserver<T>(onSuccess, onError)
    .also { observer ->
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

fun Disposable?.disposeQuietly() {
    // Null receivers and already disposed ones are skipped, so repeated calls do nothing.
    if (this != null && !isDisposed) {
        dispose()
    }
}
