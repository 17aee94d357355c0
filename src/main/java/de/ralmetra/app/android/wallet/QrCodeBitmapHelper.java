/*
 * Builds the text a wallet QR code carries and draws it into a square bitmap. buildQrContent joins
 * account data, a pin and the coupons whose local wallet state differs from the stored one into a
 * pipe-separated string, appending coupons only while the text stays below a length bound.
 * generateQrCode feeds that string to the static createQrCodeBitmap at the size read from
 * resources. The volatile generating flag is set only for the duration of generateQrCode, and
 * other threads read it through isGenerating.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Coupon;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingFirstObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import timber.log.Timber;

public class QrCodeBitmapHelper {

    /**
     * Read from other threads through isGenerating, hence volatile; true only while generateQrCode
     * is building, and reset in its finally block even when the build throws.
     */
    private volatile boolean generating = false;

    private final AccountInfo accountInfo;
    private final CouponManager couponManager;

    /**
     * Edge length in pixels of the square bitmap, taken from the wallet_bitmap_size dimension
     * resource.
     */
    private final int bitmapSize;

    /**
     * Last generated bitmap; overwritten by each generateQrCode call and emitted from there.
     */
    private Bitmap bitmap;

    QrCodeBitmapHelper(final Context context,
                       final AccountInfo accountInfo,
                       final CouponManager couponManager) {
        this.accountInfo = accountInfo;
        this.couponManager = couponManager;

        this.bitmapSize = context.getResources()
                .getDimensionPixelSize(R.dimen.wallet_bitmap_size);
    }

    /**
     * Returns a size-by-size bitmap; if encoding fails the error is logged and the bitmap comes
     * back without the pattern drawn, so encoding errors never reach the caller as an exception.
     */
    public static Bitmap createQrCodeBitmap(final String qrCodeText, final int size) {
        // generate qr code and bitmap image
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final QRCodeWriter writer = new QRCodeWriter();
        BitMatrix codeMatrix = null;
        try {
            // Requested at the bitmap's own dimensions so the loops below can read the matrix with
            // the same x and y as the pixels.
            codeMatrix = writer.encode(qrCodeText, BarcodeFormat.QR_CODE, size, size,
                    null);
        } catch (final WriterException we) {
            Timber.e(we, "generate qr code failed: %s", we.getMessage());
        }

        // fill bitmap with qr code pattern
        if (codeMatrix != null) {
            // Sets pixels one at a time: a 600-pixel bitmap takes 360,000 setPixel calls, with set
            // cells black and all others white.
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bitmap.setPixel(x, y, codeMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }

        return bitmap;
    }

    /**
     * Returns null when there is no account. A null pin becomes eight zeros; a given pin is
     * trimmed, so " 1234 " is sent as "1234".
     */
    String buildQrContent(@Nullable String pin) {
        if (pin == null) {
            pin = "00000000";
        } else {
            pin = pin.trim();
        }

        // basic checks
        if (!accountInfo.hasAccount()) {
            return null;
        }

        final List<String> messageParts = new ArrayList<>();

        // Fixed leading fields in order: account id, the literal 3, pin, overflow flag, the
        // literal d, cashpoint hash; the loop below relies on the flag staying at index 3.
        messageParts.add(accountInfo.getAccountId());
        messageParts.add(Integer.toString(3));
        messageParts.add(pin);

        // flag at index 3, set to "o" when not all coupons fit in
        messageParts.add("n");

        messageParts.add("d");

        messageParts.add(accountInfo.getCashpointHash());

        final List<Coupon> coupons;
        // fromCallable runs getCoupons during subscribe, on this thread, and blockingGet waits for
        // its first item, so this method blocks its caller for the coupon read; an error from
        // getCoupons surfaces here as an exception.
        final Observable<List<Coupon>> listObservable =
                Observable.fromCallable(couponManager::getCoupons);
        final BlockingFirstObserver<List<Coupon>> observer = new BlockingFirstObserver<>();
        listObservable.subscribe(observer);
        coupons = observer.blockingGet();
        if (coupons == null) {
            throw new NoSuchElementException();
        }

        // Only coupons whose inWallet and inWalletLocal differ contribute: "+id" when the local
        // state has the coupon in the wallet, "-id" when it doesn't; unchanged coupons are skipped
        // without touching the length check.
        for (final Coupon coupon : coupons) {
            final String couponMessagePart;
            if (coupon.getInWallet() != coupon.getInWalletLocal()) {
                if (coupon.getInWalletLocal()) {
                    couponMessagePart = "+" + coupon.getId();
                } else {
                    couponMessagePart = "-" + coupon.getId();
                }
            } else {
                continue;
            }

            // The length is measured before the new part and its separator are added. Example:
            // with 240 characters joined and the part "+12345", 240 + 6 = 246 < 255, so it is
            // added and the text grows to 247 including the new "|".
            final int textLength = TextUtils.join("|", messageParts).length();

            // if length is below 255 we add the coupon
            if (textLength + couponMessagePart.length() < 255) {
                messageParts.add(couponMessagePart);
            }
            // else, the content is actually in the messageParts and complete
            else {
                // mark that not all coupons fit in
                messageParts.set(3, "o");
                // Stops at the first part that doesn't fit, so later changed coupons are left out
                // even if they are shorter; the o flag set just above marks the list as
                // incomplete.
                break;
            }
        }

        return TextUtils.join("|", messageParts);
    }

    /**
     * Returns an empty Observable when there is no account or no content, otherwise one that emits
     * the finished bitmap. An exception from buildQrContent reaches the caller directly instead of
     * arriving as an onError signal.
     */
    Observable<Bitmap> generateQrCode() {
        if (!accountInfo.hasAccount()) {
            return Observable.empty();
        }

        generating = true;

        // Runs synchronously on the caller.
        try {
            final String qrCodeText = buildQrContent(null);
            if (qrCodeText == null) {
                return Observable.empty();
            }

            Timber.d("generate qr code with content: %s", qrCodeText);
            bitmap = createQrCodeBitmap(qrCodeText, bitmapSize);
        } finally {
            generating = false;
        }

        return Observable.just(bitmap);
    }

    boolean isGenerating() {
        return generating;
    }
}
