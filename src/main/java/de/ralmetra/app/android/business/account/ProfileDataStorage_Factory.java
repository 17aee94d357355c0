package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for ProfileDataStorage, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDataStorage_Factory implements Factory<ProfileDataStorage> {
  @Override
  public ProfileDataStorage get() {
    throw null;
  }
}
