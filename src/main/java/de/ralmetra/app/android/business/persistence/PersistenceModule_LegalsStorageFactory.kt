/*
 * Supplies LegalsStorage to Dagger by taking the Legals entity box from a provided ObjectBox
 * BoxStore and wrapping it in a LegalsObjectBoxStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.legals.LegalsStorage
import de.ralmetra.app.android.business.persistence.legals.Legals
import de.ralmetra.app.android.business.persistence.legals.LegalsObjectBoxStorage
import io.objectbox.BoxStore
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_LegalsStorageFactory(
  private val module: PersistenceModule,
  private val boxStoreProvider: Provider<BoxStore>,
) : Factory<LegalsStorage> {
  /**
   * Each call resolves the BoxStore, looks up the box for the Legals class, and builds a new
   * LegalsObjectBoxStorage around it.
   */
  public override fun get(): LegalsStorage {
    val boxStore: BoxStore = boxStoreProvider.get()
    return LegalsObjectBoxStorage(boxStore.boxFor(Legals::class.java))
  }
}
