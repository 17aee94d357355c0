package de.ralmetra.app.android.ui.lottery.participation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.tracking.Tracking;

/**
 * Dagger factory. get() always throws, so presenters come only from
 * newLotteryParticipationPresenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryParticipationPresenter_Factory implements Factory<LotteryParticipationPresenter> {

    @Override
    public final LotteryParticipationPresenter get() {
        throw null;
    }

    /**
     * Passes the six dependencies straight to the constructor in the same order, with no null
     * checks.
     */
    public static LotteryParticipationPresenter newLotteryParticipationPresenter(
        CouponManager couponManager,
        LegalNoteManager legalNoteManager,
        LotteryManager lotteryManager,
        ProfileManager profileManager,
        CouponDisplayModelFactory couponDisplayModelFactory,
        Tracking tracking
    ) {
        return new LotteryParticipationPresenter(
            couponManager,
            legalNoteManager,
            lotteryManager,
            profileManager,
            couponDisplayModelFactory,
            tracking
        );
    }
}
