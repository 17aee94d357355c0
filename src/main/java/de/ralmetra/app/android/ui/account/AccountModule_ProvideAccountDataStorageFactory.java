/*
 * Dagger factory that supplies AccountDataStorage for AccountModule. It holds the module and
 * eleven Providers: a DaoSession, AccountInfo, ProfileDataStorage, a KeyValueRepository, and seven
 * storages for addresses, stores, opening days, opening times, children, user profiles and
 * promotions. get resolves every Provider, checks that the module is not null and passes the
 * eleven values by position to the AccountDataStorage constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountDataStorage;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.ProfileDataStorage;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.account.ChildStorage;
import de.ralmetra.app.android.business.persistence.account.UserProfileStorage;
import de.ralmetra.app.android.business.persistence.address.AddressStorage;
import de.ralmetra.app.android.business.persistence.promotion.PromotionStorage;
import de.ralmetra.app.android.business.persistence.store.OpeningDayStorage;
import de.ralmetra.app.android.business.persistence.store.OpeningTimeStorage;
import de.ralmetra.app.android.business.persistence.store.StoreStorage;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideAccountDataStorageFactory implements Factory<AccountDataStorage> {
  /**
   * Kept only for the null check in get; none of its methods are called here and it is not passed
   * to AccountDataStorage.
   */
  private final AccountModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * The ProfileDataStorage factory takes the same DaoSession and six of the storage Provider types
   * listed below, so scoping of those bindings decides whether AccountDataStorage and
   * ProfileDataStorage share instances.
   */
  private final Provider<ProfileDataStorage> profileDataStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<AddressStorage> addressStorageProvider;

  private final Provider<StoreStorage> storeStorageProvider;

  private final Provider<OpeningDayStorage> openingDayStorageProvider;

  private final Provider<OpeningTimeStorage> openingTimeStorageProvider;

  private final Provider<ChildStorage> childStorageProvider;

  private final Provider<UserProfileStorage> userProfileStorageProvider;

  private final Provider<PromotionStorage> promotionStorageProvider;

  /**
   * Stores the module and Providers unchanged and resolves nothing; a null Provider is not caught
   * here and only fails when get calls it.
   */
  public AccountModule_ProvideAccountDataStorageFactory(AccountModule module,
      Provider<DaoSession> daoSessionProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<ProfileDataStorage> profileDataStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<AddressStorage> addressStorageProvider, Provider<StoreStorage> storeStorageProvider,
      Provider<OpeningDayStorage> openingDayStorageProvider,
      Provider<OpeningTimeStorage> openingTimeStorageProvider,
      Provider<ChildStorage> childStorageProvider,
      Provider<UserProfileStorage> userProfileStorageProvider,
      Provider<PromotionStorage> promotionStorageProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.profileDataStorageProvider = profileDataStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.addressStorageProvider = addressStorageProvider;
    this.storeStorageProvider = storeStorageProvider;
    this.openingDayStorageProvider = openingDayStorageProvider;
    this.openingTimeStorageProvider = openingTimeStorageProvider;
    this.childStorageProvider = childStorageProvider;
    this.userProfileStorageProvider = userProfileStorageProvider;
    this.promotionStorageProvider = promotionStorageProvider;
  }

  @Override
  public AccountDataStorage get() {
    AccountModule module = this.module;
    // Every Provider is called before the module check, so with a null module all dependencies are
    // already created when the NullPointerException is thrown.
    DaoSession daoSession = daoSessionProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    ProfileDataStorage profileDataStorage = profileDataStorageProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    AddressStorage addressStorage = addressStorageProvider.get();
    StoreStorage storeStorage = storeStorageProvider.get();
    OpeningDayStorage openingDayStorage = openingDayStorageProvider.get();
    OpeningTimeStorage openingTimeStorage = openingTimeStorageProvider.get();
    ChildStorage childStorage = childStorageProvider.get();
    UserProfileStorage userProfileStorage = userProfileStorageProvider.get();
    PromotionStorage promotionStorage = promotionStorageProvider.get();
    // Throws NullPointerException when the factory was built with a null module; the module is
    // otherwise unused.
    Objects.requireNonNull(module);
    // Each of the eleven arguments has a distinct type, so a reordering here fails to compile
    // rather than silently swapping dependencies.
    return new AccountDataStorage(daoSession, accountInfo, profileDataStorage, keyValueRepository, addressStorage, storeStorage, openingDayStorage, openingTimeStorage, childStorage, userProfileStorage, promotionStorage);
  }
}
