/*
 * Dagger factory whose get delegates to newInstance, so each call returns a new
 * NoOpDevSettingsBinder; the factory itself caches nothing.
 */
package de.ralmetra.app.android.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NoOpDevSettingsBinder_Factory implements Factory {
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static, so callers can create the binder without holding a factory object.
   */
  public static NoOpDevSettingsBinder newInstance() {
    return new NoOpDevSettingsBinder();
  }

  private static final class InstanceHolder {
  }
}
