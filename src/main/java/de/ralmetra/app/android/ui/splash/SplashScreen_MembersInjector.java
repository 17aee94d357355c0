/*
 * Fills SplashScreen's pushManager and isAppetize fields. injectMembers asks each Provider for one
 * value and assigns it through the matching static inject method, push manager first.
 */
package de.ralmetra.app.android.ui.splash;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.business.util.IsAppetize;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SplashScreen.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<IsAppetize> isAppetizeProvider;

  public SplashScreen_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<IsAppetize> isAppetizeProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.isAppetizeProvider = isAppetizeProvider;
  }

  public static MembersInjector<SplashScreen> create(Provider<PushManager> pushManagerProvider, Provider<IsAppetize> isAppetizeProvider) {
    return new SplashScreen_MembersInjector(pushManagerProvider, isAppetizeProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // Each call queries both Providers again, so a second injection replaces both fields. If the
    // first Provider throws, isAppetize is left unset.
    injectPushManager(instance, pushManagerProvider.get());
    injectIsAppetize(instance, isAppetizeProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.splash.SplashScreen.pushManager")
  public static void injectPushManager(SplashScreen instance, PushManager pushManager) {
    // Plain field write, so SplashScreen must keep pushManager non-private and non-final.
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.splash.SplashScreen.isAppetize")
  public static void injectIsAppetize(SplashScreen instance, IsAppetize isAppetize) {
    // The same rule applies to isAppetize; the InjectedFieldSignature names the field being
    // filled.
    instance.isAppetize = isAppetize;
  }
}
