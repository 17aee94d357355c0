package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  /**
   * Sets pushManager by direct field access, so the field in ConfirmationActivity must not become
   * private.
   */
  public static void injectPushManager(ConfirmationActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @Override
  public final void injectMembers(ConfirmationActivity instance) {
    throw null;
  }
}
