package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope: the component keeps one FirebaseAnalyticsMediator, so all callers share the
 * same instance and its state.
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
public final class FirebaseAnalyticsMediator_Factory implements Factory<FirebaseAnalyticsMediator> {
  @Override
  public FirebaseAnalyticsMediator get() {
    throw null;
  }
}
