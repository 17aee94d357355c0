/*
 * Implements Dagger's MembersInjector for ActionDeeplink without any providers; injectMembers is
 * empty, so injecting a deeplink has no effect on it.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of ActionDeeplink.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActionDeeplink_MembersInjector implements MembersInjector<ActionDeeplink> {

  public ActionDeeplink_MembersInjector() {
  }

  // Each call returns a new stateless injector, interchangeable with any other from this method.
  public static MembersInjector<ActionDeeplink> create() {
    return new ActionDeeplink_MembersInjector();
  }

  @Override
  public void injectMembers(ActionDeeplink instance) {
  }
}
