package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for PhantomTokenRepository, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhantomTokenRepository_Factory implements Factory<PhantomTokenRepository> {
  @Override
  public PhantomTokenRepository get() {
    throw null;
  }
}
