/*
 * Supplies HomeElementStorage to Dagger. It asks a provided ObjectBox BoxStore for the box holding
 * HomeElement entities and wraps that box in a HomeElementObjectBoxStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.home.HomeElementStorage
import de.ralmetra.app.android.business.persistence.home.HomeElement
import de.ralmetra.app.android.business.persistence.home.HomeElementObjectBoxStorage
import io.objectbox.BoxStore
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_HomeElementStorageFactory(
  private val module: PersistenceModule,
  private val boxStoreProvider: Provider<BoxStore>,
) : Factory<HomeElementStorage> {
  /**
   * The BoxStore is requested from its provider on every call. boxFor then selects the HomeElement
   * box, and a new storage wrapper is returned each time.
   */
  public override fun get(): HomeElementStorage {
    val boxStore: BoxStore = boxStoreProvider.get()
    return HomeElementObjectBoxStorage(boxStore.boxFor(HomeElement::class.java))
  }
}
