package de.ralmetra.app.integration.firebaseperformance.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebasePerformanceImpl_Factory implements Factory<FirebasePerformanceImpl> {
  /**
   * Returns a new FirebasePerformanceImpl on every call; this factory shares no instance.
   */
  @Override
  public FirebasePerformanceImpl get() {
    return new FirebasePerformanceImpl();
  }

  public static final class InstanceHolder {
  }
}
