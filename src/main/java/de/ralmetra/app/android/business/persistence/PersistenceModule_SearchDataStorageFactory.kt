/*
 * Supplies SearchDataStorage to Dagger. It asks a provided ObjectBox BoxStore for the box of
 * SearchData entities and wraps that box in a SearchDataObjectBoxStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.shopping.SearchDataStorage
import de.ralmetra.app.android.business.persistence.shopping.SearchData
import de.ralmetra.app.android.business.persistence.shopping.SearchDataObjectBoxStorage
import io.objectbox.BoxStore
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_SearchDataStorageFactory(
  private val module: PersistenceModule,
  private val boxStoreProvider: Provider<BoxStore>,
) : Factory<SearchDataStorage> {
  /**
   * On each call the BoxStore is resolved and boxFor picks the SearchData box by class. A new
   * storage wrapper is returned every time.
   */
  public override fun get(): SearchDataStorage {
    val boxStore: BoxStore = boxStoreProvider.get()
    return SearchDataObjectBoxStorage(boxStore.boxFor(SearchData::class.java))
  }
}
