package de.ralmetra.app.android.ui.wallet;

import javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;

import javax.inject.Singleton;

/**
 * One shared instance, so the cached bitmap and flags are shared by all callers.
 */
@Singleton
public class QrCodeBitmapHelper {

    public final AccountInfo accountInfo;

    public final CouponManager couponManager;
    public final int qrCodeSize;

    /**
     * Volatile flags are read across threads without a lock.
     */
    public volatile boolean ready = false;
    public volatile boolean generating;
    public Bitmap cachedBitmap;

    @Inject

    public QrCodeBitmapHelper(
            Context context,
            AccountInfo accountInfo,
            CouponManager couponManager
    ) {
        this.accountInfo = accountInfo;
        this.couponManager = couponManager;

        // The size is read once in whole pixels. The dimension is rounded, and a non-zero value
        // never rounds to 0.
        qrCodeSize = context
                .getResources()
                .getDimensionPixelSize(2131166604);
    }
}
