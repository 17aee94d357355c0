/*
 * Converts CouponEntity objects to rows of the coupons table and back. When a query returns
 * CouponWithProductEanMappings, it also attaches each coupon's rows from
 * coupon_product_ean_mappings. Writes go through the entity adapters or __execute, and reads go
 * through __queryCoupons or __queryCouponsWithMappings. The second of these loads the mappings for
 * a whole result set with one IN query, split into batches above 999 ids, instead of one query per
 * coupon. The adapters' bind positions, COLUMNS and __readCouponEntity all follow one column
 * order, so adding a column means changing the insert SQL, the update SQL, both bind methods,
 * COLUMNS and the reader together.
 */
package de.ralmetra.app.persistence.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.Date

/**
 * Room DAO for the coupons and coupon_product_ean_mappings tables. Every method hands its SQL work
 * to performSuspending or createFlow rather than touching a connection directly.
 */
class CouponDao_Impl(database: AppDatabase_Impl) : CouponDao() {
    /**
     * The database passed to every performSuspending and createFlow call. It supplies the
     * connections and the table-change tracking that makes the returned flows re-query.
     */
    val __db: AppDatabase_Impl = database

    /**
     * Binds the 40 fields of a coupon to the 40 placeholders of createQuery by position:
     * placeholder n is the nth column in the column list. For example, position 9 is `type` and
     * position 17 is `loaded_at`. Moving a bind call without changing the SQL writes the value
     * into another column.
     */
    val __insertAdapterOfCouponEntity: EntityInsertAdapter<CouponEntity> =
        object : EntityInsertAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
                // id and ean are bound without a null branch, so the entity types them as non-null
                // strings.
                statement.bindText(1, entity.id)
                // Booleans are stored as 1 or 0. __readCouponEntity treats any nonzero value as
                // true, so rows written by other statements with values such as 2 also read back
                // as true.
                val _tmp = if (entity.isBiocide) 1L else 0L
                statement.bindLong(2, _tmp)
                val _tmpBirthdaySplashUrl: String? = entity.birthdaySplashUrl
                // Each nullable field gets an explicit bindNull, so a missing value is stored as
                // SQL NULL and not as an empty string or zero. __readCouponEntity's text helper
                // turns NULL back into null.
                if (_tmpBirthdaySplashUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpBirthdaySplashUrl)
                }
                val _tmpBonusCouponDescription: String? = entity.bonusCouponDescription
                if (_tmpBonusCouponDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBonusCouponDescription)
                }
                val _tmpBrandLogoUrl: String? = entity.brandLogoUrl
                if (_tmpBrandLogoUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpBrandLogoUrl)
                }
                val _tmpBrandName: String? = entity.brandName
                if (_tmpBrandName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpBrandName)
                }
                val _tmpCampaignId: String? = entity.campaignId
                if (_tmpCampaignId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCampaignId)
                }
                // categories is always bound as text. __readCouponEntity parses it back with
                // TypeConverters.stringToIntSet and reads it with getText and no null check, so
                // the column must never hold NULL.
                val _tmpCategories: String =
                    TypeConverters.setToCommaSeparated(entity.categories)
                statement.bindText(8, _tmpCategories)
                // The enum is stored as the integer from couponTypeToInt and read back with
                // CouponType.fromValue. Both must agree on every value, or a stored coupon reads
                // back as a different type. The type filters in the queries bind the same integer
                // through __bindTypes.
                val _tmpType: Long =
                    TypeConverters.couponTypeToInt(entity.type).toLong()
                statement.bindLong(9, _tmpType)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDescription)
                }
                statement.bindText(11, entity.ean)
                val _tmp_1 = if (entity.hasBeenSeen) 1L else 0L
                statement.bindLong(12, _tmp_1)
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpImageUrl)
                }
                val _tmp_2 = if (entity.isInWallet) 1L else 0L
                statement.bindLong(14, _tmp_2)
                val _tmp_3 = if (entity.isInWalletLocal) 1L else 0L
                statement.bindLong(15, _tmp_3)
                val _tmpLegalNote: String? = entity.legalNote
                if (_tmpLegalNote == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpLegalNote)
                }
                // Dates are stored as the Long that TypeConverters.dateToLong produces, and a null
                // Date becomes NULL. loadedAt must not end up NULL here, because
                // __readCouponEntity throws an IllegalStateException when loaded_at reads back as
                // null.
                val _tmpLoadedAt: Long? =
                    TypeConverters.dateToLong(entity.loadedAt)
                if (_tmpLoadedAt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpLoadedAt)
                }
                val _tmpLocalChangeDate: Long? =
                    TypeConverters.dateToLong(entity.localChangeDate)
                if (_tmpLocalChangeDate == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpLocalChangeDate)
                }
                // Int counters are widened to Long because SQLiteStatement binds integers only as
                // Long. __readCouponEntity narrows them again with toInt.
                val _tmp_4 = entity.lotteryTickets.toLong()
                statement.bindLong(19, _tmp_4)
                val _tmpLotteryTypeId: Int? = entity.lotteryTypeId
                if (_tmpLotteryTypeId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpLotteryTypeId.toLong())
                }
                val _tmp_5 = entity.maxRedemptions.toLong()
                statement.bindLong(21, _tmp_5)
                val _tmpNote: String? = entity.note
                if (_tmpNote == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpNote)
                }
                val _tmp_6 = if (entity.isOnlyOnePerWallet) 1L else 0L
                statement.bindLong(23, _tmp_6)
                val _tmpPersonalMessage: String? = entity.personalMessage
                if (_tmpPersonalMessage == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpPersonalMessage)
                }
                val _tmp_7 = entity.priority.toLong()
                statement.bindLong(25, _tmp_7)
                val _tmpRebateExplanation: String? = entity.rebateExplanation
                if (_tmpRebateExplanation == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpRebateExplanation)
                }
                val _tmpRebateText: String? = entity.rebateText
                if (_tmpRebateText == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpRebateText)
                }
                val _tmpRebateValue: String? = entity.rebateValue
                if (_tmpRebateValue == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpRebateValue)
                }
                val _tmp_8 = if (entity.isRedeemed) 1L else 0L
                statement.bindLong(29, _tmp_8)
                val _tmp_9 = entity.redemptions.toLong()
                statement.bindLong(30, _tmp_9)
                val _tmp_10 = if (entity.isScanned) 1L else 0L
                statement.bindLong(31, _tmp_10)
                val _tmpSearchTexts: String? = entity.searchTexts
                if (_tmpSearchTexts == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpSearchTexts)
                }
                val _tmpShowFrom: Long? =
                    TypeConverters.dateToLong(entity.showFrom)
                if (_tmpShowFrom == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpShowFrom)
                }
                val _tmpShowTo: Long? =
                    TypeConverters.dateToLong(entity.showTo)
                if (_tmpShowTo == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindLong(34, _tmpShowTo)
                }
                val _tmpStoreLimit: String? = entity.storeLimit
                if (_tmpStoreLimit == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, _tmpStoreLimit)
                }
                val _tmpSubTitle: String? = entity.subTitle
                if (_tmpSubTitle == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, _tmpSubTitle)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, _tmpTitle)
                }
                val _tmp_11 = if (entity.isRedeemableAtPos) 1L else 0L
                statement.bindLong(38, _tmp_11)
                val _tmp_12 = if (entity.isRedeemableOnline) 1L else 0L
                statement.bindLong(39, _tmp_12)
                val _tmp_13 = if (entity.isTriggerSheet) 1L else 0L
                statement.bindLong(40, _tmp_13)
            }

            // With OR ABORT, inserting an id that already exists in the table fails the statement
            // with a constraint error instead of replacing the row. __upsertAdapterOfCouponEntity
            // relies on that error to fall back to an update.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `coupons` (`id`,`is_biocide`,`birthday_splash_url`,`bonus_coupon_description`,`brand_logo_url`,`brand_name`,`campaign_id`,`categories`,`type`,`description`,`ean`,`has_been_seen`,`image_url`,`is_in_wallet`,`is_in_wallet_local`,`legal_note`,`loaded_at`,`local_change_date`,`lottery_tickets`,`lottery_type_id`,`max_redemptions`,`note`,`is_only_one_per_wallet`,`personal_message`,`priority`,`rebate_explanation`,`rebate_text`,`rebate_value`,`is_redeemed`,`redemptions`,`is_scanned`,`search_texts`,`show_from`,`show_to`,`store_limit`,`sub_title`,`title`,`is_redeemable_at_pos`,`is_redeemable_online`,`is_trigger_sheet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Binds a mapping row: coupon_id at position 1 and product_ean at position 2.
     * __fetchRelationshipCouponProductEanMappings reads these two columns back by position in the
     * same order.
     */
    val __insertAdapterOfCouponProductEanMappingEntity: EntityInsertAdapter<CouponProductEanMappingEntity> =
        object : EntityInsertAdapter<CouponProductEanMappingEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponProductEanMappingEntity) {
                statement.bindText(1, entity.couponId)
                statement.bindText(2, entity.productEan)
            }

            override fun createQuery(): String =
                "INSERT OR ABORT INTO `coupon_product_ean_mappings` (`coupon_id`,`product_ean`) VALUES (?,?)"
        }

    /**
     * Only the id is bound, so a delete removes the row with that key no matter what the entity's
     * other fields hold. An entity whose id is not in the table deletes nothing and raises no
     * error.
     */
    val __deleteAdapterOfCouponEntity: EntityDeleteOrUpdateAdapter<CouponEntity> =
        object : EntityDeleteOrUpdateAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
                statement.bindText(1, entity.id)
            }

            override fun createQuery(): String = "DELETE FROM `coupons` WHERE `id` = ?"
        }

    /**
     * Uses the same 40 bindings as the insert adapter for the SET list, then one more placeholder
     * for the WHERE clause, 41 in all.
     */
    val __updateAdapterOfCouponEntity: EntityDeleteOrUpdateAdapter<CouponEntity> =
        object : EntityDeleteOrUpdateAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
                // id is written back as the first SET value and also bound at 41 for the WHERE
                // clause. Both come from the same entity.id, so an update never moves a row to
                // another key.
                statement.bindText(1, entity.id)
                val _tmp = if (entity.isBiocide) 1L else 0L
                statement.bindLong(2, _tmp)
                val _tmpBirthdaySplashUrl: String? = entity.birthdaySplashUrl
                if (_tmpBirthdaySplashUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpBirthdaySplashUrl)
                }
                val _tmpBonusCouponDescription: String? = entity.bonusCouponDescription
                if (_tmpBonusCouponDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBonusCouponDescription)
                }
                val _tmpBrandLogoUrl: String? = entity.brandLogoUrl
                if (_tmpBrandLogoUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpBrandLogoUrl)
                }
                val _tmpBrandName: String? = entity.brandName
                if (_tmpBrandName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpBrandName)
                }
                val _tmpCampaignId: String? = entity.campaignId
                if (_tmpCampaignId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpCampaignId)
                }
                val _tmpCategories: String =
                    TypeConverters.setToCommaSeparated(entity.categories)
                statement.bindText(8, _tmpCategories)
                val _tmpType: Long =
                    TypeConverters.couponTypeToInt(entity.type).toLong()
                statement.bindLong(9, _tmpType)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDescription)
                }
                statement.bindText(11, entity.ean)
                val _tmp_1 = if (entity.hasBeenSeen) 1L else 0L
                statement.bindLong(12, _tmp_1)
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpImageUrl)
                }
                val _tmp_2 = if (entity.isInWallet) 1L else 0L
                statement.bindLong(14, _tmp_2)
                val _tmp_3 = if (entity.isInWalletLocal) 1L else 0L
                statement.bindLong(15, _tmp_3)
                val _tmpLegalNote: String? = entity.legalNote
                if (_tmpLegalNote == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpLegalNote)
                }
                val _tmpLoadedAt: Long? =
                    TypeConverters.dateToLong(entity.loadedAt)
                if (_tmpLoadedAt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpLoadedAt)
                }
                val _tmpLocalChangeDate: Long? =
                    TypeConverters.dateToLong(entity.localChangeDate)
                if (_tmpLocalChangeDate == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpLocalChangeDate)
                }
                val _tmp_4 = entity.lotteryTickets.toLong()
                statement.bindLong(19, _tmp_4)
                val _tmpLotteryTypeId: Int? = entity.lotteryTypeId
                if (_tmpLotteryTypeId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpLotteryTypeId.toLong())
                }
                val _tmp_5 = entity.maxRedemptions.toLong()
                statement.bindLong(21, _tmp_5)
                val _tmpNote: String? = entity.note
                if (_tmpNote == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpNote)
                }
                val _tmp_6 = if (entity.isOnlyOnePerWallet) 1L else 0L
                statement.bindLong(23, _tmp_6)
                val _tmpPersonalMessage: String? = entity.personalMessage
                if (_tmpPersonalMessage == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpPersonalMessage)
                }
                val _tmp_7 = entity.priority.toLong()
                statement.bindLong(25, _tmp_7)
                val _tmpRebateExplanation: String? = entity.rebateExplanation
                if (_tmpRebateExplanation == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpRebateExplanation)
                }
                val _tmpRebateText: String? = entity.rebateText
                if (_tmpRebateText == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpRebateText)
                }
                val _tmpRebateValue: String? = entity.rebateValue
                if (_tmpRebateValue == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpRebateValue)
                }
                val _tmp_8 = if (entity.isRedeemed) 1L else 0L
                statement.bindLong(29, _tmp_8)
                val _tmp_9 = entity.redemptions.toLong()
                statement.bindLong(30, _tmp_9)
                val _tmp_10 = if (entity.isScanned) 1L else 0L
                statement.bindLong(31, _tmp_10)
                val _tmpSearchTexts: String? = entity.searchTexts
                if (_tmpSearchTexts == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpSearchTexts)
                }
                val _tmpShowFrom: Long? =
                    TypeConverters.dateToLong(entity.showFrom)
                if (_tmpShowFrom == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpShowFrom)
                }
                val _tmpShowTo: Long? =
                    TypeConverters.dateToLong(entity.showTo)
                if (_tmpShowTo == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindLong(34, _tmpShowTo)
                }
                val _tmpStoreLimit: String? = entity.storeLimit
                if (_tmpStoreLimit == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, _tmpStoreLimit)
                }
                val _tmpSubTitle: String? = entity.subTitle
                if (_tmpSubTitle == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, _tmpSubTitle)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, _tmpTitle)
                }
                val _tmp_11 = if (entity.isRedeemableAtPos) 1L else 0L
                statement.bindLong(38, _tmp_11)
                val _tmp_12 = if (entity.isRedeemableOnline) 1L else 0L
                statement.bindLong(39, _tmp_12)
                val _tmp_13 = if (entity.isTriggerSheet) 1L else 0L
                statement.bindLong(40, _tmp_13)
                // Position 41 selects the row to update. When no row has this id, the UPDATE
                // changes 0 rows and nothing is inserted; upsertCoupon is the path that creates
                // missing rows.
                statement.bindText(41, entity.id)
            }

            override fun createQuery(): String =
                "UPDATE OR ABORT `coupons` SET `id` = ?,`is_biocide` = ?,`birthday_splash_url` = ?,`bonus_coupon_description` = ?,`brand_logo_url` = ?,`brand_name` = ?,`campaign_id` = ?,`categories` = ?,`type` = ?,`description` = ?,`ean` = ?,`has_been_seen` = ?,`image_url` = ?,`is_in_wallet` = ?,`is_in_wallet_local` = ?,`legal_note` = ?,`loaded_at` = ?,`local_change_date` = ?,`lottery_tickets` = ?,`lottery_type_id` = ?,`max_redemptions` = ?,`note` = ?,`is_only_one_per_wallet` = ?,`personal_message` = ?,`priority` = ?,`rebate_explanation` = ?,`rebate_text` = ?,`rebate_value` = ?,`is_redeemed` = ?,`redemptions` = ?,`is_scanned` = ?,`search_texts` = ?,`show_from` = ?,`show_to` = ?,`store_limit` = ?,`sub_title` = ?,`title` = ?,`is_redeemable_at_pos` = ?,`is_redeemable_online` = ?,`is_trigger_sheet` = ? WHERE `id` = ?"
        }

    /**
     * Tries the insert adapter first. When that insert fails on a unique constraint, it runs the
     * update adapter for the same entity, so the result is one row per id either way.
     */
    val __upsertAdapterOfCouponEntity: EntityUpsertAdapter<CouponEntity> =
        EntityUpsertAdapter<CouponEntity>(__insertAdapterOfCouponEntity, __updateAdapterOfCouponEntity)

    /**
     * performSuspending is called with read-only false and in-transaction true. The list insert
     * therefore runs in one transaction, and a failing row, such as a duplicate id under OR ABORT,
     * rolls back the rows inserted before it. An empty list inserts nothing.
     */
    override suspend fun insertCoupons(coupons: List<CouponEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCouponEntity.insert(_connection, coupons)
        }

    /**
     * Inserts the mapping rows as given, in one write transaction. Whether a duplicate pair fails
     * depends on the coupon_product_ean_mappings table's constraints, which this class does not
     * declare.
     */
    override suspend fun insertProductEanMappings(mappings: List<CouponProductEanMappingEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCouponProductEanMappingEntity.insert(_connection, mappings)
        }

    /**
     * Inserts a single coupon. An id already present raises the insert's constraint error instead
     * of replacing the row.
     */
    override suspend fun insertCoupon(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCouponEntity.insert(_connection, coupon)
        }

    /**
     * Does the same work as insertCoupon, through the same adapter and the same transaction
     * settings.
     */
    override suspend fun insertCouponAdapter(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCouponEntity.insert(_connection, coupon)
        }

    /**
     * Inserts the coupon, or updates the existing row when its id is already present; see
     * __upsertAdapterOfCouponEntity.
     */
    override suspend fun upsertCoupon(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfCouponEntity.upsert(_connection, coupon)
        }

    /**
     * handle returns the number of rows changed, but this method returns Unit, so an update that
     * matched no row cannot be told apart from one that did.
     */
    override suspend fun updateCoupon(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCouponEntity.handle(_connection, coupon)
        }

    /**
     * Does the same work as updateCoupon, through the same adapter and the same transaction
     * settings.
     */
    override suspend fun update(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCouponEntity.handle(_connection, coupon)
        }

    /**
     * Updates each entity by its own id in one transaction. An id with no row is skipped silently,
     * and a failure rolls back the updates already made.
     */
    override suspend fun updateCoupons(coupons: List<CouponEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCouponEntity.handleMultiple(_connection, coupons)
        }

    /**
     * Deletes by each entity's id in one transaction; entities whose ids are absent change
     * nothing.
     */
    override suspend fun deleteCoupons(coupons: List<CouponEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfCouponEntity.handleMultiple(_connection, coupons)
        }

    /**
     * Delegates to getCouponWithProductEanMappingsById, which returns null when no coupon has this
     * id.
     */
    override suspend fun getMappings(couponId: String): CouponWithProductEanMappings? =
        getCouponWithProductEanMappingsById(couponId)

    /**
     * The IN list is sized from ids.size once, when the flow is created. Each re-run of the flow
     * binds the current contents of ids again, so their count must still match the placeholders.
     * An empty list gives "id in ()", which matches no rows.
     */
    override fun observeByIds(ids: List<String>): Flow<List<CouponEntity>> {
        val _sql: String = __inQuery("select * from coupons where id in (", ids.size, ")")
        // Only the coupons table is watched, because this query reads no mapping rows; changes to
        // coupon_product_ean_mappings do not trigger a re-query.
        return createFlow(__db, false, arrayOf("coupons")) { _connection ->
            __queryCoupons(_connection, _sql) { _stmt -> __bindTexts(_stmt, 1, ids) }
        }
    }

    /**
     * A single SELECT, so it runs read-only without a transaction. Mappings are not loaded.
     */
    override suspend fun getAllCoupons(): List<CouponEntity> =
        performSuspending(__db, true, false) { _connection ->
            __queryCoupons(_connection, "select * from coupons") { }
        }

    /**
     * Matches only rows stored as exactly 1, which is what the adapters write for true.
     */
    override suspend fun getWalletCoupons(): List<CouponEntity> =
        performSuspending(__db, true, false) { _connection ->
            __queryCoupons(_connection, "select * from coupons where is_in_wallet = 1") { }
        }

    /**
     * The value is compared with the stored Long from TypeConverters.dateToLong, so loadedBefore
     * must use that same encoding. Because loaded_at must never be NULL on read, every row can be
     * compared.
     */
    override suspend fun getCouponEntitiesLoadedBefore(loadedBefore: Long): List<CouponEntity> =
        performSuspending(__db, true, false) { _connection ->
            __queryCoupons(_connection, "select * from coupons where loaded_at < ?") { it.bindLong(1, loadedBefore) }
        }

    /**
     * Rows whose show_to is NULL never match: in SQL, NULL < ? is not true. Coupons with no end
     * date therefore never count as expired here. The same holds for every show_to > ? filter
     * below, which leaves such coupons out of the active and visible results.
     */
    override suspend fun getExpiredBefore(now: Long): List<CouponEntity> =
        performSuspending(__db, true, false) { _connection ->
            __queryCoupons(_connection, "select * from coupons where show_to < ?") { it.bindLong(1, now) }
        }

    /**
     * Does the same work as deleteCouponsByIds but drops the changed-row count. An empty
     * collection builds "id in ()" and deletes nothing.
     */
    override suspend fun deleteByIds(ids: Collection<String>) {
        val _sql: String = __inQuery("delete from coupons where id in (", ids.size, ")")
        performSuspending(__db, false, true) { _connection ->
            __execute(_connection, _sql) { _stmt -> __bindTexts(_stmt, 1, ids) }
        }
    }

    /**
     * Removes every coupon row in its own transaction. It does not touch
     * coupon_product_ean_mappings; deleteAllProductEanMappings clears that table in a separate
     * transaction.
     */
    override suspend fun deleteAllCoupons() {
        performSuspending(__db, false, true) { _connection -> __execute(_connection, "delete from coupons") { } }
    }

    /**
     * Clears the mapping table alone, in a separate transaction from deleteAllCoupons.
     */
    override suspend fun deleteAllProductEanMappings() {
        performSuspending(__db, false, true) { _connection ->
            __execute(_connection, "delete from coupon_product_ean_mappings") { }
        }
    }

    /**
     * Deletes at most the one row with this id; an unknown id changes nothing.
     */
    override suspend fun deleteCouponById(couponId: String) {
        performSuspending(__db, false, true) { _connection ->
            __execute(_connection, "delete from coupons where id = ?") { it.bindText(1, couponId) }
        }
    }

    /**
     * Returns the changed-row count that __execute reads after the DELETE. For example, three ids
     * of which two exist return 2. Because the input is a Set, each id is bound once.
     */
    override suspend fun deleteCouponsByIds(couponIds: Set<String>): Int {
        val _sql: String = __inQuery("delete from coupons where id in (", couponIds.size, ")")
        return performSuspending(__db, false, true) { _connection ->
            __execute(_connection, _sql) { _stmt -> __bindTexts(_stmt, 1, couponIds) }
        }
    }

    /**
     * Rewrites only the categories column, using the same comma-separated encoding as the
     * adapters' position 8, so __readCouponEntity parses it the same way. An unknown couponId
     * updates no row and raises no error.
     */
    override suspend fun updateCategories(couponId: String, categories: Set<Int>) {
        performSuspending(__db, false, true) { _connection ->
            __execute(_connection, "update coupons set categories = ? where id = ?") { _stmt ->
                _stmt.bindText(1, TypeConverters.setToCommaSeparated(categories))
                _stmt.bindText(2, couponId)
            }
        }
    }

    /**
     * Placeholder order is fixed by the SQL: 1 is show_to (showAfter), 2 is loaded_at
     * (loadedAfter), and 3 onward are the types. An empty types set produces "type in ()", which
     * SQLite evaluates as false, so the count is 0.
     */
    override suspend fun countNewCoupons(loadedAfter: Long, types: Set<CouponType>, showAfter: Long): Int {
        // The newlines and indentation inside the SQL are only whitespace to SQLite; the
        // placeholders end up in the order the doc comment above lists.
        val _sql: String = __inQuery(
            "\n      select count(*) from coupons\n      where has_been_seen=0\n         and is_redeemed=0\n" +
                "         and show_to > ?\n         and loaded_at > ?\n         and type in (",
            types.size,
            ")\n    ",
        )
        // A single aggregate query, so it runs read-only without a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, showAfter)
                _stmt.bindLong(2, loadedAfter)
                __bindTypes(_stmt, 3, types)
                // count(*) always yields one row, even on an empty table. The fallback of 0
                // applies only if step returns false, and the Long is narrowed to Int.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs read-only but inside a transaction, so the coupon rows and the mapping rows loaded
     * right after them come from the same state of the database. Returns null when no row has this
     * id.
     */
    override suspend fun getCouponWithProductEanMappingsById(couponId: String): CouponWithProductEanMappings? =
        performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, "select * from coupons where id = ?") { it.bindText(1, couponId) }
                .firstOrNull()
        }

    /**
     * The shown SQL puts no unique constraint on ean. If several coupons share the code,
     * firstOrNull keeps the first row SQLite returns, and without ORDER BY that order is not
     * defined.
     */
    override suspend fun getCouponByCode(ean: String): CouponWithProductEanMappings? =
        performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, "select * from coupons where ean = ?") { it.bindText(1, ean) }
                .firstOrNull()
        }

    /**
     * Loads every coupon and all of their mappings. The mapping query is split into batches of at
     * most 999 ids by __fetchRelationshipCouponProductEanMappings.
     */
    override suspend fun getAllWithMappings(): List<CouponWithProductEanMappings> =
        performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, "select * from coupons") { }
        }

    /**
     * Results come in SQLite's row order, not in the order of couponIds. An id given twice takes
     * two placeholders but still matches its row once, and ids with no row are simply missing from
     * the result.
     */
    override suspend fun getCouponsByIds(couponIds: List<String>): List<CouponWithProductEanMappings> {
        val _sql: String = __inQuery("select * from coupons where id in (", couponIds.size, ")")
        return performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt -> __bindTexts(_stmt, 1, couponIds) }
        }
    }

    /**
     * An empty types set matches nothing, because "type in ()" is false.
     */
    override suspend fun getRedeemedCoupons(types: Set<CouponType>): List<CouponWithProductEanMappings> {
        val _sql: String = __inQuery("select * from coupons where is_redeemed=1 and type in (", types.size, ")")
        return performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt -> __bindTypes(_stmt, 1, types) }
        }
    }

    override suspend fun findActiveCouponsByTypes(
        types: Set<CouponType>,
        validUntil: Long,
    ): List<CouponWithProductEanMappings> {
        val _sql: String = __inQuery(
            "select * from coupons where is_redeemed=0 and show_to > ? and type in (",
            types.size,
            ")",
        )
        // showAfter is bound first because show_to > ? comes before the IN list in the SQL.
        return performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt ->
                _stmt.bindLong(1, validUntil)
                // The types start at placeholder 2; with 2 types, they take placeholders 2 and 3.
                __bindTypes(_stmt, 2, types)
            }
        }
    }

    /**
     * Both tables are watched, so the flow re-queries when either coupons or their mapping rows
     * change, because the result holds both. The IN list size is fixed at creation, as in
     * observeByIds.
     */
    override fun observeFilteredCoupons(couponIds: List<String>): Flow<List<CouponWithProductEanMappings>> {
        val _sql: String = __inQuery("select * from coupons where id in (", couponIds.size, ")")
        return createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt -> __bindTexts(_stmt, 1, couponIds) }
        }
    }

    /**
     * Uses one placeholder. Coupons with a NULL show_to never appear, because NULL > ? is not
     * true.
     */
    override fun observeValidCoupons(showAfter: Long): Flow<List<CouponWithProductEanMappings>> =
        createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(_connection, "select * from coupons where show_to > ? and is_redeemed=0") {
                it.bindLong(1, showAfter)
            }
        }

    /**
     * The type is bound as the same integer the adapters store, so the comparison matches the
     * stored column.
     */
    override fun observeFreeCoupons(showAfter: Long, type: CouponType): Flow<List<CouponWithProductEanMappings>> =
        createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(
                _connection,
                "select * from coupons where type = ? and show_to > ? and is_redeemed=0",
            ) { _stmt ->
                _stmt.bindLong(1, TypeConverters.couponTypeToInt(type).toLong())
                _stmt.bindLong(2, showAfter)
            }
        }

    /**
     * Matches two groups joined by OR. The first is unredeemed coupons of the given types that are
     * still showing. The second is lottery coupons, which ignore types and is_redeemed and instead
     * require a start date, tickets and a wallet flag. Text after "--" is an SQL comment that runs
     * to the end of the line, so the newlines are required. Placeholder numbering depends on the
     * number of types: with 3 types, show_to is 1, the types are 2 to 4, show_from is 5, and the
     * second show_to is 6.
     */
    override fun observeVisibleCoupons(
        types: Set<CouponType>,
        showAfter: Long,
    ): Flow<List<CouponWithProductEanMappings>> {
        // The number of types is captured once. The placeholders after the IN list shift by this
        // count, both in the SQL text and in the bind positions below.
        val _inputSize: Int = types.size
        val _sql: String = __inQuery(
            "\n      select * from coupons\n      where \n            -- \"normal\" coupons\n" +
                "            (is_redeemed=0 \n            and show_to > ? \n            and type in (",
            _inputSize,
            "))\n            or\n            -- active lottery coupons\n            (show_from < ?\n" +
                "               and show_to > ?\n               and type=12 \n" +
                "               and lottery_tickets > 0 and is_in_wallet=1)\n    ",
        )
        // Every time comparison, including show_from < ?, receives the same showAfter value.
        return createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt ->
                _stmt.bindLong(1, showAfter)
                __bindTypes(_stmt, 2, types)
                _stmt.bindLong(2 + _inputSize, showAfter)
                _stmt.bindLong(3 + _inputSize, showAfter)
            }
        }
    }

    /**
     * Selects coupons.* and not *, so each row has exactly the coupons columns that
     * __columnIndices expects. A coupon mapped twice to the same EAN would appear twice, and the
     * duplicates would share one mappings list.
     */
    override fun observeCouponsByEan(showAfter: Long, ean: String): Flow<List<CouponWithProductEanMappings>> {
        val _sql: String =
            "\n" +
                "      select coupons.* from coupons\n" +
                "      join coupon_product_ean_mappings on id=coupon_id\n" +
                "      where product_ean=?\n" +
                "         and show_to > ?\n" +
                "         and is_redeemed=0\n" +
                "    "
        // Both tables are watched, because the join filters on mapping rows as well as on coupon
        // fields.
        return createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt ->
                _stmt.bindText(1, ean)
                _stmt.bindLong(2, showAfter)
            }
        }
    }

    /** Fills each coupon id's list in [map] with its EAN mapping rows (tracking/CouponQuery). */
    internal fun loadProductEanMappings(
        connection: SQLiteConnection,
        map: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>,
    ): Unit = __fetchRelationshipCouponProductEanMappings(connection, map)

    companion object {
        // Builds an IN list with one placeholder per value. For example, a prefix ending in "id in
        // (", with inputSize 3 and suffix ")", gives "id in (?,?,?)". With inputSize 0 no
        // placeholders are appended, which leaves "in ()".
        internal fun __inQuery(prefix: String, inputSize: Int, suffix: String): String {
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append(prefix)
            appendPlaceholders(_stringBuilder, inputSize)
            _stringBuilder.append(suffix)
            return _stringBuilder.toString()
        }

        // Binds the values to consecutive placeholders from firstIndex in the collection's
        // iteration order. For IN lists only the count matters, and it must equal the inputSize
        // passed to __inQuery for the same SQL.
        internal fun __bindTexts(stmt: SQLiteStatement, firstIndex: Int, values: Collection<String>) {
            var _argIndex: Int = firstIndex
            for (_item in values) {
                stmt.bindText(_argIndex, _item)
                _argIndex++
            }
        }

        // Binds each type as the integer from couponTypeToInt, which is the encoding the adapters
        // write to the type column.
        internal fun __bindTypes(stmt: SQLiteStatement, firstIndex: Int, types: Collection<CouponType>) {
            var _argIndex: Int = firstIndex
            for (_item in types) {
                stmt.bindLong(_argIndex, TypeConverters.couponTypeToInt(_item).toLong())
                _argIndex++
            }
        }

        /** Runs a write statement and returns the number of changed rows. */
        internal fun __execute(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): Int {
            // The statement is closed in finally, even when bind or step throws.
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                bind(_stmt)
                // For a write, step's Boolean result is not needed; the statement has done its
                // work after one step.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Reads the connection's changed-row count after the statement has been closed, so it
            // reflects this write. updateCategories and deleteAllCoupons return Unit and ignore
            // it.
            return getTotalChangedRows(connection)
        }

        internal fun __queryCoupons(
            connection: SQLiteConnection,
            sql: String,
            bind: (SQLiteStatement) -> Unit,
        ): List<CouponEntity> {
            // Reads all matching rows into a list, without mappings, and closes the statement on
            // every path. An empty result gives an empty list, not null.
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                bind(_stmt)
                // The index lookup is done once per statement, before the first step, and every
                // row is read through the resulting array.
                val _columns: IntArray = __columnIndices(_stmt)
                val _result: MutableList<CouponEntity> = ArrayList()
                while (_stmt.step()) {
                    _result.add(__readCouponEntity(_stmt, _columns))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * First pass collects the coupon ids so their EAN mappings can be loaded at once; reset
         * rewinds the statement with its bindings kept, so the second pass reads the same rows.
         */
        @JvmStatic
        fun __queryCouponsWithMappings(
            connection: SQLiteConnection,
            sql: String,
            bind: (SQLiteStatement) -> Unit,
        ): List<CouponWithProductEanMappings> {
            // A coupon that has no mapping rows still gets an empty list, because every id is put
            // into the map before the mappings are fetched.
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                bind(_stmt)
                val _columns: IntArray = __columnIndices(_stmt)
                // The map is keyed by coupon id. It serves both as the set of ids to fetch and as
                // the place where each coupon's mappings collect.
                val _collectionProductEanMappings: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>> = ArrayMap()
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columns[0])
                    // Duplicate ids in the result, such as from the join in observeCouponsByEan,
                    // get a single list that every copy of the coupon shares.
                    if (!_collectionProductEanMappings.containsKey(_key)) {
                        _collectionProductEanMappings.put(_key, ArrayList())
                    }
                }
                _stmt.reset()
                // Runs on the same connection as the coupon query, so the read transaction the
                // caller opened covers both queries.
                __fetchRelationshipCouponProductEanMappings(connection, _collectionProductEanMappings)
                val _result: MutableList<CouponWithProductEanMappings> = ArrayList()
                while (_stmt.step()) {
                    val _tmpCoupon: CouponEntity = __readCouponEntity(_stmt, _columns)
                    val _tmpProductEanMappings: ArrayList<CouponProductEanMappingEntity> =
                        checkNotNull(_collectionProductEanMappings.get(_tmpCoupon.id))
                    _result.add(CouponWithProductEanMappings(_tmpCoupon, _tmpProductEanMappings))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Throws when any of the 40 COLUMNS is missing from the result, so every query passed to
        // the readers must return all coupon columns; the join query uses coupons.* for this
        // reason. The result follows COLUMNS order, so c[8] is the index of `type`.
        internal fun __columnIndices(stmt: SQLiteStatement): IntArray =
            COLUMNS.map { getColumnIndexOrThrow(stmt, it) }.toIntArray()

        /** Reads the row the statement stands on; c holds the indices of COLUMNS in their order. */
        internal fun __readCouponEntity(stmt: SQLiteStatement, c: IntArray): CouponEntity {
            // The local helpers index through c, which maps a COLUMNS position to the real result
            // column. For example, text(2) reads birthday_splash_url wherever it sits in the
            // SELECT.
            fun text(i: Int): String? = if (stmt.isNull(c[i])) null else stmt.getText(c[i])
            fun bool(i: Int): Boolean = stmt.getLong(c[i]).toInt() != 0
            // NULL becomes a null Long before conversion, so longToDate receives null and not 0
            // for a missing date.
            fun date(i: Int): Date? = TypeConverters.longToDate(if (stmt.isNull(c[i])) null else stmt.getLong(c[i]))
            // id, ean and categories are read with getText and no null check, and the counters are
            // read with getLong, so these columns are expected to be non-NULL.
            return CouponEntity(
                id = stmt.getText(c[0]),
                isBiocide = bool(1),
                birthdaySplashUrl = text(2),
                bonusCouponDescription = text(3),
                brandLogoUrl = text(4),
                brandName = text(5),
                campaignId = text(6),
                categories = TypeConverters.stringToIntSet(stmt.getText(c[7])),
                type = CouponType.fromValue(stmt.getLong(c[8]).toInt()),
                description = text(9),
                ean = stmt.getText(c[10]),
                hasBeenSeen = bool(11),
                imageUrl = text(12),
                isInWallet = bool(13),
                isInWalletLocal = bool(14),
                legalNote = text(15),
                loadedAt = date(16) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                localChangeDate = date(17),
                lotteryTickets = stmt.getLong(c[18]).toInt(),
                lotteryTypeId = if (stmt.isNull(c[19])) null else stmt.getLong(c[19]).toInt(),
                maxRedemptions = stmt.getLong(c[20]).toInt(),
                note = text(21),
                isOnlyOnePerWallet = bool(22),
                personalMessage = text(23),
                priority = stmt.getLong(c[24]),
                rebateExplanation = text(25),
                rebateText = text(26),
                rebateValue = text(27),
                isRedeemed = bool(28),
                redemptions = stmt.getLong(c[29]).toInt(),
                isScanned = bool(30),
                searchTexts = text(31),
                showFrom = date(32),
                showTo = date(33),
                storeLimit = text(34),
                subTitle = text(35),
                title = text(36),
                isRedeemableAtPos = bool(37),
                isRedeemableOnline = bool(38),
                isTriggerSheet = bool(39),
            )
        }

        internal fun __fetchRelationshipCouponProductEanMappings(
            connection: SQLiteConnection,
            _map: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>,
        ) {
            // The map's keys are the coupon ids to load, and the matching rows are appended to the
            // map's existing lists.
            val _keys = _map.keys
            // With no coupon rows there is nothing to look up, so no SQL is run and the map is
            // left as it is.
            if (_keys.isEmpty()) {
                return
            }
            // Too many keys for a single statement: fetch in batches
            if (_map.size > 999) {
                // recursiveFetchArrayMap splits the map into smaller maps and calls this method
                // again on each one. Each call then fits within 999 placeholders and takes the
                // IN-query path below, and rows land in the same lists because the smaller maps
                // hold the same list objects.
                recursiveFetchArrayMap(_map, true) { _tmpMap ->
                    __fetchRelationshipCouponProductEanMappings(connection, _tmpMap)
                }
                return
            }
            // One placeholder per coupon id; with ids a and b this gives "... IN (?,?)".
            val _sql: String = __inQuery(
                "SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (",
                _keys.size,
                ")",
            )
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            // The keys are bound in the map's iteration order, which matches the placeholder count
            // built from _keys.size.
            __bindTexts(_stmt, 1, _keys)
            try {
                val _itemKeyIndex: Int = getColumnIndex(_stmt, "coupon_id")
                // When the result has no coupon_id column, the method returns without adding rows,
                // and every list stays empty.
                if (_itemKeyIndex == -1) {
                    return
                }
                // Fixed positions 0 and 1 follow the order of the SELECT list above.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    // Only rows whose coupon id is a key in the map are added.
                    val _tmpRelation: ArrayList<CouponProductEanMappingEntity>? = _map[_tmpKey]
                    if (_tmpRelation != null) {
                        _tmpRelation.add(CouponProductEanMappingEntity(_stmt.getText(0), _stmt.getText(1)))
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        /** The columns of the coupons table, in the order __readCouponEntity reads them. */
        private val COLUMNS: List<String> = listOf(
            "id", "is_biocide", "birthday_splash_url", "bonus_coupon_description", "brand_logo_url",
            "brand_name", "campaign_id", "categories", "type", "description", "ean", "has_been_seen",
            "image_url", "is_in_wallet", "is_in_wallet_local", "legal_note", "loaded_at",
            "local_change_date", "lottery_tickets", "lottery_type_id", "max_redemptions", "note",
            "is_only_one_per_wallet", "personal_message", "priority", "rebate_explanation",
            "rebate_text", "rebate_value", "is_redeemed", "redemptions", "is_scanned", "search_texts",
            "show_from", "show_to", "store_limit", "sub_title", "title", "is_redeemable_at_pos",
            "is_redeemable_online", "is_trigger_sheet",
        )
    }
}
