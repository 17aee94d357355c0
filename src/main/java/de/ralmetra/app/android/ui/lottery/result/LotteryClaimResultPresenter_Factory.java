/*
 * Dagger factory for the presenter. get() pulls a CouponManager from its provider and builds a new
 * presenter on every call, while the static newInstance builds one from a manager the caller
 * already holds.
 */
package de.ralmetra.app.android.ui.lottery.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LotteryClaimResultPresenter_Factory implements Factory<LotteryClaimResultPresenter> {
  private final Provider<CouponManager> couponManagerProvider;

  public LotteryClaimResultPresenter_Factory(Provider<CouponManager> couponManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public LotteryClaimResultPresenter get() {
    return newInstance(couponManagerProvider.get());
  }

  // Only wraps the provider; no manager is requested until get() is called.
  public static LotteryClaimResultPresenter_Factory create(Provider<CouponManager> couponManagerProvider) {
    return new LotteryClaimResultPresenter_Factory(couponManagerProvider);
  }

  public static LotteryClaimResultPresenter newInstance(CouponManager couponManager) {
    return new LotteryClaimResultPresenter(couponManager);
  }
}
