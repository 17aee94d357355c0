/*
 * Declares the app's Room database: the entity tables, schema version 10, the type converter
 * object and one accessor per DAO. Schemas at version 2 and later move forward through the chained
 * auto-migrations. Four of those steps carry a nested spec naming the tables or columns that are
 * dropped. The single step from 1 to 2 is not an auto-migration; it sits in the companion's
 * migrations array as a ManualMigration. Room runs that array only if the array is handed to the
 * database builder, so a device still on version 1 depends on that call being made.
 */
package de.ralmetra.app.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import de.ralmetra.app.persistence.dao.AddressDao
import de.ralmetra.app.persistence.dao.CampaignDao
import de.ralmetra.app.persistence.dao.ChildDao
import de.ralmetra.app.persistence.dao.ContentDao
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.LegacyCampaignDao
import de.ralmetra.app.persistence.dao.LegalsDao
import de.ralmetra.app.persistence.dao.PodcastDao
import de.ralmetra.app.persistence.dao.PolicyDao
import de.ralmetra.app.persistence.dao.ProductDao
import de.ralmetra.app.persistence.dao.PromotionDao
import de.ralmetra.app.persistence.dao.PromotionPeriodDao
import de.ralmetra.app.persistence.dao.RedeemedCouponDao
import de.ralmetra.app.persistence.dao.SearchDataDao
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao
import de.ralmetra.app.persistence.dao.ShoppingListDao
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao
import de.ralmetra.app.persistence.dao.StoreDao
import de.ralmetra.app.persistence.dao.UserProfileDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.model.AddressEntity
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.OpeningDayEntity
import de.ralmetra.app.persistence.model.OpeningTimeEntity
import de.ralmetra.app.persistence.model.PolicyEntity
import de.ralmetra.app.persistence.model.LegalsEntity
import de.ralmetra.app.persistence.model.PodcastEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextAssetEntity
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.PromotionEntity
import de.ralmetra.app.persistence.model.PromotionContentEntity
import de.ralmetra.app.persistence.model.PromotionImageEntity
import de.ralmetra.app.persistence.model.PromotionPeriodEntity
import de.ralmetra.app.persistence.model.SearchDataEntity
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import de.ralmetra.app.persistence.model.StoreEntity
import de.ralmetra.app.persistence.model.UserProfileEntity

/**
 * Every table Room creates or checks must be listed here, and version must equal the highest to of
 * the auto-migrations. Adding an entity or changing a column means raising version to 11 and
 * adding a step from 10, either as an AutoMigration or as a Migration in the companion array. Room
 * builds each auto-migration by comparing the exported schemas of both versions, so the schema
 * file for every listed version has to be kept. Without such a step, an installed database on an
 * older version cannot be opened.
 */
@Database(
    entities = [
        StoreEntity::class,
        OpeningDayEntity::class,
        OpeningTimeEntity::class,
        SearchDataEntity::class,
        ShoppingListEntity::class,
        ShoppingListAuditTrailObjectEntity::class,
        ShoppingListPositionEntity::class,
        ShoppingListHistoryItemEntity::class,
        ContentEntity::class,
        ContentCategoryMappingEntity::class,
        ProductEntity::class,
        ProductColorVariantEntity::class,
        ProductColorVariantMappingEntity::class,
        ProductDisruptorEntity::class,
        ProductLegalPropertyEntity::class,
        ProductRemoteImageEntity::class,
        ProductTextEntity::class,
        ProductTextAssetEntity::class,
        ProductTextContentEntity::class,
        CategoryEntity::class,
        AddressEntity::class,
        UserProfileEntity::class,
        PolicyEntity::class,
        ChildEntity::class,
        PromotionEntity::class,
        PromotionContentEntity::class,
        PromotionImageEntity::class,
        LegalsEntity::class,
        CouponEntity::class,
        CouponProductEanMappingEntity::class,
        RedeemedCouponEntity::class,
        PromotionPeriodEntity::class,
        PodcastEntity::class,
        CampaignEntity::class,
        CampaignLegalsMappingEntity::class,
    ],
    version = 10,
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6, spec = AppDatabase.DeleteIsExpiredColOnCouponsEntity::class),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8, spec = AppDatabase.DeleteFeatureTogglesColOnUserProfileEntity::class),
        AutoMigration(from = 8, to = 9, spec = AppDatabase.DeleteHomeTables::class),
        AutoMigration(from = 9, to = 10, spec = AppDatabase.DeleteRatingColumnsFromPromotionEntity::class),
    ],
)
/**
 * Names the converter object TypeConverters from this package. The annotation is written fully
 * qualified because its simple name would clash with that object.
 */
@androidx.room.TypeConverters(
    TypeConverters::class
)
/**
 * Room provides the concrete subclass that implements these members. The address DAO
 * implementation receives it as AppDatabase_Impl. Abstract functions such as storeDao and abstract
 * properties such as the others are both accepted as DAO accessors.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun storeDao(): StoreDao
    abstract val searchDataDao: SearchDataDao
    abstract val shoppingListDao: ShoppingListDao
    abstract val shoppingListAuditTrailDao: ShoppingListAuditTrailDao
    abstract val shoppingListPositionDao: ShoppingListPositionDao
    abstract val shoppingListHistoryDao: ShoppingListHistoryDao
    abstract val contentDao: ContentDao
    abstract val productDao: ProductDao
    abstract val addressDao: AddressDao
    abstract val userProfileDao: UserProfileDao
    abstract val policyDao: PolicyDao
    abstract val childDao: ChildDao
    abstract val promotionDao: PromotionDao
    abstract val legalsDao: LegalsDao
    abstract val couponDao: CouponDao
    abstract val walletDao: WalletDao
    abstract val promotionPeriodDao: PromotionPeriodDao
    abstract val podcastDao: PodcastDao
    abstract val campaignDao: CampaignDao
    abstract val legacyCampaignDao: LegacyCampaignDao
    abstract val redeemedCouponDao: RedeemedCouponDao

    // Holds the manual migrations that cover the gap the auto-migrations leave, since those only
    // start at version 2.
    companion object {
        /**
         * Holds exactly one step, from 1 to 2, whose work is delegated to the dispatcher passed
         * in. Adding another manual step means appending it to this array, with a from and to that
         * do not overlap an AutoMigration.
         */
        val migrations = arrayOf<Migration>(
            ManualMigration(
                DeeplinkActionDispatcher(12)
            )
        )
    }

    // The 8 to 9 step drops these three tables together with all their rows. No data from them is
    // carried into version 9.
    @DeleteTable.Entries(
        DeleteTable(tableName = "categories"),
        DeleteTable(tableName = "components"),
        DeleteTable(tableName = "comp_reference"),
    )
    // This marker type only exists to carry the annotation above. It is referenced by the 8 to 9
    // AutoMigration as its spec.
    class DeleteHomeTables : AutoMigrationSpec

    /**
     * Without this spec the 7 to 8 auto-migration cannot tell a drop from a rename and fails to
     * build.
     */
    @DeleteColumn(tableName = "user_profile", columnName = "feature_toggles")
    class DeleteFeatureTogglesColOnUserProfileEntity : AutoMigrationSpec

    /**
     * Spec for the 5 to 6 step. The column and its data are discarded.
     */
    @DeleteColumn(tableName = "coupons", columnName = "is_expired")
    class DeleteIsExpiredColOnCouponsEntity : AutoMigrationSpec

    // The 9 to 10 step removes both rating columns from promotions. The remaining promotion
    // columns and their values are kept, while the two dropped columns' data is lost.
    @DeleteColumn.Entries(
        DeleteColumn(tableName = "promotions", columnName = "rated_advice_id"),
        DeleteColumn(tableName = "promotions", columnName = "rating"),
    )
    // Used as the spec of the 9 to 10 AutoMigration. Without it, Room could not tell whether the
    // vanished columns were dropped or renamed.
    class DeleteRatingColumnsFromPromotionEntity : AutoMigrationSpec
}
