/*
 * Copies six dependencies into fields of RalmetraApplication. The constructor or create stores one
 * Provider per field, and injectMembers asks each provider for its value and passes it to a static
 * setter for that field, in a fixed order.
 */
package de.ralmetra.app.android.ui;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl;
import de.ralmetra.app.business.usecase.AppIconBadgeHandler;
import de.ralmetra.app.android.ui.sideeffects.CartImagesPreloading;
import de.ralmetra.app.android.business.PushManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the injected fields of RalmetraApplication.
 */
@QualifierMetadata
@DaggerGenerated
public final class RalmetraApplication_MembersInjector implements MembersInjector<RalmetraApplication> {
  /**
   * Holds one provider per injected field. get() is called only in injectMembers, so each value is
   * resolved when injection runs, not when this injector is built.
   */
  private final Provider<World> worldProvider;
  private final Provider<MainNavigationController> mainNavigationControllerProvider;
  private final Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider;
  private final Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider;
  private final Provider<CartImagesPreloading> cartImagesPreloadingProvider;
  private final Provider<PushManager> pushManagerProvider;

  /**
   * Stores the providers exactly as given, with no null check. A null provider fails only once
   * injectMembers calls get() on it.
   */
  public RalmetraApplication_MembersInjector(Provider<World> worldProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider, Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider, Provider<CartImagesPreloading> cartImagesPreloadingProvider, Provider<PushManager> pushManagerProvider) {
    this.worldProvider = worldProvider;
    this.mainNavigationControllerProvider = mainNavigationControllerProvider;
    this.productReviewsRepositoryProvider = productReviewsRepositoryProvider;
    this.appIconBadgeHandlerProvider = appIconBadgeHandlerProvider;
    this.cartImagesPreloadingProvider = cartImagesPreloadingProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<RalmetraApplication> create(Provider<World> worldProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider, Provider<AppIconBadgeHandler> appIconBadgeHandlerProvider, Provider<CartImagesPreloading> cartImagesPreloadingProvider, Provider<PushManager> pushManagerProvider) {
    return new RalmetraApplication_MembersInjector(worldProvider, mainNavigationControllerProvider, productReviewsRepositoryProvider, appIconBadgeHandlerProvider, cartImagesPreloadingProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(RalmetraApplication instance) {
    // Fields are set in this order. If one provider's get() throws, the fields after it stay
    // unset.
    injectWorld(instance, worldProvider.get());
    injectMainNavigationController(instance, mainNavigationControllerProvider.get());
    injectProductReviewsRepository(instance, productReviewsRepositoryProvider.get());
    injectAppIconBadgeHandler(instance, appIconBadgeHandlerProvider.get());
    injectCartImagesPreloading(instance, cartImagesPreloadingProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  /**
   * Assigns the field directly, so RalmetraApplication.world must be visible from this package and
   * cannot be private. The annotation names the field this setter fills.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.world")
  public static void injectWorld(RalmetraApplication instance, World world) {
    instance.world = world;
  }

  /**
   * Static like the other setters, so a caller can set this one field without resolving the other
   * five providers.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.mainNavigationController")
  public static void injectMainNavigationController(RalmetraApplication instance, MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.productReviewsRepository")
  public static void injectProductReviewsRepository(RalmetraApplication instance, ProductReviewsRepositoryImpl productReviewsRepository) {
    instance.productReviewsRepository = productReviewsRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.appIconBadgeHandler")
  public static void injectAppIconBadgeHandler(RalmetraApplication instance, AppIconBadgeHandler appIconBadgeHandler) {
    instance.appIconBadgeHandler = appIconBadgeHandler;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.cartImagesPreloading")
  public static void injectCartImagesPreloading(RalmetraApplication instance, CartImagesPreloading cartImagesPreloading) {
    instance.cartImagesPreloading = cartImagesPreloading;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.RalmetraApplication.pushManager")
  public static void injectPushManager(RalmetraApplication instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
