package de.ralmetra.app.android.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Ends RxJava 1 subscriptions and RxJava 2 disposables that may be unset or already ended, and
 * gives RxJava 1 chains the io / main-thread scheduling.
 */
public final class DisposableUtils {

    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private DisposableUtils() {
    }

    public static void dispose(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(@Nullable Subscription subscription) {
        unsubscribe(subscription);
    }

    public static void unsubscribe(@Nullable Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
