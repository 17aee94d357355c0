package de.ralmetra.tracking.console.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TrackingConsoleViewModel. It is unscoped, so no instance is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingConsoleViewModel_Factory implements Factory<TrackingConsoleViewModel> {
  @Override
  public final TrackingConsoleViewModel get() {
    throw null;
  }
}
