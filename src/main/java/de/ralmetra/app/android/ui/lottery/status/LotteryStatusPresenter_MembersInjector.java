/*
 * Fills five fields of an existing LotteryStatusPresenter: three managers plus a display-model
 * mapper and a coupon display-model factory. injectMembers asks each provider once per call and
 * hands the result to the static setter for the same field. The setters can also be called alone
 * to set one field with a value the caller already has.
 */
package de.ralmetra.app.android.ui.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import javax.inject.Provider;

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
public final class LotteryStatusPresenter_MembersInjector implements MembersInjector<LotteryStatusPresenter> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  // The mapper type needs no import because LotteryStatusDisplayModelMapper is in this same
  // package.
  private final Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider;

  // CouponDisplayModelFactory comes from the coupon UI package imported above; its provider is the
  // last one consulted in injectMembers.
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  // Only stores the five providers; none is called until injectMembers, and a null one fails there
  // with NullPointerException.
  public LotteryStatusPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.displayModelMapperProvider = displayModelMapperProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
  }

  // Order is coupon, legal note, lottery, mapper, coupon display-model factory; a provider that
  // throws midway leaves the earlier fields set and the later ones as they were.
  @Override
  public void injectMembers(LotteryStatusPresenter instance) {
    injectCouponManager(instance, couponManagerProvider.get());
    injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    injectLotteryManager(instance, lotteryManagerProvider.get());
    injectDisplayModelMapper(instance, displayModelMapperProvider.get());
    injectCouponDisplayModelFactory(instance, couponDisplayModelFactoryProvider.get());
  }

  // Static shorthand for the constructor; every call builds a separate injector holding the same
  // provider references.
  public static MembersInjector<LotteryStatusPresenter> create(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LotteryStatusDisplayModelMapper> displayModelMapperProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    return new LotteryStatusPresenter_MembersInjector(couponManagerProvider, legalNoteManagerProvider, lotteryManagerProvider, displayModelMapperProvider, couponDisplayModelFactoryProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter.couponManager")
  public static void injectCouponManager(LotteryStatusPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter.legalNoteManager")
  public static void injectLegalNoteManager(LotteryStatusPresenter instance, LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryStatusPresenter instance, LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }
  // Each setter writes straight into the presenter field with no null check, so the field must
  // stay visible from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter.displayModelMapper")
  public static void injectDisplayModelMapper(LotteryStatusPresenter instance, LotteryStatusDisplayModelMapper displayModelMapper) {
    instance.displayModelMapper = displayModelMapper;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter.couponDisplayModelFactory")
  public static void injectCouponDisplayModelFactory(LotteryStatusPresenter instance, CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }
}
