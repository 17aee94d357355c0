/*
 * Supplies UserProfileStorage to Dagger by taking a DaoSession from its provider and wrapping the
 * session's userProfileEntityDao in a UserProfileGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.account.UserProfileStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.account.UserProfileGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_UserProfileStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<UserProfileStorage> {
  /**
   * A new UserProfileGreenDaoStorage is built on every call. Whether calls work on the same
   * session depends on how the DaoSession provider is scoped.
   */
  public override fun get(): UserProfileStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return UserProfileGreenDaoStorage(daoSession.userProfileEntityDao)
  }
}
