package de.ralmetra.app.android.ui.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory for ContextHumanReadableMessageProvider, with no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextHumanReadableMessageProvider_Factory implements Factory<ContextHumanReadableMessageProvider> {
  @Override
  public ContextHumanReadableMessageProvider get() {
    throw null;
  }
}
