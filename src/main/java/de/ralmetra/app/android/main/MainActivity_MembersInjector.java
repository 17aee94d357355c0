/*
 * Injects a MainActivity by taking one value from each of its sixteen providers and writing it
 * into a field, in a fixed order: the sync manager directly, three BaseActivity fields, one
 * BottomNavigationActivity field, then eleven MainActivity fields through static setters held by
 * ErrorActivity_MembersInjector. Two providers both supply AppRatingController. The first fills
 * the bottom navigation field and the second fills appRatingController2. The constructor and
 * create take the providers in the same order, and because those two types match, swapping them
 * would not fail to compile.
 */
package de.ralmetra.app.android.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity_MembersInjector;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.wear.WearableSync;

import javax.inject.Provider;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The first five providers serve syncManager and the setters in BaseActivity_MembersInjector and
   * BottomNavigationActivity_MembersInjector. The remaining eleven serve MainActivity fields.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  /**
   * Same type as appRatingController2Provider, so only its position tells the two apart.
   */
  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<AdjustHelper> adjustHelperProvider;

  /**
   * Second AppRatingController binding, kept apart from appRatingControllerProvider and written to
   * appRatingController2.
   */
  private final Provider<AppRatingController> appRatingController2Provider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PromotionManager> promotionManagerProvider;

  private final Provider<SGController> scanAndGoControllerProvider;

  /**
   * Supplies whatever SharedPreferences the component binds. This class never chooses the file.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<WearableSync> wearableSyncProvider;

  /**
   * Sixteen providers, in the same order as the field declarations and the calls in injectMembers.
   */
  public MainActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<AdjustHelper> adjustHelperProvider,
      Provider<AppRatingController> appRatingController2Provider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PromotionManager> promotionManagerProvider,
      Provider<SGController> scanAndGoControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WearableSync> wearableSyncProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.appRatingController2Provider = appRatingController2Provider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.scanAndGoControllerProvider = scanAndGoControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.wearableSyncProvider = wearableSyncProvider;
  }

  /**
   * Static counterpart to the constructor that passes all sixteen providers on unchanged and in
   * order.
   */
  public static MembersInjector<MainActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<AdjustHelper> adjustHelperProvider,
      Provider<AppRatingController> appRatingController2Provider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PromotionManager> promotionManagerProvider,
      Provider<SGController> scanAndGoControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WearableSync> wearableSyncProvider) {
    return new MainActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, appRatingControllerProvider, adjustHelperProvider, appRatingController2Provider, deviceManagerProvider, keyValueRepositoryProvider, privacyControllerProvider, promotionManagerProvider, scanAndGoControllerProvider, sharedPreferencesProvider, timeProviderProvider, viewModelFactoryProvider, wearableSyncProvider);
  }

  /**
   * Must run before MainActivity touches any of these sixteen fields. None of the values is
   * checked for null.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Written in place rather than through a setter. Each provider's get runs once per injection,
    // so whether a value is shared with other objects depends on that provider.
    instance.syncManager = syncManagerProvider.get();
    // Base class fields go through BaseActivity_MembersInjector, the same setters that
    // ErrorActivity's injector uses.
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // The first AppRatingController goes to the field handled by
    // BottomNavigationActivity_MembersInjector.
    BottomNavigationActivity_MembersInjector.injectAppRatingController(instance, appRatingControllerProvider.get());
    // From here on, the setters live in ErrorActivity_MembersInjector, but they all take a
    // MainActivity and fill MainActivity fields. A change to one of these MainActivity fields must
    // be matched there.
    ErrorActivity_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    // Fills appRatingController2 from the second rating controller provider.
    ErrorActivity_MembersInjector.injectAppRatingController(instance, appRatingController2Provider.get());
    ErrorActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ErrorActivity_MembersInjector.injectKeyValueRepository(instance, keyValueRepositoryProvider.get());
    ErrorActivity_MembersInjector.injectPrivacyController(instance, privacyControllerProvider.get());
    ErrorActivity_MembersInjector.injectPromotionManager(instance, promotionManagerProvider.get());
    ErrorActivity_MembersInjector.injectSGController(instance, scanAndGoControllerProvider.get());
    ErrorActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ErrorActivity_MembersInjector.injectTimeProvider(instance, timeProviderProvider.get());
    ErrorActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Last write. No step reads any field, so the order only decides when each provider's get
    // runs.
    ErrorActivity_MembersInjector.injectWearableSync(instance, wearableSyncProvider.get());
  }
}
