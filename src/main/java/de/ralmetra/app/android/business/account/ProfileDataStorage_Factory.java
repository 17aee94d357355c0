/*
 * Supplies ProfileDataStorage objects from seven providers: the app database, four DAOs and two
 * factories that build stored objects. get resolves all seven on every call in constructor order
 * and passes them to newInstance. The empty scope and qualifier metadata make the binding
 * unscoped, so each request yields a new storage. Both AccountDataStorage's and ProfileManager's
 * factories take a provider of this storage, so each of them may receive its own instance.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.StoreEntityFactory;
import de.ralmetra.app.business.factory.UserProfileFactory;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.AddressDao;
import de.ralmetra.app.persistence.dao.ChildDao;
import de.ralmetra.app.persistence.dao.StoreDao;
import de.ralmetra.app.persistence.dao.UserProfileDao;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDataStorage_Factory implements Factory<ProfileDataStorage> {
  /**
   * The whole database is passed next to the DAOs, so the storage can use both.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<AddressDao> addressDaoProvider;

  /**
   * The same DAO type is also handed straight to AccountDataStorage, which additionally receives
   * this storage.
   */
  private final Provider<UserProfileDao> userProfileDaoProvider;

  private final Provider<ChildDao> childDaoProvider;

  /**
   * The two factories arrive last, after the database and DAOs, in both the constructor and
   * newInstance.
   */
  private final Provider<StoreEntityFactory> storeEntityFactoryProvider;

  private final Provider<UserProfileFactory> userProfileFactoryProvider;

  public ProfileDataStorage_Factory(Provider<AppDatabase> databaseProvider, Provider<StoreDao> storeDaoProvider, Provider<AddressDao> addressDaoProvider, Provider<UserProfileDao> userProfileDaoProvider, Provider<ChildDao> childDaoProvider, Provider<StoreEntityFactory> storeEntityFactoryProvider, Provider<UserProfileFactory> userProfileFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.userProfileDaoProvider = userProfileDaoProvider;
    this.childDaoProvider = childDaoProvider;
    this.storeEntityFactoryProvider = storeEntityFactoryProvider;
    this.userProfileFactoryProvider = userProfileFactoryProvider;
  }

  @Override
  public ProfileDataStorage get() {
    // All seven argument types differ, so a mismatch with the constructor fails to compile; a
    // provider that throws stops construction before later ones run.
    return newInstance(databaseProvider.get(), storeDaoProvider.get(), addressDaoProvider.get(), userProfileDaoProvider.get(), childDaoProvider.get(), storeEntityFactoryProvider.get(), userProfileFactoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ProfileDataStorage_Factory create(Provider<AppDatabase> databaseProvider, Provider<StoreDao> storeDaoProvider, Provider<AddressDao> addressDaoProvider, Provider<UserProfileDao> userProfileDaoProvider, Provider<ChildDao> childDaoProvider, Provider<StoreEntityFactory> storeEntityFactoryProvider, Provider<UserProfileFactory> userProfileFactoryProvider) {
    return new ProfileDataStorage_Factory(databaseProvider, storeDaoProvider, addressDaoProvider, userProfileDaoProvider, childDaoProvider, storeEntityFactoryProvider, userProfileFactoryProvider);
  }

  /**
   * Builds the storage straight from the given values, bypassing the providers.
   */
  public static ProfileDataStorage newInstance(AppDatabase database, StoreDao storeDao, AddressDao addressDao, UserProfileDao userProfileDao, ChildDao childDao, StoreEntityFactory storeEntityFactory, UserProfileFactory userProfileFactory) {
    return new ProfileDataStorage(database, storeDao, addressDao, userProfileDao, childDao, storeEntityFactory, userProfileFactory);
  }
}
