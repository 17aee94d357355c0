/*
 * Reacts to QR code events by working with wearable data through the Google Play services
 * DataClient. The constructor registers the object for events and gets a DataClient from the
 * application context. A QrCodeLoadedEvent starts syncQrCodesToWearable, which subscribes to the
 * QR code manager's subject on the io scheduler, calls a callback for each value that is emitted,
 * and logs completion or error on the main thread. A QrCodeDeletedEvent fetches every data item
 * the client holds and deletes each one by its URI.
 */
package de.ralmetra.app.android.business.wear;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

import android.content.Context;

import androidx.constraintlayout.compose.b_2;

import app.logging.LogAction;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import de.ralmetra.app.android.ui.wallet.event.QrCodeDeletedEvent;
import de.ralmetra.app.android.ui.wallet.event.QrCodeLoadedEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromObservable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class WearableSync {
    public final QrCodeManager qrCodeManager;
    public final DataClient dataClient;

    @Inject

    public WearableSync(@ApplicationContext final Context context, final QrCodeManager qrCodeManager) {
        this.qrCodeManager = qrCodeManager;
        // Registration through EventsKt lets the @Subscribe handlers below receive
        // QrCodeLoadedEvent and QrCodeDeletedEvent.
        EventsKt.register(this);

        // The client is built from the application context, so it is not tied to the lifecycle of
        // any one screen.
        this.dataClient = Wearable.getDataClient(context);
    }

    public final void syncQrCodesToWearable() {
        // subscribeOn moves the subscription, and any work the source does when it is subscribed
        // to, onto the io scheduler.
        ObservableSubscribeOn qrCodes = new ObservableSubscribeOn<>(qrCodeManager.qrCodeSubject, Schedulers.io());
        // It is handed to doOnNext, so it is called with each emitted value as a side effect and
        // the values pass on unchanged.
        b_2 onQrCodes = new b_2(this, 12);
        Observable syncedQrCodes = qrCodes.doOnNext(onQrCodes);
        // The Completable drops the values and keeps only the terminal signal, so it completes
        // only when the source observable completes; a source that never completes never reports
        // done.
        CompletableFromObservable syncCompletion = new CompletableFromObservable<>(syncedQrCodes);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // observeOn moves only the completion and error signals onto the Android main thread,
        // where the two callbacks run.
        Completable completable = new CompletableObserveOn(syncCompletion, scheduler);
        LogAction onComplete = new LogAction(0);
        // The compiled error consumer (firebase.remoteconfig.c kind 5) exists nowhere; GUESS: it
        // logged the failed sync, as LogAction logs the completion.
        io.reactivex.functions.Consumer<Throwable> onError = throwable -> Timber.Forest.e(throwable, "Syncing QR codes to the wearable failed");
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second. Subscribing starts the chain, and each call to this method adds a separate
        // subscription.
        completable.subscribe(new CallbackCompletableObserver(onError, onComplete));
    }

    /**
     * Async mode delivers the event on a background thread that is separate from both the posting
     * thread and the main thread.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onEvent(final QrCodeLoadedEvent event) {
        syncQrCodesToWearable();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onEvent(final QrCodeDeletedEvent event) {
        try {
            // Tasks.await blocks until the query finishes and throws IllegalStateException on the
            // main thread, so this only works because Async mode keeps the handler off the main
            // thread.
            final DataItemBuffer dataItems = Tasks.await(dataClient.getDataItems());
            try {
                // Each item is removed by its own URI. The Task returned by deleteDataItems is not
                // awaited, so the handler returns before the deletions finish.
                for (final DataItem item : dataItems) {
                    dataClient.deleteDataItems(item.getUri());
                }
            } finally {
                // The buffer holds Play services resources that must be released, so it is
                // released in a finally block even if a delete call throws.
                dataItems.release();
            }
        } catch (final ExecutionException | InterruptedException exception) {
            Timber.Forest.e(exception, "Failed to delete QR file");
        }
    }
}
