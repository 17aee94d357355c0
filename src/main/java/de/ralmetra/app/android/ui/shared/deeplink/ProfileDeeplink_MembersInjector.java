/*
 * Implements Dagger's MembersInjector for ProfileDeeplink without any providers; injectMembers is
 * empty, so injecting a deeplink leaves it as it was.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of ProfileDeeplink.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileDeeplink_MembersInjector implements MembersInjector<ProfileDeeplink> {

  public ProfileDeeplink_MembersInjector() {
  }

  // Each call returns a new stateless injector, interchangeable with any other from this method.
  public static MembersInjector<ProfileDeeplink> create() {
    return new ProfileDeeplink_MembersInjector();
  }

  @Override
  public void injectMembers(ProfileDeeplink instance) {
  }
}
