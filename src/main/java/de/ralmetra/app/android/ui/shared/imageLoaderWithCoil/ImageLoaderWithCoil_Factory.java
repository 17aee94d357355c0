/*
 * Dagger factory that builds ImageLoaderWithCoil from three providers: an application Context, an
 * application-wide CoroutineScope and a CoroutineDispatcher, tagged in the metadata by the
 * ApplicationContext, ApplicationScope and IoDispatcher qualifiers. Each get() pulls one value
 * from every provider and passes them to the constructor, so the factory itself keeps no instance.
 */
package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ImageLoaderWithCoil from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
public final class ImageLoaderWithCoil_Factory implements Factory<ImageLoaderWithCoil> {
  private final Provider<Context> contextProvider;
  private final Provider<CoroutineScope> appScopeProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ImageLoaderWithCoil_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Providers are read at call time, not at construction, so each get() builds a new loader from
  // whatever they supply at that moment.
  @Override
  public ImageLoaderWithCoil get() {
    return newInstance(contextProvider.get(), appScopeProvider.get(), dispatcherProvider.get());
  }

  public static ImageLoaderWithCoil_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ImageLoaderWithCoil_Factory(contextProvider, appScopeProvider, dispatcherProvider);
  }

  // Static and taking plain values, so code that already holds the three dependencies can build a
  // loader without any providers.
  public static ImageLoaderWithCoil newInstance(Context context, CoroutineScope appScope, CoroutineDispatcher dispatcher) {
    return new ImageLoaderWithCoil(context, appScope, dispatcher);
  }
}
