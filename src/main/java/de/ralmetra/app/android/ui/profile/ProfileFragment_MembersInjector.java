/*
 * Fills the pushManager and consentController fields of a ProfileFragment from two Providers.
 * injectMembers takes one value from each provider per call and writes them in that order through
 * the static setters. Callers can also use those setters to set one field alone.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.core.consent.ConsentController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProfileFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  // Each get may return a shared or a new instance, depending on how the binding is scoped.
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<ConsentController> consentControllerProvider;

  public ProfileFragment_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<ConsentController> consentControllerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.consentControllerProvider = consentControllerProvider;
  }

  // create only wraps the providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<ProfileFragment> create(Provider<PushManager> pushManagerProvider, Provider<ConsentController> consentControllerProvider) {
    return new ProfileFragment_MembersInjector(pushManagerProvider, consentControllerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Both fields are assigned directly, so they must stay non-private and keep the names given in
    // the InjectedFieldSignature values.
    injectPushManager(instance, pushManagerProvider.get());
    injectConsentController(instance, consentControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileFragment.pushManager")
  public static void injectPushManager(ProfileFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileFragment.consentController")
  public static void injectConsentController(ProfileFragment instance, ConsentController consentController) {
    instance.consentController = consentController;
  }
}
