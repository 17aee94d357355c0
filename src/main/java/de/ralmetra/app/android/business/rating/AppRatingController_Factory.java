/*
 * Dagger factory for AppRatingController: get() reads SharedPreferences from its provider and
 * passes it through newInstance to the constructor.
 */
package de.ralmetra.app.android.business.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * The Singleton scope is applied by the component; this factory alone creates a new controller on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingController_Factory implements Factory<AppRatingController> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppRatingController_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppRatingController get() {
    // Each construction runs the preference check in the constructor, which writes the next-show
    // time only if the key is missing.
    return newInstance(preferencesProvider.get());
  }

  public static AppRatingController_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AppRatingController_Factory(preferencesProvider);
  }

  public static AppRatingController newInstance(SharedPreferences preferences) {
    return new AppRatingController(preferences);
  }
}
