/*
 * Dagger factory that supplies ProfileDataStorage for AccountModule. It keeps the module and seven
 * Providers: a DaoSession and storages for addresses, stores, opening days, opening times,
 * children and user profiles. get resolves them in field order, null-checks the module and passes
 * the seven values in the same order to the ProfileDataStorage constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileDataStorage;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.account.ChildStorage;
import de.ralmetra.app.android.business.persistence.account.UserProfileStorage;
import de.ralmetra.app.android.business.persistence.address.AddressStorage;
import de.ralmetra.app.android.business.persistence.store.OpeningDayStorage;
import de.ralmetra.app.android.business.persistence.store.OpeningTimeStorage;
import de.ralmetra.app.android.business.persistence.store.StoreStorage;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideProfileDataStorageFactory implements Factory<ProfileDataStorage> {
  /**
   * Stored only for the null check in get; ProfileDataStorage is built without it.
   */
  private final AccountModule module;

  /**
   * The same DaoSession and six storage Provider types also feed the AccountDataStorage factory,
   * so the scoping of these bindings decides whether both storages see the same objects.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<AddressStorage> addressStorageProvider;

  private final Provider<StoreStorage> storeStorageProvider;

  private final Provider<OpeningDayStorage> openingDayStorageProvider;

  private final Provider<OpeningTimeStorage> openingTimeStorageProvider;

  private final Provider<ChildStorage> childStorageProvider;

  private final Provider<UserProfileStorage> userProfileStorageProvider;

  public AccountModule_ProvideProfileDataStorageFactory(AccountModule module,
      Provider<DaoSession> daoSessionProvider, Provider<AddressStorage> addressStorageProvider,
      Provider<StoreStorage> storeStorageProvider,
      Provider<OpeningDayStorage> openingDayStorageProvider,
      Provider<OpeningTimeStorage> openingTimeStorageProvider,
      Provider<ChildStorage> childStorageProvider,
      Provider<UserProfileStorage> userProfileStorageProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.addressStorageProvider = addressStorageProvider;
    this.storeStorageProvider = storeStorageProvider;
    this.openingDayStorageProvider = openingDayStorageProvider;
    this.openingTimeStorageProvider = openingTimeStorageProvider;
    this.childStorageProvider = childStorageProvider;
    this.userProfileStorageProvider = userProfileStorageProvider;
  }

  @Override
  public ProfileDataStorage get() {
    AccountModule module = this.module;
    // Each get call asks every Provider again; unscoped bindings therefore yield new storages, and
    // a new ProfileDataStorage is built on every call.
    DaoSession daoSession = daoSessionProvider.get();
    AddressStorage addressStorage = addressStorageProvider.get();
    StoreStorage storeStorage = storeStorageProvider.get();
    OpeningDayStorage openingDayStorage = openingDayStorageProvider.get();
    OpeningTimeStorage openingTimeStorage = openingTimeStorageProvider.get();
    ChildStorage childStorage = childStorageProvider.get();
    UserProfileStorage userProfileStorage = userProfileStorageProvider.get();
    // Reached only after all seven dependencies exist; a null module then throws
    // NullPointerException.
    Objects.requireNonNull(module);
    // The argument types are all distinct, so the compiler rejects any reordering against the
    // constructor.
    return new ProfileDataStorage(daoSession, addressStorage, storeStorage, openingDayStorage, openingTimeStorage, childStorage, userProfileStorage);
  }
}
