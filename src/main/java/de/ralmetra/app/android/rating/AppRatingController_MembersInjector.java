/*
 * Supplies the rating controller's shared preferences and time provider from two providers. Each
 * injectMembers call takes one value from each and writes it through the setters held in the
 * activity's injector.
 */
package de.ralmetra.app.android.rating;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import de.ralmetra.app.android.core.TimeProvider;

/**
 * The controller injects itself in its constructor; the field setters are in
 * AppRatingActivity_MembersInjector.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingController_MembersInjector implements MembersInjector<AppRatingController> {
  // One provider per field the controller marks with @Inject; create passes both to the
  // constructor unchanged.
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<TimeProvider> timeProvider;

  public AppRatingController_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
  }

  public static MembersInjector<AppRatingController> create(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeProvider> timeProvider) {
    return new AppRatingController_MembersInjector(preferencesProvider, timeProvider);
  }

  @Override
  public void injectMembers(AppRatingController instance) {
    AppRatingActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AppRatingActivity_MembersInjector.injectTimeProvider(instance, timeProvider.get());
  }
}
