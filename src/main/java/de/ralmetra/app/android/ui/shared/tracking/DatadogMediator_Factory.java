/*
 * Assembles a DatadogMediator from an application Context, a TrackingController, a
 * RemoteConfigRepository and an application-scoped CoroutineScope. The four providers are captured
 * at construction and queried only inside get(). get() passes the resolved values to newInstance
 * in constructor order. The qualifier metadata pairs the Context with ApplicationContext and the
 * scope with ApplicationScope, so neither slot takes an unqualified binding.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import android.content.Context;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a DatadogMediator from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class DatadogMediator_Factory implements Factory<DatadogMediator> {
  // Qualified with ApplicationContext, so the mediator receives the application-wide Context
  // rather than an activity's.
  private final Provider<Context> contextProvider;
  private final Provider<TrackingController> trackingControllerProvider;
  private final Provider<RemoteConfigRepository> remoteConfigHolderProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;

  public DatadogMediator_Factory(Provider<Context> contextProvider, Provider<TrackingController> trackingControllerProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.remoteConfigHolderProvider = remoteConfigHolderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public DatadogMediator get() {
    // Every get() call resolves all four providers again; no mediator is cached inside this class.
    return newInstance(contextProvider.get(), trackingControllerProvider.get(), remoteConfigHolderProvider.get(), applicationScopeProvider.get());
  }

  public static DatadogMediator_Factory create(Provider<Context> contextProvider, Provider<TrackingController> trackingControllerProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new DatadogMediator_Factory(contextProvider, trackingControllerProvider, remoteConfigHolderProvider, applicationScopeProvider);
  }

  // get() uses this, and it can also be called directly when all four dependencies already exist;
  // the argument order matches the constructor.
  public static DatadogMediator newInstance(Context context, TrackingController trackingController, RemoteConfigRepository remoteConfigHolder, CoroutineScope applicationScope) {
    return new DatadogMediator(context, trackingController, remoteConfigHolder, applicationScope);
  }
}
