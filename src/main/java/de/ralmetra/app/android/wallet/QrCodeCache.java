/*
 * Writes a QR code bitmap as a PNG to one fixed file in the app cache directory and makes Picasso
 * pick up the new content. getCacheFile always returns the same path, so each save overwrites the
 * previous image. Readers that load the file through Picasso see the new bitmap only after the
 * invalidate at the end.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.core.Injector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class QrCodeCache {

    static private final String CACHING_QR_CODE_KEY = "QRCodeImageCache";

    @Inject Picasso imageCache;

    public QrCodeCache() {
        Injector.inject(this);
    }

    public File getCacheFile(Context context) {
        return new File(context.getCacheDir(), CACHING_QR_CODE_KEY);
    }

    public void saveBitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File cachedQrCodeFile = getCacheFile(context);
        cachedQrCodeFile.createNewFile();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // PNG is lossless, so compress ignores the quality argument 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapData = bos.toByteArray();
        FileOutputStream fos = new FileOutputStream(cachedQrCodeFile);
        try {
            fos.write(bitmapData);
            fos.flush();
        } finally {
            fos.close();
        }
        // Drop the stale image from Picasso's cache and load the new file
        imageCache.invalidate(cachedQrCodeFile);
        imageCache.load(cachedQrCodeFile).fetch();
    }
}
