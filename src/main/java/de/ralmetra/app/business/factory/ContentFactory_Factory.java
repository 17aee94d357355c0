/*
 * Dagger factory for ContentFactory, which needs no inputs. create shares a single factory object,
 * while get forwards to newInstance and so yields a new ContentFactory on each call.
 */
package de.ralmetra.app.business.factory;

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
public final class ContentFactory_Factory implements Factory<ContentFactory> {
  @Override
  public ContentFactory get() {
    return newInstance();
  }

  public static ContentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentFactory newInstance() {
    return new ContentFactory();
  }

  // Nested class defers creating the shared factory until create is first called; class
  // initialization runs only once.
  private static final class InstanceHolder {
    static final ContentFactory_Factory INSTANCE = new ContentFactory_Factory();
  }
}
