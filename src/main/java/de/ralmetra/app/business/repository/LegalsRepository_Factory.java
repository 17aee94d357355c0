/*
 * Dagger factory that builds LegalsRepository from a LegalsApi, AccountInfo, a LegalsDao and a
 * LegalsFactory. The constructor only keeps the four providers; get resolves them in that order
 * and passes the results to newInstance, which calls the repository constructor directly. The
 * binding is recorded as Singleton-scoped, but caching is the component's task, not this class's.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.factory.LegalsFactory;
import de.ralmetra.app.persistence.dao.LegalsDao;
import de.ralmetra.app.web.legal.api.LegalsApi;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class LegalsRepository_Factory implements Factory<LegalsRepository> {
  private final Provider<LegalsApi> legalsApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegalsDao> legalsDaoProvider;

  /**
   * Supplies a LegalsFactory, whose own Dagger factory in the factory package needs no inputs.
   */
  private final Provider<LegalsFactory> legalsFactoryProvider;

  public LegalsRepository_Factory(Provider<LegalsApi> legalsApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<LegalsDao> legalsDaoProvider, Provider<LegalsFactory> legalsFactoryProvider) {
    this.legalsApiProvider = legalsApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.legalsDaoProvider = legalsDaoProvider;
    this.legalsFactoryProvider = legalsFactoryProvider;
  }

  @Override
  public LegalsRepository get() {
    // Any provider that throws stops construction; the repository is only built once all four
    // lookups succeed.
    return newInstance(legalsApiProvider.get(), accountInfoProvider.get(), legalsDaoProvider.get(), legalsFactoryProvider.get());
  }

  public static LegalsRepository_Factory create(Provider<LegalsApi> legalsApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<LegalsDao> legalsDaoProvider, Provider<LegalsFactory> legalsFactoryProvider) {
    return new LegalsRepository_Factory(legalsApiProvider, accountInfoProvider, legalsDaoProvider, legalsFactoryProvider);
  }

  /**
   * Direct constructor call for code that already holds the four dependencies.
   */
  public static LegalsRepository newInstance(LegalsApi legalsApi, AccountInfo accountInfo, LegalsDao legalsDao, LegalsFactory legalsFactory) {
    return new LegalsRepository(legalsApi, accountInfo, legalsDao, legalsFactory);
  }
}
