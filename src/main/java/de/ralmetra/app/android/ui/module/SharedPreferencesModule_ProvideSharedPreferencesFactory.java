/*
 * Supplies SharedPreferences to Dagger/Hilt. get() takes a Context from contextProvider, which the
 * qualifier metadata marks as the application context, and passes it to the module's
 * provideSharedPreferences. The static create and provideSharedPreferences let generated
 * components build the factory or call the provision directly.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, so every get() asks the provider and the module again.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(SharedPreferencesModule instance,
      Context context) {
    // A null from the module ends in an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
