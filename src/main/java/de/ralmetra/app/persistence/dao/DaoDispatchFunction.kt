/*
 * Routes one single-argument function object to one of many bodies chosen by opcode, so database
 * work, a tracking call and a Compose drawing callback can all be passed around as plain lambdas.
 * Each instance fixes opcode, target and argument when it is built, and invoke then casts target
 * to the receiver a branch expects, argument to the data that branch needs, and p1 to the value
 * the caller supplies, which is usually the open SQLiteConnection. Many database branches hand
 * their data to an insert, delete or upsert adapter on the target and return Unit, while the
 * id-returning inserts yield the adapter's result. If the opcode does not match the types of
 * target or argument, the first cast in the branch throws ClassCastException.
 */
package de.ralmetra.app.persistence.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.persistence.model.LegalsEntity
import de.ralmetra.app.persistence.model.PodcastEntity
import de.ralmetra.app.persistence.model.PolicyEntity
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import de.ralmetra.app.persistence.model.SearchDataEntity
import de.ralmetra.app.persistence.model.ShoppingListEntity
import de.ralmetra.app.persistence.model.UserProfileEntity
import de.ralmetra.tracking.RealtimeTracking
import de.ralmetra.tracking.event.EventBuilder
import kotlinx.collections.immutable.PersistentList
import java.util.Date
import kotlin.coroutines.Continuation

// One Function1 shared by several call sites; opcode selects the body that runs.
class DaoDispatchFunction(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts to generic types such as ArrayList<ContentCategoryMappingEntity> are unchecked at
     * runtime: only the outer class is verified, so a list holding the wrong element type gets
     * past the cast and fails later inside the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Opcodes 0 through 17 have explicit branches. Any other value, including a negative one,
        // falls to the gradient-drawing else branch, so an unexpected opcode fails there on the
        // cast of target rather than at the when.
        return when (opcode) {
            // Inserts the whole list of category mappings in one adapter call, on the connection
            // passed as p1.
            0 -> {
                (target as ContentDao_Impl).__insertAdapterOfContentCategoryMappingEntity.insert(
                    p1 as SQLiteConnection,
                    argument as ArrayList<ContentCategoryMappingEntity>
                )
                // Unit is given explicitly so the branch has a value; whatever the insert adapter
                // returns is not used.
                Unit
            }
            // Unlike branch 0, the value of insertAndReturnId is the branch's result, so the
            // caller receives the new row id of the content entity as a Long.
            1 -> {
                (target as ContentDao_Impl).__insertAdapterOfContentEntity.insertAndReturnId(
                    p1 as SQLiteConnection,
                    argument as ContentEntity
                )
            }
            // Calls the suspend method updateProductMappings through its function reference, which
            // takes the continuation as an extra last parameter. Here p1 is that Continuation, not
            // a connection, and the returned value may be the coroutine suspension marker rather
            // than a finished result.
            2 -> {
                (CouponDao::updateProductMappings as (CouponDao, Map<String, List<String>>, Continuation<Any?>) -> Any?)(
                    target as CouponDao_Impl,
                    argument as Map<String, List<String>>,
                    p1 as Continuation<Any?>
                )
            }
            // Deletes every coupon in the list through the delete adapter; the affected-row count
            // that handleMultiple produces is discarded.
            3 -> {
                (target as CouponDao_Impl).__deleteAdapterOfCouponEntity.handleMultiple(
                    p1 as SQLiteConnection,
                    argument as ArrayList<CouponEntity>
                )
                Unit
            }
            // Inserts a single coupon rather than a list, and no row id comes back because the
            // branch ends in Unit.
            4 -> {
                (target as CouponDao_Impl).__insertAdapterOfCouponEntity.insert(
                    p1 as SQLiteConnection,
                    argument as CouponEntity
                )
                Unit
            }
            // The roles are swapped here: argument is the connection captured at construction, and
            // p1 is the id-keyed map that the loader works on. Results reach the caller only
            // through that map, as branch 6 shows when it reads its own map back after the same
            // call.
            5 -> {
                (target as CouponDao_Impl).loadProductEanMappings(
                    argument as SQLiteConnection,
                    p1 as ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>
                )
                Unit
            }
            // Looks up one coupon by EAN together with its product EAN mappings. argument is the
            // EAN and p1 is the connection, and the result is null when no row matches.
            6 -> {
                // Both placeholders take the same EAN: the first matches it exactly, the second
                // through LIKE. Each underscore in a LIKE pattern stands for exactly one
                // character, so a stored ean also matches when the searched value sits at a fixed
                // position with fixed-length padding on both sides. For example, the four leading
                // underscores mean the searched digits must start at the fifth character.
                val _sql: String = "\n      select * from coupons\n      where ean=?\n         or ean like '____' || ? || '_________________'\n    "
                // The SQL is compiled on the connection passed as p1; this branch uses the
                // connection directly rather than through an adapter.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // argument is cast to String once here, and the second bind reuses it through
                    // Kotlin's smart cast, so a non-String argument fails before any row is read.
                    _stmt.bindText(_argIndex, argument as String)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    // Column positions are resolved by name once, before reading.
                    // getColumnIndexOrThrow throws if select * lacks one of these columns, so a
                    // schema mismatch fails here rather than halfway through building a row.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfIsBiocide: Int = getColumnIndexOrThrow(_stmt, "is_biocide")
                    val _cursorIndexOfBirthdaySplashUrl: Int = getColumnIndexOrThrow(_stmt, "birthday_splash_url")
                    val _cursorIndexOfBonusCouponDescription: Int = getColumnIndexOrThrow(_stmt, "bonus_coupon_description")
                    val _cursorIndexOfBrandLogoUrl: Int = getColumnIndexOrThrow(_stmt, "brand_logo_url")
                    val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
                    val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
                    val _cursorIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _cursorIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
                    val _cursorIndexOfHasBeenSeen: Int = getColumnIndexOrThrow(_stmt, "has_been_seen")
                    val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _cursorIndexOfIsInWallet: Int = getColumnIndexOrThrow(_stmt, "is_in_wallet")
                    val _cursorIndexOfIsInWalletLocal: Int = getColumnIndexOrThrow(_stmt, "is_in_wallet_local")
                    val _cursorIndexOfLegalNote: Int = getColumnIndexOrThrow(_stmt, "legal_note")
                    val _cursorIndexOfLoadedAt: Int = getColumnIndexOrThrow(_stmt, "loaded_at")
                    val _cursorIndexOfLocalChangeDate: Int = getColumnIndexOrThrow(_stmt, "local_change_date")
                    val _cursorIndexOfLotteryTickets: Int = getColumnIndexOrThrow(_stmt, "lottery_tickets")
                    val _cursorIndexOfLotteryTypeId: Int = getColumnIndexOrThrow(_stmt, "lottery_type_id")
                    val _cursorIndexOfMaxRedemptions: Int = getColumnIndexOrThrow(_stmt, "max_redemptions")
                    val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                    val _cursorIndexOfIsOnlyOnePerWallet: Int = getColumnIndexOrThrow(_stmt, "is_only_one_per_wallet")
                    val _cursorIndexOfPersonalMessage: Int = getColumnIndexOrThrow(_stmt, "personal_message")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _cursorIndexOfRebateExplanation: Int = getColumnIndexOrThrow(_stmt, "rebate_explanation")
                    val _cursorIndexOfRebateText: Int = getColumnIndexOrThrow(_stmt, "rebate_text")
                    val _cursorIndexOfRebateValue: Int = getColumnIndexOrThrow(_stmt, "rebate_value")
                    val _cursorIndexOfIsRedeemed: Int = getColumnIndexOrThrow(_stmt, "is_redeemed")
                    val _cursorIndexOfRedemptions: Int = getColumnIndexOrThrow(_stmt, "redemptions")
                    val _cursorIndexOfIsScanned: Int = getColumnIndexOrThrow(_stmt, "is_scanned")
                    val _cursorIndexOfSearchTexts: Int = getColumnIndexOrThrow(_stmt, "search_texts")
                    val _cursorIndexOfShowFrom: Int = getColumnIndexOrThrow(_stmt, "show_from")
                    val _cursorIndexOfShowTo: Int = getColumnIndexOrThrow(_stmt, "show_to")
                    val _cursorIndexOfStoreLimit: Int = getColumnIndexOrThrow(_stmt, "store_limit")
                    val _cursorIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "sub_title")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _cursorIndexOfIsRedeemableAtPos: Int = getColumnIndexOrThrow(_stmt, "is_redeemable_at_pos")
                    val _cursorIndexOfIsRedeemableOnline: Int = getColumnIndexOrThrow(_stmt, "is_redeemable_online")
                    val _cursorIndexOfIsTriggerSheet: Int = getColumnIndexOrThrow(_stmt, "is_trigger_sheet")
                    // First pass collects the coupon ids so their product EAN mappings can be loaded in one go.
                    val _collectionProducts: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>> = ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>(0)
                    // The loop walks every matching row, although only the first one is turned
                    // into a result below; an id repeated across rows gets a single map entry
                    // because of the containsKey check.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_cursorIndexOfId)
                        if (!_collectionProducts.containsKey(_tmpKey)) {
                            // Each id maps to a fresh empty list for the loader to fill, so a
                            // coupon with no mappings keeps an empty list.
                            _collectionProducts.put(_tmpKey, ArrayList<CouponProductEanMappingEntity>())
                        }
                    }
                    // reset rewinds the statement to before its first row and keeps the bound
                    // values, so the step below reads the first matching row again after the loop
                    // used them all up.
                    _stmt.reset()
                    (target as CouponDao_Impl).loadProductEanMappings(p1, _collectionProducts)
                    // _result is assigned exactly once in one of the two branches below, which is
                    // why it can be a val declared without a value.
                    val _result: CouponWithProductEanMappings?
                    if (_stmt.step()) {
                        val _tmpCoupon: CouponEntity
                        val _tmpId: String
                        // Non-null text columns such as id are read with getText directly;
                        // nullable ones are checked with isNull first.
                        _tmpId = _stmt.getText(_cursorIndexOfId)
                        val _tmpIsBiocide: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so flags are stored as integers and read
                        // with getLong. Any non-zero value counts as true: 1 and 2 both give true,
                        // and 0 gives false.
                        _tmp = _stmt.getLong(_cursorIndexOfIsBiocide).toInt()
                        _tmpIsBiocide = _tmp != 0
                        val _tmpBirthdaySplashUrl: String?
                        if (_stmt.isNull(_cursorIndexOfBirthdaySplashUrl)) {
                            _tmpBirthdaySplashUrl = null
                        } else {
                            _tmpBirthdaySplashUrl = _stmt.getText(_cursorIndexOfBirthdaySplashUrl)
                        }
                        val _tmpBonusCouponDescription: String?
                        if (_stmt.isNull(_cursorIndexOfBonusCouponDescription)) {
                            _tmpBonusCouponDescription = null
                        } else {
                            _tmpBonusCouponDescription = _stmt.getText(_cursorIndexOfBonusCouponDescription)
                        }
                        val _tmpBrandLogoUrl: String?
                        if (_stmt.isNull(_cursorIndexOfBrandLogoUrl)) {
                            _tmpBrandLogoUrl = null
                        } else {
                            _tmpBrandLogoUrl = _stmt.getText(_cursorIndexOfBrandLogoUrl)
                        }
                        val _tmpBrandName: String?
                        if (_stmt.isNull(_cursorIndexOfBrandName)) {
                            _tmpBrandName = null
                        } else {
                            _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName)
                        }
                        val _tmpCampaignId: String?
                        if (_stmt.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null
                        } else {
                            _tmpCampaignId = _stmt.getText(_cursorIndexOfCampaignId)
                        }
                        val _tmpCategories: Set<Int>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_cursorIndexOfCategories)
                        // categories is stored as one text column and turned into a set of ints by
                        // TypeConverters.stringToIntSet; the text format is defined by that
                        // converter.
                        _tmpCategories = TypeConverters.stringToIntSet(_tmp_1)
                        val _tmpType: CouponType
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_cursorIndexOfType).toInt()
                        // The type column holds an integer code that
                        // CouponType.Companion.fromValue maps back to a CouponType; what happens
                        // for an unknown code is up to that function.
                        _tmpType = CouponType.Companion.fromValue(_tmp_2)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                        }
                        val _tmpEan: String
                        _tmpEan = _stmt.getText(_cursorIndexOfEan)
                        val _tmpHasBeenSeen: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_cursorIndexOfHasBeenSeen).toInt()
                        _tmpHasBeenSeen = _tmp_3 != 0
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                        }
                        val _tmpIsInWallet: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_cursorIndexOfIsInWallet).toInt()
                        _tmpIsInWallet = _tmp_4 != 0
                        val _tmpIsInWalletLocal: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_cursorIndexOfIsInWalletLocal).toInt()
                        _tmpIsInWalletLocal = _tmp_5 != 0
                        val _tmpLegalNote: String?
                        if (_stmt.isNull(_cursorIndexOfLegalNote)) {
                            _tmpLegalNote = null
                        } else {
                            _tmpLegalNote = _stmt.getText(_cursorIndexOfLegalNote)
                        }
                        val _tmpLoadedAt: Date
                        val _tmp_6: Long?
                        if (_stmt.isNull(_cursorIndexOfLoadedAt)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getLong(_cursorIndexOfLoadedAt)
                        }
                        // loaded_at is required: a NULL column, or a converter result of null,
                        // throws IllegalStateException instead of building a coupon without a load
                        // date.
                        _tmpLoadedAt = TypeConverters.longToDate(_tmp_6)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val _tmpLocalChangeDate: Date?
                        val _tmp_7: Long?
                        if (_stmt.isNull(_cursorIndexOfLocalChangeDate)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getLong(_cursorIndexOfLocalChangeDate)
                        }
                        // local_change_date may stay null, so the converter's null result is kept
                        // as it is, unlike loaded_at above.
                        _tmpLocalChangeDate = TypeConverters.longToDate(_tmp_7)
                        val _tmpLotteryTickets: Int
                        val _tmp_8: Long
                        _tmp_8 = _stmt.getLong(_cursorIndexOfLotteryTickets)
                        // Counts are stored as 64-bit integers and narrowed with toInt, which
                        // keeps only the low 32 bits; a stored 4294967297 would become 1.
                        _tmpLotteryTickets = _tmp_8.toInt()
                        val _tmpLotteryTypeId: Int?
                        val _tmp_9: Long?
                        if (_stmt.isNull(_cursorIndexOfLotteryTypeId)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getLong(_cursorIndexOfLotteryTypeId)
                        }
                        // The safe call keeps a NULL column as null instead of turning it into 0.
                        _tmpLotteryTypeId = _tmp_9?.toInt()
                        val _tmpMaxRedemptions: Int
                        val _tmp_10: Long
                        _tmp_10 = _stmt.getLong(_cursorIndexOfMaxRedemptions)
                        _tmpMaxRedemptions = _tmp_10.toInt()
                        val _tmpNote: String?
                        if (_stmt.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = _stmt.getText(_cursorIndexOfNote)
                        }
                        val _tmpIsOnlyOnePerWallet: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_cursorIndexOfIsOnlyOnePerWallet).toInt()
                        _tmpIsOnlyOnePerWallet = _tmp_11 != 0
                        val _tmpPersonalMessage: String?
                        if (_stmt.isNull(_cursorIndexOfPersonalMessage)) {
                            _tmpPersonalMessage = null
                        } else {
                            _tmpPersonalMessage = _stmt.getText(_cursorIndexOfPersonalMessage)
                        }
                        val _tmpPriority: Long
                        // priority keeps the full Long width, unlike the counts that are narrowed
                        // to Int.
                        _tmpPriority = _stmt.getLong(_cursorIndexOfPriority)
                        val _tmpRebateExplanation: String?
                        if (_stmt.isNull(_cursorIndexOfRebateExplanation)) {
                            _tmpRebateExplanation = null
                        } else {
                            _tmpRebateExplanation = _stmt.getText(_cursorIndexOfRebateExplanation)
                        }
                        val _tmpRebateText: String?
                        if (_stmt.isNull(_cursorIndexOfRebateText)) {
                            _tmpRebateText = null
                        } else {
                            _tmpRebateText = _stmt.getText(_cursorIndexOfRebateText)
                        }
                        val _tmpRebateValue: String?
                        if (_stmt.isNull(_cursorIndexOfRebateValue)) {
                            _tmpRebateValue = null
                        } else {
                            _tmpRebateValue = _stmt.getText(_cursorIndexOfRebateValue)
                        }
                        val _tmpIsRedeemed: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_cursorIndexOfIsRedeemed).toInt()
                        _tmpIsRedeemed = _tmp_12 != 0
                        val _tmpRedemptions: Int
                        val _tmp_13: Long
                        _tmp_13 = _stmt.getLong(_cursorIndexOfRedemptions)
                        _tmpRedemptions = _tmp_13.toInt()
                        val _tmpIsScanned: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _stmt.getLong(_cursorIndexOfIsScanned).toInt()
                        _tmpIsScanned = _tmp_14 != 0
                        val _tmpSearchTexts: String?
                        if (_stmt.isNull(_cursorIndexOfSearchTexts)) {
                            _tmpSearchTexts = null
                        } else {
                            _tmpSearchTexts = _stmt.getText(_cursorIndexOfSearchTexts)
                        }
                        val _tmpShowFrom: Date?
                        val _tmp_15: Long?
                        if (_stmt.isNull(_cursorIndexOfShowFrom)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _stmt.getLong(_cursorIndexOfShowFrom)
                        }
                        // show_from and show_to are each optional, so either bound of the coupon
                        // may come back as null.
                        _tmpShowFrom = TypeConverters.longToDate(_tmp_15)
                        val _tmpShowTo: Date?
                        val _tmp_16: Long?
                        if (_stmt.isNull(_cursorIndexOfShowTo)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _stmt.getLong(_cursorIndexOfShowTo)
                        }
                        _tmpShowTo = TypeConverters.longToDate(_tmp_16)
                        val _tmpStoreLimit: String?
                        if (_stmt.isNull(_cursorIndexOfStoreLimit)) {
                            _tmpStoreLimit = null
                        } else {
                            _tmpStoreLimit = _stmt.getText(_cursorIndexOfStoreLimit)
                        }
                        val _tmpSubTitle: String?
                        if (_stmt.isNull(_cursorIndexOfSubTitle)) {
                            _tmpSubTitle = null
                        } else {
                            _tmpSubTitle = _stmt.getText(_cursorIndexOfSubTitle)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                        }
                        val _tmpIsRedeemableAtPos: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _stmt.getLong(_cursorIndexOfIsRedeemableAtPos).toInt()
                        _tmpIsRedeemableAtPos = _tmp_17 != 0
                        val _tmpIsRedeemableOnline: Boolean
                        val _tmp_18: Int
                        _tmp_18 = _stmt.getLong(_cursorIndexOfIsRedeemableOnline).toInt()
                        _tmpIsRedeemableOnline = _tmp_18 != 0
                        val _tmpIsTriggerSheet: Boolean
                        val _tmp_19: Int
                        _tmp_19 = _stmt.getLong(_cursorIndexOfIsTriggerSheet).toInt()
                        _tmpIsTriggerSheet = _tmp_19 != 0
                        // The constructor arguments are positional, so their order must follow
                        // CouponEntity's parameter order. Swapping two values of the same type,
                        // such as two String? fields, would still compile and would quietly mix up
                        // columns.
                        _tmpCoupon = CouponEntity(_tmpId,_tmpIsBiocide,_tmpBirthdaySplashUrl,_tmpBonusCouponDescription,_tmpBrandLogoUrl,_tmpBrandName,_tmpCampaignId,_tmpCategories,_tmpType,_tmpDescription,_tmpEan,_tmpHasBeenSeen,_tmpImageUrl,_tmpIsInWallet,_tmpIsInWalletLocal,_tmpLegalNote,_tmpLoadedAt,_tmpLocalChangeDate,_tmpLotteryTickets,_tmpLotteryTypeId,_tmpMaxRedemptions,_tmpNote,_tmpIsOnlyOnePerWallet,_tmpPersonalMessage,_tmpPriority,_tmpRebateExplanation,_tmpRebateText,_tmpRebateValue,_tmpIsRedeemed,_tmpRedemptions,_tmpIsScanned,_tmpSearchTexts,_tmpShowFrom,_tmpShowTo,_tmpStoreLimit,_tmpSubTitle,_tmpTitle,_tmpIsRedeemableAtPos,_tmpIsRedeemableOnline,_tmpIsTriggerSheet)
                        val _tmpProducts: ArrayList<CouponProductEanMappingEntity>
                        val _tmpKey_1: String
                        // The id is read again from the current row to find the mappings collected
                        // earlier; a missing key gives an empty list instead of null.
                        _tmpKey_1 = _stmt.getText(_cursorIndexOfId)
                        _tmpProducts = _collectionProducts.get(_tmpKey_1) ?: ArrayList()
                        _result = CouponWithProductEanMappings(_tmpCoupon,_tmpProducts)
                    } else {
                        // When no row matches, the result is null, not a wrapper around an empty
                        // coupon.
                        _result = null
                    }
                    _result
                } finally {
                    // Closing here also covers the early exits from getColumnIndexOrThrow and from
                    // the loaded_at check.
                    _stmt.close()
                }
            }
            // The roles are swapped as in branch 5: argument is the connection, and p1 is a map
            // whose key and value types are not checked, since fetchProductEanMappings receives it
            // as ArrayMap<*, *>.
            7 -> {
                (target as LegacyCampaignDao_Impl).fetchProductEanMappings(argument as SQLiteConnection, p1 as ArrayMap<*, *>)
                Unit
            }
            // Upserts the whole list through the target's upsert adapter, so rows that already
            // exist are updated and new ones are inserted.
            8 -> {
                (target as LegalsDao_Impl).__upsertAdapterOfLegalsEntity.upsert(
                    p1 as SQLiteConnection,
                    argument as List<LegalsEntity>
                )
                Unit
            }
            // Branches 9 to 11 share one shape: an ArrayList of entities is inserted through the
            // target DAO's insert adapter on the connection in p1, and the branch returns Unit.
            9 -> {
                (target as PodcastDao_Impl).__insertAdapterOfPodcastEntity.insert(
                    p1 as SQLiteConnection,
                    argument as ArrayList<PodcastEntity>
                )
                Unit
            }
            10 -> {
                (target as PolicyDao_Impl).__insertAdapterOfPolicyEntity.insert(
                    p1 as SQLiteConnection,
                    argument as ArrayList<PolicyEntity>
                )
                Unit
            }
            11 -> {
                (target as RedeemedCouponDao_Impl).__insertAdapterOfRedeemedCouponEntity.insert(
                    p1 as SQLiteConnection,
                    argument as ArrayList<RedeemedCouponEntity>
                )
                Unit
            }
            // The argument is cast only to Iterable, so any iterable collection of search entries
            // is accepted here, not just an ArrayList.
            12 -> {
                (target as SearchDataDao_Impl).__insertAdapterOfSearchDataEntity.insert(
                    p1 as SQLiteConnection,
                    argument as Iterable<SearchDataEntity>
                )
                Unit
            }
            // Like branch 2, this calls a suspend DAO method directly with p1 as its continuation,
            // so the returned value is either the result or the suspension marker.
            13 -> {
                (SearchDataDao::clearAndInsert as (SearchDataDao, ArrayList<SearchDataEntity>, Continuation<Any?>) -> Any?)(
                    target as SearchDataDao_Impl,
                    argument as ArrayList<SearchDataEntity>,
                    p1 as Continuation<Any?>
                )
            }
            // Returns the new row id of the inserted shopping list, as branch 1 does for content.
            14 -> {
                (target as ShoppingListDao_Impl).__insertAdapterOfShoppingListEntity.insertAndReturnId(
                    p1 as SQLiteConnection,
                    argument as ShoppingListEntity
                )
            }
            // Works like branch 14, but for the user profile entity.
            15 -> {
                (target as UserProfileDao_Impl).__insertAdapterOfUserProfileEntity.insertAndReturnId(
                    p1 as SQLiteConnection,
                    argument as UserProfileEntity
                )
            }
            // The loader is called on CouponDao_Impl itself, so target is not used in this branch;
            // argument again carries the connection and p1 the map to fill.
            16 -> {
                // WalletDao_Impl reads the mappings through CouponDao_Impl's shared loader.
                CouponDao_Impl.__fetchRelationshipCouponProductEanMappings(
                    argument as SQLiteConnection,
                    p1 as ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>
                )
                Unit
            }
            // Writes a screen transition into the event builder passed as p1 and returns Unit;
            // this branch only fills the builder and sends nothing itself.
            17 -> {
                // The screen that is current now is recorded as "from", and the new name becomes
                // "to".
                // (The current screen name is RealtimeTracking.trackingId, which
                // NavigationTrackingListener sets to each screen's name.)
                val previousScreen = (target as RealtimeTracking).trackingId
                val eventBuilder = p1 as EventBuilder
                val screenName = argument as String
                eventBuilder.putString("from", previousScreen)
                eventBuilder.putString("to", screenName)
                Unit
            }
            // (Branches 18 and 19 were library code R8 merged into this lambda
            // class — kotlinx-coroutines-android's HandlerContext.removeCallbacks and okhttp's
            // DiskLruCache editor commit, both private/internal to those libraries, which bring
            // their own code. Nothing builds this class with those numbers (grep
            // "DaoDispatchFunction(" finds 7 and 14), so they are dropped.)
            else -> {
                // Reached for every opcode outside 0 to 17. target must be the list of gradient
                // colours, argument a State whose value is a Number, and p1 the CacheDrawScope.
                val gradientColors = target as PersistentList<Color>
                val endState = argument as State<*>
                val cacheDrawScope = p1 as CacheDrawScope

                // The gradient always starts 10 pixels in from the top-left corner, whatever the
                // state holds.
                val drawerStart = Offset(10.0f, 10.0f)
                // Both coordinates come from the same state value, so the gradient runs along the
                // diagonal. A value of 300 gives an end point of (300, 300), which makes a
                // 45-degree gradient starting at (10, 10).
                val endX = (endState.value as Number).toFloat()
                val endY = (endState.value as Number).toFloat()
                // The brush is built once per cache pass and reused on every frame drawn from that
                // cache. It is rebuilt only when the cache is rebuilt, for example when a state
                // read in this block changes.
                val gradientShader = Brush.linearGradient(gradientColors, drawerStart, Offset(endX, endY))

                // onDrawBehind registers the draw step, and its DrawResult becomes this branch's
                // value.
                cacheDrawScope.onDrawBehind {
                    // Called without a size, drawRect fills the whole draw area with the gradient
                    // brush.
                    drawRect(gradientShader)
                }
            }
        }
    }
}
