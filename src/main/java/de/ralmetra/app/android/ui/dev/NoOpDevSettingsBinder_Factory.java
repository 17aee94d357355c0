package de.ralmetra.app.android.ui.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpDevSettingsBinder_Factory implements Factory<NoOpDevSettingsBinder> {
  /**
   * Returns a fresh instance on every call. No instance is shared.
   */
  @Override
  public NoOpDevSettingsBinder get() {
    return new NoOpDevSettingsBinder();
  }

  public static final class InstanceHolder {
  }
}
