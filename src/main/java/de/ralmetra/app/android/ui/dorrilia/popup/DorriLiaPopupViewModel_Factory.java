/*
 * Builds DorriLiaPopupViewModel instances for injection. get pulls a CouponManager from its
 * provider on every call and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance can also be called on its own with a ready
 * CouponManager.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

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
public final class DorriLiaPopupViewModel_Factory implements Factory<DorriLiaPopupViewModel> {
  private final Provider<CouponManager> couponManagerProvider;

  public DorriLiaPopupViewModel_Factory(Provider<CouponManager> couponManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public DorriLiaPopupViewModel get() {
    // Each call returns a new DorriLiaPopupViewModel built around whatever CouponManager the
    // provider returns.
    return newInstance(couponManagerProvider.get());
  }

  public static DorriLiaPopupViewModel_Factory create(Provider<CouponManager> couponManagerProvider) {
    return new DorriLiaPopupViewModel_Factory(couponManagerProvider);
  }

  public static DorriLiaPopupViewModel newInstance(CouponManager couponManager) {
    return new DorriLiaPopupViewModel(couponManager);
  }
}
