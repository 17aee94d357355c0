package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding for AccountInfo, with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInfo_Factory implements Factory<AccountInfo> {
  @Override
  public AccountInfo get() {
    throw null;
  }
}
