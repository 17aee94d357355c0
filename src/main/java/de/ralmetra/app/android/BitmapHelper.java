/*
 * Keeps one PNG image file in the app's private files directory and mirrors its state through a
 * subject of optionals. The single instance loads any saved file when it is created, so the
 * subject already holds a value. saveBitmap and deleteSavedBitmap change the file and then push
 * the new bitmap or an empty optional.
 */
package de.ralmetra.app.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.java.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Provides Bitmap handling methods for saving to and loading from file system, as well as exposing
 * an {@link Observable} which emits saved bitmaps.
 */
class BitmapHelper {
    private static BitmapHelper instance;

    /**
     * A BehaviorSubject replays its last emission, so a subscriber that arrives after the load or
     * a save still gets the current image or empty.
     */
    private BehaviorSubject<Optional<Bitmap>> bitmapSubject;

    private BitmapHelper(Context context) {
        bitmapSubject = BehaviorSubject.create();
        loadSavedBitmap(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context is used
     * only on that first call.
     */
    static synchronized BitmapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapHelper(context);
        }
        return instance;
    }

    private void loadSavedBitmap(Context context) {
        String fileName = context.getFilesDir().getAbsolutePath() + "/qr_code.png";
        if (new File(fileName).exists()) {
            Bitmap savedBitmap = BitmapFactory.decodeFile(fileName);
            if (savedBitmap != null) {
                bitmapSubject.onNext(Optional.of(savedBitmap));
            } else {
                bitmapSubject.onNext(Optional.empty());
            }
        } else {
            bitmapSubject.onNext(Optional.empty());
        }
    }

    boolean deleteSavedBitmap(Context context) {
        File qrCodeFile = new File((context.getFilesDir().getAbsolutePath() + "/qr_code.png"));
        // Empty is pushed before the delete and whatever the delete returns.
        bitmapSubject.onNext(Optional.empty());
        return qrCodeFile.delete();
    }

    Observable<Optional<Bitmap>> getBitmapObservable() {
        return bitmapSubject;
    }

    void saveBitmap(Context context, @NonNull Bitmap bitmap) {
        FileOutputStream stream;
        try {
            stream = context.openFileOutput("qr_code.png", Context.MODE_PRIVATE);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            // A failed compress or a thrown exception emits nothing, so subscribers keep the
            // previous state.
            if (compressed) {
                bitmapSubject.onNext(Optional.of(bitmap));
            } else {
                Timber.d("qr bitmap could not be compressed");
            }
        } catch (FileNotFoundException e) {
            Timber.d(e, "qr file was not found: %s", e.getMessage());
        } catch (IOException e) {
            Timber.d(e, "could not close FileOutputStream: %s", e.getMessage());
        }
    }

}
