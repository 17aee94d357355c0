/*
 * Injects DorriLiaClaimResultPresenter's coupon manager either through an instance built with
 * create or through the static injectCouponManager.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import javax.inject.Provider;

/**
 * Writes only couponManager into DorriLiaClaimResultPresenter, with no null check.
 */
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
public final class DorriLiaClaimResultPresenter_MembersInjector implements MembersInjector<DorriLiaClaimResultPresenter> {
  // Kept unresolved; get is called on each injectMembers, so every injection fetches anew.
  private final Provider<CouponManager> couponManagerProvider;

  public DorriLiaClaimResultPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public void injectMembers(DorriLiaClaimResultPresenter instance) {
    // Resolves the provider and hands the value to the static setter, so both routes write the
    // field the same way.
    injectCouponManager(instance, couponManagerProvider.get());
  }

  // Static factory equal to calling the constructor with the same provider.
  public static MembersInjector<DorriLiaClaimResultPresenter> create(Provider<CouponManager> couponManagerProvider) {
    return new DorriLiaClaimResultPresenter_MembersInjector(couponManagerProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimResultPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
