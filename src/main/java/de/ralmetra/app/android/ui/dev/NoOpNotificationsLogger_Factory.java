package de.ralmetra.app.android.ui.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpNotificationsLogger_Factory implements Factory<NoOpNotificationsLogger> {
  /**
   * Returns a fresh instance on every call. No instance is shared.
   */
  @Override
  public NoOpNotificationsLogger get() {
    return new NoOpNotificationsLogger();
  }

  public static final class InstanceHolder {
  }
}
