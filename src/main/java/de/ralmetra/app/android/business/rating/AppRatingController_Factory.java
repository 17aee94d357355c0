package de.ralmetra.app.android.business.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for an AppRatingController via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingController_Factory implements Factory<AppRatingController> {
  @Override
  public AppRatingController get() {
    throw null;
  }
}
