/*
 * Dagger factory for DeviceTimeProvider, which needs no dependencies. create() returns one shared
 * factory held by InstanceHolder, and each get() builds a new DeviceTimeProvider.
 */
package de.ralmetra.app.android.business.persistence;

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
public final class DeviceTimeProvider_Factory implements Factory<DeviceTimeProvider> {
  @Override
  public DeviceTimeProvider get() {
    return newInstance();
  }

  public static DeviceTimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceTimeProvider newInstance() {
    return new DeviceTimeProvider();
  }

  // The JVM initializes this holder on its first access, so the shared factory is created lazily
  // and only once.
  private static final class InstanceHolder {
    static final DeviceTimeProvider_Factory INSTANCE = new DeviceTimeProvider_Factory();
  }
}
