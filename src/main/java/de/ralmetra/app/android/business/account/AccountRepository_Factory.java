package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for AccountRepository, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    throw null;
  }
}
