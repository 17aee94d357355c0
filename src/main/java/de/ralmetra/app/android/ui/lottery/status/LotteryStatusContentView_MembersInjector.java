package de.ralmetra.app.android.ui.lottery.status;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModelMapper;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata
@DaggerGenerated
public final class LotteryStatusContentView_MembersInjector implements MembersInjector<LotteryStatusContentView> {
    @Override
    public void injectMembers(LotteryStatusContentView instance) {
        // injection goes through the static methods below
        throw new UnsupportedOperationException();
    }

    public static void injectPicasso(LotteryStatusContentView instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectDisplayModelMapper(LotteryStatusContentView instance,
            LotteryStatusItemDisplayModelMapper displayModelMapper) {
        instance.displayModelMapper = displayModelMapper;
    }

    public static void injectCouponManager(LotteryStatusContentView instance, CouponManager couponManager) {
        instance.couponManager = couponManager;
    }

    public static void injectImageLoader(LotteryStatusContentView instance, ImageLoaderWithCoil imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Takes no provider argument and always assigns the single SystemTimeProvider.INSTANCE.
     */
    public static void injectTimeProvider(LotteryStatusContentView instance) {
        instance.timeProvider = SystemTimeProvider.INSTANCE;
    }
}
