/*
 * Builds a TrackingTestChannel for Dagger from a TrackingTestApi and the default dispatcher
 * through TrackingModule.provideTrackingTestChannel. get() resolves both providers each time and
 * delegates to the static method, which rejects a null result. The scope annotation is empty, so
 * the component does not keep the result, and every get() calls the module again.
 */
package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.test.TrackingTestApi;
import de.ralmetra.tracking.test.TrackingTestChannel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for the TrackingTestChannel binding. The empty scope metadata marks it unscoped.
 */
@ScopeMetadata()
@QualifierMetadata({"de.ralmetra.toolbox.di.DefaultDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingTestChannelFactory implements Factory<TrackingTestChannel> {
  // The static method calls into this module instance, because the provider method it invokes is
  // an instance method.
  private final TrackingModule module;

  private final Provider<TrackingTestApi> trackingTestApiProvider;
  // This provider is qualified with DefaultDispatcher, the only qualifier recorded for this
  // factory.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public TrackingModule_ProvideTrackingTestChannelFactory(TrackingModule module, Provider<TrackingTestApi> trackingTestApiProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.module = module;
    this.trackingTestApiProvider = trackingTestApiProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public TrackingTestChannel get() {
    // TrackingTestApi is obtained before the dispatcher, which matches the static method's
    // parameter order.
    return provideTrackingTestChannel(module, trackingTestApiProvider.get(), defaultDispatcherProvider.get());
  }

  // Returns a new factory on every call, because each one carries its own providers.
  public static TrackingModule_ProvideTrackingTestChannelFactory create(TrackingModule module, Provider<TrackingTestApi> trackingTestApiProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new TrackingModule_ProvideTrackingTestChannelFactory(module, trackingTestApiProvider, defaultDispatcherProvider);
  }

  public static TrackingTestChannel provideTrackingTestChannel(TrackingModule instance, TrackingTestApi trackingTestApi, CoroutineDispatcher defaultDispatcher) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingTestChannel(trackingTestApi, defaultDispatcher));
  }
}
