/*
 * Dagger factory that builds CouponRepositoryCompat from a CouponRepository, a CouponDao and a
 * CouponFactory. The three providers are stored at construction and resolved only when get runs,
 * and each get returns a new instance. newInstance takes the three objects directly, for callers
 * that already hold them.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.persistence.dao.CouponDao;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponRepositoryCompat_Factory implements Factory<CouponRepositoryCompat> {
  private final Provider<CouponRepository> repositoryProvider;

  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  /**
   * The argument order repository, DAO, factory is repeated in create, get and newInstance; the
   * types differ, so a swap fails to compile.
   */
  public CouponRepositoryCompat_Factory(Provider<CouponRepository> repositoryProvider, Provider<CouponDao> couponDaoProvider, Provider<CouponFactory> couponFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.couponDaoProvider = couponDaoProvider;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public CouponRepositoryCompat get() {
    // Calls the providers in order repository, DAO, factory; if one throws, the exception leaves
    // here before any CouponRepositoryCompat is built.
    return newInstance(repositoryProvider.get(), couponDaoProvider.get(), couponFactoryProvider.get());
  }

  public static CouponRepositoryCompat_Factory create(Provider<CouponRepository> repositoryProvider, Provider<CouponDao> couponDaoProvider, Provider<CouponFactory> couponFactoryProvider) {
    return new CouponRepositoryCompat_Factory(repositoryProvider, couponDaoProvider, couponFactoryProvider);
  }

  public static CouponRepositoryCompat newInstance(CouponRepository repository, CouponDao couponDao, CouponFactory couponFactory) {
    // Calls the constructor directly, with no provider involved.
    return new CouponRepositoryCompat(repository, couponDao, couponFactory);
  }
}
