package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: one TrackingImpl exists per component, so all injected references point to it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class TrackingImpl_Factory implements Factory<TrackingImpl> {
  @Override
  public TrackingImpl get() {
    throw null;
  }
}
