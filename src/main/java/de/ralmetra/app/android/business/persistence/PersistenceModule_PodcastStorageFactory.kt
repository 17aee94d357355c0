/*
 * Supplies PodcastStorage to Dagger by taking a DaoSession from the injected provider and wrapping
 * its podcastDao in a PodcastGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.content.PodcastStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.content.PodcastGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_PodcastStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<PodcastStorage> {
  /**
   * Each call returns a fresh PodcastGreenDaoStorage. Separate calls share a DAO only if the
   * provider hands back the same DaoSession.
   */
  public override fun get(): PodcastStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return PodcastGreenDaoStorage(daoSession.podcastDao)
  }
}
