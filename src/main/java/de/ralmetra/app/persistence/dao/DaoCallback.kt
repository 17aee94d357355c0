/*
 * Routes each call to one of fifteen actions chosen by the operation code. Codes 0 to 10 do
 * database work on an SQLiteConnection for promotion, promotion period, shopping list and store
 * DAO implementations. Codes 11 and 12 forward a legal-note type and a product EAN to a captured
 * function, code 13 writes price values into an EventBuilder, and code 14 chains two callbacks.
 * The constructor fixes operation, target and argument, and invoke supplies p1, so the casts in
 * each branch decide what a caller must pass for each code. A code outside 0 to 14 throws
 * IllegalArgumentException, and a value of the wrong type fails with ClassCastException at its
 * cast.
 */
package de.ralmetra.app.persistence.dao

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection


import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.promotion.Origin
import de.ralmetra.app.persistence.model.OpeningDayEntity
import de.ralmetra.app.persistence.model.OpeningTimeEntity
import de.ralmetra.app.persistence.model.PromotionEntity
import de.ralmetra.app.persistence.model.PromotionPeriodEntity
import de.ralmetra.app.persistence.model.PromotionImageEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import de.ralmetra.app.persistence.model.StoreEntity
import de.ralmetra.tracking.event.EventBuilder



import kotlin.time.Instant


/**
 * Single-argument callback that dispatches on [operation] to one of several
 * captured actions, using [target] and [argument] as its captured values.
 */
class DaoCallback(
    val operation: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Each branch casts target, argument and p1 to the types its code expects. It returns Unit, a
     * query result or an inserted row id. Because the return type is Any?, callers must cast the
     * result back to the type their code produces.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (operation) {
            // Inserts the captured image list through the DAO's insert adapter, using the
            // connection passed as p1. Conflict handling is whatever that adapter defines.
            0 -> {
                val dao = target as PromotionDao_Impl
                val images = argument as List<PromotionImageEntity>
                val connection = p1 as SQLiteConnection
                dao.__insertAdapterOfPromotionImageEntity.insert(connection, images)
                return Unit
            }

            1 -> {
                val dao = target as PromotionDao_Impl
                val ean = argument as String
                val connection = p1 as SQLiteConnection
                // The statement is prepared before the try block, so a failing prepare leaves
                // nothing to close. Everything after it is covered by the close in finally.
                val statement = connection.prepare("SELECT * FROM promotions WHERE ean=?")
                return try {
                    // Bind indices start at 1, so index 1 fills the single ? placeholder with the
                    // EAN.
                    statement.bindText(1, ean)
                    // Column indices are looked up by name once, before stepping, so the mapping
                    // does not depend on column order. A missing column throws here, and the
                    // finally block still closes the statement.
                    val columnEan = getColumnIndexOrThrow(statement, "ean")
                    val columnBasicPrice = getColumnIndexOrThrow(statement, "basic_price")
                    val columnBrand = getColumnIndexOrThrow(statement, "brand")
                    val columnBrandImageUrl = getColumnIndexOrThrow(statement, "brand_image_url")
                    val columnBrandUrl = getColumnIndexOrThrow(statement, "brand_url")
                    val columnDescription = getColumnIndexOrThrow(statement, "description")
                    val columnEegDataSheetUrl = getColumnIndexOrThrow(statement, "eeg_data_sheet_url")
                    val columnEegImageDetailsUrl = getColumnIndexOrThrow(statement, "eeg_image_details_url")
                    val columnEegImageLeftUrl = getColumnIndexOrThrow(statement, "eeg_image_left_url")
                    val columnEegImageRightUrl = getColumnIndexOrThrow(statement, "eeg_image_right_url")
                    val columnFlags = getColumnIndexOrThrow(statement, "flags")
                    val columnIsIdeenwelt = getColumnIndexOrThrow(statement, "is_ideenwelt")
                    val columnImageUrl = getColumnIndexOrThrow(statement, "image_url")
                    val columnName = getColumnIndexOrThrow(statement, "name")
                    val columnOnlineShopUrl = getColumnIndexOrThrow(statement, "online_shop_url")
                    val columnOrigin = getColumnIndexOrThrow(statement, "origin")
                    val columnOriginalPrice = getColumnIndexOrThrow(statement, "original_price")
                    val columnPrice = getColumnIndexOrThrow(statement, "price")
                    val columnPromotionType = getColumnIndexOrThrow(statement, "promotion_type")
                    val columnSize = getColumnIndexOrThrow(statement, "size")
                    val columnIsSuperSparTipp = getColumnIndexOrThrow(statement, "is_super_spar_tipp")
                    // Only the first matching row is read. If step finds no row, the branch yields
                    // null, so an unknown EAN returns null instead of throwing.
                    if (statement.step()) {
                        // Nullable text columns are checked with isNull before getText, while ean
                        // and origin are read directly. Integer columns are narrowed with toInt,
                        // which keeps the low 32 bits. Boolean columns compare against 0, so a
                        // stored 2 reads as true and 0 as false.
                        PromotionEntity(
                            ean = statement.getText(columnEan),
                            basicPrice = if (statement.isNull(columnBasicPrice)) null else statement.getText(
                                columnBasicPrice
                            ),
                            brand = if (statement.isNull(columnBrand)) null else statement.getText(
                                columnBrand
                            ),
                            brandImageUrl = if (statement.isNull(columnBrandImageUrl)) null else statement.getText(
                                columnBrandImageUrl
                            ),
                            brandUrl = if (statement.isNull(columnBrandUrl)) null else statement.getText(
                                columnBrandUrl
                            ),
                            description = if (statement.isNull(columnDescription)) null else statement.getText(
                                columnDescription
                            ),
                            eegDataSheetUrl = if (statement.isNull(columnEegDataSheetUrl)) null else statement.getText(
                                columnEegDataSheetUrl
                            ),
                            eegImageDetailsUrl = if (statement.isNull(columnEegImageDetailsUrl)) null else statement.getText(
                                columnEegImageDetailsUrl
                            ),
                            eegImageLeftUrl = if (statement.isNull(columnEegImageLeftUrl)) null else statement.getText(
                                columnEegImageLeftUrl
                            ),
                            eegImageRightUrl = if (statement.isNull(columnEegImageRightUrl)) null else statement.getText(
                                columnEegImageRightUrl
                            ),
                            flags = statement.getLong(columnFlags).toInt(),
                            isIdeenwelt = statement.getLong(columnIsIdeenwelt).toInt() != 0,
                            imageUrl = if (statement.isNull(columnImageUrl)) null else statement.getText(
                                columnImageUrl
                            ),
                            name = if (statement.isNull(columnName)) null else statement.getText(
                                columnName
                            ),
                            onlineShopUrl = if (statement.isNull(columnOnlineShopUrl)) null else statement.getText(
                                columnOnlineShopUrl
                            ),
                            origin = PromotionDao_Impl.originFromString(statement.getText(columnOrigin)),
                            originalPrice = if (statement.isNull(columnOriginalPrice)) null else statement.getText(
                                columnOriginalPrice
                            ),
                            price = if (statement.isNull(columnPrice)) null else statement.getText(
                                columnPrice
                            ),
                            promotionType = statement.getLong(columnPromotionType).toInt(),
                            size = if (statement.isNull(columnSize)) null else statement.getText(
                                columnSize
                            ),
                            isSuperSparTipp = statement.getLong(columnIsSuperSparTipp).toInt() != 0
                        )
                    } else {
                        // This is the result when step reports no row for the bound EAN.
                        null
                    }
                } finally {
                    // Closing in finally releases the statement whether the row mapping succeeds
                    // or throws.
                    statement.close()
                }
            }

            2 -> {
                val dao = target as PromotionDao_Impl
                val origin = argument as Origin
                val connection = p1 as SQLiteConnection
                // Uses the same column mapping as code 1 but filters by origin. originToString
                // turns the Origin into the text form the column is compared with, and
                // originFromString converts each row's text back into an Origin.
                val statement = connection.prepare("SELECT * FROM promotions where origin=?")
                return try {
                    statement.bindText(1, PromotionDao_Impl.originToString(origin))
                    val columnEan = getColumnIndexOrThrow(statement, "ean")
                    val columnBasicPrice = getColumnIndexOrThrow(statement, "basic_price")
                    val columnBrand = getColumnIndexOrThrow(statement, "brand")
                    val columnBrandImageUrl = getColumnIndexOrThrow(statement, "brand_image_url")
                    val columnBrandUrl = getColumnIndexOrThrow(statement, "brand_url")
                    val columnDescription = getColumnIndexOrThrow(statement, "description")
                    val columnEegDataSheetUrl = getColumnIndexOrThrow(statement, "eeg_data_sheet_url")
                    val columnEegImageDetailsUrl = getColumnIndexOrThrow(statement, "eeg_image_details_url")
                    val columnEegImageLeftUrl = getColumnIndexOrThrow(statement, "eeg_image_left_url")
                    val columnEegImageRightUrl = getColumnIndexOrThrow(statement, "eeg_image_right_url")
                    val columnFlags = getColumnIndexOrThrow(statement, "flags")
                    val columnIsIdeenwelt = getColumnIndexOrThrow(statement, "is_ideenwelt")
                    val columnImageUrl = getColumnIndexOrThrow(statement, "image_url")
                    val columnName = getColumnIndexOrThrow(statement, "name")
                    val columnOnlineShopUrl = getColumnIndexOrThrow(statement, "online_shop_url")
                    val columnOrigin = getColumnIndexOrThrow(statement, "origin")
                    val columnOriginalPrice = getColumnIndexOrThrow(statement, "original_price")
                    val columnPrice = getColumnIndexOrThrow(statement, "price")
                    val columnPromotionType = getColumnIndexOrThrow(statement, "promotion_type")
                    val columnSize = getColumnIndexOrThrow(statement, "size")
                    val columnIsSuperSparTipp = getColumnIndexOrThrow(statement, "is_super_spar_tipp")
                    val resultList = mutableListOf<PromotionEntity>()
                    // Steps through every matching row, so the list keeps the order in which the
                    // query returns them. With no match the loop never runs and an empty list is
                    // returned instead of null.
                    while (statement.step()) {
                        val item = PromotionEntity(
                            ean = statement.getText(columnEan),
                            basicPrice = if (statement.isNull(columnBasicPrice)) null else statement.getText(
                                columnBasicPrice
                            ),
                            brand = if (statement.isNull(columnBrand)) null else statement.getText(
                                columnBrand
                            ),
                            brandImageUrl = if (statement.isNull(columnBrandImageUrl)) null else statement.getText(
                                columnBrandImageUrl
                            ),
                            brandUrl = if (statement.isNull(columnBrandUrl)) null else statement.getText(
                                columnBrandUrl
                            ),
                            description = if (statement.isNull(columnDescription)) null else statement.getText(
                                columnDescription
                            ),
                            eegDataSheetUrl = if (statement.isNull(columnEegDataSheetUrl)) null else statement.getText(
                                columnEegDataSheetUrl
                            ),
                            eegImageDetailsUrl = if (statement.isNull(columnEegImageDetailsUrl)) null else statement.getText(
                                columnEegImageDetailsUrl
                            ),
                            eegImageLeftUrl = if (statement.isNull(columnEegImageLeftUrl)) null else statement.getText(
                                columnEegImageLeftUrl
                            ),
                            eegImageRightUrl = if (statement.isNull(columnEegImageRightUrl)) null else statement.getText(
                                columnEegImageRightUrl
                            ),
                            flags = statement.getLong(columnFlags).toInt(),
                            isIdeenwelt = statement.getLong(columnIsIdeenwelt).toInt() != 0,
                            imageUrl = if (statement.isNull(columnImageUrl)) null else statement.getText(
                                columnImageUrl
                            ),
                            name = if (statement.isNull(columnName)) null else statement.getText(
                                columnName
                            ),
                            onlineShopUrl = if (statement.isNull(columnOnlineShopUrl)) null else statement.getText(
                                columnOnlineShopUrl
                            ),
                            origin = PromotionDao_Impl.originFromString(statement.getText(columnOrigin)),
                            originalPrice = if (statement.isNull(columnOriginalPrice)) null else statement.getText(
                                columnOriginalPrice
                            ),
                            price = if (statement.isNull(columnPrice)) null else statement.getText(
                                columnPrice
                            ),
                            promotionType = statement.getLong(columnPromotionType).toInt(),
                            size = if (statement.isNull(columnSize)) null else statement.getText(
                                columnSize
                            ),
                            isSuperSparTipp = statement.getLong(columnIsSuperSparTipp).toInt() != 0
                        )
                        resultList.add(item)
                    }
                    // The list is the value of the try expression. The finally close runs only
                    // after every row has been mapped into it.
                    resultList
                } finally {
                    statement.close()
                }
            }

            // Upserts the captured promotions through the DAO's upsert adapter. The argument is
            // cast to ArrayList, so a list of any other class fails the cast before any database
            // work starts.
            3 -> {
                val dao = target as PromotionDao_Impl
                val promotions = argument as ArrayList<PromotionEntity>
                val connection = p1 as SQLiteConnection
                dao.__upsertAdapterOfPromotionEntity.upsert(connection, promotions)
                return Unit
            }

            // Inserts promotion periods through the DAO's insert adapter. As with code 3, the
            // argument must be an ArrayList or the cast fails.
            4 -> {
                val dao = target as PromotionPeriodDao_Impl
                val periods = argument as ArrayList<PromotionPeriodEntity>
                val connection = p1 as SQLiteConnection
                dao.__insertAdapterOfPromotionPeriodEntity.insert(connection, periods)
                return Unit
            }

            // Passes the history items to the update adapter's handleMultiple, which applies the
            // update to each entity in the list on the given connection.
            5 -> {
                val dao = target as ShoppingListHistoryDao_Impl
                val lists = argument as List<ShoppingListHistoryItemEntity>
                val connection = p1 as SQLiteConnection
                dao.__updateAdapterOfShoppingListHistoryItemEntity.handleMultiple(connection, lists)
                return Unit
            }

            // Follows the same update pattern as code 5, applied to shopping list positions.
            6 -> {
                val dao = target as ShoppingListPositionDao_Impl
                val positions = argument as List<ShoppingListPositionEntity>
                val connection = p1 as SQLiteConnection
                dao.__updateAdapterOfShoppingListPositionEntity.handleMultiple(connection, positions)
                return Unit
            }

            // Inserts one opening day and returns the row id from insertAndReturnId instead of
            // Unit. The caller gets that id back as Any? and must cast it.
            7 -> {
                val dao = target as StoreDao_Impl
                val day = argument as OpeningDayEntity
                val connection = p1 as SQLiteConnection
                return dao.__openingDayInsertAdapter.insertAndReturnId(connection, day)
            }

            // Inserts one store and returns its row id the same way as code 7.
            8 -> {
                val dao = target as StoreDao_Impl
                val store = argument as StoreEntity
                val connection = p1 as SQLiteConnection
                return dao.__storeInsertAdapter.insertAndReturnId(connection, store)
            }

            // Inserts one opening time and returns Unit, so no row id reaches the caller.
            9 -> {
                val dao = target as StoreDao_Impl
                val openingTime = argument as OpeningTimeEntity
                val connection = p1 as SQLiteConnection
                dao.__openingTimeInsertAdapter.insert(connection, openingTime)
                return Unit
            }

            // The roles swap here: the connection is captured as argument, and p1 carries the map
            // keyed by long ids. fetchOpeningTimes receives both and fills that map with
            // opening-time lists. Callers must therefore invoke this code with the map, not a
            // connection.
            10 -> {
                val dao = target as StoreDao_Impl
                val connection = argument as SQLiteConnection
                val map = p1 as LongSparseArray<ArrayList<OpeningTimeEntity>>
                dao.fetchOpeningTimes(connection, map)
                return Unit
            }

            // target is a two-argument function taking a legal-note type and a ProductEan. The
            // branch takes the EAN from the captured order position, passes it with the type given
            // as p1, and returns Unit whatever the function does.
            11 -> {
                val dao = target as (LegalNote.Type, ProductEan) -> Unit
                val position = argument as OrderPosition
                val type = p1 as LegalNote.Type
                val ean = position.ean
                dao.invoke(type, ean)
                return Unit
            }

            // Forwards in the same way as code 11, but takes the EAN from the captured rebuy
            // product.
            12 -> {
                val dao = target as (LegalNote.Type, ProductEan) -> Unit
                val rebuyProduct = argument as RebuyProduct
                val type = p1 as LegalNote.Type
                val ean = rebuyProduct.ean
                dao.invoke(type, ean)
                return Unit
            }

            // target may be null, so originalPrice reaches putDouble as a nullable Double under
            // the key value. The captured string is stored under the key currency.
            13 -> {
                val originalPrice = target as Double?
                val systemPrice = argument as String
                val builder = p1 as EventBuilder
                builder.putDouble(originalPrice, "value")
                builder.putString("currency", systemPrice)
                return Unit
            }

            // The first callback is nullable and is skipped when null. The second callback is not
            // nullable and runs after the first with the same p1.
            14 -> {
                val dao = target as ((Any?) -> Unit)?
                val block = argument as ((Any?) -> Unit)
                dao?.invoke(p1)
                block.invoke(p1)
                return Unit
            }

            // (The decompiled class also held branches 15-19 of library code that
            // R8 merged into the same lambda class: ktor's HttpClient/ByteChannel response hooks,
            // kotlinx-datetime's Instant formatting and the Airship SDK's EventDao_Impl inserts.
            // Those libraries bring their own code, nothing in the project builds DaoCallback with
            // those numbers (grep "DaoCallback(" finds 0-4, 7-10, 12, 13), so the branches are
            // dropped; an unknown number now fails here instead of on a cast.)
            else -> throw IllegalArgumentException("DaoCallback: unknown operation $operation")
        }
    }
}
