package de.ralmetra.app.android.ui.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory registered for TrackingViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingViewModel_Factory implements Factory<TrackingViewModel> {
  @Override
  public final TrackingViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
