package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No qualifiers are listed, so FirebaseInitializer's members are injected from unqualified
 * bindings.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FirebaseInitializer_MembersInjector implements MembersInjector<FirebaseInitializer> {
  @Override
  public void injectMembers(FirebaseInitializer instance) {
    throw null;
  }
}
