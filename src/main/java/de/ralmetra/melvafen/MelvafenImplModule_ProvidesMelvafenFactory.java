package de.ralmetra.melvafen;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MelvafenImplModule_ProvidesMelvafenFactory implements Factory<Melvafen> {
  @Override
  public Melvafen get() {
    throw null;
  }

  /**
   * Wraps the token provider in a lambda for MelvafenSdkAdapter. Every call builds a new adapter.
   */
  public static MelvafenSdkAdapter providesMelvafen(Context context, MelvafenTokenProvider tokenProvider) {
    return new MelvafenSdkAdapter(context, new MelvafenImplModule$providesMelvafen$1(tokenProvider, null));
  }
}
