/*
 * Builds LotteryStatusPresenter instances for the dependency graph: get() calls the no-argument
 * constructor and then writes each injected field through LotteryStatusPresenter_MembersInjector,
 * taking one value from each of the five providers. Each get() returns a new presenter, because
 * nothing is cached here.
 */
package de.ralmetra.app.android.ui.lottery.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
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
public final class LotteryStatusPresenter_Factory implements Factory<LotteryStatusPresenter> {
  // Each provider is queried on every get(); whether repeated calls share instances depends on the
  // binding behind it.
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  public LotteryStatusPresenter_Factory(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.displayModelMapperProvider = displayModelMapperProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
  }

  @Override
  public LotteryStatusPresenter get() {
    // The constructor takes no arguments, so field injection has to follow it; a presenter taken
    // from newInstance alone has all its injected fields null until the five inject calls below
    // have run.
    LotteryStatusPresenter instance = newInstance();
    LotteryStatusPresenter_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    LotteryStatusPresenter_MembersInjector.injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    LotteryStatusPresenter_MembersInjector.injectLotteryManager(instance, lotteryManagerProvider.get());
    LotteryStatusPresenter_MembersInjector.injectDisplayModelMapper(instance, displayModelMapperProvider.get());
    LotteryStatusPresenter_MembersInjector.injectCouponDisplayModelFactory(instance, couponDisplayModelFactoryProvider.get());
    return instance;
  }

  // Static creator matching the constructor; it only wraps the five providers and queries none of
  // them.
  public static LotteryStatusPresenter_Factory create(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    return new LotteryStatusPresenter_Factory(couponManagerProvider, legalNoteManagerProvider, lotteryManagerProvider, displayModelMapperProvider, couponDisplayModelFactoryProvider);
  }

  // Returns a bare presenter with no fields injected.
  public static LotteryStatusPresenter newInstance() {
    return new LotteryStatusPresenter();
  }
}
