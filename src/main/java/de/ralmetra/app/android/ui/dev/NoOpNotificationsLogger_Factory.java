/*
 * Dagger factory for the package-private NoOpNotificationsLogger, which takes no dependencies.
 * create hands out one shared factory, and get() or newInstance make a new logger on every call.
 */
package de.ralmetra.app.android.ui.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NoOpNotificationsLogger_Factory implements Factory<NoOpNotificationsLogger> {
  @Override
  public NoOpNotificationsLogger get() {
    return newInstance();
  }

  public static NoOpNotificationsLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Sharing the package lets this factory call the constructor of the package-private class.
  public static NoOpNotificationsLogger newInstance() {
    return new NoOpNotificationsLogger();
  }

  private static final class InstanceHolder {
    static final NoOpNotificationsLogger_Factory INSTANCE = new NoOpNotificationsLogger_Factory();
  }
}
