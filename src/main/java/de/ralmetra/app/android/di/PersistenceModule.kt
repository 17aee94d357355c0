/*
 * Supplies the Room database and its DAOs to the singleton component. providesRalmetraDatabase is
 * the only @Singleton provider, so one AppDatabase is built from the application context with
 * every listed migration. All DAO providers draw from that one instance. The DAO providers are
 * unscoped, so each injection asks the database again; whether that returns the same DAO object is
 * up to AppDatabase. Most DAOs are read as properties, storeDao is called as a method, and the
 * catalog DAO is constructed directly.
 */
package de.ralmetra.app.android.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.CampaignDao
import de.ralmetra.app.persistence.dao.CatalogDao
import de.ralmetra.app.persistence.dao.CatalogDao_Impl
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.LegacyCampaignDao
import de.ralmetra.app.persistence.dao.LegalsDao
import de.ralmetra.app.persistence.dao.PromotionDao
import de.ralmetra.app.persistence.dao.SearchDataDao
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao
import de.ralmetra.app.persistence.dao.ShoppingListDao
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.dao.AddressDao
import de.ralmetra.app.persistence.dao.ChildDao
import de.ralmetra.app.persistence.dao.ContentDao
import de.ralmetra.app.persistence.dao.PodcastDao
import de.ralmetra.app.persistence.dao.PolicyDao
import de.ralmetra.app.persistence.dao.PromotionPeriodDao
import de.ralmetra.app.persistence.dao.RedeemedCouponDao
import de.ralmetra.app.persistence.dao.ProductDao
import de.ralmetra.app.persistence.dao.StoreDao
import de.ralmetra.app.persistence.dao.UserProfileDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    /**
     * Unscoped, so each injection of ProductDao reads database.productDao anew. It is declared
     * ahead of the database provider, but Dagger resolves by type, so the order in the class does
     * not matter.
     */
    @Provides
    fun provideProductDao(database: AppDatabase): ProductDao {
        return database.productDao
    }

    @Provides
    @Singleton
    fun providesRalmetraDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(*AppDatabase.migrations)
            .build()

    /**
     * This and the providers that follow are one-line reads from the shared database, taking the
     * same AppDatabase argument.
     */
    @Provides
    fun provideCampaignDao(database: AppDatabase): CampaignDao = database.campaignDao

    @Provides
    fun provideCouponDao(database: AppDatabase): CouponDao = database.couponDao

    @Provides
    fun provideLegacyCampaignDao(database: AppDatabase): LegacyCampaignDao = database.legacyCampaignDao

    @Provides
    fun provideLegalsDao(database: AppDatabase): LegalsDao = database.legalsDao

    @Provides
    fun providePromotionDao(database: AppDatabase): PromotionDao = database.promotionDao

    @Provides
    fun provideSearchDataDao(database: AppDatabase): SearchDataDao = database.searchDataDao

    @Provides
    fun provideShoppingListAuditTrailDao(database: AppDatabase): ShoppingListAuditTrailDao = database.shoppingListAuditTrailDao

    @Provides
    fun provideShoppingListDao(database: AppDatabase): ShoppingListDao = database.shoppingListDao

    @Provides
    fun provideShoppingListHistoryDao(database: AppDatabase): ShoppingListHistoryDao = database.shoppingListHistoryDao

    @Provides
    fun provideShoppingListPositionDao(database: AppDatabase): ShoppingListPositionDao = database.shoppingListPositionDao

    @Provides
    fun provideWalletDao(database: AppDatabase): WalletDao = database.walletDao

    @Provides
    fun providesAddressDao(database: AppDatabase): AddressDao = database.addressDao

    @Provides
    fun providesChildDao(database: AppDatabase): ChildDao = database.childDao

    @Provides
    fun providesContentDao(database: AppDatabase): ContentDao = database.contentDao

    @Provides
    fun providesPodcastDao(database: AppDatabase): PodcastDao = database.podcastDao

    @Provides
    fun providesPolicyDao(database: AppDatabase): PolicyDao = database.policyDao

    @Provides
    fun providesPromotionPeriodDao(database: AppDatabase): PromotionPeriodDao = database.promotionPeriodDao

    @Provides
    fun providesRedeemedCouponDao(database: AppDatabase): RedeemedCouponDao = database.redeemedCouponDao

    // (The two DAOs of the database that ProfileDataStorage and
    // AccountDataStorage inject.)
    @Provides
    fun provideStoreDao(database: AppDatabase): StoreDao = database.storeDao()

    /**
     * Read as a property like most providers here, unlike the storeDao() call above.
     */
    @Provides
    fun providesUserProfileDao(database: AppDatabase): UserProfileDao = database.userProfileDao

    /**
     * The catalogs table left the schema with version 9 (AppDatabase_AutoMigration_8_9_Impl), so
     * AppDatabase has no getter for it; only the older version's component (ui/system/DaggerDIComponent)
     * still builds a CatalogRepository on it.
     */
    @Provides
    fun provideCatalogDao(database: AppDatabase): CatalogDao = CatalogDao_Impl(database)

    /**
     * Kept in the companion so the name is a compile-time constant that is usable without a module
     * instance.
     */
    companion object {
        // Room's file name for the database. Changing it makes Room open a new, empty database and
        // leaves the old file's data unread.
        const val DATABASE_NAME = "ralmetra_database"
    }
}
