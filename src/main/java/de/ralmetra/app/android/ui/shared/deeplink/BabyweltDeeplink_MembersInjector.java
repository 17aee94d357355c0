/*
 * Implements Dagger's MembersInjector for BabyweltDeeplink without any providers; injectMembers is
 * empty, so injecting a deeplink leaves it unchanged.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of BabyweltDeeplink.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BabyweltDeeplink_MembersInjector implements MembersInjector<BabyweltDeeplink> {

  public BabyweltDeeplink_MembersInjector() {
  }

  // Each call returns a new stateless injector, interchangeable with any other from this method.
  public static MembersInjector<BabyweltDeeplink> create() {
    return new BabyweltDeeplink_MembersInjector();
  }

  @Override
  public void injectMembers(BabyweltDeeplink instance) {
  }
}
