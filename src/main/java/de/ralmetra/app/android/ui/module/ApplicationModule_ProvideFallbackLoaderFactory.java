/*
 * Supplies a FallbackLoader backed by AndroidAssetFallbackLoader, which receives the provided
 * Context. Callers get the object under the FallbackLoader type.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.account.legalnotes.fallback.AndroidAssetFallbackLoader;
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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
    ApplicationModule module = this.module;
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    // A new loader on every call; swapping the concrete class here changes what this factory's
    // callers receive without touching their code, since the return type stays FallbackLoader.
    return new AndroidAssetFallbackLoader(context);
  }
}
