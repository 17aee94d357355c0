package de.ralmetra.app.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import de.ralmetra.app.persistence.dao.AddressDao
import de.ralmetra.app.persistence.dao.AddressDao_Impl
import de.ralmetra.app.persistence.dao.CampaignDao
import de.ralmetra.app.persistence.dao.CampaignDao_Impl
import de.ralmetra.app.persistence.dao.ChildDao
import de.ralmetra.app.persistence.dao.ChildDao_Impl
import de.ralmetra.app.persistence.dao.ContentDao
import de.ralmetra.app.persistence.dao.ContentDao_Impl
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.CouponDao_Impl
import de.ralmetra.app.persistence.dao.LegacyCampaignDao
import de.ralmetra.app.persistence.dao.LegacyCampaignDao_Impl
import de.ralmetra.app.persistence.dao.LegalsDao
import de.ralmetra.app.persistence.dao.LegalsDao_Impl
import de.ralmetra.app.persistence.dao.PodcastDao
import de.ralmetra.app.persistence.dao.PodcastDao_Impl
import de.ralmetra.app.persistence.dao.PolicyDao
import de.ralmetra.app.persistence.dao.PolicyDao_Impl
import de.ralmetra.app.persistence.dao.ProductDao
import de.ralmetra.app.persistence.dao.ProductDao_Impl
import de.ralmetra.app.persistence.dao.PromotionDao
import de.ralmetra.app.persistence.dao.PromotionDao_Impl
import de.ralmetra.app.persistence.dao.PromotionPeriodDao
import de.ralmetra.app.persistence.dao.PromotionPeriodDao_Impl
import de.ralmetra.app.persistence.dao.RedeemedCouponDao
import de.ralmetra.app.persistence.dao.RedeemedCouponDao_Impl
import de.ralmetra.app.persistence.dao.SearchDataDao
import de.ralmetra.app.persistence.dao.SearchDataDao_Impl
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao_Impl
import de.ralmetra.app.persistence.dao.ShoppingListDao
import de.ralmetra.app.persistence.dao.ShoppingListDao_Impl
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao_Impl
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao_Impl
import de.ralmetra.app.persistence.dao.StoreDao
import de.ralmetra.app.persistence.dao.StoreDao_Impl
import de.ralmetra.app.persistence.dao.UserProfileDao
import de.ralmetra.app.persistence.dao.UserProfileDao_Impl
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.dao.WalletDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
    private val _storeDao: Lazy<StoreDao> = lazy {
        StoreDao_Impl(this)
    }

    private val _searchDataDao: Lazy<SearchDataDao> = lazy {
        SearchDataDao_Impl(this)
    }

    private val _shoppingListDao: Lazy<ShoppingListDao> = lazy {
        ShoppingListDao_Impl(this)
    }

    private val _shoppingListAuditTrailDao: Lazy<ShoppingListAuditTrailDao> = lazy {
        ShoppingListAuditTrailDao_Impl(this)
    }

    private val _shoppingListPositionDao: Lazy<ShoppingListPositionDao> = lazy {
        ShoppingListPositionDao_Impl(this)
    }

    private val _shoppingListHistoryDao: Lazy<ShoppingListHistoryDao> = lazy {
        ShoppingListHistoryDao_Impl(this)
    }

    private val _contentDao: Lazy<ContentDao> = lazy {
        ContentDao_Impl(this)
    }

    private val _productDao: Lazy<ProductDao> = lazy {
        ProductDao_Impl(this)
    }

    private val _addressDao: Lazy<AddressDao> = lazy {
        AddressDao_Impl(this)
    }

    private val _userProfileDao: Lazy<UserProfileDao> = lazy {
        UserProfileDao_Impl(this)
    }

    private val _policyDao: Lazy<PolicyDao> = lazy {
        PolicyDao_Impl(this)
    }

    private val _childDao: Lazy<ChildDao> = lazy {
        ChildDao_Impl(this)
    }

    private val _promotionDao: Lazy<PromotionDao> = lazy {
        PromotionDao_Impl(this)
    }

    private val _legalsDao: Lazy<LegalsDao> = lazy {
        LegalsDao_Impl(this)
    }

    private val _couponDao: Lazy<CouponDao> = lazy {
        CouponDao_Impl(this)
    }

    private val _walletDao: Lazy<WalletDao> = lazy {
        WalletDao_Impl(this)
    }

    private val _promotionPeriodDao: Lazy<PromotionPeriodDao> = lazy {
        PromotionPeriodDao_Impl(this)
    }

    private val _podcastDao: Lazy<PodcastDao> = lazy {
        PodcastDao_Impl(this)
    }

    private val _campaignDao: Lazy<CampaignDao> = lazy {
        CampaignDao_Impl(this)
    }

    private val _legacyCampaignDao: Lazy<LegacyCampaignDao> = lazy {
        LegacyCampaignDao_Impl(this)
    }

    private val _redeemedCouponDao: Lazy<RedeemedCouponDao> = lazy {
        RedeemedCouponDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenDelegate(this)

    /** Lets AppDatabaseOpenDelegate, which Room would nest here, reach the protected tracker setup. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables,
            "policies",
            "promotion_periods",
            "opening_times",
            "opening_days",
            "stores",
            "addresses",
            "children",
            "user_profiles",
            "contents",
            "podcasts",
            "content_category_mappings",
            "redeemed_coupons",
            "shopping_lists",
            "shopping_list_positions",
            "shopping_list_history_items",
            "shopping_list_audit_trail_objects",
            "promotion_images",
            "promotion_contents",
            "promotions",
            "coupons",
            "coupon_product_ean_mappings",
            "campaigns",
            "legals",
            "campaign_legals_mappings",
            "products",
            "product_color_variants",
            "product_color_variant_mappings",
            "product_disruptors",
            "product_legal_properties",
            "product_remote_images",
            "product_text_assets",
            "product_text_contents",
            "product_texts",
            "search_datas",
            "categories"
        )
    }

    public override fun clearAllTables() {
        super.performClear(true, "policies", "promotion_periods", "opening_times", "opening_days", "stores", "addresses", "children", "user_profiles", "contents", "podcasts", "content_category_mappings", "redeemed_coupons", "shopping_lists", "shopping_list_positions", "shopping_list_history_items", "shopping_list_audit_trail_objects", "promotion_images", "promotion_contents", "promotions", "coupons", "coupon_product_ean_mappings", "campaigns", "legals", "campaign_legals_mappings", "products", "product_color_variants", "product_color_variant_mappings", "product_disruptors", "product_legal_properties", "product_remote_images", "product_text_assets", "product_text_contents", "product_texts", "search_datas", "categories")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(StoreDao::class, emptyList())
        _typeConvertersMap.put(SearchDataDao::class, emptyList())
        _typeConvertersMap.put(ShoppingListDao::class, emptyList())
        _typeConvertersMap.put(ShoppingListAuditTrailDao::class, emptyList())
        _typeConvertersMap.put(ShoppingListPositionDao::class, emptyList())
        _typeConvertersMap.put(ShoppingListHistoryDao::class, emptyList())
        _typeConvertersMap.put(ContentDao::class, emptyList())
        _typeConvertersMap.put(ProductDao::class, emptyList())
        _typeConvertersMap.put(AddressDao::class, emptyList())
        _typeConvertersMap.put(UserProfileDao::class, emptyList())
        _typeConvertersMap.put(PolicyDao::class, emptyList())
        _typeConvertersMap.put(ChildDao::class, emptyList())
        _typeConvertersMap.put(PromotionDao::class, emptyList())
        _typeConvertersMap.put(LegalsDao::class, emptyList())
        _typeConvertersMap.put(CouponDao::class, emptyList())
        _typeConvertersMap.put(WalletDao::class, emptyList())
        _typeConvertersMap.put(PromotionPeriodDao::class, emptyList())
        _typeConvertersMap.put(PodcastDao::class, emptyList())
        _typeConvertersMap.put(CampaignDao::class, emptyList())
        _typeConvertersMap.put(LegacyCampaignDao::class, emptyList())
        _typeConvertersMap.put(RedeemedCouponDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // None of the specs is a @ProvidedAutoMigrationSpec: each auto migration creates its own.
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl(2, 3))
        _autoMigrations.add(AppDatabase_AutoMigration_3_4_Impl(3, 4))
        _autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl(4, 5))
        _autoMigrations.add(AppDatabase_AutoMigration_5_6_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_6_7_Impl(6, 7))
        _autoMigrations.add(AppDatabase_AutoMigration_7_8_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_8_9_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_9_10_Impl())
        return _autoMigrations
    }

    override fun storeDao(): StoreDao = _storeDao.value

    override val searchDataDao: SearchDataDao
        get() = _searchDataDao.value

    override val shoppingListDao: ShoppingListDao
        get() = _shoppingListDao.value

    override val shoppingListAuditTrailDao: ShoppingListAuditTrailDao
        get() = _shoppingListAuditTrailDao.value

    override val shoppingListPositionDao: ShoppingListPositionDao
        get() = _shoppingListPositionDao.value

    override val shoppingListHistoryDao: ShoppingListHistoryDao
        get() = _shoppingListHistoryDao.value

    override val contentDao: ContentDao
        get() = _contentDao.value

    override val productDao: ProductDao
        get() = _productDao.value

    override val addressDao: AddressDao
        get() = _addressDao.value

    override val userProfileDao: UserProfileDao
        get() = _userProfileDao.value

    override val policyDao: PolicyDao
        get() = _policyDao.value

    override val childDao: ChildDao
        get() = _childDao.value

    override val promotionDao: PromotionDao
        get() = _promotionDao.value

    override val legalsDao: LegalsDao
        get() = _legalsDao.value

    override val couponDao: CouponDao
        get() = _couponDao.value

    override val walletDao: WalletDao
        get() = _walletDao.value

    override val promotionPeriodDao: PromotionPeriodDao
        get() = _promotionPeriodDao.value

    override val podcastDao: PodcastDao
        get() = _podcastDao.value

    override val campaignDao: CampaignDao
        get() = _campaignDao.value

    override val legacyCampaignDao: LegacyCampaignDao
        get() = _legacyCampaignDao.value

    override val redeemedCouponDao: RedeemedCouponDao
        get() = _redeemedCouponDao.value
}
