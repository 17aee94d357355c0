package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the Tracking binding, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingFactory implements Factory<Tracking> {
  @Override
  public final Tracking get() {
    throw null;
  }
}
