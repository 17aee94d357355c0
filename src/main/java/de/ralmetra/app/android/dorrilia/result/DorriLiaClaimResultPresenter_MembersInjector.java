/*
 * Resolves the single coupon manager provider on each injectMembers call and passes the value to
 * the presenter's field setter. create is a static factory that forwards to the constructor.
 */
package de.ralmetra.app.android.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import de.ralmetra.app.android.coupon.CouponManager;

/**
 * Dagger-generated injector type; its field setter stands in DorriLiaClaimResultActivity_MembersInjector.
 */
@DaggerGenerated
public final class DorriLiaClaimResultPresenter_MembersInjector implements
    MembersInjector<DorriLiaClaimResultPresenter> {
  private final Provider<CouponManager> couponManagerProvider;

  public DorriLiaClaimResultPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
  }

  public static MembersInjector<DorriLiaClaimResultPresenter> create(Provider<CouponManager> couponManagerProvider) {
    return new DorriLiaClaimResultPresenter_MembersInjector(couponManagerProvider);
  }

  @Override
  public void injectMembers(DorriLiaClaimResultPresenter instance) {
    // The provider is read at call time, so each injection can receive a different instance if the
    // binding is not scoped.
    DorriLiaClaimResultActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
  }
}
