/*
 * Supplies ContentStorage to Dagger by combining the contentDao of a provided DaoSession with a
 * provided TimeProvider in a ContentGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.content.ContentStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.content.ContentGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_ContentStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
  private val timeProviderProvider: Provider<TimeProvider>,
) : Factory<ContentStorage> {
  /**
   * The DaoSession is resolved before the TimeProvider. Both are fetched anew on every call, and
   * each call returns a new ContentGreenDaoStorage built from the session's contentDao and that
   * time source.
   */
  public override fun get(): ContentStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    val timeProvider: TimeProvider = timeProviderProvider.get()
    return ContentGreenDaoStorage(daoSession.contentDao, timeProvider)
  }
}
