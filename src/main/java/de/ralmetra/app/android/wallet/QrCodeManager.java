/*
 * Keeps the current wallet QR code bitmap, persisted as qr_code.png in the app's files directory,
 * and publishes it through a BehaviorSubject as an Optional that is empty while no bitmap is
 * available. The constructor loads the saved file or starts a generation. Wallet change and wallet
 * sync events trigger regenerateQrCode, which clears the subject and the file, builds a new bitmap
 * through the shared QrCodeBitmapHelper and hands it to saveBitmap, which writes it and then emits
 * it. New subscribers receive the latest value first.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.event.SyncComponentFinishedEvent;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.wallet.event.QrCodeDeletedEvent;
import de.ralmetra.app.android.wallet.event.QrCodeLoadedEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class QrCodeManager {

    private final Context context;

    private final QrCodeBitmapHelper qrCodeBitmapHelper;

    private final BehaviorSubject<Optional<Bitmap>> bitmapSubject = BehaviorSubject.create();

    public QrCodeManager(final Context context,
                         final QrCodeBitmapHelper qrCodeBitmapHelper) {
        this.context = context;
        this.qrCodeBitmapHelper = qrCodeBitmapHelper;

        // Registered before the first regeneration, so wallet events posted from here on can
        // trigger a rebuild.
        EventBusHelper.register(this);

        final String imagePath = context.getFilesDir().getAbsolutePath() + "/" + "qr_code.png";
        final File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            // decodeFile yields null for an unreadable file, which ofNullable turns into an empty
            // Optional rather than a rebuild.
            bitmapSubject.onNext(Optional.ofNullable(BitmapFactory.decodeFile(imagePath)));
        } else {
            bitmapSubject.onNext(Optional.empty());
            regenerateQrCode();
        }
    }

    /**
     * Clears the old code first, so observers see empty until the new bitmap is saved.
     * observeOn(io) moves saveBitmap onto an io thread; with no account the Observable is empty
     * and the subject stays empty.
     */
    private synchronized void regenerateQrCode() {
        deleteQrCode();

        // The build runs inside this synchronized method, so a second call waits for it.
        final Consumer<Bitmap> onQrCodeGenerated = bitmap -> saveBitmap(QrCodeManager.this, bitmap);
        final Consumer<Throwable> onError = throwable -> Timber.e(throwable, "QR code generation failed");

        qrCodeBitmapHelper
                .generateQrCode()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(onQrCodeGenerated, onError, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    /**
     * Writes the bitmap as lossless PNG via openFileOutput, which targets the same files directory
     * the constructor reads, and emits it only after the write and close succeed; on a file error
     * it logs and the subject keeps its earlier value.
     */
    public static void saveBitmap(QrCodeManager manager, final Bitmap bitmap) {
        FileOutputStream fileOutputStream;

        //save bitmap
        try {
            fileOutputStream = manager.context
                    .openFileOutput("qr_code.png", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();

            manager.bitmapSubject.onNext(Optional.of(bitmap));
        } catch (final FileNotFoundException fe) {
            Timber.e(fe, "qr file was not found: %s", fe.getMessage());
        } catch (final IOException ie) {
            Timber.e(ie, "could not close FileOutputStream: %s", ie.getMessage());
        }
    }

    public void deleteQrCode() {
        final String imagePath = context.getFilesDir().getAbsolutePath() + "/" + "qr_code.png";
        File imageFile = new File(imagePath);

        // Empty is published before the file is removed, and the result of delete is not checked,
        // so QrCodeDeletedEvent is posted even when no file existed.
        bitmapSubject.onNext(Optional.empty());

        imageFile.delete();

        EventBus.getDefault().post(new QrCodeDeletedEvent());
    }

    /**
     * Returns the whole qr code string which includes account data, pin and changed coupon ids.
     *
     * @return qr code String
     */
    public String getQrContent(@Nullable String pin) {
        return qrCodeBitmapHelper.buildQrContent(pin);
    }

    public Observable<Optional<Bitmap>> getBitmapObservable() {
        return bitmapSubject;
    }

    public void requestQrCodeLoad() {
        // Posts the load event only when no generation is under way; during one, nothing is posted
        // and callers get no later notice from here.
        if (!qrCodeBitmapHelper.isGenerating()) {
            EventBus.getDefault().post(new QrCodeLoadedEvent());
        }
    }

    /**
     * Async mode runs this on a background thread; the synchronized regenerateQrCode serializes
     * overlapping wallet changes.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onEvent(final WalletChangedEvent event) {
        regenerateQrCode();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onEventMainThread(final SyncComponentFinishedEvent event) {
        // Compares the exact class, so a component whose class is a subclass of WalletManager does
        // not trigger a rebuild.
        if (!event.getComponent().getClass().equals(WalletManager.class)) {
            return;
        }

        regenerateQrCode();
    }
}
