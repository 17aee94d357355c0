package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for RegistrationManager, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationManager_Factory implements Factory<RegistrationManager> {
  @Override
  public RegistrationManager get() {
    throw null;
  }
}
