/*
 * Injects an ErrorActivity. injectMembers sets the sync manager directly, passes the coupon
 * manager, deep-link handler and shopping manager to BaseActivity_MembersInjector, and sets the
 * feedback controller and logging repository through its own static setters. Each provider is
 * asked once per injection. The class also holds static setters for MainActivity fields, which
 * MainActivity_MembersInjector calls; they take a MainActivity and never touch an ErrorActivity.
 * Every static setter assigns exactly one field, so the caller decides the order and the values.
 */
package de.ralmetra.app.android.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.wear.WearableSync;

import javax.inject.Provider;

@DaggerGenerated
public final class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  /**
   * One provider per injected dependency. The constructor keeps them, and injectMembers reads each
   * one exactly once per call.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<FeedbackController> feedbackControllerProvider;

  private final Provider<LoggingRepository> loggingRepositoryProvider;

  /**
   * The parameters arrive in the same order that injectMembers uses them.
   */
  public ErrorActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<FeedbackController> feedbackControllerProvider,
      Provider<LoggingRepository> loggingRepositoryProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.loggingRepositoryProvider = loggingRepositoryProvider;
  }

  /**
   * Static factory equal to the constructor, returning the injector typed as
   * MembersInjector<ErrorActivity>.
   */
  public static MembersInjector<ErrorActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<FeedbackController> feedbackControllerProvider,
      Provider<LoggingRepository> loggingRepositoryProvider) {
    return new ErrorActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, feedbackControllerProvider, loggingRepositoryProvider);
  }

  @Override
  public void injectMembers(ErrorActivity instance) {
    // syncManager is assigned in place rather than through a setter. The three BaseActivity
    // setters follow, then the two ErrorActivity fields.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // In ErrorActivity, feedbackController serves the customer service click and loggingRepository
    // serves the call in onCreate.
    injectFeedbackController(instance, feedbackControllerProvider.get());
    injectLoggingRepository(instance, loggingRepositoryProvider.get());
  }

  /**
   * Static setter for MainActivity.adjustHelper. The InjectedFieldSignature annotation records
   * which field it fills.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.adjustHelper")
  public static void injectAdjustHelper(MainActivity instance, AdjustHelper adjustHelper) {
    instance.adjustHelper = adjustHelper;
  }

  /**
   * Takes the second AppRatingController binding and writes appRatingController2. That field is
   * separate from the one set through BottomNavigationActivity_MembersInjector.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.appRatingController2")
  public static void injectAppRatingController(MainActivity instance,
      AppRatingController appRatingController2) {
    instance.appRatingController2 = appRatingController2;
  }

  /**
   * Writes MainActivity.deviceManager. MainActivity_MembersInjector calls it with a freshly
   * requested value.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.deviceManager")
  public static void injectDeviceManager(MainActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  /**
   * Setter that injectMembers above uses for ErrorActivity's own feedback controller field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.ErrorActivity.feedbackController")
  public static void injectFeedbackController(ErrorActivity instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  /**
   * Writes MainActivity.keyValueRepository with no null check, so a null provider result is stored
   * as it is.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.keyValueRepository")
  public static void injectKeyValueRepository(MainActivity instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }

  /**
   * Setter that injectMembers uses for the logging repository field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.ErrorActivity.loggingRepository")
  public static void injectLoggingRepository(ErrorActivity instance,
      LoggingRepository loggingRepository) {
    instance.loggingRepository = loggingRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.privacyController")
  public static void injectPrivacyController(MainActivity instance,
      PrivacyController privacyController) {
    instance.privacyController = privacyController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.promotionManager")
  public static void injectPromotionManager(MainActivity instance,
      PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.scanAndGoController")
  public static void injectSGController(MainActivity instance,
      SGController scanAndGoController) {
    instance.scanAndGoController = scanAndGoController;
  }

  /**
   * Assigns whatever SharedPreferences instance the caller passes. Which preferences file it is
   * depends on the provider.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.sharedPreferences")
  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Writes MainActivity.timeProvider by storing the reference it is given.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.timeProvider")
  public static void injectTimeProvider(MainActivity instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Last of the MainActivity setters. MainActivity_MembersInjector calls it as its final step.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.main.MainActivity.wearableSync")
  public static void injectWearableSync(MainActivity instance, WearableSync wearableSync) {
    instance.wearableSync = wearableSync;
  }
}
