/*
 * Members injector for OnboardingActivity: it holds one Provider per injected field, and on
 * injectMembers it pulls a value from each and writes it into the activity. The four base-activity
 * fields go in first, syncManager by direct assignment and the rest through
 * BaseActivity_MembersInjector's static setters, then the activity's own onboardingController and
 * profileManager. The class also holds static setters for OnboardingPageView.picasso and
 * WhatsNewActivity.whatsNewController, which the injectors of those two classes call.
 */
package de.ralmetra.app.android.splash;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.shopping.ShoppingManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  // Providers are only stored here; nothing is fetched until injectMembers runs.
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public OnboardingActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  // Static factory that passes the six providers to the constructor unchanged and in the same
  // order.
  public static MembersInjector<OnboardingActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new OnboardingActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, onboardingControllerProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each provider's get() is called once per injectMembers call; whether it returns a fresh or
    // shared instance depends on the binding behind it.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    injectOnboardingController(instance, onboardingControllerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }

  // The annotation names the exact field written; direct assignment works because this class
  // shares the activity's package.
  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.OnboardingActivity.onboardingController"
  )
  public static void injectOnboardingController(OnboardingActivity instance,
      OnboardingController onboardingController) {
    instance.onboardingController = onboardingController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.splash.OnboardingActivity.profileManager")
  public static void injectProfileManager(OnboardingActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  // Writes a field of another class; OnboardingPageView_MembersInjector calls it, so removing it
  // breaks that injector.
  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.OnboardingPageView.picasso"
  )
  public static void injectPicasso(OnboardingPageView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  // WhatsNewActivity_MembersInjector calls this to set the controller after the base-activity
  // fields.
  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.WhatsNewActivity.whatsNewController"
  )
  public static void injectWhatsNewController(WhatsNewActivity instance,
      WhatsNewController whatsNewController) {
    instance.whatsNewController = whatsNewController;
  }
}
