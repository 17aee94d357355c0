/*
 * Dagger module that constructs the wallet QR code helper and manager, passing the injected helper
 * into the manager.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.coupon.CouponManager;

import javax.inject.Singleton;

/**
 * Both are singletons, so QrCodeManager and any other consumer share one helper and therefore one
 * generating state.
 */
@Module
public class QrCodeManagerModule {

    @Provides
    @Singleton
    QrCodeBitmapHelper provideQrCodeBitmapHelper(
            final Context context,
            final AccountInfo accountInfo,
            final CouponManager couponManager) {
        return new QrCodeBitmapHelper(context, accountInfo, couponManager);
    }

    /**
     * Constructing the manager registers it on the event bus and may start a QR generation, so
     * those effects happen on first injection.
     */
    @Provides
    @Singleton
    QrCodeManager provideQrCodeManager(final Context context,
                                       final QrCodeBitmapHelper qrCodeBitmapHelper) {
        return new QrCodeManager(context, qrCodeBitmapHelper);
    }
}
