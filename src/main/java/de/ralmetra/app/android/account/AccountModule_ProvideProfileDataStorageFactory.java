/*
 * Builds a ProfileDataStorage on each get call from the DaoSession supplied by the injected
 * provider, after a null check on the module.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideProfileDataStorageFactory implements Factory<ProfileDataStorage> {
  private final AccountModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public AccountModule_ProvideProfileDataStorageFactory(AccountModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ProfileDataStorage get() {
    // The session is requested before the module check, so the provider runs even when the module
    // is null and the call then throws.
    DaoSession daoSession = daoSessionProvider.get();
    Objects.requireNonNull(module);
    return new ProfileDataStorage(daoSession);
  }
}
