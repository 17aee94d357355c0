package de.ralmetra.app.business.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory through which the component obtains WatchProducts instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchProducts_Factory implements Factory<WatchProducts> {
  @Override
  public final WatchProducts get() {
    throw null;
  }
}
