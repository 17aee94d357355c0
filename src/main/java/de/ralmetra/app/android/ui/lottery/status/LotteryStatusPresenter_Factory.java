package de.ralmetra.app.android.ui.lottery.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryStatusPresenter_Factory implements Factory<LotteryStatusPresenter> {
  @Override
  public final LotteryStatusPresenter get() {
    throw null;
  }

  /**
   * needsReload starts false, so the first resume() takes the coupon-only path. lotteryId is not
   * set here and has to be assigned before resume().
   */
  public static LotteryStatusPresenter newInstance(CouponManager couponManager,
      LegalNoteManager legalNoteManager, LotteryManager lotteryManager,
      LotteryStatusDisplayModelMapper displayModelMapper,
      CouponDisplayModelFactory couponDisplayModelFactory) {
    LotteryStatusPresenter presenter = new LotteryStatusPresenter();
    presenter.needsReload = false;
    presenter.couponManager = couponManager;
    presenter.legalNoteManager = legalNoteManager;
    presenter.lotteryManager = lotteryManager;
    presenter.displayModelMapper = displayModelMapper;
    presenter.couponDisplayModelFactory = couponDisplayModelFactory;
    return presenter;
  }
}
