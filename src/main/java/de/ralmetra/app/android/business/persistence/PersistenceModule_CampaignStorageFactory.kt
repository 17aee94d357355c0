/*
 * Supplies CampaignStorage to Dagger by opening the CampaignBoxEntity box of an ObjectBox BoxStore
 * and pairing it with a TimeProvider in a CampaignObjectBoxStorage. The instance get() resolves
 * both providers and then delegates to the static provideCampaignStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity
import de.ralmetra.app.android.business.persistence.campaign.CampaignObjectBoxStorage
import de.ralmetra.app.android.business.persistence.campaign.CampaignStorage
import io.objectbox.BoxStore
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_CampaignStorageFactory(
  private val module: PersistenceModule,
  private val boxStoreProvider: Provider<BoxStore>,
  private val timeProviderProvider: Provider<TimeProvider>,
) : Factory<CampaignStorage> {
  /**
   * Both providers are resolved on each call, so each call yields a new storage object.
   */
  public override fun get(): CampaignStorage {
    return provideCampaignStorage(module, boxStoreProvider.get(), timeProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideCampaignStorage(
      `module`: PersistenceModule,
      boxStore: BoxStore,
      timeProvider: TimeProvider,
    ): CampaignStorage = CampaignObjectBoxStorage(boxStore.boxFor(CampaignBoxEntity::class.java),
        timeProvider)
  }
}
