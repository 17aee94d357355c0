package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for AccountDataStorage, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDataStorage_Factory implements Factory<AccountDataStorage> {
  @Override
  public AccountDataStorage get() {
    throw null;
  }
}
