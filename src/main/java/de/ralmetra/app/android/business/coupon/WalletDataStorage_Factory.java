/*
 * Dagger factory for WalletDataStorage, supplying the app database, coupon and wallet DAOs and the
 * entity and model coupon factories. Each get() resolves the five providers and builds a new
 * storage through newInstance.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.CouponEntityFactory;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.app.persistence.dao.WalletDao;
import javax.inject.Provider;

/**
 * No scope is named, so get() yields a new WalletDataStorage on each call unless the component
 * caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletDataStorage_Factory implements Factory<WalletDataStorage> {
  /**
   * The database comes first here, unlike CouponManagerCompat_Factory where the DAOs come first;
   * each factory follows its own constructor.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<WalletDao> walletDaoProvider;

  private final Provider<CouponEntityFactory> couponEntityFactoryProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  public WalletDataStorage_Factory(Provider<AppDatabase> databaseProvider, Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<CouponFactory> couponFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.couponDaoProvider = couponDaoProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.couponEntityFactoryProvider = couponEntityFactoryProvider;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public WalletDataStorage get() {
    // A provider that throws aborts construction before newInstance is reached.
    return newInstance(databaseProvider.get(), couponDaoProvider.get(), walletDaoProvider.get(), couponEntityFactoryProvider.get(), couponFactoryProvider.get());
  }

  public static WalletDataStorage_Factory create(Provider<AppDatabase> databaseProvider, Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<CouponFactory> couponFactoryProvider) {
    return new WalletDataStorage_Factory(databaseProvider, couponDaoProvider, walletDaoProvider, couponEntityFactoryProvider, couponFactoryProvider);
  }

  public static WalletDataStorage newInstance(AppDatabase database, CouponDao couponDao, WalletDao walletDao, CouponEntityFactory couponEntityFactory, CouponFactory couponFactory) {
    // This constructor takes both factory kinds, so storage can convert between stored entities
    // and coupon models.
    return new WalletDataStorage(database, couponDao, walletDao, couponEntityFactory, couponFactory);
  }
}
