package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: the component reuses a single AdjustTrackingImpl, so every injection point gets
 * the same instance.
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
public final class AdjustTrackingImpl_Factory implements Factory<AdjustTrackingImpl> {
  @Override
  public AdjustTrackingImpl get() {
    throw null;
  }
}
