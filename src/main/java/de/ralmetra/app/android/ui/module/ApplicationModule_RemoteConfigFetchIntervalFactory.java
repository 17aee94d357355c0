/*
 * Supplies the Long value 60 as the remote-config fetch interval. get() never reads the module
 * beyond a null check, so every call returns the same constant and changing it means editing the
 * return line.
 */
package de.ralmetra.app.android.ui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_RemoteConfigFetchIntervalFactory implements Factory<Long> {
  private final ApplicationModule module;

  public ApplicationModule_RemoteConfigFetchIntervalFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    Objects.requireNonNull(module);
    return 60L;
  }
}
