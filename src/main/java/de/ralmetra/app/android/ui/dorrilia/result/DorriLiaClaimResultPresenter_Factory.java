/*
 * Dagger factory for the presenter. get builds the presenter with its no-argument constructor and
 * then sets couponManager through the presenter's members injector, taking a value from the
 * provider on every call.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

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
public final class DorriLiaClaimResultPresenter_Factory implements Factory<DorriLiaClaimResultPresenter> {
  private final Provider<CouponManager> couponManagerProvider;

  public DorriLiaClaimResultPresenter_Factory(Provider<CouponManager> couponManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public DorriLiaClaimResultPresenter get() {
    DorriLiaClaimResultPresenter instance = newInstance();
    // Field injection runs after construction, so couponManager is still null while the
    // constructor runs.
    DorriLiaClaimResultPresenter_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    return instance;
  }

  // Static creator that does the same as the constructor; newInstance builds a presenter with no
  // fields injected.
  public static DorriLiaClaimResultPresenter_Factory create(Provider<CouponManager> couponManagerProvider) {
    return new DorriLiaClaimResultPresenter_Factory(couponManagerProvider);
  }

  public static DorriLiaClaimResultPresenter newInstance() {
    return new DorriLiaClaimResultPresenter();
  }
}
