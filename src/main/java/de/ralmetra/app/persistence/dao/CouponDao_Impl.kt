package de.ralmetra.app.persistence.dao

import androidx.collection.ArrayMap
import androidx.compose.material3.l1_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.RelationUtil
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.feature.campaign.ui.DispatchFunction
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.tracking.CouponQuery
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * Room DAO for the coupons and coupon_product_ean_mappings tables. Every method hands its SQL work
 * to performSuspending, performInTransactionSuspending or createFlow rather than touching a
 * connection directly.
 */
class CouponDao_Impl(database: AppDatabase_Impl) : CouponDao() {
    val __db: AppDatabase_Impl = database

    /**
     * The bind order must match the column list in createQuery exactly: parameter 1 is id, and
     * parameter 40 is is_trigger_sheet. Adding a column means changing both in step, and the
     * update adapter below as well.
     */
    val __insertAdapterOfCouponEntity: EntityInsertAdapter<CouponEntity> =
        object : EntityInsertAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
                statement.bindText(1, entity.id)
                // Booleans are stored as 1 or 0, which is why the queries below test values such
                // as has_been_seen=0 and is_redeemed=1.
                val _tmp = if (entity.isBiocide) 1L else 0L
                statement.bindLong(2, _tmp)
                // A null field is bound as SQL NULL, not as an empty string, so a missing value
                // stays distinguishable from an empty one.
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
                // The category list is stored as a single text value produced by the converter.
                // The result is non-null, so the column never holds NULL.
                val _tmpCategories: String =
                    TypeConverters.setToCommaSeparated(entity.categories)
                statement.bindText(8, _tmpCategories)
                // The coupon type is stored as the converter's integer code, and that code is what
                // the "type in (...)" filters compare against.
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
                // A null date is stored as NULL. Comparisons such as show_to > ? are never true
                // for NULL in SQLite, so such a coupon drops out of every date-filtered query.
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
                // Int counters are widened to Long only for binding, so no value can overflow
                // here.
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

            // With OR ABORT, a constraint violation makes the insert fail with an error. The
            // existing row is neither replaced nor silently kept.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `coupons` (`id`,`is_biocide`,`birthday_splash_url`,`bonus_coupon_description`,`brand_logo_url`,`brand_name`,`campaign_id`,`categories`,`type`,`description`,`ean`,`has_been_seen`,`image_url`,`is_in_wallet`,`is_in_wallet_local`,`legal_note`,`loaded_at`,`local_change_date`,`lottery_tickets`,`lottery_type_id`,`max_redemptions`,`note`,`is_only_one_per_wallet`,`personal_message`,`priority`,`rebate_explanation`,`rebate_text`,`rebate_value`,`is_redeemed`,`redemptions`,`is_scanned`,`search_texts`,`show_from`,`show_to`,`store_limit`,`sub_title`,`title`,`is_redeemable_at_pos`,`is_redeemable_online`,`is_trigger_sheet`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Each mapping row pairs one coupon id with one product EAN. Both values are non-null text.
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
     * Only the id is bound, so every other field of the passed entity is ignored when deleting.
     */
    val __deleteAdapterOfCouponEntity: EntityDeleteOrUpdateAdapter<CouponEntity> =
        object : EntityDeleteOrUpdateAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
                statement.bindText(1, entity.id)
            }

            override fun createQuery(): String = "DELETE FROM `coupons` WHERE `id` = ?"
        }

    /**
     * Binds the same 40 columns in the same order as the insert adapter, plus the id once more for
     * the WHERE clause.
     */
    val __updateAdapterOfCouponEntity: EntityDeleteOrUpdateAdapter<CouponEntity> =
        object : EntityDeleteOrUpdateAdapter<CouponEntity>() {
            override fun bind(statement: SQLiteStatement, entity: CouponEntity) {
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
                // Parameter 41 fills the WHERE clause. Because id is also written back to itself,
                // an update never moves a row to a new key. If no row has this id, nothing changes
                // and no error is raised.
                statement.bindText(41, entity.id)
            }

            override fun createQuery(): String =
                "UPDATE OR ABORT `coupons` SET `id` = ?,`is_biocide` = ?,`birthday_splash_url` = ?,`bonus_coupon_description` = ?,`brand_logo_url` = ?,`brand_name` = ?,`campaign_id` = ?,`categories` = ?,`type` = ?,`description` = ?,`ean` = ?,`has_been_seen` = ?,`image_url` = ?,`is_in_wallet` = ?,`is_in_wallet_local` = ?,`legal_note` = ?,`loaded_at` = ?,`local_change_date` = ?,`lottery_tickets` = ?,`lottery_type_id` = ?,`max_redemptions` = ?,`note` = ?,`is_only_one_per_wallet` = ?,`personal_message` = ?,`priority` = ?,`rebate_explanation` = ?,`rebate_text` = ?,`rebate_value` = ?,`is_redeemed` = ?,`redemptions` = ?,`is_scanned` = ?,`search_texts` = ?,`show_from` = ?,`show_to` = ?,`store_limit` = ?,`sub_title` = ?,`title` = ?,`is_redeemable_at_pos` = ?,`is_redeemable_online` = ?,`is_trigger_sheet` = ? WHERE `id` = ?"
        }

    /**
     * Placeholder order is fixed by the SQL built below: 1 is show_to (showAfter), 2 is loaded_at
     * (loadedAfter), and 3 onward are the types. For example, with two types the placeholders run
     * from 1 to 4.
     */
    override suspend fun countUnseenCoupons(
        loadedAfter: Long,
        types: Set<CouponType>,
        showAfter: Long,
    ): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")

        _stringBuilder.append("      select count(*) from coupons")
        _stringBuilder.append("\n")

        _stringBuilder.append("      where has_been_seen=0")
        _stringBuilder.append("\n")

        _stringBuilder.append("         and is_redeemed=0")
        _stringBuilder.append("\n")

        _stringBuilder.append("         and show_to > ?")
        _stringBuilder.append("\n")

        _stringBuilder.append("         and loaded_at > ?")
        _stringBuilder.append("\n")

        // An empty types set produces "type in ()", which SQLite evaluates as false, so the count
        // is 0.
        _stringBuilder.append("         and type in (")

        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")

        _stringBuilder.append("\n")

        _stringBuilder.append("    ")

        val _sql: String = _stringBuilder.toString()

        val _block = androidx.compose.foundation.d(_sql, showAfter, loadedAfter, types, 1)
        // Runs read-only and outside a transaction, which is enough for this single count query.
        return performSuspending(__db, true, false, _block)
    }

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun insertProductEanMappings(mappings: ArrayList<CouponProductEanMappingEntity>): Unit =
        performSuspending(__db, false, true, CouponDaoBlock(3, this, mappings))

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun clearCoupons(): Unit =
        performSuspending(__db, false, true, DispatchFunction(4))

    /**
     * Each id gets its own placeholder. An empty set produces "id in ()", which matches no rows.
     */
    override suspend fun deleteCouponsByIds(couponIds: Set<String>): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("delete from coupons where id in (")
        val _inputSize: Int = couponIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _block = SetArgumentsBlock(_sql, 2, couponIds)
        return performSuspending(__db, false, true, _block)
    }

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun purgeExpiredCoupons(): Int =
        performSuspending(__db, false, true, DeeplinkActionDispatcher(15))

    /**
     * Read-only but inside a transaction, so the coupons and their EAN mappings, which are read by
     * separate statements, come from one consistent snapshot.
     */
    override suspend fun getAllCoupons(): List<CouponWithProductEanMappings> =
        performSuspending(__db, true, true, androidx.compose.animation.core.k(this, 25))

    /**
     * Placeholder 1 is show_to (showAfter) and 2 onward are the types. Redeemed coupons are always
     * excluded.
     */
    override suspend fun getVisibleCouponsOfTypes(
        types: Set<CouponType>,
        showAfter: Long,
    ): List<CouponWithProductEanMappings> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")

        _stringBuilder.append("      select * from coupons")
        _stringBuilder.append("\n")

        _stringBuilder.append("      where show_to > ?")
        _stringBuilder.append("\n")

        _stringBuilder.append("         and is_redeemed=0")
        _stringBuilder.append("\n")

        _stringBuilder.append("         and type in (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")

        _stringBuilder.append("\n")

        _stringBuilder.append("    ")

        val _sql: String = _stringBuilder.toString()
        val _block = CouponSetQueryBlock(this, _sql, showAfter, types, 0)
        return performSuspending(__db, true, true, _block)
    }

    /**
     * Read-only inside a transaction, for the same reason as getAllCoupons: the coupon row and its
     * mappings are read together.
     */
    override suspend fun getCouponById(couponId: String): CouponWithProductEanMappings? =
        performSuspending(__db, true, true, CouponDaoBlock(6, this, couponId))

    override suspend fun countCouponsLoadedAfter(loadedAfter: Long): Int =
        performSuspending(__db, true, false, androidx.compose.foundation.text.e(3, loadedAfter))

    override suspend fun countCouponsLoadedBefore(loadedBefore: Long): Int =
        performSuspending(__db, true, false, androidx.compose.foundation.text.e(4, loadedBefore))

    /**
     * Unlike the visible queries, this one applies no date filter. Any redeemed coupon of a listed
     * type is returned.
     */
    override suspend fun getRedeemedCouponsOfTypes(types: Set<CouponType>): List<CouponWithProductEanMappings> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("select * from coupons where is_redeemed=1 and type in (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _block = androidx.compose.material.g_2(this, _sql, types, 13)
        return performSuspending(__db, true, true, _block)
    }

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun updateCoupon(coupon: CouponEntity): Unit =
        performSuspending(__db, false, true, CouponDaoBlock(4, this, coupon))

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun insertCouponProductEanMappings(mappings: List<CouponProductEanMappingEntity>): Unit =
        performSuspending(__db, false, true, CouponListBlock(this, mappings, 1))

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun deleteCouponProductEanMappingsByCouponId(couponId: String): Unit =
        performSuspending(__db, false, true, androidx.navigation.internal.d(couponId, 21))

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun deleteCouponProductEanMappings(mappings: List<CouponProductEanMappingEntity>): Unit =
        performSuspending(__db, false, true, CouponListBlock(this, mappings, 0))

    /**
     * Runs as a write inside a transaction.
     */
    override suspend fun deleteCouponsWithQuery(
        query: String,
        queryParams: Set<Long>,
    ): Int = performSuspending(__db, false, true, SetArgumentsBlock(query, queryParams))

    /**
     * Wrapped in a transaction so that everything the block reads or writes is applied as one
     * unit.
     */
    override suspend fun loadCouponsWithRelations(couponIds: Map<*, *>) =
        performInTransactionSuspending(__db, CouponDaoBlock(2, this, couponIds))

    /**
     * Both tables are listed so the flow re-runs when either coupons or their EAN mappings change.
     * Listing only coupons would leave stale mappings in emitted results.
     */
    override fun observeCouponsByIds(couponIds: List<String>): Flow<List<CouponWithProductEanMappings>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("select * from coupons where id in (")
        val _inputSize: Int = couponIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            __db,
            true,
            arrayOf("coupon_product_ean_mappings", "coupons"),
            androidx.compose.foundation.gestures.e(this, _sql, couponIds, 11),
        )
    }

    /**
     * Matches two groups joined by OR. The first is unredeemed coupons of the given types that are
     * still showing. The second is lottery coupons, which ignore types and is_redeemed and instead
     * require a start date, tickets and a wallet flag.
     */
    override fun observeVisibleCoupons(
        types: Set<CouponType>,
        showAfter: Long,
    ): Flow<List<CouponWithProductEanMappings>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")

        _stringBuilder.append("      select * from coupons")
        _stringBuilder.append("\n")

        _stringBuilder.append("      where ")
        _stringBuilder.append("\n")

        // Text after "--" is an SQL comment that runs to the end of the line, so the newline
        // appended after it is required. Without it, the rest of the query would be commented out.
        _stringBuilder.append("            -- \"normal\" coupons")
        _stringBuilder.append("\n")

        _stringBuilder.append("            (is_redeemed=0 ")
        _stringBuilder.append("\n")

        _stringBuilder.append("            and show_to > ? ")
        _stringBuilder.append("\n")

        _stringBuilder.append("            and type in (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // The double parenthesis closes both the IN list and the first OR group.
        _stringBuilder.append("))")

        _stringBuilder.append("\n")

        _stringBuilder.append("            or")
        _stringBuilder.append("\n")

        _stringBuilder.append("            -- active lottery coupons")
        _stringBuilder.append("\n")

        // Placeholder numbering depends on the number of types. With 3 types, show_to is 1, the
        // types are 2 to 4, show_from is 5, and the second show_to is 6.
        _stringBuilder.append("            (show_from < ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")

        _stringBuilder.append("               and show_to > ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")

        _stringBuilder.append("               and type=12 ")
        _stringBuilder.append("\n")

        _stringBuilder.append("               and lottery_tickets > 0 and is_in_wallet=1)")
        _stringBuilder.append("\n")

        _stringBuilder.append("    ")

        val _sql: String = _stringBuilder.toString()
        // The type count is passed along because the placeholders after the IN list shift by that
        // amount.
        return createFlow(
            __db,
            true,
            arrayOf("coupon_product_ean_mappings", "coupons"),
            CouponWithEanMappingsLoader(this, _sql, showAfter, types, _inputSize),
        )
    }

    /**
     * Both tables are listed so a change to either re-runs the query.
     */
    override fun observeCouponsByLotteryTicket(ticketId: Long): Flow<List<CouponWithProductEanMappings>> {
        return createFlow(
            __db,
            true,
            arrayOf("coupon_product_ean_mappings", "coupons"),
            androidx.compose.foundation.lazy.layout.c(this, ticketId, 1),
        )
    }

    /**
     * Both tables are listed so a change to either re-runs the query.
     */
    override fun observeCouponsByCampaignId(campaignId: Long): Flow<List<CouponWithProductEanMappings>> {
        return createFlow(
            __db,
            true,
            arrayOf("coupon_product_ean_mappings", "coupons"),
            l1_2(this, campaignId, 4),
        )
    }

    /**
     * Fills the lists already present in _map in place. Keys are coupon ids, and each value
     * receives that coupon's mapping rows. Keys with no matching rows keep their existing,
     * possibly empty, list.
     */
    fun __fetchRelationshipCouponProductEanMappings(
        connection: SQLiteConnection,
        _map: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>,
    ) {
        val _keys = _map.keys
        // Returning early avoids building and running an "IN ()" query when there is nothing to
        // look up.
        if (_keys.isEmpty()) {
            return
        }
        // Too many keys for a single statement: fetch in batches
        if (_map.size > 999) {
            RelationUtil.a(_map, CouponDaoBlock(5, this, connection))
            return
        }
        // From here on, at most 999 keys are left, so every key fits as its own placeholder in one
        // statement.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (")
        val _inputSize: Int = _keys.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in _keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex = _argIndex + 1
        }
        // The finally block closes the statement even when reading a row throws.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "coupon_id")
            // If the result has no coupon_id column, no rows are read and the map is left
            // untouched.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions 0 and 1 follow the order of the SELECT list above. Reordering that
            // list would swap the two fields.
            val _cursorIndexOfCouponId: Int = 0
            val _cursorIndexOfProductEan: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Only rows whose coupon id is a key in the map are added. Others are skipped
                // rather than creating new entries.
                val _tmpRelation: ArrayList<CouponProductEanMappingEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: CouponProductEanMappingEntity
                    val _tmpCouponId: String
                    _tmpCouponId = _stmt.getText(_cursorIndexOfCouponId)
                    val _tmpProductEan: String
                    _tmpProductEan = _stmt.getText(_cursorIndexOfProductEan)
                    _item_1 =
                        CouponProductEanMappingEntity(
                            _tmpCouponId,
                            _tmpProductEan,
                        )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists both tables, so the flow re-emits when the coupon or any of its mappings change.
     */
    fun observeCoupon(timestamp: Long, couponId: String) =
        createFlow(
            __db,
            true,
            arrayOf("coupon_product_ean_mappings", "coupons"),
            CouponQuery(this, couponId, timestamp),
        )
}
