/*
 * Dagger factory that builds a LegalNoteManager from three providers: an account API, the app
 * database and a policy DAO. create() only stores the providers, and nothing is resolved until
 * get() runs. get() then takes one value from each provider and hands them to newInstance, which
 * calls the constructor.
 */
package de.ralmetra.app.android.business.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PolicyDao;
import de.ralmetra.app.web.account.api.AccountApi;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegalNoteManager_Factory implements Factory<LegalNoteManager> {
  /**
   * The providers are kept unresolved, so every get() asks them again; whether the same object
   * comes back depends on each provider's own scope.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<PolicyDao> policyDaoProvider;

  public LegalNoteManager_Factory(Provider<AccountApi> accountApiProvider, Provider<AppDatabase> databaseProvider, Provider<PolicyDao> policyDaoProvider) {
    this.accountApiProvider = accountApiProvider;
    this.databaseProvider = databaseProvider;
    this.policyDaoProvider = policyDaoProvider;
  }

  @Override
  public LegalNoteManager get() {
    // The argument order must match the LegalNoteManager constructor: API, database, DAO.
    return newInstance(accountApiProvider.get(), databaseProvider.get(), policyDaoProvider.get());
  }

  public static LegalNoteManager_Factory create(Provider<AccountApi> accountApiProvider, Provider<AppDatabase> databaseProvider, Provider<PolicyDao> policyDaoProvider) {
    return new LegalNoteManager_Factory(accountApiProvider, databaseProvider, policyDaoProvider);
  }

  public static LegalNoteManager newInstance(AccountApi accountApi, AppDatabase database, PolicyDao policyDao) {
    return new LegalNoteManager(accountApi, database, policyDao);
  }
}
