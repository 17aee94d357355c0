/*
 * Creates the app's Tracking object for Dagger from eight dependencies: application context,
 * Bloomreach, RetailMedia, DorsalinFacade, ConsentController, TrackingUserAdapter, the default
 * coroutine dispatcher and TrackingTestChannel. get() resolves every provider and hands the values
 * to the static provideTracking, which calls TrackingModule.provideTracking and rejects null.
 * Because the binding is a singleton, the component keeps the first Tracking and later requests
 * reuse it. The constructor, create() and both provideTracking signatures pass their arguments by
 * position, so they must keep the same parameter order.
 */
package de.ralmetra.tracking;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.app.integration.dorsalin.DorsalinFacade;
import de.ralmetra.tracking.bloomreach.Bloomreach;
import de.ralmetra.tracking.retailmedia.RetailMedia;
import de.ralmetra.tracking.test.TrackingTestChannel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for the Tracking binding, a singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.DefaultDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingFactory implements Factory<Tracking> {
  // The static provideTracking calls into this module instance, because TrackingModule's provider
  // is an instance method.
  private final TrackingModule module;

  // The ApplicationContext qualifier recorded above binds this provider, so it yields the
  // application context.
  private final Provider<Context> contextProvider;
  private final Provider<Bloomreach> bloomreachProvider;
  private final Provider<RetailMedia> retailMediaProvider;
  private final Provider<DorsalinFacade> dorsalinFacadeProvider;
  private final Provider<ConsentController> consentControllerProvider;
  private final Provider<TrackingUserAdapter> userAdapterProvider;
  // This provider is bound under DefaultDispatcher, the second qualifier listed in the annotation.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;
  // TrackingTestChannel's own factory records no scope, so each resolution calls the module again.
  // With Tracking kept as a singleton, that happens once per component.
  private final Provider<TrackingTestChannel> testChannelProvider;

  public TrackingModule_ProvideTrackingFactory(TrackingModule module, Provider<Context> contextProvider, Provider<Bloomreach> bloomreachProvider, Provider<RetailMedia> retailMediaProvider, Provider<DorsalinFacade> dorsalinFacadeProvider, Provider<ConsentController> consentControllerProvider, Provider<TrackingUserAdapter> userAdapterProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<TrackingTestChannel> testChannelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bloomreachProvider = bloomreachProvider;
    this.retailMediaProvider = retailMediaProvider;
    this.dorsalinFacadeProvider = dorsalinFacadeProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.testChannelProvider = testChannelProvider;
  }

  @Override
  public Tracking get() {
    // Every provider is resolved before the module call, so an exception from any dependency
    // surfaces here before TrackingModule runs.
    return provideTracking(module, contextProvider.get(), bloomreachProvider.get(), retailMediaProvider.get(), dorsalinFacadeProvider.get(), consentControllerProvider.get(), userAdapterProvider.get(), defaultDispatcherProvider.get(), testChannelProvider.get());
  }

  // Each call returns a new factory. There is no shared instance, because every factory holds its
  // own set of providers.
  public static TrackingModule_ProvideTrackingFactory create(TrackingModule module, Provider<Context> contextProvider, Provider<Bloomreach> bloomreachProvider, Provider<RetailMedia> retailMediaProvider, Provider<DorsalinFacade> dorsalinFacadeProvider, Provider<ConsentController> consentControllerProvider, Provider<TrackingUserAdapter> userAdapterProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<TrackingTestChannel> testChannelProvider) {
    return new TrackingModule_ProvideTrackingFactory(module, contextProvider, bloomreachProvider, retailMediaProvider, dorsalinFacadeProvider, consentControllerProvider, userAdapterProvider, defaultDispatcherProvider, testChannelProvider);
  }

  public static Tracking provideTracking(TrackingModule instance, Context context, Bloomreach bloomreach, RetailMedia retailMedia, DorsalinFacade dorsalinFacade, ConsentController consentController, TrackingUserAdapter userAdapter, CoroutineDispatcher defaultDispatcher, TrackingTestChannel testChannel) {
    // If the module returns null, this throws NullPointerException, so a null Tracking never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTracking(context, bloomreach, retailMedia, dorsalinFacade, consentController, userAdapter, defaultDispatcher, testChannel));
  }
}
