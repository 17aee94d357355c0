package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: the component holds one TrackingController, and every consumer talks to that
 * same instance.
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
public final class TrackingController_Factory implements Factory<TrackingController> {
  @Override
  public TrackingController get() {
    throw null;
  }
}
