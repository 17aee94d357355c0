package de.ralmetra.app.android.ui.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Empty holder; get works without it.
   */
  public static final class InstanceHolder {
  }

  @Override
  public final String get() {
    // This string must match TrackingViewModel's fully qualified class name, so update it if the
    // class is renamed or moved.
    return "de.ralmetra.app.android.ui.tracking.TrackingViewModel";
  }
}
