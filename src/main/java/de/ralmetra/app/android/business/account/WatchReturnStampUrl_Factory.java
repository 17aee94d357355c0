package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for WatchReturnStampUrl, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchReturnStampUrl_Factory implements Factory<WatchReturnStampUrl> {
  @Override
  public WatchReturnStampUrl get() {
    throw null;
  }
}
