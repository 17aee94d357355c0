/*
 * Dagger factory for FirebasePerformanceImpl, which has a no-argument constructor. create()
 * returns one shared factory from a lazily loaded holder. get() and newInstance() each build a new
 * object.
 */
package de.ralmetra.app.integration.firebaseperformance.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata marks the binding as scoped, but this factory caches nothing: every
 * get() constructs a new FirebasePerformanceImpl.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class FirebasePerformanceImpl_Factory implements Factory<FirebasePerformanceImpl> {
  @Override
  public FirebasePerformanceImpl get() {
    return newInstance();
  }

  public static FirebasePerformanceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformanceImpl newInstance() {
    return new FirebasePerformanceImpl();
  }

  private static final class InstanceHolder {
    static final FirebasePerformanceImpl_Factory INSTANCE = new FirebasePerformanceImpl_Factory();
  }
}
