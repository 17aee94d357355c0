/*
 * Turns an injected context into a FallbackLoader: get() resolves the context, null-checks the
 * module and returns a new AndroidAssetFallbackLoader, so each call yields a distinct loader.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.legalnotes.fallback.AndroidAssetFallbackLoader;
import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideFallbackLoaderFactory implements Factory<FallbackLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFallbackLoaderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FallbackLoader get() {
    Context context = contextProvider.get();
    // The module is only checked here; a null module throws NullPointerException after the context
    // has already been resolved.
    Objects.requireNonNull(module);
    return new AndroidAssetFallbackLoader(context);
  }
}
