package de.ralmetra.app.android.ui.account.legalnotes.fallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidAssetFallbackLoader_Factory implements Factory<AndroidAssetFallbackLoader> {
  @Override
  public final AndroidAssetFallbackLoader get() {
    throw null;
  }
}
