/*
 * Dagger factory whose get delegates to newInstance, so each call returns a new
 * NoOpNotificationsLogger; the factory itself caches nothing.
 */
package de.ralmetra.app.android.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NoOpNotificationsLogger_Factory implements Factory {
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static, so callers can create the logger without holding a factory object.
   */
  public static NoOpNotificationsLogger newInstance() {
    return new NoOpNotificationsLogger();
  }

  private static final class InstanceHolder {
  }
}
