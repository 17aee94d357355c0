/*
 * Fills the injected fields of an already constructed AppRatingController. injectMembers resolves
 * both providers and writes the results through the static inject methods, setting preferences
 * first and timeProvider second. The static methods assign the fields directly, so those fields
 * must be visible to this class in the same package. They can also be called on their own with
 * ready values.
 */
package de.ralmetra.app.android.business.rating;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppRatingController_MembersInjector implements MembersInjector<AppRatingController> {
  /**
   * Resolved anew on every injectMembers call, so injecting twice may assign a different instance
   * each time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public AppRatingController_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  public static MembersInjector<AppRatingController> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new AppRatingController_MembersInjector(sharedPreferencesProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(AppRatingController instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  /**
   * The signature names the target field, preferences, which differs from the method's name; that
   * field is what gets assigned.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.business.rating.AppRatingController.preferences")
  public static void injectSharedPreferences(AppRatingController appRatingController, SharedPreferences sharedPreferences) {
    appRatingController.preferences = sharedPreferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.rating.AppRatingController.timeProvider")
  public static void injectTimeProvider(AppRatingController appRatingController, TimeProvider timeProvider) {
    appRatingController.timeProvider = timeProvider;
  }
}
