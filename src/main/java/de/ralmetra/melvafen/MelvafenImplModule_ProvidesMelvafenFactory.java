/*
 * Builds a MelvafenSdkAdapter from an application Context and a MelvafenTokenProvider. On each get
 * it pulls a fresh value from both providers, then hands them with the stored module to the static
 * providesMelvafen method. The class keeps no adapter itself, so any sharing must come from how it
 * is scoped.
 */
package de.ralmetra.melvafen;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency carries the ApplicationContext
 * qualifier.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class MelvafenImplModule_ProvidesMelvafenFactory implements Factory<MelvafenSdkAdapter> {
  private final MelvafenImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MelvafenTokenProvider> tokenProvider;

  private MelvafenImplModule_ProvidesMelvafenFactory(MelvafenImplModule module,
      Provider<Context> contextProvider, Provider<MelvafenTokenProvider> tokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MelvafenSdkAdapter get() {
    // Both providers are queried first, in argument order, and only then is the module called.
    return providesMelvafen(module, contextProvider.get(), tokenProvider.get());
  }

  public static MelvafenImplModule_ProvidesMelvafenFactory create(MelvafenImplModule module,
      Provider<Context> contextProvider, Provider<MelvafenTokenProvider> tokenProvider) {
    return new MelvafenImplModule_ProvidesMelvafenFactory(module, contextProvider, tokenProvider);
  }

  /**
   * Wraps the token provider in a lambda for MelvafenSdkAdapter. Every call builds a new adapter.
   */
  public static MelvafenSdkAdapter providesMelvafen(MelvafenImplModule instance, Context context,
      MelvafenTokenProvider tokenProvider) {
    // A null returned by the module's providesMelvafen is rejected here with an exception instead
    // of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesMelvafen(context, tokenProvider));
  }
}
