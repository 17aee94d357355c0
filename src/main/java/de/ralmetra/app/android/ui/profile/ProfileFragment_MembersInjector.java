package de.ralmetra.app.android.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.core.consent.ConsentController;

/**
 * Writes dependencies straight into ProfileFragment fields, so those fields must stay non-private
 * and assignable.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectConsentController(ProfileFragment instance,
      ConsentController consentController) {
    instance.consentController = consentController;
  }

  public static void injectPushManager(ProfileFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
