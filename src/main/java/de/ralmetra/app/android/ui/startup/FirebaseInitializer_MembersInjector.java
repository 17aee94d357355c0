/*
 * Empty members injector for FirebaseInitializer: it holds no providers, and injectMembers returns
 * without touching the instance.
 */
package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of FirebaseInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FirebaseInitializer_MembersInjector implements MembersInjector<FirebaseInitializer> {

  public FirebaseInitializer_MembersInjector() {
  }

  // Unlike the holder-based factories, each call allocates a new injector, and every such injector
  // behaves the same way.
  public static MembersInjector<FirebaseInitializer> create() {
    return new FirebaseInitializer_MembersInjector();
  }

  @Override
  public void injectMembers(FirebaseInitializer instance) {
  }
}
