/*
 * Supplies DorriLiaRepository objects built from five providers: an API client, the legal note
 * manager, the user profile repository, the account info and a DorriLiaFactory. The constructor
 * only stores the providers. get queries each one in the order of the repository's constructor
 * parameters and passes the values on through newInstance. The scope metadata names
 * javax.inject.Singleton, but get itself builds a new repository on every call, so any single
 * shared instance comes from how the component holds this factory.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.business.factory.DorriLiaFactory;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;
import javax.inject.Provider;

/**
 * Dagger factory binding for DorriLiaRepository, with no scope and no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaRepository_Factory implements Factory<DorriLiaRepository> {
  private final Provider<DorriLiaApi> dorriLiaApiProvider;

  /**
   * LegalNoteManager is also handed to AccountManager, so both objects receive that binding.
   */
  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * AccountInfo's own factory is singleton scoped, which lets this repository and the account
   * classes read the same account state when the graph keeps one instance.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<DorriLiaFactory> dorriLiaFactoryProvider;

  public DorriLiaRepository_Factory(Provider<DorriLiaApi> dorriLiaApiProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaFactory> dorriLiaFactoryProvider) {
    this.dorriLiaApiProvider = dorriLiaApiProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.dorriLiaFactoryProvider = dorriLiaFactoryProvider;
  }

  @Override
  public DorriLiaRepository get() {
    // A provider that throws stops construction before the later providers are queried.
    return newInstance(dorriLiaApiProvider.get(), legalNoteManagerProvider.get(), userProfileRepositoryProvider.get(), accountInfoProvider.get(), dorriLiaFactoryProvider.get());
  }

  /**
   * create only wraps the providers; the first lookups happen at the first get.
   */
  public static DorriLiaRepository_Factory create(Provider<DorriLiaApi> dorriLiaApiProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<DorriLiaFactory> dorriLiaFactoryProvider) {
    return new DorriLiaRepository_Factory(dorriLiaApiProvider, legalNoteManagerProvider, userProfileRepositoryProvider, accountInfoProvider, dorriLiaFactoryProvider);
  }

  /**
   * Skips the providers for code that already holds the five values.
   */
  public static DorriLiaRepository newInstance(DorriLiaApi dorriLiaApi, LegalNoteManager legalNoteManager, UserProfileRepository userProfileRepository, AccountInfo accountInfo, DorriLiaFactory dorriLiaFactory) {
    return new DorriLiaRepository(dorriLiaApi, legalNoteManager, userProfileRepository, accountInfo, dorriLiaFactory);
  }
}
