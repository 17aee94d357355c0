/*
 * Exposes provideProductDao as a static call that runs the module's provider and checks that the
 * returned ProductDao is not null. The get method builds nothing and throws NullPointerException
 * on every call.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.ProductDao

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_ProvideProductDaoFactory : Factory<ProductDao> {
  override fun get(): ProductDao = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideProductDao(instance: PersistenceModule, database: AppDatabase): ProductDao =
        Preconditions.checkNotNullFromProvides(instance.provideProductDao(database))
  }
}
