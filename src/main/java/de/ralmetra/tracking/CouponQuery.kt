/*
 * Serves two unrelated jobs behind one untyped function, chosen by kind. Kinds 0 and 1 write a
 * component id and name into an EventBuilder given as input. Any other kind runs a coupon lookup
 * on a SQLiteConnection given as input and returns the matching coupons with their EAN mappings.
 * The two constructors fill the same four fields with different types, so invoke casts dao and ean
 * back, and each branch works only with the fields its constructor set. The query branch reads the
 * result set twice: once to gather coupon ids, then again to build entities once the DAO has been
 * handed those ids.
 */
package de.ralmetra.tracking

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.dao.CouponDao_Impl
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import java.util.Date

// kind 0 and 1 fill a component event, kind 2 runs the coupon query for an EAN
class CouponQuery : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The second constructor always sets 2, while the first passes
     * the caller's value through.
     */
    val kind: Int
    /**
     * Written as decimal text for kinds 0 and 1. In the query it is the bound compared with
     * show_to, and only coupons whose show_to is strictly greater are kept, so a show_to equal to
     * the bound is excluded.
     */
    val showTo: Long
    /**
     * Holds the AEMTrackingContext from the first constructor or the CouponDao_Impl from the
     * second. It is typed Any so both fit, and invoke casts it back.
     */
    val dao: Any
    /**
     * Holds the TrackingContext from the first constructor or the product EAN String from the
     * second, cast back the same way in invoke.
     */
    val ean: Any

    /**
     * Event form. kind should be 0 or 1, because any other value sends invoke into the query
     * branch, whose casts expect the second constructor's types.
     */
    constructor(showTo: Long, aemContext: AEMTrackingContext, context: TrackingContext, kind: Int) {
        this.kind = kind
        this.showTo = showTo
        this.dao = aemContext
        this.ean = context
    }

    /**
     * Query form: invoke must then receive a SQLiteConnection and returns a MutableList of
     * CouponWithProductEanMappings.
     */
    constructor(dao: CouponDao_Impl, ean: String, showTo: Long) {
        this.kind = 2
        this.dao = dao
        this.ean = ean
        this.showTo = showTo
    }

    /**
     * Returns Unit for kinds 0 and 1 and the coupon list otherwise. The expected type of input
     * depends on kind, and a mismatch fails at the cast with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Both casts succeed only for objects built with the first constructor.
                val aemContext = dao as AEMTrackingContext
                val context = ean as TrackingContext
                val event = input as EventBuilder
                event.putString("id", showTo.toString(10))
                // The second cast requires the ComponentInfo subtype; any other AEMTrackingContext
                // throws here, after id is already written.
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
            1 -> {
                // Same steps and keys as kind 0.
                val aemContext = dao as AEMTrackingContext
                val context = ean as TrackingContext
                val event = input as EventBuilder
                event.putString("id", showTo.toString(10))
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
            else -> {
                val dao = this.dao as CouponDao_Impl
                val ean = this.ean as String
                val connection = input as SQLiteConnection
                // Takes two positional parameters: the EAN matched against product_ean and the
                // bound compared with show_to, and it leaves out redeemed coupons. The join yields
                // one row for each matching mapping row of a coupon.
                val _sql: String =
                    "\n" +
                            "      select coupons.* from coupons\n" +
                            "      join coupon_product_ean_mappings on id=coupon_id\n" +
                            "      where product_ean=?\n" +
                            "         and show_to > ?\n" +
                            "         and is_redeemed=0\n" +
                            "    "
                // The finally block closes the statement whether the reads succeed or throw.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    // SQLite parameters are numbered from 1, so ean goes to slot 1 and showTo to
                    // slot 2.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, ean )
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, showTo)
                    // Column positions are looked up by name once, before any step, so a missing
                    // column throws before any row is read; the surrounding try still closes the
                    // statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfIsBiocide: Int = getColumnIndexOrThrow(_stmt, "is_biocide")
                    val _columnIndexOfBirthdaySplashUrl: Int =
                        getColumnIndexOrThrow(_stmt, "birthday_splash_url")
                    val _columnIndexOfBonusCouponDescription: Int =
                        getColumnIndexOrThrow(_stmt, "bonus_coupon_description")
                    val _columnIndexOfBrandLogoUrl: Int = getColumnIndexOrThrow(_stmt, "brand_logo_url")
                    val _columnIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
                    val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
                    val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
                    val _columnIndexOfHasBeenSeen: Int = getColumnIndexOrThrow(_stmt, "has_been_seen")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfIsInWallet: Int = getColumnIndexOrThrow(_stmt, "is_in_wallet")
                    val _columnIndexOfIsInWalletLocal: Int = getColumnIndexOrThrow(_stmt, "is_in_wallet_local")
                    val _columnIndexOfLegalNote: Int = getColumnIndexOrThrow(_stmt, "legal_note")
                    val _columnIndexOfLoadedAt: Int = getColumnIndexOrThrow(_stmt, "loaded_at")
                    val _columnIndexOfLocalChangeDate: Int = getColumnIndexOrThrow(_stmt, "local_change_date")
                    val _columnIndexOfLotteryTickets: Int = getColumnIndexOrThrow(_stmt, "lottery_tickets")
                    val _columnIndexOfLotteryTypeId: Int = getColumnIndexOrThrow(_stmt, "lottery_type_id")
                    val _columnIndexOfMaxRedemptions: Int = getColumnIndexOrThrow(_stmt, "max_redemptions")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                    val _columnIndexOfIsOnlyOnePerWallet: Int = getColumnIndexOrThrow(_stmt, "is_only_one_per_wallet")
                    val _columnIndexOfPersonalMessage: Int = getColumnIndexOrThrow(_stmt, "personal_message")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfRebateExplanation: Int = getColumnIndexOrThrow(_stmt, "rebate_explanation")
                    val _columnIndexOfRebateText: Int = getColumnIndexOrThrow(_stmt, "rebate_text")
                    val _columnIndexOfRebateValue: Int = getColumnIndexOrThrow(_stmt, "rebate_value")
                    val _columnIndexOfIsRedeemed: Int = getColumnIndexOrThrow(_stmt, "is_redeemed")
                    val _columnIndexOfRedemptions: Int = getColumnIndexOrThrow(_stmt, "redemptions")
                    val _columnIndexOfIsScanned: Int = getColumnIndexOrThrow(_stmt, "is_scanned")
                    val _columnIndexOfSearchTexts: Int = getColumnIndexOrThrow(_stmt, "search_texts")
                    val _columnIndexOfShowFrom: Int = getColumnIndexOrThrow(_stmt, "show_from")
                    val _columnIndexOfShowTo: Int = getColumnIndexOrThrow(_stmt, "show_to")
                    val _columnIndexOfStoreLimit: Int = getColumnIndexOrThrow(_stmt, "store_limit")
                    val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "sub_title")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfIsRedeemableAtPos: Int = getColumnIndexOrThrow(_stmt, "is_redeemable_at_pos")
                    val _columnIndexOfIsRedeemableOnline: Int = getColumnIndexOrThrow(_stmt, "is_redeemable_online")
                    val _columnIndexOfIsTriggerSheet: Int = getColumnIndexOrThrow(_stmt, "is_trigger_sheet")
                    // Maps each coupon id to the list meant for its EAN mappings. The first pass
                    // adds every key with an empty list.
                    val _collectionProductEanMappings:
                    ArrayMap<String, ArrayList<CouponProductEanMappingEntity>> = ArrayMap()
                    // First pass collects the coupon ids so their EAN mappings can be loaded at once
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(_columnIndexOfId)
                        // A repeated id keeps the list created for its first occurrence.
                        if (!_collectionProductEanMappings.containsKey(_key)) {
                            _collectionProductEanMappings.put(_key, ArrayList())
                        }
                    }
                    // Rewinds the statement so the second loop sees the same rows again. Bound
                    // parameter values survive a reset, so no rebind is needed.
                    _stmt.reset()
                    // Must run between the two passes: the first pass supplies the keys, and the
                    // second pass takes each coupon's list out of this same map.
                    dao.loadProductEanMappings(connection, _collectionProductEanMappings)
                    // Stays empty when no row matches. The id map is then empty too, and an empty
                    // list is returned.
                    val _result: MutableList<CouponWithProductEanMappings> = ArrayList()
                    // Each row becomes one CouponEntity paired with its mapping list, in the order
                    // the query returns rows.
                    while (_stmt.step()) {
                        val _item: CouponEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpIsBiocide: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers and any non-zero value counts as
                        // true, so 1 gives true and 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfIsBiocide).toInt()
                        _tmpIsBiocide = _tmp != 0
                        // Nullable text columns are checked with isNull first, and NULL becomes a
                        // Kotlin null without a read.
                        val _tmpBirthdaySplashUrl: String?
                        if (_stmt.isNull(_columnIndexOfBirthdaySplashUrl)) {
                            _tmpBirthdaySplashUrl = null
                        } else {
                            _tmpBirthdaySplashUrl = _stmt.getText(_columnIndexOfBirthdaySplashUrl)
                        }
                        val _tmpBonusCouponDescription: String?
                        if (_stmt.isNull(_columnIndexOfBonusCouponDescription)) {
                            _tmpBonusCouponDescription = null
                        } else {
                            _tmpBonusCouponDescription = _stmt.getText(_columnIndexOfBonusCouponDescription)
                        }
                        val _tmpBrandLogoUrl: String?
                        if (_stmt.isNull(_columnIndexOfBrandLogoUrl)) {
                            _tmpBrandLogoUrl = null
                        } else {
                            _tmpBrandLogoUrl = _stmt.getText(_columnIndexOfBrandLogoUrl)
                        }
                        val _tmpBrandName: String?
                        if (_stmt.isNull(_columnIndexOfBrandName)) {
                            _tmpBrandName = null
                        } else {
                            _tmpBrandName = _stmt.getText(_columnIndexOfBrandName)
                        }
                        val _tmpCampaignId: String?
                        if (_stmt.isNull(_columnIndexOfCampaignId)) {
                            _tmpCampaignId = null
                        } else {
                            _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
                        }
                        val _tmpCategories: Set<Int>
                        val _tmp_1: String
                        // categories is read without a NULL check, so it is treated as required
                        // text and turned into a Set<Int> by TypeConverters.stringToIntSet.
                        _tmp_1 = _stmt.getText(_columnIndexOfCategories)
                        _tmpCategories = TypeConverters.stringToIntSet(_tmp_1)
                        val _tmpType: CouponType
                        val _tmp_2: Int
                        // The stored integer is narrowed to Int and mapped to a CouponType by
                        // CouponType.fromValue.
                        _tmp_2 = _stmt.getLong(_columnIndexOfType).toInt()
                        _tmpType = de.ralmetra.app.android.models.coupon.CouponType.fromValue(_tmp_2)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpEan: String
                        // ean is read without a NULL check, as required text.
                        _tmpEan = _stmt.getText(_columnIndexOfEan)
                        val _tmpHasBeenSeen: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfHasBeenSeen).toInt()
                        _tmpHasBeenSeen = _tmp_3 != 0
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpIsInWallet: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfIsInWallet).toInt()
                        _tmpIsInWallet = _tmp_4 != 0
                        val _tmpIsInWalletLocal: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsInWalletLocal).toInt()
                        _tmpIsInWalletLocal = _tmp_5 != 0
                        val _tmpLegalNote: String?
                        if (_stmt.isNull(_columnIndexOfLegalNote)) {
                            _tmpLegalNote = null
                        } else {
                            _tmpLegalNote = _stmt.getText(_columnIndexOfLegalNote)
                        }
                        val _tmpLoadedAt: Date?
                        val _tmp_6: Long?
                        if (_stmt.isNull(_columnIndexOfLoadedAt)) {
                            _tmp_6 = null
                        } else {
                            // Dates are stored as Long values. A NULL stays null before
                            // TypeConverters.longToDate converts it.
                            _tmp_6 = _stmt.getLong(_columnIndexOfLoadedAt)
                        }
                        _tmpLoadedAt = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_6)
                        // loaded_at must yield a date. If the conversion gives null, the whole
                        // invoke throws, the partly built list is dropped and the finally block
                        // still closes the statement.
                        if (_tmpLoadedAt == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        }
                        val _tmpLocalChangeDate: Date?
                        val _tmp_7: Long?
                        if (_stmt.isNull(_columnIndexOfLocalChangeDate)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getLong(_columnIndexOfLocalChangeDate)
                        }
                        // Unlike loaded_at, a null local_change_date is passed on as null.
                        _tmpLocalChangeDate = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_7)
                        val _tmpLotteryTickets: Int
                        // Int columns use getLong(...).toInt(), which keeps only the low 32 bits:
                        // a stored 4294967301, that is 4294967296 plus 5, comes back as 5.
                        _tmpLotteryTickets = _stmt.getLong(_columnIndexOfLotteryTickets).toInt()
                        val _tmpLotteryTypeId: Int?
                        if (_stmt.isNull(_columnIndexOfLotteryTypeId)) {
                            _tmpLotteryTypeId = null
                        } else {
                            // lottery_type_id is the only Int field here that may be NULL.
                            _tmpLotteryTypeId = _stmt.getLong(_columnIndexOfLotteryTypeId).toInt()
                        }
                        val _tmpMaxRedemptions: Int
                        _tmpMaxRedemptions = _stmt.getLong(_columnIndexOfMaxRedemptions).toInt()
                        val _tmpNote: String?
                        if (_stmt.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = _stmt.getText(_columnIndexOfNote)
                        }
                        val _tmpIsOnlyOnePerWallet: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsOnlyOnePerWallet).toInt()
                        _tmpIsOnlyOnePerWallet = _tmp_8 != 0
                        val _tmpPersonalMessage: String?
                        if (_stmt.isNull(_columnIndexOfPersonalMessage)) {
                            _tmpPersonalMessage = null
                        } else {
                            _tmpPersonalMessage = _stmt.getText(_columnIndexOfPersonalMessage)
                        }
                        val _tmpPriority: Long
                        // priority is kept as a Long, without narrowing.
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority)
                        val _tmpRebateExplanation: String?
                        if (_stmt.isNull(_columnIndexOfRebateExplanation)) {
                            _tmpRebateExplanation = null
                        } else {
                            _tmpRebateExplanation = _stmt.getText(_columnIndexOfRebateExplanation)
                        }
                        val _tmpRebateText: String?
                        if (_stmt.isNull(_columnIndexOfRebateText)) {
                            _tmpRebateText = null
                        } else {
                            _tmpRebateText = _stmt.getText(_columnIndexOfRebateText)
                        }
                        val _tmpRebateValue: String?
                        if (_stmt.isNull(_columnIndexOfRebateValue)) {
                            _tmpRebateValue = null
                        } else {
                            _tmpRebateValue = _stmt.getText(_columnIndexOfRebateValue)
                        }
                        val _tmpIsRedeemed: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRedeemed).toInt()
                        _tmpIsRedeemed = _tmp_9 != 0
                        val _tmpRedemptions: Int
                        _tmpRedemptions = _stmt.getLong(_columnIndexOfRedemptions).toInt()
                        val _tmpIsScanned: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsScanned).toInt()
                        _tmpIsScanned = _tmp_10 != 0
                        val _tmpSearchTexts: String?
                        if (_stmt.isNull(_columnIndexOfSearchTexts)) {
                            _tmpSearchTexts = null
                        } else {
                            _tmpSearchTexts = _stmt.getText(_columnIndexOfSearchTexts)
                        }
                        val _tmpShowFrom: Date?
                        val _tmp_11: Long?
                        if (_stmt.isNull(_columnIndexOfShowFrom)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _stmt.getLong(_columnIndexOfShowFrom)
                        }
                        // show_from and show_to may be NULL and then stay null after conversion.
                        // Rows this query returns always have a non-null show_to, because
                        // comparing NULL with the bound fails the where clause.
                        _tmpShowFrom = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_11)
                        val _tmpShowTo: Date?
                        val _tmp_12: Long?
                        if (_stmt.isNull(_columnIndexOfShowTo)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getLong(_columnIndexOfShowTo)
                        }
                        _tmpShowTo = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_12)
                        val _tmpStoreLimit: String?
                        if (_stmt.isNull(_columnIndexOfStoreLimit)) {
                            _tmpStoreLimit = null
                        } else {
                            _tmpStoreLimit = _stmt.getText(_columnIndexOfStoreLimit)
                        }
                        val _tmpSubTitle: String?
                        if (_stmt.isNull(_columnIndexOfSubTitle)) {
                            _tmpSubTitle = null
                        } else {
                            _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpIsRedeemableAtPos: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _stmt.getLong(_columnIndexOfIsRedeemableAtPos).toInt()
                        _tmpIsRedeemableAtPos = _tmp_13 != 0
                        val _tmpIsRedeemableOnline: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _stmt.getLong(_columnIndexOfIsRedeemableOnline).toInt()
                        _tmpIsRedeemableOnline = _tmp_14 != 0
                        val _tmpIsTriggerSheet: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _stmt.getLong(_columnIndexOfIsTriggerSheet).toInt()
                        _tmpIsTriggerSheet = _tmp_15 != 0
                        // Arguments are positional, so their order must follow CouponEntity's
                        // constructor. Swapping two values of the same type, such as title and
                        // sub_title, would still compile.
                        _item = CouponEntity(_tmpId, _tmpIsBiocide, _tmpBirthdaySplashUrl,
                            _tmpBonusCouponDescription, _tmpBrandLogoUrl, _tmpBrandName, _tmpCampaignId,
                            _tmpCategories, _tmpType, _tmpDescription, _tmpEan, _tmpHasBeenSeen,
                            _tmpImageUrl, _tmpIsInWallet, _tmpIsInWalletLocal, _tmpLegalNote, _tmpLoadedAt,
                            _tmpLocalChangeDate, _tmpLotteryTickets, _tmpLotteryTypeId, _tmpMaxRedemptions,
                            _tmpNote, _tmpIsOnlyOnePerWallet, _tmpPersonalMessage, _tmpPriority,
                            _tmpRebateExplanation, _tmpRebateText, _tmpRebateValue, _tmpIsRedeemed,
                            _tmpRedemptions, _tmpIsScanned, _tmpSearchTexts, _tmpShowFrom, _tmpShowTo,
                            _tmpStoreLimit, _tmpSubTitle, _tmpTitle, _tmpIsRedeemableAtPos,
                            _tmpIsRedeemableOnline, _tmpIsTriggerSheet)
                        val _tmpProductEanMappingsCollection: ArrayList<CouponProductEanMappingEntity>
                        val _key_1: String?
                        _key_1 = _stmt.getText(_columnIndexOfId)
                        // Every id read here was added as a key in the first pass, which is what
                        // the !! relies on. Rows that share an id get the same list object.
                        _tmpProductEanMappingsCollection = _collectionProductEanMappings.get(_key_1)!!
                        _result.add(
                            CouponWithProductEanMappings(_item,
                                _tmpProductEanMappingsCollection))
                    }
                    // Returns from invoke directly, so only kinds 0 and 1 reach the Unit at the
                    // end.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
        return Unit
    }
}
