/*
 * Supplies CatalogStorage to Dagger by opening the CatalogBoxEntity box of an ObjectBox BoxStore
 * and combining it with a TimeProvider in a CatalogObjectBoxStorage. get() resolves the two
 * providers and hands them to the static provideCatalogStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.catalog.CatalogBoxEntity
import de.ralmetra.app.android.business.persistence.catalog.CatalogObjectBoxStorage
import de.ralmetra.app.android.business.persistence.catalog.CatalogStorage
import io.objectbox.BoxStore
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_CatalogStorageFactory(
  private val module: PersistenceModule,
  private val boxStoreProvider: Provider<BoxStore>,
  private val timeProviderProvider: Provider<TimeProvider>,
) : Factory<CatalogStorage> {
  /**
   * The BoxStore and TimeProvider are fetched from their providers on each call, and each call
   * produces a new storage object.
   */
  public override fun get(): CatalogStorage {
    return provideCatalogStorage(module, boxStoreProvider.get(), timeProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideCatalogStorage(
      `module`: PersistenceModule,
      boxStore: BoxStore,
      timeProvider: TimeProvider,
    ): CatalogStorage = CatalogObjectBoxStorage(boxStore.boxFor(CatalogBoxEntity::class.java),
        timeProvider)
  }
}
