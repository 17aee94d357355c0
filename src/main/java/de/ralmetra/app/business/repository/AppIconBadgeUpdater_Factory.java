/*
 * Dagger factory that builds AppIconBadgeUpdater from a Context supplied by a provider; the
 * qualifier metadata names the Hilt ApplicationContext qualifier. Each get asks the provider for a
 * context and returns a new updater.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AppIconBadgeUpdater_Factory implements Factory<AppIconBadgeUpdater> {
  private final Provider<Context> contextProvider;

  public AppIconBadgeUpdater_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconBadgeUpdater get() {
    // The provider is queried on each get, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static AppIconBadgeUpdater_Factory create(Provider<Context> contextProvider) {
    // A new factory on every call, unlike the holder-based create of the dependency-free
    // factories.
    return new AppIconBadgeUpdater_Factory(contextProvider);
  }

  public static AppIconBadgeUpdater newInstance(Context context) {
    return new AppIconBadgeUpdater(context);
  }
}
