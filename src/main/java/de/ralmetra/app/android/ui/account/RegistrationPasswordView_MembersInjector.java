package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.RegistrationManager;
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationPasswordView_MembersInjector implements MembersInjector<RegistrationPasswordView> {
  @Override
  public void injectMembers(RegistrationPasswordView instance) {
    // Members are injected through the static methods below.
    throw new AbstractMethodError();
  }

  /**
   * Each static setter writes straight to the view's field, so these fields must stay visible
   * within the package.
   */
  public static void injectRegistrationManager(RegistrationPasswordView instance,
      RegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  public static void injectFallbackLoader(RegistrationPasswordView instance,
      FallbackLoader fallbackLoader) {
    instance.fallbackLoader = fallbackLoader;
  }
}
