package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No qualifiers are listed, so SGInitializer's members are injected from unqualified bindings.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SGInitializer_MembersInjector implements MembersInjector<SGInitializer> {
  @Override
  public void injectMembers(SGInitializer instance) {
    throw null;
  }
}
