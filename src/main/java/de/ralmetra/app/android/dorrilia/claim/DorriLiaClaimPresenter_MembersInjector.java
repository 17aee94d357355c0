/*
 * Fills the six injected fields of DorriLiaClaimPresenter from Dagger providers. The constructor
 * and create only keep the providers, and no value is fetched until injectMembers runs.
 * injectMembers then calls get on each provider and assigns the results through static setters. It
 * has to run before the presenter uses any of these fields, because the presenter reads them in
 * onCreate and loadClaim.
 */
package de.ralmetra.app.android.dorrilia.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import de.ralmetra.app.android.webservices.DorriLiaWebService;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.account.AccountInfo;

/**
 * The presenter's fields are injected in onCreate through Injector.getAppComponent(); the field
 * setters stand in DorriLiaClaimActivity_MembersInjector.
 */
@DaggerGenerated
public final class DorriLiaClaimPresenter_MembersInjector implements MembersInjector<DorriLiaClaimPresenter> {
  /**
   * Providers are held rather than values, so each value is whatever the provider returns when
   * injectMembers runs.
   */
  private final Provider<DorriLiaWebService> webServiceProvider;
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;
  private final Provider<DorriLiaAnimationHelper> animationHelperProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<LotteryManager> lotteryManagerProvider;

  public DorriLiaClaimPresenter_MembersInjector(Provider<DorriLiaWebService> webServiceProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<DorriLiaAnimationHelper> animationHelperProvider, Provider<AccountInfo> accountInfoProvider, Provider<LotteryManager> lotteryManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the injector holds no state beyond the
   * six providers.
   */
  public static MembersInjector<DorriLiaClaimPresenter> create(Provider<DorriLiaWebService> webServiceProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<DorriLiaAnimationHelper> animationHelperProvider, Provider<AccountInfo> accountInfoProvider, Provider<LotteryManager> lotteryManagerProvider) {
    return new DorriLiaClaimPresenter_MembersInjector(webServiceProvider, couponManagerProvider, couponsDisplayControllerProvider, animationHelperProvider, accountInfoProvider, lotteryManagerProvider);
  }

  @Override
  public void injectMembers(DorriLiaClaimPresenter instance) {
    DorriLiaClaimActivity_MembersInjector.injectWebService(instance, webServiceProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectAnimationHelper(instance, animationHelperProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectAccountInfo(instance, accountInfoProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectLotteryManager(instance, lotteryManagerProvider.get());
  }
}
