/*
 * Fills ProductListPresenter's three injected manager fields. It keeps one provider per field and,
 * in injectMembers, takes a value from each in a fixed order (promotion, shopping, coupon) and
 * writes it straight into the package-visible field. The static inject methods set one field each,
 * without a provider.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductListPresenter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
  private final Provider<PromotionManager> promotionManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<CouponManager> couponManagerProvider;

  // Only the providers are stored here; nothing is created until injectMembers runs.
  public ProductListPresenter_MembersInjector(Provider<PromotionManager> promotionManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponManager> couponManagerProvider) {
    this.promotionManagerProvider = promotionManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  // Factory form of the constructor, taking the same three providers.
  public static MembersInjector<ProductListPresenter> create(Provider<PromotionManager> promotionManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponManager> couponManagerProvider) {
    return new ProductListPresenter_MembersInjector(promotionManagerProvider, shoppingManagerProvider, couponManagerProvider);
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    // Every call asks each provider again. The presenter triggers injection both in its
    // constructor and in create, so the fields may be written twice with whatever the providers
    // return each time.
    injectPromotionManager(instance, promotionManagerProvider.get());
    injectShoppingManager(instance, shoppingManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
  }

  // The annotation records which field this static setter writes, as metadata for Dagger; the two
  // setters below carry the same kind of annotation.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.promotionManager")
  public static void injectPromotionManager(ProductListPresenter instance, PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.shoppingManager")
  public static void injectShoppingManager(ProductListPresenter instance, ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListPresenter.couponManager")
  public static void injectCouponManager(ProductListPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
