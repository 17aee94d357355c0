package de.ralmetra.app.android.ui.lottery.claim;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.CouponFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryClaimPresenter_Factory implements Factory<LotteryClaimPresenter> {

    @Override
    public final LotteryClaimPresenter get() {
        throw null;
    }

    /**
     * Builds a new presenter on every call, passing the arguments in the constructor's order.
     */
    public static LotteryClaimPresenter newInstance(Context context, CouponManager couponManager, LotteryManager lotteryManager, Picasso picasso, CouponDisplayModelFactory couponDisplayModelFactory, CouponFactory couponFactory, ImageLoaderWithCoil imageLoaderWithCoil) {
        return new LotteryClaimPresenter(context, couponManager, lotteryManager, picasso, couponDisplayModelFactory, couponFactory, imageLoaderWithCoil);
    }
}
