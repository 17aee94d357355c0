/*
 * Supplies ProfileValidator through its no-argument constructor; create() returns a single shared
 * factory, while get() builds a new validator on every call.
 */
package de.ralmetra.app.android.ui.account;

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
public final class ProfileValidator_Factory implements Factory<ProfileValidator> {
  @Override
  public ProfileValidator get() {
    return newInstance();
  }

  public static ProfileValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileValidator newInstance() {
    return new ProfileValidator();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this on the first create() call, when InstanceHolder is loaded, which
     * makes the single instance lazy and thread-safe without locking.
     */
    static final ProfileValidator_Factory INSTANCE = new ProfileValidator_Factory();
  }
}
