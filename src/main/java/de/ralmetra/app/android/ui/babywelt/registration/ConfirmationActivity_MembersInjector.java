/*
 * Injects a ConfirmationActivity by taking a PushManager from its provider and assigning it to the
 * activity's pushManager field. The static create and injectPushManager are the entry points for
 * component wiring and for direct assignment.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.PushManager;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  private final Provider<PushManager> pushManagerProvider;

  public ConfirmationActivity_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  // The provider is queried once per injection.
  @Override
  public void injectMembers(ConfirmationActivity instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static MembersInjector<ConfirmationActivity> create(Provider<PushManager> pushManagerProvider) {
    return new ConfirmationActivity_MembersInjector(pushManagerProvider);
  }

  // Direct field write with no null check; the field must be reachable from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.ConfirmationActivity.pushManager")
  public static void injectPushManager(ConfirmationActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
