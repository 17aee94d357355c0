/*
 * Supplies PromotionStorage to Dagger by taking a DaoSession from its provider and wrapping the
 * session's promotionV2Dao in a PromotionGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.promotion.PromotionStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.promotion.PromotionGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_PromotionStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<PromotionStorage> {
  /**
   * The promotion storage is built on promotionV2Dao, not on any other DAO. A new wrapper is
   * created on every call.
   */
  public override fun get(): PromotionStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return PromotionGreenDaoStorage(daoSession.promotionV2Dao)
  }
}
