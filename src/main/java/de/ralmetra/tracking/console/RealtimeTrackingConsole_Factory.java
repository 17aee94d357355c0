package de.ralmetra.tracking.console;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory used when RealtimeTrackingConsole is injected. It is unscoped, so no instance is
 * cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtimeTrackingConsole_Factory implements Factory<RealtimeTrackingConsole> {
  @Override
  public final RealtimeTrackingConsole get() {
    throw null;
  }
}
