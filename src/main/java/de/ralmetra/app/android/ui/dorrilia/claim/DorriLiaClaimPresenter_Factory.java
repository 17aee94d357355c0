/*
 * Supplies DorriLiaClaimPresenter instances to Dagger by holding one Provider for each constructor
 * argument. get asks every provider for a value on each call and passes the values, in constructor
 * order, to newInstance, so each call builds a new presenter. The static create and newInstance
 * let callers build the factory from providers, or build a presenter from ready values without
 * providers.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.business.factory.DorriLiaFactory;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;
import javax.inject.Provider;

/**
 * Dagger factory for DorriLiaClaimPresenter.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DorriLiaClaimPresenter_Factory implements Factory<DorriLiaClaimPresenter> {
  // The providers are queried only inside get, never when the factory is built, so each dependency
  // is resolved per presenter.
  private final Provider<Context> contextProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<DorriLiaAnimationHelper> animationHelperProvider;

  private final Provider<DorriLiaApi> apiProvider;

  // Still resolved on every get and passed to the presenter constructor, like the other nine
  // providers.
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  private final Provider<DorriLiaFactory> dorriLiaFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  // Only stores the providers. None of them is called here.
  public DorriLiaClaimPresenter_Factory(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaAnimationHelper> animationHelperProvider, Provider<DorriLiaApi> apiProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<CouponFactory> couponFactoryProvider, Provider<DorriLiaFactory> dorriLiaFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.apiProvider = apiProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.couponFactoryProvider = couponFactoryProvider;
    this.dorriLiaFactoryProvider = dorriLiaFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Each call asks all ten providers for a value and builds a new presenter. Whether dependencies
  // are shared between two presenters depends on how each provider's binding is scoped.
  @Override
  public DorriLiaClaimPresenter get() {
    return newInstance(contextProvider.get(), accountInfoProvider.get(), animationHelperProvider.get(), apiProvider.get(), couponDisplayModelFactoryProvider.get(), couponManagerProvider.get(), lotteryManagerProvider.get(), couponFactoryProvider.get(), dorriLiaFactoryProvider.get(), imageLoaderProvider.get());
  }

  // Equivalent to the constructor, offered as a static entry point for wiring code.
  public static DorriLiaClaimPresenter_Factory create(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaAnimationHelper> animationHelperProvider, Provider<DorriLiaApi> apiProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<CouponFactory> couponFactoryProvider, Provider<DorriLiaFactory> dorriLiaFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new DorriLiaClaimPresenter_Factory(contextProvider, accountInfoProvider, animationHelperProvider, apiProvider, couponDisplayModelFactoryProvider, couponManagerProvider, lotteryManagerProvider, couponFactoryProvider, dorriLiaFactoryProvider, imageLoaderProvider);
  }

  // Skips the providers entirely. The arguments go to the presenter constructor in the same order
  // and with the same types it declares.
  public static DorriLiaClaimPresenter newInstance(Context context, AccountInfo accountInfo, DorriLiaAnimationHelper animationHelper, DorriLiaApi api, CouponDisplayModelFactory couponDisplayModelFactory, CouponManager couponManager, LotteryManager lotteryManager, CouponFactory couponFactory, DorriLiaFactory dorriLiaFactory, ImageLoaderWithCoil imageLoader) {
    return new DorriLiaClaimPresenter(context, accountInfo, animationHelper, api, couponDisplayModelFactory, couponManager, lotteryManager, couponFactory, dorriLiaFactory, imageLoader);
  }
}
