/*
 * Injects a MorePresenter's AppUtils and ProfileManager fields for Dagger. The constructor or
 * create stores one provider per field. injectMembers pulls an instance from each and passes it to
 * a static setter that assigns the field directly. The static setters can be used on their own to
 * inject a known instance into either field.
 */
package de.ralmetra.app.android.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.util.AppUtils;

@DaggerGenerated
public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  /**
   * Held as providers so instances are resolved at injection time, not when the injector is built.
   */
  private final Provider<AppUtils> appUtilsProvider;
  private final Provider<ProfileManager> profileManagerProvider;

  public MorePresenter_MembersInjector(Provider<AppUtils> appUtilsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.appUtilsProvider = appUtilsProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<MorePresenter> create(Provider<AppUtils> appUtilsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new MorePresenter_MembersInjector(appUtilsProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    // AppUtils is injected before ProfileManager. Both fields are set by the end of injectMembers,
    // and neither setter relies on the other.
    injectAppUtils(instance, appUtilsProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }

  /**
   * The annotation names the field written below, which must be accessible from this package for
   * the assignment to compile.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.more.MorePresenter.appUtils")
  public static void injectAppUtils(MorePresenter instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.more.MorePresenter.profileManager")
  public static void injectProfileManager(MorePresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
