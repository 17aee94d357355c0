/*
 * Fills ProductListPresenter's coupons display controller, promotion manager, shopping manager and
 * coupon manager fields from four providers. injectMembers takes one value from each provider and
 * writes it straight into the matching field. Every call overwrites all four fields, so injecting
 * the same presenter twice replaces the earlier values with new provider results.
 */
package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.shopping.ShoppingManager;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductListPresenter_MembersInjector
        implements MembersInjector<ProductListPresenter> {
  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;
  private final Provider<PromotionManager> promotionManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<CouponManager> couponManagerProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ProductListPresenter_MembersInjector(Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponManager> couponManagerProvider) {
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    // Fields are set in declaration order. None of these assignments reads another field, so the
    // order has no effect on the result.
    injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    injectPromotionManager(instance, promotionManagerProvider.get());
    injectShoppingManager(instance, shoppingManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ProductListPresenter> create(Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponManager> couponManagerProvider) {
    return new ProductListPresenter_MembersInjector(couponsDisplayControllerProvider, promotionManagerProvider, shoppingManagerProvider, couponManagerProvider);
  }

  /**
   * Names the exact field written. Being static, each setter can set one field without a
   * provider-backed injector.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListPresenter.couponsDisplayController")
  public static void injectCouponsDisplayController(ProductListPresenter instance, CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListPresenter.promotionManager")
  public static void injectPromotionManager(ProductListPresenter instance, PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListPresenter.shoppingManager")
  public static void injectShoppingManager(ProductListPresenter instance, ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListPresenter.couponManager")
  public static void injectCouponManager(ProductListPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
