package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.tracking.test.TrackingTestChannel;

/**
 * Dagger factory for the TrackingTestChannel binding. The empty metadata marks it unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingTestChannelFactory implements Factory<TrackingTestChannel> {
  @Override
  public final TrackingTestChannel get() {
    throw null;
  }
}
