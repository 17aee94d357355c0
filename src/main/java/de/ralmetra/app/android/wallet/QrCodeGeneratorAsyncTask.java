/*
 * Builds the wallet QR payload from the account id, the account hash, a flag and the coupons whose
 * local wallet state differs from the server state. It renders the payload with ZXing into a
 * square bitmap, stores it through QrCodeCache and posts QrCodeLoadedEvent on the default
 * EventBus. The constructor reads the bitmap size and runs Injector.inject, so the injected
 * managers can be used only once construction has finished. doInBackground keeps rebuilding while
 * newDataAvailable is set. The static lastCreatedQrCodeContent is shared by all instances and
 * skips the render and save when the payload has not changed.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaltevel.android.debugging.DebugingUtils;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.wallet.event.QrCodeLoadedEvent;
import de.ralmetra.app.dao.model.Coupon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QrCodeGeneratorAsyncTask extends AsyncTask<Void, Void, Void> {

    public static final String FLAG_OVERFLOW = "o";
    public static final String FLAG_NORMAL = "n";

    private static final String CONTENT_SEPARATOR = "|";
    /**
     * Slot 2 of the joined list, after account id (0) and account hash (1), holds FLAG_NORMAL or
     * FLAG_OVERFLOW.
     */
    public static final int INDEX_OVERFLOW_FLAG = 2;

    private final int QRDATA_MAXSIZE;
    /**
     * Volatile so that a setNewDataAvailable call from another thread is seen by the loop in
     * doInBackground.
     */
    public volatile boolean newDataAvailable;

    @Inject
    AccountManager accountManager;

    @Inject
    CouponManager couponManager;

    @Inject
    QrCodeCache qrCodeCache;
    /**
     * Static, so it survives across task instances; it is written only after a successful save.
     */
    private static String lastCreatedQrCodeContent;

    private int bitmapSize;
    private Context context;

    public QrCodeGeneratorAsyncTask(Context context) {
        QRDATA_MAXSIZE = 255;
        this.context = context;
        bitmapSize = context.getResources().getDimensionPixelSize(R.dimen.qrcode_size);
        Injector.inject(this);
    }

    /**
     * Leaves the bitmap untouched when encoding failed; both setPixel and bm.get take y as their
     * first argument, so the mapping stays consistent.
     */
    private static void colorBitmap(int bitmapSize, Bitmap bitmap, BitMatrix bm) {
        if (bm != null) {
            for (int y = 0; y < bitmapSize; y++) {
                for (int x = 0; x < bitmapSize; x++) {
                    bitmap.setPixel(y, x, (bm.get(y, x) ? Color.BLACK : Color.WHITE));
                }
            }
        }
    }

    /**
     * Generates a Bitmap image of the QR code with the given text in it
     *
     * @param data       the data encoded with the qr code
     * @param bitmapSize the bitmap will be a square in this side length
     * @return a Bitmap with the QR Code
     */
    private static Bitmap generateQrCodeBitmap(String data, int bitmapSize) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize,
                Bitmap.Config.ARGB_8888);
        Writer qrCodeWriter = new QRCodeWriter();

        BitMatrix bm = null;
        try {
            // On WriterException bm stays null and an uncolored bitmap is returned instead of
            // throwing.
            bm = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE,
                    bitmapSize, bitmapSize);
        } catch (WriterException e) {
            DebugingUtils.logError(QrCodeManager.class.getSimpleName(), "generate qr code failed", e);
        }

        colorBitmap(bitmapSize, bitmap, bm);
        return bitmap;
    }

    private String getCRCodeString(List<String> qrCodeObjectList) {
        // Example: ["17", "h", "n", "+400"] becomes "17|h|n|+400".
        return TextUtils.join(CONTENT_SEPARATOR, qrCodeObjectList);
    }

    public String createQRCodeContent() {
        List<String> qrCodeObject = new ArrayList<>();
        qrCodeObject.add(accountManager.getAccountId());
        qrCodeObject.add(accountManager.getAccountHash());
        qrCodeObject.add(FLAG_NORMAL);

        List<Coupon> changedCoupons = couponManager.getLastChangedCouponsInWallet();

        for (Coupon coupon : changedCoupons) {
            // Coupons whose two wallet states match need no sync action and are skipped.
            if (coupon.getInWallet() != coupon.getInWalletLocal()) {
                String action;
                if (coupon.getInWalletLocal()) {
                    // A char plus a String concatenates, giving "+" followed by the EAN for an
                    // addition and "-" for a removal.
                    action = '+' + coupon.getEan();
                } else {
                    action = '-' + coupon.getEan();
                }

                // The separator for the new action is not counted, so each accepted action keeps
                // the total at most 255: 240 current chars plus a 14-char action is 254, under the
                // limit, and the joined result is 255.
                if (getCRCodeString(qrCodeObject).length() + action.length() < QRDATA_MAXSIZE) {
                    qrCodeObject.add(action);
                } else {
                    // The first action that does not fit switches the flag to overflow and stops;
                    // later, shorter actions are not tried.
                    qrCodeObject.set(INDEX_OVERFLOW_FLAG, (FLAG_OVERFLOW));
                    break;
                }
            }
        }

        return getCRCodeString(qrCodeObject);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Set before the loop so the first pass always runs.
        newDataAvailable = true;
        while (newDataAvailable) {
            // Cleared before building, so a request that arrives during this pass causes one more
            // pass.
            newDataAvailable = false;

            String qrCodeContent = createQRCodeContent();
            DebugingUtils.logDebug(this, "generate qrcode with content length: " + qrCodeContent.length());

            if (lastCreatedQrCodeContent == null || !lastCreatedQrCodeContent.equals(qrCodeContent)) {
                Bitmap bitmap = generateQrCodeBitmap(qrCodeContent, bitmapSize);
                try {
                    qrCodeCache.saveBitmapToFile(context, bitmap);
                    DebugingUtils.logDebug(this, "bitmap saved");
                } catch (IOException e) {
                    DebugingUtils.logError(this, "saveBitmapToFile failed", e);
                    // The event is not posted and lastCreatedQrCodeContent keeps its old value, so
                    // the next run tries again.
                    return null;
                }

                lastCreatedQrCodeContent = qrCodeContent;
            }
        }
        // Posted even when no pass produced new content.
        EventBus.getDefault().post(new QrCodeLoadedEvent());
        return null;
    }

    public void setNewDataAvailable(boolean newDataAvailable) {
        this.newDataAvailable = newDataAvailable;
    }
}
