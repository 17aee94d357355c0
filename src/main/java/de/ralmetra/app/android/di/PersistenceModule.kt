package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.ProductDao

@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    /**
     * Unscoped, so every injection of ProductDao calls getProductDao on the database again.
     */
    @Provides
    fun provideProductDao(database: AppDatabase): ProductDao {
        return database.getProductDao()
    }
}
