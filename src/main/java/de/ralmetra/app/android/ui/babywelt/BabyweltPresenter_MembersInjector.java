/*
 * Fills six fields of an existing BabyweltPresenter: the content repository, the account, coupon
 * and profile managers, a time provider and a display controller. The constructor keeps one
 * Provider per dependency. injectMembers asks each provider for a value and routes it through the
 * static setter for that field. Those setters assign directly and can also be used alone to set a
 * single dependency.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.ContentRepository;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.TimeProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltPresenter_MembersInjector implements MembersInjector<BabyweltPresenter> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  // Provider of the TimeProvider; calling get() on it returns the object that injectTimeProvider
  // stores.
  private final Provider<TimeProvider> timeProvider;

  // Each injectMembers call asks this provider again, so whether presenters share a controller
  // depends on how it was bound.
  private final Provider<BabyweltDisplayController> babyweltDisplayControllerProvider;

  public BabyweltPresenter_MembersInjector(Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<TimeProvider> timeProvider,
      Provider<BabyweltDisplayController> babyweltDisplayControllerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.timeProvider = timeProvider;
    this.babyweltDisplayControllerProvider = babyweltDisplayControllerProvider;
  }

  @Override
  public void injectMembers(BabyweltPresenter instance) {
    // Fields are set in declaration order, from contentRepository to babyweltDisplayController. If
    // one provider throws, the earlier fields are already assigned and the later ones stay unset.
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectTimeProvider(instance, timeProvider.get());
    injectBabyweltDisplayController(instance, babyweltDisplayControllerProvider.get());
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.contentRepository")
  public static void injectContentRepository(BabyweltPresenter instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.accountManager")
  public static void injectAccountManager(BabyweltPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.couponManager")
  public static void injectCouponManager(BabyweltPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.profileManager")
  public static void injectProfileManager(BabyweltPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.timeProvider")
  public static void injectTimeProvider(BabyweltPresenter instance, TimeProvider timeProvider) {
    // Here the parameter is the TimeProvider itself, not the provider field that shares its name.
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.babyweltDisplayController")
  public static void injectBabyweltDisplayController(BabyweltPresenter instance,
      BabyweltDisplayController babyworldDisplayController) {
    // The parameter's name differs from the field's; the value is stored unchanged in
    // babyweltDisplayController.
    instance.babyweltDisplayController = babyworldDisplayController;
  }
}
