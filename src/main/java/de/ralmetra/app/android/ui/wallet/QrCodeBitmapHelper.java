package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.android.qualifiers.ApplicationContext;
import de.ralmetra.app.android.R;
import javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import timber.log.Timber;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;

import javax.inject.Singleton;

/**
 * One shared instance, so the cached bitmap and flag are shared by all callers.
 */
@Singleton
public class QrCodeBitmapHelper {

    public final AccountInfo accountInfo;

    public final CouponManager couponManager;
    public final int size;

    /**
     * True while QrCodeManager.regenerateQrCode builds; stays true if that build threw.
     */
    public volatile boolean generating;
    public Bitmap bitmap;

    @Inject

    public QrCodeBitmapHelper(
            @ApplicationContext Context context,
            AccountInfo accountInfo,
            CouponManager couponManager
    ) {
        this.accountInfo = accountInfo;
        this.couponManager = couponManager;

        // The size is read once in whole pixels. The dimension is rounded, and a non-zero value
        // never rounds to 0.
        size = context
                .getResources()
                .getDimensionPixelSize(R.dimen.wallet_bitmap_size);
    }

    /**
     * Renders content as a square QR code bitmap of the given side length.
     */
    public static Bitmap generateQrCodeBitmap(int size, String content) {
        BitMatrix matrix = null;
        // The bitmap is square with side size. encode uses the same size, so every
        // pixel gets a matrix value.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        QRCodeWriter writer = new QRCodeWriter();
        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            Timber.e(e, "generate qr code failed: %s", e.getMessage());
        }
        // If encoding failed, the bitmap is still stored, unpainted.
        if (matrix != null) {
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // Set modules become opaque black and all other pixels opaque white.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        }
        return bitmap;
    }
}
