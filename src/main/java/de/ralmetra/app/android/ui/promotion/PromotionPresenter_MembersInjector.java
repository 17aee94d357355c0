package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.CatalogRepository;
import de.ralmetra.app.android.business.ContentRepository;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;

@DaggerGenerated
@QualifierMetadata
public final class PromotionPresenter_MembersInjector implements MembersInjector<PromotionPresenter> {
  /**
   * Field injection runs from PromotionPresenter.onCreate. Any field read before that call is
   * still null.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.catalogRepository")
  public static void injectCatalogRepository(PromotionPresenter instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.contentRepository")
  public static void injectContentRepository(PromotionPresenter instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.couponManager")
  public static void injectCouponManager(PromotionPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.promotionManager")
  public static void injectPromotionManager(PromotionPresenter instance,
      PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.pushManager")
  public static void injectPushManager(PromotionPresenter instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.shoppingManager")
  public static void injectShoppingManager(PromotionPresenter instance,
      ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.timeProvider")
  public static void injectTimeProvider(PromotionPresenter instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
