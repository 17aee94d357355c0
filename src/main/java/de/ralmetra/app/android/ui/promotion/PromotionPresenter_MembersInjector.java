/*
 * Sets the seven injected fields of PromotionPresenter as Dagger-generated code. It keeps one
 * Provider per field and, in injectMembers, asks each provider for a value and writes it through a
 * static helper. Fields are filled in the order they are declared in the presenter. Each helper
 * assigns the package-visible field directly, with no reflection. That is why this class must live
 * in the presenter's package.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.app.android.business.CatalogRepository;
import de.ralmetra.app.android.business.ContentRepository;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of PromotionPresenter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PromotionPresenter_MembersInjector implements MembersInjector<PromotionPresenter> {
  // One provider per injected field; each is only read when injectMembers runs, not at
  // construction.
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<ContentRepository> contentRepositoryProvider;
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<PromotionManager> promotionManagerProvider;
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<TimeProvider> timeProviderProvider;

  // Stores the providers without calling them, so building the injector creates no dependencies.
  public PromotionPresenter_MembersInjector(Provider<CatalogRepository> catalogRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<PushManager> pushManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // Static factory used by the generated component; equivalent to calling the constructor.
  public static MembersInjector<PromotionPresenter> create(Provider<CatalogRepository> catalogRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<PushManager> pushManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    return new PromotionPresenter_MembersInjector(catalogRepositoryProvider, contentRepositoryProvider, couponManagerProvider, promotionManagerProvider, pushManagerProvider, shoppingManagerProvider, timeProviderProvider);
  }

  // Each get() may return a shared or a new instance depending on how the binding is scoped; every
  // field is overwritten, even if it was already set.
  @Override
  public void injectMembers(PromotionPresenter instance) {
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectPromotionManager(instance, promotionManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectShoppingManager(instance, shoppingManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // The annotation records the fully qualified field this helper writes, so Dagger can match it to
  // the @Inject field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.catalogRepository")
  public static void injectCatalogRepository(PromotionPresenter instance, CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.contentRepository")
  public static void injectContentRepository(PromotionPresenter instance, ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.couponManager")
  public static void injectCouponManager(PromotionPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.promotionManager")
  public static void injectPromotionManager(PromotionPresenter instance, PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.pushManager")
  public static void injectPushManager(PromotionPresenter instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.shoppingManager")
  public static void injectShoppingManager(PromotionPresenter instance, ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.PromotionPresenter.timeProvider")
  public static void injectTimeProvider(PromotionPresenter instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
