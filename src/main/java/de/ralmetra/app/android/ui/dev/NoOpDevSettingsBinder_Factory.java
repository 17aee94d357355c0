/*
 * Dagger factory for NoOpDevSettingsBinder, which needs no dependencies. create returns one shared
 * factory from a holder class, while get() and newInstance build a new binder on each call.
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
public final class NoOpDevSettingsBinder_Factory implements Factory<NoOpDevSettingsBinder> {
  @Override
  public NoOpDevSettingsBinder get() {
    return newInstance();
  }

  public static NoOpDevSettingsBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpDevSettingsBinder newInstance() {
    return new NoOpDevSettingsBinder();
  }

  // Initialized on first access to INSTANCE, which happens when create is first called.
  private static final class InstanceHolder {
    static final NoOpDevSettingsBinder_Factory INSTANCE = new NoOpDevSettingsBinder_Factory();
  }
}
