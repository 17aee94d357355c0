/*
 * Dagger factory for ShoppingDataStorage, built from nine providers: account info, the app
 * database, four shopping list DAOs (lists, positions, history, audit trail), an audit trail
 * entity factory, tracking and the user profile repository. The constructor only stores the
 * providers. Each get() reads all nine, in constructor order, and passes them to newInstance,
 * which calls the ShoppingDataStorage constructor. The static create builds a factory from
 * providers, and newInstance builds the storage from ready values.
 */
package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.factory.ShoppingListAuditTrailEntityFactory;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao;
import de.ralmetra.app.persistence.dao.ShoppingListDao;
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao;
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * The scope and qualifier metadata are empty: the binding is unscoped and none of the nine
 * dependencies needs a qualifier, so each get() yields a new ShoppingDataStorage.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingDataStorage_Factory implements Factory<ShoppingDataStorage> {
  // AccountInfo comes first, ahead of the database, matching the constructor's first parameter.
  private final Provider<AccountInfo> accountInfoProvider;

  // The database and the DAOs come from separate providers; whether the DAOs belong to this same
  // database is decided by their own bindings.
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListPositionDao> shoppingListPositionDaoProvider;

  private final Provider<ShoppingListHistoryDao> shoppingListHistoryDaoProvider;

  // The audit trail DAO and the audit trail entity factory are passed side by side, as the sixth
  // and seventh arguments.
  private final Provider<ShoppingListAuditTrailDao> shoppingListAuditTrailDaoProvider;

  private final Provider<ShoppingListAuditTrailEntityFactory> shoppingListAuditTrailEntityFactoryProvider;

  private final Provider<Tracking> trackingProvider;

  // This is the last dependency, and it must stay last in get(), create and newInstance alike.
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public ShoppingDataStorage_Factory(Provider<AccountInfo> accountInfoProvider, Provider<AppDatabase> databaseProvider, Provider<ShoppingListDao> shoppingListDaoProvider, Provider<ShoppingListPositionDao> shoppingListPositionDaoProvider, Provider<ShoppingListHistoryDao> shoppingListHistoryDaoProvider, Provider<ShoppingListAuditTrailDao> shoppingListAuditTrailDaoProvider, Provider<ShoppingListAuditTrailEntityFactory> shoppingListAuditTrailEntityFactoryProvider, Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.databaseProvider = databaseProvider;
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListPositionDaoProvider = shoppingListPositionDaoProvider;
    this.shoppingListHistoryDaoProvider = shoppingListHistoryDaoProvider;
    this.shoppingListAuditTrailDaoProvider = shoppingListAuditTrailDaoProvider;
    this.shoppingListAuditTrailEntityFactoryProvider = shoppingListAuditTrailEntityFactoryProvider;
    this.trackingProvider = trackingProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ShoppingDataStorage get() {
    // Every call reads all nine providers anew. If any provider throws, no storage is built and
    // the exception reaches the caller.
    return newInstance(accountInfoProvider.get(), databaseProvider.get(), shoppingListDaoProvider.get(), shoppingListPositionDaoProvider.get(), shoppingListHistoryDaoProvider.get(), shoppingListAuditTrailDaoProvider.get(), shoppingListAuditTrailEntityFactoryProvider.get(), trackingProvider.get(), userProfileRepositoryProvider.get());
  }

  public static ShoppingDataStorage_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<AppDatabase> databaseProvider, Provider<ShoppingListDao> shoppingListDaoProvider, Provider<ShoppingListPositionDao> shoppingListPositionDaoProvider, Provider<ShoppingListHistoryDao> shoppingListHistoryDaoProvider, Provider<ShoppingListAuditTrailDao> shoppingListAuditTrailDaoProvider, Provider<ShoppingListAuditTrailEntityFactory> shoppingListAuditTrailEntityFactoryProvider, Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ShoppingDataStorage_Factory(accountInfoProvider, databaseProvider, shoppingListDaoProvider, shoppingListPositionDaoProvider, shoppingListHistoryDaoProvider, shoppingListAuditTrailDaoProvider, shoppingListAuditTrailEntityFactoryProvider, trackingProvider, userProfileRepositoryProvider);
  }

  // Builds the storage directly from ready values, for code that holds the dependencies without
  // providers.
  public static ShoppingDataStorage newInstance(AccountInfo accountInfo, AppDatabase database, ShoppingListDao shoppingListDao, ShoppingListPositionDao shoppingListPositionDao, ShoppingListHistoryDao shoppingListHistoryDao, ShoppingListAuditTrailDao shoppingListAuditTrailDao, ShoppingListAuditTrailEntityFactory shoppingListAuditTrailEntityFactory, Tracking tracking, UserProfileRepository userProfileRepository) {
    return new ShoppingDataStorage(accountInfo, database, shoppingListDao, shoppingListPositionDao, shoppingListHistoryDao, shoppingListAuditTrailDao, shoppingListAuditTrailEntityFactory, tracking, userProfileRepository);
  }
}
