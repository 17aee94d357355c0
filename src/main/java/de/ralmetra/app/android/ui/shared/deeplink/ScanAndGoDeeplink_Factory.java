/*
 * Supplies ScanAndGoDeeplink objects through a factory with no dependencies and no state, so one
 * shared factory instance is enough.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ScanAndGoDeeplink_Factory implements Factory<ScanAndGoDeeplink> {
  @Override
  public ScanAndGoDeeplink get() {
    // Creates a new object on every call; this factory itself caches nothing.
    return newInstance();
  }

  public static ScanAndGoDeeplink_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanAndGoDeeplink newInstance() {
    return new ScanAndGoDeeplink();
  }

  // Lazy holder: INSTANCE is created when create() first touches this class, and JVM class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    static final ScanAndGoDeeplink_Factory INSTANCE = new ScanAndGoDeeplink_Factory();
  }
}
