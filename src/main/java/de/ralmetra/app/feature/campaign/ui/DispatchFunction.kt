/*
 * Runs one of many unrelated one-argument actions behind a single Function1<Any, Any> type. The
 * actions are SQL reads that turn campaign, coupon and shopping-list tables into entity lists,
 * deletes that empty whole tables, Compose semantics and drawing callbacks, a view factory, and
 * identity or negation of numbers. Each call casts its untyped argument to the type its case
 * expects, so a wrong argument fails with ClassCastException only when the call runs. The SQL
 * cases take an already open SQLiteConnection and prepare, step and close one statement per call,
 * so the connection and any transaction stay with the caller. The only state is the fixed
 * caseIndex.
 */
package de.ralmetra.app.feature.campaign.ui

import android.content.Context
import android.widget.TableLayout
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import java.util.ArrayList

// Shared body of several small lambdas; caseIndex selects the one that runs.
class DispatchFunction(
    val caseIndex: Int
) : Function1<Any, Any> {
    /**
     * The result type is Any, so callers must cast it back. Query cases return an ArrayList of
     * entities, delete and callback cases return Unit, and the rest return the cast or computed
     * argument. Any index outside 0..28 reaches the else branch, which treats p1 as a Double.
     */
    override operator fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                // ignores the given string
                return Unit
            }
            1 -> {
                // p1 must be a SliderTrackingContext or the cast throws. The result is a new
                // TrackingContext that wraps it through the named parameter.
                return TrackingContext(sliderTrackingContext = p1 as SliderTrackingContext)
            }
            2 -> {
                // empty placement block
                return Unit
            }
            3 -> {
                // Only rows with is_active = 1 are read. The statement is closed in the finally
                // below even when a column lookup or a row conversion throws.
                val statement = (p1 as SQLiteConnection).prepare("select * from campaigns where is_active = 1")
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the order SELECT * returns. If a column is missing, this
                    // throws before any row is read.
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfVariantType = getColumnIndexOrThrow(statement, "variant_type")
                    val _cursorIndexOfCollectionType = getColumnIndexOrThrow(statement, "collection_type")
                    val _cursorIndexOfIsActive = getColumnIndexOrThrow(statement, "is_active")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _cursorIndexOfText = getColumnIndexOrThrow(statement, "text")
                    val _cursorIndexOfShipmentText = getColumnIndexOrThrow(statement, "shipment_text")
                    val _cursorIndexOfImageUrl = getColumnIndexOrThrow(statement, "image_url")
                    val _cursorIndexOfValidFrom = getColumnIndexOrThrow(statement, "valid_from")
                    val _cursorIndexOfValidTo = getColumnIndexOrThrow(statement, "valid_to")
                    val _cursorIndexOfIsSubscribed = getColumnIndexOrThrow(statement, "is_subscribed")
                    val _cursorIndexOfThreshold = getColumnIndexOrThrow(statement, "threshold")
                    val _cursorIndexOfProgressProductsSum = getColumnIndexOrThrow(statement, "progress_products_sum")
                    val _cursorIndexOfProgressProductsCount = getColumnIndexOrThrow(statement, "progress_products_count")
                    val _cursorIndexOfProgressReceiptsSum = getColumnIndexOrThrow(statement, "progress_receipts_sum")
                    val _cursorIndexOfCouponEan = getColumnIndexOrThrow(statement, "coupon_ean")
                    val _cursorIndexOfPromoCode = getColumnIndexOrThrow(statement, "promo_code")
                    val _cursorIndexOfPriority = getColumnIndexOrThrow(statement, "priority")
                    val _cursorIndexOfIsHighlight = getColumnIndexOrThrow(statement, "is_highlight")
                    val _result = ArrayList<CampaignEntity>()

                    // step() returns true while a row is available. An empty result gives an empty
                    // list, never null.
                    while (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        // VariantType is resolved by its companion fromValue, while the collection
                        // type below uses a linear scan with a fallback, so the two enums can
                        // handle unknown stored numbers differently.
                        val _tmpVariantType = VariantType.Companion.fromValue(statement.getLong(_cursorIndexOfVariantType).toInt())
                        val _tmpCollectionTypeValue = statement.getLong(_cursorIndexOfCollectionType).toInt()
                        // unknown values fall back to UNKNOWN
                        var _tmpCollectionType = CollectionType.UNKNOWN
                        // The break keeps the first constant whose value matches, so if two
                        // constants shared a value, the one declared earlier would win.
                        for (candidate in CollectionType.values()) {
                            if (candidate.value == _tmpCollectionTypeValue) {
                                _tmpCollectionType = candidate
                                break
                            }
                        }

                        // Booleans are stored as integers and any non-zero value reads as true.
                        // For example, 1 or 2 gives true and 0 gives false.
                        val _tmpIsActive = statement.getLong(_cursorIndexOfIsActive).toInt() != 0
                        // Each nullable column is tested with isNull before it is read, so SQL
                        // NULL becomes Kotlin null instead of a default value.
                        val _tmpTitle = if (statement.isNull(_cursorIndexOfTitle)) null else statement.getText(_cursorIndexOfTitle)
                        val _tmpText = if (statement.isNull(_cursorIndexOfText)) null else statement.getText(_cursorIndexOfText)
                        val _tmpShipmentText = if (statement.isNull(_cursorIndexOfShipmentText)) null else statement.getText(_cursorIndexOfShipmentText)
                        val _tmpImageUrl = if (statement.isNull(_cursorIndexOfImageUrl)) null else statement.getText(_cursorIndexOfImageUrl)
                        // Dates are stored as integers and turned into Date by
                        // TypeConverters.longToDate. A NULL column passes null to the converter,
                        // and the result stays nullable here, unlike the date columns in the other
                        // query cases, which must be non-null.
                        val _tmpValidFrom = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfValidFrom)) null else statement.getLong(_cursorIndexOfValidFrom))
                        val _tmpValidTo = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfValidTo)) null else statement.getLong(_cursorIndexOfValidTo))
                        val _tmpIsSubscribed = statement.getLong(_cursorIndexOfIsSubscribed).toInt() != 0
                        // threshold and the two progress sums are read as text, while the products
                        // count below is read as an integer.
                        val _tmpThreshold = if (statement.isNull(_cursorIndexOfThreshold)) null else statement.getText(_cursorIndexOfThreshold)
                        val _tmpProgressProductsSum = if (statement.isNull(_cursorIndexOfProgressProductsSum)) null else statement.getText(_cursorIndexOfProgressProductsSum)
                        // toInt() keeps only the low 32 bits, so a stored 2147483648 becomes
                        // -2147483648.
                        val _tmpProgressProductsCount = if (statement.isNull(_cursorIndexOfProgressProductsCount)) null else statement.getLong(_cursorIndexOfProgressProductsCount).toInt()
                        val _tmpProgressReceiptsSum = if (statement.isNull(_cursorIndexOfProgressReceiptsSum)) null else statement.getText(_cursorIndexOfProgressReceiptsSum)
                        val _tmpCouponEan = if (statement.isNull(_cursorIndexOfCouponEan)) null else statement.getText(_cursorIndexOfCouponEan)
                        val _tmpPromoCode = if (statement.isNull(_cursorIndexOfPromoCode)) null else statement.getText(_cursorIndexOfPromoCode)
                        // Arguments are positional and must follow CampaignEntity's parameter
                        // order. priority and is_highlight are read inline with no isNull check.
                        _result.add(
                            CampaignEntity(
                                _tmpId,
                                _tmpVariantType,
                                _tmpCollectionType,
                                _tmpIsActive,
                                _tmpTitle,
                                _tmpText,
                                _tmpShipmentText,
                                _tmpImageUrl,
                                _tmpValidFrom,
                                _tmpValidTo,
                                _tmpIsSubscribed,
                                _tmpThreshold,
                                _tmpProgressProductsSum,
                                _tmpProgressProductsCount,
                                _tmpProgressReceiptsSum,
                                _tmpCouponEan,
                                _tmpPromoCode,
                                statement.getLong(_cursorIndexOfPriority).toInt(),
                                statement.getLong(_cursorIndexOfIsHighlight).toInt() != 0
                            )
                        )
                    }

                    // Returning inside try still runs the finally, so the statement is closed
                    // after the list is complete.
                    return _result
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // There is no WHERE clause, so every coupon row is removed. One step() runs the
                // delete, and its boolean result is ignored.
                val statement = (p1 as SQLiteConnection).prepare("delete from coupons")
                try {
                    statement.step()
                } finally {
                    // Closing in finally releases the prepared statement even if step() throws,
                    // and the exception still reaches the caller.
                    statement.close()
                }
                return Unit
            }
            5 -> {
                // Same pattern as the coupons delete: it empties policies completely and returns
                // Unit.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM policies")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            6 -> {
                // Empties promotions completely. The order of this delete relative to the other
                // deletes is up to the caller.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM promotions")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            7 -> {
                // Empties promotion_periods completely, with the same close-in-finally rule.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM promotion_periods")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            8 -> {
                // Reads every redeemed coupon with no ORDER BY, so rows come back in whatever
                // order SQLite returns them.
                val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM redeemed_coupons")
                try {
                    val _cursorIndexOfCouponId = getColumnIndexOrThrow(statement, "couponId")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _cursorIndexOfBrandLogoUrl = getColumnIndexOrThrow(statement, "brand_logo_url")
                    val _cursorIndexOfBrandName = getColumnIndexOrThrow(statement, "brand_name")
                    val _cursorIndexOfRedemptionDate = getColumnIndexOrThrow(statement, "redemption_date")
                    val _cursorIndexOfAmountSaved = getColumnIndexOrThrow(statement, "amount_saved")
                    val _result = ArrayList<RedeemedCouponEntity>()

                    while (statement.step()) {
                        // couponId is read as text with no isNull check, unlike the optional title
                        // and brand columns that follow.
                        val _tmpCouponId = statement.getText(_cursorIndexOfCouponId)
                        val _tmpTitle = if (statement.isNull(_cursorIndexOfTitle)) null else statement.getText(_cursorIndexOfTitle)
                        val _tmpBrandLogoUrl = if (statement.isNull(_cursorIndexOfBrandLogoUrl)) null else statement.getText(_cursorIndexOfBrandLogoUrl)
                        val _tmpBrandName = if (statement.isNull(_cursorIndexOfBrandName)) null else statement.getText(_cursorIndexOfBrandName)
                        // redemption_date is required. A NULL column, or a null from the
                        // converter, makes error() throw IllegalStateException, which aborts the
                        // whole read. The statement is still closed.
                        val _tmpRedemptionDate = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfRedemptionDate)) null else statement.getLong(_cursorIndexOfRedemptionDate))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        // amount_saved is read as a floating-point value with no isNull check.
                        val _tmpAmountSaved = statement.getDouble(_cursorIndexOfAmountSaved)
                        _result.add(
                            RedeemedCouponEntity(
                                _tmpCouponId,
                                _tmpTitle,
                                _tmpBrandLogoUrl,
                                _tmpBrandName,
                                _tmpRedemptionDate,
                                _tmpAmountSaved
                            )
                        )
                    }

                    return _result
                } finally {
                    statement.close()
                }
            }
            9 -> {
                // Reads the whole audit trail table into entities. Only ean may be null. origin,
                // both dates and title must be present.
                val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM shopping_list_audit_trail_objects")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfEan = getColumnIndexOrThrow(statement, "ean")
                    val _cursorIndexOfListId = getColumnIndexOrThrow(statement, "list_id")
                    val _cursorIndexOfOrigin = getColumnIndexOrThrow(statement, "origin")
                    val _cursorIndexOfQuantity = getColumnIndexOrThrow(statement, "quantity")
                    val _cursorIndexOfSortDate = getColumnIndexOrThrow(statement, "sort_date")
                    val _cursorIndexOfSyncPending = getColumnIndexOrThrow(statement, "sync_pending")
                    val _cursorIndexOfTimestamp = getColumnIndexOrThrow(statement, "timestamp")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _result = ArrayList<ShoppingListAuditTrailObjectEntity>()

                    while (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpEan = if (statement.isNull(_cursorIndexOfEan)) null else statement.getText(_cursorIndexOfEan)
                        val _tmpListId = statement.getLong(_cursorIndexOfListId)
                        // origin is stored as an integer and turned into a Position.Origin by
                        // intToPositionOrigin. If that returns null for the stored number, the
                        // read stops with IllegalStateException.
                        val _tmpOrigin = TypeConverters.intToPositionOrigin(statement.getLong(_cursorIndexOfOrigin).toInt())
                            ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL.")
                        val _tmpQuantity = statement.getLong(_cursorIndexOfQuantity).toInt()
                        // sort_date and timestamp below follow the same rule: NULL or a failed
                        // conversion throws instead of producing a partial entity.
                        val _tmpSortDate = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfSortDate)) null else statement.getLong(_cursorIndexOfSortDate))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        // Non-zero means a sync is still pending, as with the other integer-backed
                        // booleans.
                        val _tmpSyncPending = statement.getLong(_cursorIndexOfSyncPending).toInt() != 0
                        val _tmpTimestamp = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfTimestamp)) null else statement.getLong(_cursorIndexOfTimestamp))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        // title is read as non-null text with no isNull check.
                        val _tmpTitle = statement.getText(_cursorIndexOfTitle)
                        val _item = ShoppingListAuditTrailObjectEntity(
                            _tmpId,
                            _tmpEan,
                            _tmpListId,
                            _tmpOrigin,
                            _tmpQuantity,
                            _tmpSortDate,
                            _tmpSyncPending,
                            _tmpTimestamp,
                            _tmpTitle
                        )
                        _result.add(_item)
                    }

                    return _result
                } finally {
                    statement.close()
                }
            }
            10 -> {
                // Reads every shopping list. Only id, account_id and title are mapped, and the two
                // text columns are read without isNull checks.
                val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM shopping_lists")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfAccountId = getColumnIndexOrThrow(statement, "account_id")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _result = ArrayList<ShoppingListEntity>()

                    while (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpAccountId = statement.getText(_cursorIndexOfAccountId)
                        val _tmpTitle = statement.getText(_cursorIndexOfTitle)
                        val _item = ShoppingListEntity(_tmpId, _tmpAccountId, _tmpTitle)
                        _result.add(_item)
                    }

                    return _result
                } finally {
                    statement.close()
                }
            }
            11 -> {
                // Removes every shopping list row in one statement and returns Unit.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM shopping_lists")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            12 -> {
                // Reads all history items across all lists, with no filter on list_id.
                val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM shopping_list_history_items")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _cursorIndexOfBrand = getColumnIndexOrThrow(statement, "brand")
                    val _cursorIndexOfEan = getColumnIndexOrThrow(statement, "ean")
                    val _cursorIndexOfEegImageUrl = getColumnIndexOrThrow(statement, "eeg_image_url")
                    val _cursorIndexOfFlags = getColumnIndexOrThrow(statement, "flags")
                    val _cursorIndexOfImageUrl = getColumnIndexOrThrow(statement, "image_url")
                    val _cursorIndexOfLastUpdated = getColumnIndexOrThrow(statement, "last_updated")
                    val _cursorIndexOfListId = getColumnIndexOrThrow(statement, "list_id")
                    val _result = ArrayList<ShoppingListHistoryItemEntity>()

                    while (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpTitle = statement.getText(_cursorIndexOfTitle)
                        val _tmpBrand = if (statement.isNull(_cursorIndexOfBrand)) null else statement.getText(_cursorIndexOfBrand)
                        val _tmpEan = if (statement.isNull(_cursorIndexOfEan)) null else statement.getText(_cursorIndexOfEan)
                        val _tmpEegImageUrl = if (statement.isNull(_cursorIndexOfEegImageUrl)) null else statement.getText(_cursorIndexOfEegImageUrl)
                        // flags is kept as a plain Int, narrowed from the stored long with the
                        // same 32-bit truncation.
                        val _tmpFlags = statement.getLong(_cursorIndexOfFlags).toInt()
                        val _tmpImageUrl = if (statement.isNull(_cursorIndexOfImageUrl)) null else statement.getText(_cursorIndexOfImageUrl)
                        // last_updated is required, and a missing date aborts the whole read with
                        // IllegalStateException.
                        val _tmpLastUpdated = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfLastUpdated)) null else statement.getLong(_cursorIndexOfLastUpdated))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val _tmpListId = statement.getLong(_cursorIndexOfListId)
                        val _item = ShoppingListHistoryItemEntity(
                            _tmpId,
                            _tmpTitle,
                            _tmpBrand,
                            _tmpEan,
                            _tmpEegImageUrl,
                            _tmpFlags,
                            _tmpImageUrl,
                            _tmpLastUpdated,
                            _tmpListId
                        )
                        _result.add(_item)
                    }

                    return _result
                } finally {
                    statement.close()
                }
            }
            13 -> {
                // Reads all positions of all lists. Callers group them by list_id themselves if
                // needed.
                val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM shopping_list_positions")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfBrand = getColumnIndexOrThrow(statement, "brand")
                    val _cursorIndexOfEan = getColumnIndexOrThrow(statement, "ean")
                    val _cursorIndexOfEegImageUrl = getColumnIndexOrThrow(statement, "eeg_image_url")
                    val _cursorIndexOfFlags = getColumnIndexOrThrow(statement, "flags")
                    val _cursorIndexOfImageUrl = getColumnIndexOrThrow(statement, "image_url")
                    val _cursorIndexOfListId = getColumnIndexOrThrow(statement, "list_id")
                    val _cursorIndexOfOrigin = getColumnIndexOrThrow(statement, "origin")
                    val _cursorIndexOfQuantity = getColumnIndexOrThrow(statement, "quantity")
                    val _cursorIndexOfSortDate = getColumnIndexOrThrow(statement, "sort_date")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _result = ArrayList<ShoppingListPositionEntity>()

                    while (statement.step()) {
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpBrand = if (statement.isNull(_cursorIndexOfBrand)) null else statement.getText(_cursorIndexOfBrand)
                        val _tmpEan = if (statement.isNull(_cursorIndexOfEan)) null else statement.getText(_cursorIndexOfEan)
                        val _tmpEegImageUrl = if (statement.isNull(_cursorIndexOfEegImageUrl)) null else statement.getText(_cursorIndexOfEegImageUrl)
                        val _tmpFlags = statement.getLong(_cursorIndexOfFlags).toInt()
                        val _tmpImageUrl = if (statement.isNull(_cursorIndexOfImageUrl)) null else statement.getText(_cursorIndexOfImageUrl)
                        val _tmpListId = statement.getLong(_cursorIndexOfListId)
                        // Same origin rule as the audit trail read: an integer the converter
                        // cannot map throws.
                        val _tmpOrigin = TypeConverters.intToPositionOrigin(statement.getLong(_cursorIndexOfOrigin).toInt())
                            ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL.")
                        val _tmpQuantity = statement.getLong(_cursorIndexOfQuantity).toInt()
                        // sort_date must convert to a non-null Date, or the read fails.
                        val _tmpSortDate = TypeConverters.longToDate(if (statement.isNull(_cursorIndexOfSortDate)) null else statement.getLong(_cursorIndexOfSortDate))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val _tmpTitle = statement.getText(_cursorIndexOfTitle)
                        val _item = ShoppingListPositionEntity(
                            _tmpId,
                            _tmpBrand,
                            _tmpEan,
                            _tmpEegImageUrl,
                            _tmpFlags,
                            _tmpImageUrl,
                            _tmpListId,
                            _tmpOrigin,
                            _tmpQuantity,
                            _tmpSortDate,
                            _tmpTitle
                        )
                        _result.add(_item)
                    }

                    return _result
                } finally {
                    statement.close()
                }
            }
            // Returns the literal "?" for any argument without reading it.
            14 -> return "?"
            15 -> {
                // Setting role to Button lets accessibility services announce the node as a
                // button.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                return Unit
            }
            16 -> {
                // Returns the Int unchanged. Any other argument type throws ClassCastException.
                val value = p1 as Int
                return value
            }
            // Negates the Int, so 5 gives -5. Int.MIN_VALUE overflows and comes back unchanged.
            17 -> return -(p1 as Int)
            // Same negation as case 17 under a second index.
            18 -> return -(p1 as Int)
            19 -> {
                // empty lazy list content
                return Unit
            }
            20 -> {
                // ignores the text layout result
                return Unit
            }
            21 -> {
                // Each call builds a new TableLayout from the given context, and the caller owns
                // it.
                val context = p1 as Context
                return TableLayout(context)
            }
            22, 23, 24, 25 -> {
                // draws a 12dp wide strip along the start edge
                with(p1 as DrawScope) {
                    // With no topLeft given, the shape starts at the origin. It spans the full
                    // height and 12dp converted to pixels, for example 24px at density 2.0. The
                    // zero corner radius makes it a plain rectangle.
                    drawRoundRect(
                        color = RsmColor.Cream,
                        size = Size(12.dp.toPx(), size.height),
                        cornerRadius = CornerRadius.Zero
                    )
                }
                return Unit
            }
            // A no-op that returns Unit.
            26 -> return Unit
            // Returns the Double unchanged.
            27 -> return p1 as Double
            // Returns the Int unchanged.
            28 -> return p1 as Int
            else -> return p1 as Double
        }
    }
}
