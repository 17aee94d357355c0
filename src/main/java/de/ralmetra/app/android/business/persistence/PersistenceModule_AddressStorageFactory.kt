/*
 * Supplies AddressStorage to Dagger by taking a DaoSession from the injected provider and wrapping
 * that session's addressDao in an AddressGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.address.AddressStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.address.AddressGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_AddressStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<AddressStorage> {
  /**
   * Builds a new AddressGreenDaoStorage on every call. Whether separate calls share one DaoSession
   * depends on how the injected provider is scoped.
   */
  public override fun get(): AddressStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return AddressGreenDaoStorage(daoSession.addressDao)
  }
}
