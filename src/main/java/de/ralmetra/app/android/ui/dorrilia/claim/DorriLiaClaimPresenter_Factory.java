package de.ralmetra.app.android.ui.dorrilia.claim;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.DorriLiaFactory;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;

/**
 * Dagger factory for DorriLiaClaimPresenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DorriLiaClaimPresenter_Factory implements Factory<DorriLiaClaimPresenter> {
  @Override
  public final DorriLiaClaimPresenter get() {
    throw null;
  }

  // Passes all ten arguments straight through in constructor order. Keep this in step with the
  // DorriLiaClaimPresenter constructor when its parameters change.
  public static DorriLiaClaimPresenter newInstance(Context context, AccountInfo accountInfo,
      DorriLiaAnimationHelper animationHelper, DorriLiaApi api,
      CouponDisplayModelFactory couponDisplayModelFactory, CouponManager couponManager,
      LotteryManager lotteryManager, CouponFactory couponFactory, DorriLiaFactory dorriLiaFactory,
      ImageLoaderWithCoil imageLoader) {
    return new DorriLiaClaimPresenter(context, accountInfo, animationHelper, api, couponDisplayModelFactory, couponManager, lotteryManager, couponFactory, dorriLiaFactory, imageLoader);
  }
}
