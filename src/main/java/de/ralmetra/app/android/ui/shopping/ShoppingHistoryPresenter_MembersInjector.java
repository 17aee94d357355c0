/*
 * Sets the shoppingManager and couponManager fields of a ShoppingHistoryPresenter from two
 * providers. It offers only a public constructor and no static create method; injectMembers reads
 * each provider once and passes the value to a static setter.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingHistoryPresenter_MembersInjector implements MembersInjector<ShoppingHistoryPresenter> {
  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  public ShoppingHistoryPresenter_MembersInjector(Provider<ShoppingManager> shoppingManagerProvider,
      Provider<CouponManager> couponManagerProvider) {
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public void injectMembers(ShoppingHistoryPresenter instance) {
    // A failure in the ShoppingManager provider stops injection before couponManager is set.
    injectShoppingManager(instance, shoppingManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
  }

  /**
   * Plain field write with no null check; callers may also use it directly.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryPresenter.shoppingManager")
  public static void injectShoppingManager(ShoppingHistoryPresenter instance,
      ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  /**
   * Writes couponManager directly, matching injectShoppingManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryPresenter.couponManager")
  public static void injectCouponManager(ShoppingHistoryPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
