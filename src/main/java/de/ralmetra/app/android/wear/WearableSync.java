/*
 * Pushes the QR code bitmap from QrCodeManager to paired wearables through the Wearable Data
 * Layer, and removes the synced data items again when the code is deleted. The constructor
 * registers the instance on the event bus and obtains a DataClient. A QrCodeLoadedEvent or a call
 * to refresh runs sendQrCode, which reads the bitmap observable on the io scheduler and hands each
 * emitted Optional to pushQrAsset. pushQrAsset encodes the bitmap as PNG and writes it under the
 * "/qr" path. A QrCodeDeletedEvent reads every data item of this client and deletes each one by
 * its URI.
 */
package de.ralmetra.app.android.wear;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.wallet.QrCodeManager;
import de.ralmetra.app.android.wallet.event.QrCodeDeletedEvent;
import de.ralmetra.app.android.wallet.event.QrCodeLoadedEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromObservable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class WearableSync {

    private final QrCodeManager qrCodeManager;
    /**
     * Data Layer client for the constructor's context; the deletion handler uses it, and so does
     * pushQrAsset through the instance passed to it.
     */
    private final DataClient dataClient;

    @SuppressWarnings({"WeakerAccess", "CheckResult"})
    public WearableSync(final Context context, final QrCodeManager qrCodeManager) {
        this.qrCodeManager = qrCodeManager;
        EventBusHelper.register(this);

        dataClient = Wearable.getDataClient(context);
    }

    @SuppressWarnings("CheckResult")
    private void sendQrCode() {
        // Each emitted bitmap is pushed as a side effect in doOnNext on an io thread, so the
        // values themselves are not needed further down the chain.
        final Observable<?> qrBitmapCompletable = qrCodeManager.getBitmapObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(qrBitmap -> pushQrAsset(WearableSync.this, qrBitmap));
        // Wrapping the observable in a completable drops its values and keeps only completion or
        // error. Errors from loading or pushing are logged on the main thread rather than left
        // unhandled, and success does nothing.
        new CompletableFromObservable<>(qrBitmapCompletable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "Failed to send QR code"));
    }

    /**
     * Static, so the target instance is passed in explicitly; a null instance throws
     * NullPointerException. An empty Optional is logged and nothing is sent.
     */
    public static void pushQrAsset(WearableSync wearableSync, Optional<Bitmap> qrCodeBitmap) {
        Objects.requireNonNull(wearableSync);
        if(!qrCodeBitmap.isPresent()) {
            Timber.d("asset was null, not sent");
            return;
        }
        final Bitmap qrBitmap = qrCodeBitmap.get();
        final Asset asset;
        // A present Optional holding a null bitmap is also handled: no asset is created, and the
        // check below returns early.
        if (qrBitmap == null) {
            Timber.d("qr bitmap was null, no asset created");
            asset = null;
        } else {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 here.
            qrBitmap.compress(Bitmap.CompressFormat.PNG,
                    100, stream);

            asset = Asset.createFromBytes(stream.toByteArray());
        }

        if (asset == null) {
            Timber.d("asset was null, not sent");
            return;
        }

        // The asset is stored under the "/qr" path with the key the wearable side must read. The
        // current-time entry gives every put different content, even when the image bytes are
        // unchanged.
        final PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/qr");
        putDataMapRequest.getDataMap().putAsset("de.ralmetra.key.qr", asset);
        // Urgency is set on the map request and again on the built request below.
        putDataMapRequest.setUrgent();
        putDataMapRequest.getDataMap().putLong("current time", System.currentTimeMillis());

        final PutDataRequest request = putDataMapRequest.asPutDataRequest();
        request.setUrgent();

        // The returned task is not awaited or observed, so a failed write is not reported here.
        wearableSync.dataClient.putDataItem(request);
    }


    /**
     * Called programmatically to trigger a sync with companion devices.
     */
    public void refresh() {
        // Requests a fresh load, then immediately sends whatever the manager's bitmap observable
        // emits.
        qrCodeManager.requestQrCodeLoad();
        sendQrCode();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Subscribe(threadMode = ThreadMode.Async)
    public void onEvent(final QrCodeLoadedEvent event) {
        // Runs on an event-bus background thread because of ThreadMode.Async.
        sendQrCode();
    }

    /**
     * Deletes all synced data items once the QR code has been deleted
     * @param event simple, empty event
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    @Subscribe(threadMode = ThreadMode.Async)
    public void onEvent(final QrCodeDeletedEvent event) {
        try {
            // Tasks.await blocks until the item list arrives. It throws IllegalStateException on
            // the main thread, which is why this handler uses the Async thread mode.
            final DataItemBuffer dataItems = Tasks.await(dataClient.getDataItems());
            try {
                for (DataItem dataItem : dataItems) {
                    // Each item is deleted by its URI. The delete tasks are started but not
                    // awaited.
                    dataClient.deleteDataItems(dataItem.getUri());
                }
            } finally {
                // The buffer holds Data Layer resources, so it is released even if the loop
                // throws.
                dataItems.release();
            }
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted read of the item list is only logged, and no items are
            // deleted.
            Timber.e(e, "Failed to delete QR file");
        }
    }

}
