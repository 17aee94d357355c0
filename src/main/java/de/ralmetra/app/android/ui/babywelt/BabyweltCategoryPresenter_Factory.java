/*
 * Creates BabyweltCategoryPresenter instances for the dependency graph from three providers. get
 * reads the coupon display model factory, the coupon manager and the profile manager from their
 * providers and passes them to newInstance, which calls the presenter's constructor. Each get
 * builds a new presenter, and the empty scope metadata names no scope.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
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
public final class BabyweltCategoryPresenter_Factory implements Factory<BabyweltCategoryPresenter> {
  // The provider order here matches the constructor and newInstance: display model factory, coupon
  // manager, profile manager.
  private final Provider<CouponDisplayModelFactory> displayModelFactoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public BabyweltCategoryPresenter_Factory(Provider<CouponDisplayModelFactory> displayModelFactoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider) {
    this.displayModelFactoryProvider = displayModelFactoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public BabyweltCategoryPresenter get() {
    // All three providers are asked on every call, in argument order.
    return newInstance(displayModelFactoryProvider.get(), couponManagerProvider.get(), profileManagerProvider.get());
  }

  public static BabyweltCategoryPresenter_Factory create(Provider<CouponDisplayModelFactory> displayModelFactoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider) {
    return new BabyweltCategoryPresenter_Factory(displayModelFactoryProvider, couponManagerProvider, profileManagerProvider);
  }

  // Used by get, and usable without providers when the three dependencies are already at hand.
  public static BabyweltCategoryPresenter newInstance(CouponDisplayModelFactory displayModelFactory, CouponManager couponManager, ProfileManager profileManager) {
    return new BabyweltCategoryPresenter(displayModelFactory, couponManager, profileManager);
  }
}
