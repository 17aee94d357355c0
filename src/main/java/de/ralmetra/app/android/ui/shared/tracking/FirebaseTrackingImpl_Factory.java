package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: a single FirebaseTrackingImpl is created per component and reused for each
 * injection request.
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
public final class FirebaseTrackingImpl_Factory implements Factory<FirebaseTrackingImpl> {
  @Override
  public FirebaseTrackingImpl get() {
    throw null;
  }
}
