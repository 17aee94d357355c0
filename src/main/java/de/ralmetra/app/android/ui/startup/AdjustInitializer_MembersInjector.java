package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No qualifiers are listed, so AdjustInitializer's injected members resolve to unqualified
 * bindings.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdjustInitializer_MembersInjector implements MembersInjector<AdjustInitializer> {
  @Override
  public void injectMembers(AdjustInitializer instance) {
    throw null;
  }
}
