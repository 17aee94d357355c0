/*
 * Creates ReminderController objects for Dagger from a SharedPreferences provider, with the empty
 * metadata annotations recording no scope and no qualifier.
 */
package de.ralmetra.app.android.ui.shared;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ReminderController from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderController_Factory implements Factory<ReminderController> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReminderController_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReminderController get() {
    // The SharedPreferences are taken from the provider on each call and each call returns a new
    // controller.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ReminderController_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReminderController_Factory(sharedPreferencesProvider);
  }

  /**
   * Static entry for callers that already hold the SharedPreferences and need no provider.
   */
  public static ReminderController newInstance(SharedPreferences sharedPreferences) {
    return new ReminderController(sharedPreferences);
  }
}
