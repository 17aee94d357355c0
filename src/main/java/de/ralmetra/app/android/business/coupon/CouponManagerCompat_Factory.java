/*
 * Dagger factory for CouponManagerCompat that gathers coupon, wallet and legacy-campaign DAOs, the
 * app database and two coupon factories. get() resolves the six providers in constructor order and
 * delegates to newInstance, which is also usable on its own when the values are already at hand.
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
import de.ralmetra.app.persistence.dao.LegacyCampaignDao;
import de.ralmetra.app.persistence.dao.WalletDao;
import javax.inject.Provider;

/**
 * The ScopeMetadata annotation names no scope, so get() builds a fresh CouponManagerCompat each
 * time unless the component wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponManagerCompat_Factory implements Factory<CouponManagerCompat> {
  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<WalletDao> walletDaoProvider;

  private final Provider<LegacyCampaignDao> legacyCampaignDaoProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * This provider supplies the entity-side coupon factory, and the next one the model-side
   * factory. The two have different types, so a swap between them would not compile.
   */
  private final Provider<CouponEntityFactory> couponEntityFactoryProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  public CouponManagerCompat_Factory(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<LegacyCampaignDao> legacyCampaignDaoProvider, Provider<AppDatabase> databaseProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<CouponFactory> couponFactoryProvider) {
    this.couponDaoProvider = couponDaoProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.legacyCampaignDaoProvider = legacyCampaignDaoProvider;
    this.databaseProvider = databaseProvider;
    this.couponEntityFactoryProvider = couponEntityFactoryProvider;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public CouponManagerCompat get() {
    // Resolving the database provider here may trigger database creation the first time, depending
    // on how that provider is bound.
    return newInstance(couponDaoProvider.get(), walletDaoProvider.get(), legacyCampaignDaoProvider.get(), databaseProvider.get(), couponEntityFactoryProvider.get(), couponFactoryProvider.get());
  }

  public static CouponManagerCompat_Factory create(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<LegacyCampaignDao> legacyCampaignDaoProvider, Provider<AppDatabase> databaseProvider, Provider<CouponEntityFactory> couponEntityFactoryProvider, Provider<CouponFactory> couponFactoryProvider) {
    return new CouponManagerCompat_Factory(couponDaoProvider, walletDaoProvider, legacyCampaignDaoProvider, databaseProvider, couponEntityFactoryProvider, couponFactoryProvider);
  }

  public static CouponManagerCompat newInstance(CouponDao couponDao, WalletDao walletDao, LegacyCampaignDao legacyCampaignDao, AppDatabase database, CouponEntityFactory couponEntityFactory, CouponFactory couponFactory) {
    // The parameter order is DAOs first, then database, then factories; any change to the
    // constructor must be mirrored in both this call and get().
    return new CouponManagerCompat(couponDao, walletDao, legacyCampaignDao, database, couponEntityFactory, couponFactory);
  }
}
