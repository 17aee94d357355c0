/*
 * Builds a CampaignRepository for Dagger whenever get is called. The constructor only stores the
 * module and five providers. get asks each provider for its object, checks that the module is not
 * null, and passes the results to the repository, narrowing the BoxStore to its CampaignEntity
 * box. Nothing is cached here, so every get builds a new repository and calls every provider
 * again.
 */
package de.ralmetra.app.android.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.model.LegalsRepository;
import de.ralmetra.app.android.webservices.CampaignWebService;

import io.objectbox.BoxStore;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CampaignModule_CampaignRepositoryFactory implements Factory<CampaignRepository> {
  /**
   * Only null-checked in get; none of its methods are called.
   */
  private final CampaignModule module;

  private final Provider<CampaignWebService> campaignWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegalsRepository> legalsRepositoryProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public CampaignModule_CampaignRepositoryFactory(CampaignModule module,
      Provider<CampaignWebService> campaignWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<LegalsRepository> legalsRepositoryProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.module = module;
    this.campaignWebServiceProvider = campaignWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public CampaignRepository get() {
    CampaignModule instance = module;
    // Providers are read in the order of the repository's constructor parameters and before the
    // module check, so a failing provider surfaces before a null module would.
    CampaignWebService campaignWebService = campaignWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    LegalsRepository legalsRepository = legalsRepositoryProvider.get();
    BoxStore boxStore = boxStoreProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    Objects.requireNonNull(instance);
    // The repository receives only the CampaignEntity box, not the whole BoxStore.
    return new CampaignRepository(campaignWebService, accountInfo, legalsRepository, boxStore.boxFor(CampaignEntity.class), keyValueRepository);
  }
}
