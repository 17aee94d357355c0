/*
 * Turns one string and a numeric kind into a one-argument function, and the kind decides what the
 * argument is. Kinds 0 to 9 treat it as a SQLite connection and run one statement keyed by the
 * string as an ean, product_ean or promotion_ean. Every other kind treats it as an EventBuilder
 * and writes the string under one tracking key. Query kinds look up result columns by name, map
 * them into persistence entities and return them: a nullable entity for single-row lookups and a
 * list for multi-row ones. Each statement is prepared, bound, stepped and closed inside the same
 * call, so no SQLite state outlives invoke.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.tracking.event.EventBuilder
import java.util.Date

/**
 * Runs one DAO query or fills one tracking event, chosen by [kind]; unknown kinds
 * add the value as landing page name.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ProductDaoAction(
    private val value: String,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind, and p1 must match the branch: a SQLiteConnection for kinds 0 to 9 and an
     * EventBuilder for every other kind, or the cast throws ClassCastException. Kinds 0 to 3 and 9
     * return an entity, null or a list from inside their try blocks. Every other branch falls
     * through to return Unit, so callers of the event and delete kinds get nothing useful back.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Each event branch casts p1 and writes value under a single key. Several kinds share
            // a key: for example, 10, 11, 13, 14, 16, 18, 21 and 28 all write landingpage_name,
            // just as the else branch does.
            25 -> {p1 as EventBuilder
                // putString is called once per invocation, so the same action applied twice to one
                // builder writes the same key and value twice.
                p1.putString("accordion_title", value)
            }
            26 -> {p1 as EventBuilder
                // Kind 26 is the only branch that writes two keys: a fixed screen_class of
                // Checkout, and value as screen_name.
                p1.putString("screen_class", "Checkout")
                p1.putString("screen_name", value)
            }
            27 -> {p1 as EventBuilder
                // Kind 27 records value as shipping_tier, unchanged.
                p1.putString("shipping_tier", value)
            }
            10 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            28 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            24 -> {p1 as EventBuilder
                // Kind 24 passes value through as the ean key, so the same string can serve both
                // as a tracking value and, in kinds 0, 3 and 9, as a lookup key.
                p1.putString("ean", value)
            }
            12 -> {p1 as EventBuilder
                // Kinds 12, 19, 20 and 22 all store value as catalog_id.
                p1.putString("catalog_id", value)
            }
            15 -> {p1 as EventBuilder
                // Kinds 15 and 23 both store value as coupon_code.
                p1.putString("coupon_code", value)
            }
            11 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            13 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            14 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            17 -> {p1 as EventBuilder
                // Kind 17 writes under the plain name key rather than one of the more specific
                // keys above.
                p1.putString("name", value)
            }
            19 -> {p1 as EventBuilder
                p1.putString("catalog_id", value)
            }
            21 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            22 -> {p1 as EventBuilder
                p1.putString("catalog_id", value)
            }
            23 -> {p1 as EventBuilder
                p1.putString("coupon_code", value)
            }
            16 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            18 -> {p1 as EventBuilder
                p1.putString("landingpage_name", value)
            }
            20 -> {p1 as EventBuilder
                p1.putString("catalog_id", value)
            }
            // Kind 0 looks up a shopping list position by ean and returns a
            // ShoppingListPositionEntity, or null when no row matches.
            0 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "select * from shopping_list_positions where ean=?"
                // prepare compiles the SQL against this connection. The statement must be closed,
                // and the finally block below does that even when mapping throws or the branch
                // returns early.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // SQLite parameters are 1-based, so index 1 binds value to the only ?
                    // placeholder. Because value is bound as text rather than concatenated into
                    // the SQL, any characters in it are matched literally.
                    _stmt.bindText(_argIndex, value)
                    // Column positions are resolved by name once, before stepping, so the mapping
                    // does not depend on the table's column order. A missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
                    val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
                    val _columnIndexOfEegImageUrl: Int = getColumnIndexOrThrow(_stmt, "eeg_image_url")
                    val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
                    // This index belongs to the image_url column and feeds _tmpImageUrl below, not
                    // the id field.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
                    val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                    val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    // Declared nullable because a lookup with no matching row yields null instead
                    // of throwing.
                    val _result: de.ralmetra.app.persistence.model.ShoppingListPositionEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        // id and list_id are read with getLong and no null check, matching their
                        // non-null Long locals.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpBrand: String?
                        if (_stmt.isNull(_columnIndexOfBrand)) {
                            _tmpBrand = null
                        } else {
                            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                        }
                        val _tmpEan: String?
                        if (_stmt.isNull(_columnIndexOfEan)) {
                            _tmpEan = null
                        } else {
                            _tmpEan = _stmt.getText(_columnIndexOfEan)
                        }
                        val _tmpEegImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
                            _tmpEegImageUrl = null
                        } else {
                            _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
                        }
                        val _tmpFlags: Int
                        // flags is read as a Long and narrowed with toInt, which keeps the low 32
                        // bits; for example, a stored 5 stays 5.
                        _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfId_1)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfId_1)
                        }
                        val _tmpListId: Long
                        _tmpListId = _stmt.getLong(_columnIndexOfListId)
                        val _tmpOrigin: ShoppingList.Position.Origin
                        // The stored integer is converted back to an Origin enum. If the converter
                        // returns null, error throws IllegalStateException and the whole lookup
                        // fails instead of returning a partial entity.
                        _tmpOrigin = TypeConverters.intToPositionOrigin(_stmt.getLong(_columnIndexOfOrigin).toInt()) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL.")
                        val _tmpQuantity: Int
                        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
                        val _tmpSortDate: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfSortDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfSortDate)
                        }
                        val _tmp_1: Date? = TypeConverters.longToDate(_tmp)
                        // The entity needs a date, so a null from the converter aborts the query
                        // with IllegalStateException.
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpSortDate = _tmp_1
                        }
                        val _tmpTitle: String
                        // title is read without a null check into a non-null String.
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        // Arguments are passed by position in this order. Swapping same-typed
                        // neighbours such as brand, ean and eeg_image_url would compile but store
                        // the values in the wrong fields.
                        _result = de.ralmetra.app.persistence.model.ShoppingListPositionEntity(_tmpId,
                                _tmpBrand, _tmpEan, _tmpEegImageUrl, _tmpFlags, _tmpImageUrl,
                                _tmpListId, _tmpOrigin, _tmpQuantity, _tmpSortDate, _tmpTitle)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement on every path, including the
                    // return above and exceptions thrown while mapping.
                    _stmt.close()
                }
            }
            // Kind 1 returns every category row for the product_ean as a list, which is empty when
            // none match. The SQL has no ORDER BY, so the list order is whatever SQLite yields.
            1 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "select * from categories where product_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
                    val _columnIndexOfProductEan: Int = getColumnIndexOrThrow(_stmt,
                            "product_ean")
                    // The list is created empty before stepping, so a product with no categories
                    // returns an empty list, never null.
                    val _result: MutableList<de.ralmetra.app.persistence.model.CategoryEntity>
                    _result = mutableListOf()
                    // Unlike the single-row lookups, step is looped until it returns false, so
                    // each matching row becomes one list element.
                    while (_stmt.step()) {
                        val _item: de.ralmetra.app.persistence.model.CategoryEntity
                        val _tmpCode: String
                        _tmpCode = _stmt.getText(_columnIndexOfCode)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpVisible: Boolean
                        // visible is stored as an integer, and any non-zero value maps to true: 1
                        // or 2 give true, 0 gives false.
                        _tmpVisible = _stmt.getLong(_columnIndexOfVisible).toInt() != 0
                        val _tmpProductEan: String
                        _tmpProductEan = _stmt.getText(_columnIndexOfProductEan)
                        // The constructor takes product_ean before visible, which differs from the
                        // order in which the columns are read above.
                        _item =
                                de.ralmetra.app.persistence.model.CategoryEntity(_tmpCode, _tmpName,
                                _tmpUrl, _tmpProductEan, _tmpVisible)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 2 returns the product's disruptors in ascending sort_index order, as set by the
            // ORDER BY. The newlines and spaces around the SQL text do not affect how it runs.
            2 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "\n" +
                        "      select * from product_disruptors\n" +
                        "      where product_ean=?\n" +
                        "      order by sort_index\n" +
                        "    "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sort_index")
                    val _columnIndexOfProductEan: Int = getColumnIndexOrThrow(_stmt,
                            "product_ean")
                    val _result: MutableList<de.ralmetra.app.persistence.model.ProductDisruptorEntity>
                    _result = mutableListOf()
                    // Rows already arrive sorted, so appending each one in turn keeps that order
                    // in the returned list.
                    while (_stmt.step()) {
                        val _item: de.ralmetra.app.persistence.model.ProductDisruptorEntity
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpSortIndex: Int
                        // sort_index is read as a Long and narrowed to Int; for example, 3 stays
                        // 3.
                        _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
                        val _tmpProductEan: String
                        _tmpProductEan = _stmt.getText(_columnIndexOfProductEan)
                        _item =
                                de.ralmetra.app.persistence.model.ProductDisruptorEntity(_tmpText,
                                _tmpSortIndex, _tmpProductEan)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 3 loads one product by ean. It builds a ProductEntity together with its
            // embedded rating, brand, shipping option and energy efficiency parts, all from
            // flattened columns of the same row.
            3 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "select * from products where ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfShopUrl: Int = getColumnIndexOrThrow(_stmt, "shop_url")
                    val _columnIndexOfVariantsNotSelectableDescription: Int =
                            getColumnIndexOrThrow(_stmt, "variants_not_selectable_description")
                    val _columnIndexOfDan: Int = getColumnIndexOrThrow(_stmt, "dan")
                    val _columnIndexOfAlcoholicStrength: Int =
                            getColumnIndexOrThrow(_stmt, "alcoholic_strength")
                    val _columnIndexOfOrderAmountStepSize: Int =
                            getColumnIndexOrThrow(_stmt, "order_amount_step_size")
                    val _columnIndexOfOrderAmountMin: Int =
                            getColumnIndexOrThrow(_stmt, "order_amount_min")
                    val _columnIndexOfOrderAmountMax: Int =
                            getColumnIndexOrThrow(_stmt, "order_amount_max")
                    val _columnIndexOfPackagingUnit: Int =
                            getColumnIndexOrThrow(_stmt, "packaging_unit")
                    val _columnIndexOfAdditionalText: Int =
                            getColumnIndexOrThrow(_stmt, "additional_text")
                    val _columnIndexOfSalesChannel: Int =
                            getColumnIndexOrThrow(_stmt, "sales_channel")
                    val _columnIndexOfIsShippableToStore: Int =
                            getColumnIndexOrThrow(_stmt, "is_shippable_to_store")
                    val _columnIndexOfRateable: Int = getColumnIndexOrThrow(_stmt, "rateable")
                    val _columnIndexOfAverageRating: Int =
                            getColumnIndexOrThrow(_stmt, "average_rating")
                    val _columnIndexOfRatingQuantity: Int =
                            getColumnIndexOrThrow(_stmt, "rating_quantity")
                    val _columnIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
                    val _columnIndexOfBrandUrl: Int = getColumnIndexOrThrow(_stmt, "brand_url")
                    val _columnIndexOfShippingOptionType: Int =
                            getColumnIndexOrThrow(_stmt, "shipping_option_type")
                    val _columnIndexOfShippingOptionCost: Int =
                            getColumnIndexOrThrow(_stmt, "shipping_option_cost")
                    val _columnIndexOfEnergyEfficiencyIconUrl: Int =
                            getColumnIndexOrThrow(_stmt, "energy_efficiency_icon_url")
                    val _result: de.ralmetra.app.persistence.model.ProductEntity?
                    if (_stmt.step()) {
                        val _tmpEan: String
                        _tmpEan = _stmt.getText(_columnIndexOfEan)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpShopUrl: String
                        _tmpShopUrl = _stmt.getText(_columnIndexOfShopUrl)
                        val _tmpVariantsNotSelectableDescription: String?
                        if (_stmt.isNull(_columnIndexOfVariantsNotSelectableDescription)) {
                            _tmpVariantsNotSelectableDescription = null
                        } else {
                            _tmpVariantsNotSelectableDescription =
                                    _stmt.getText(_columnIndexOfVariantsNotSelectableDescription)
                        }
                        val _tmpDan: String
                        _tmpDan = _stmt.getText(_columnIndexOfDan)
                        val _tmpAlcoholicStrength: String?
                        if (_stmt.isNull(_columnIndexOfAlcoholicStrength)) {
                            _tmpAlcoholicStrength = null
                        } else {
                            _tmpAlcoholicStrength = _stmt.getText(_columnIndexOfAlcoholicStrength)
                        }
                        // The three order amount columns are each read as a Long and narrowed to
                        // Int with no null check. They are copied as stored, and this code does
                        // not relate them to one another.
                        val _tmpOrderAmountStepSize: Int
                        _tmpOrderAmountStepSize =
                                _stmt.getLong(_columnIndexOfOrderAmountStepSize).toInt()
                        val _tmpOrderAmountMin: Int
                        _tmpOrderAmountMin = _stmt.getLong(_columnIndexOfOrderAmountMin).toInt()
                        val _tmpOrderAmountMax: Int
                        _tmpOrderAmountMax = _stmt.getLong(_columnIndexOfOrderAmountMax).toInt()
                        val _tmpPackagingUnit: String?
                        if (_stmt.isNull(_columnIndexOfPackagingUnit)) {
                            _tmpPackagingUnit = null
                        } else {
                            _tmpPackagingUnit = _stmt.getText(_columnIndexOfPackagingUnit)
                        }
                        val _tmpAdditionalText: String?
                        if (_stmt.isNull(_columnIndexOfAdditionalText)) {
                            _tmpAdditionalText = null
                        } else {
                            _tmpAdditionalText = _stmt.getText(_columnIndexOfAdditionalText)
                        }
                        val _tmpSalesChannel: Product.SalesChannel
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfSalesChannel)
                        // sales_channel is stored as text and mapped to the enum by
                        // Product.SalesChannel.fromName. How an unknown name is handled depends on
                        // that function.
                        _tmpSalesChannel = Product.SalesChannel.Companion.fromName(_tmp)
                        val _tmpIsShippableToStore: Boolean
                        _tmpIsShippableToStore =
                                _stmt.getLong(_columnIndexOfIsShippableToStore).toInt() != 0
                        val _tmpRateable: Boolean
                        _tmpRateable = _stmt.getLong(_columnIndexOfRateable).toInt() != 0
                        // Rating is always built, because average_rating and rating_quantity are
                        // read without null checks. For example, 4.5 and 12 become
                        // RatingEntity(4.5, 12).
                        val _tmpRating: de.ralmetra.app.persistence.model.RatingEntity
                        val _tmpAverage: Double
                        _tmpAverage = _stmt.getDouble(_columnIndexOfAverageRating)
                        val _tmpQuantity: Int
                        _tmpQuantity = _stmt.getLong(_columnIndexOfRatingQuantity).toInt()
                        _tmpRating =
                                de.ralmetra.app.persistence.model.RatingEntity(_tmpAverage,
                                _tmpQuantity)
                        // Brand is likewise always present, built from brand_name and brand_url.
                        val _tmpBrand: de.ralmetra.app.persistence.model.BrandEntity
                        val _tmpName_1: String
                        _tmpName_1 = _stmt.getText(_columnIndexOfBrandName)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfBrandUrl)
                        _tmpBrand = de.ralmetra.app.persistence.model.BrandEntity(_tmpName_1,
                                _tmpUrl)
                        val _tmpShippingOption:
                                de.ralmetra.app.persistence.model.ShippingOptionEntity?
                        if (_stmt.isNull(_columnIndexOfShippingOptionType) &&
                                _stmt.isNull(_columnIndexOfShippingOptionCost)) {
                            _tmpShippingOption = null
                        } else {
                            val _tmpType:
                                    de.ralmetra.app.persistence.model.ShippingOptionEntity.Type?
                            val _tmp_1: String
                            _tmp_1 = _stmt.getText(_columnIndexOfShippingOptionType)
                            // fromValue yields a nullable Type, so an option can carry a cost with
                            // a null type.
                            _tmpType =
                                    de.ralmetra.app.persistence.model.ShippingOptionEntity.Type.Companion.fromValue(_tmp_1)
                            val _tmpCost: Double
                            // cost is read with getDouble; for example, a stored 4.95 gives
                            // ShippingOptionEntity(type, 4.95).
                            _tmpCost = _stmt.getDouble(_columnIndexOfShippingOptionCost)
                            _tmpShippingOption =
                                    de.ralmetra.app.persistence.model.ShippingOptionEntity(_tmpType,
                                    _tmpCost)
                        }
                        val _tmpEnergyEfficiency:
                                de.ralmetra.app.persistence.model.EnergyEfficiencyEntity?
                        if (_stmt.isNull(_columnIndexOfEnergyEfficiencyIconUrl)) {
                            _tmpEnergyEfficiency = null
                        } else {
                            var _tmpIconUrl: String
                            _tmpIconUrl = _stmt.getText(_columnIndexOfEnergyEfficiencyIconUrl)
                            _tmpEnergyEfficiency =
                                    de.ralmetra.app.persistence.model.EnergyEfficiencyEntity(_tmpIconUrl)
                        }
                        // Eighteen arguments are passed by position, with the four embedded values
                        // (rating, brand, shipping option, energy efficiency) last.
                        _result =
                                de.ralmetra.app.persistence.model.ProductEntity(_tmpEan, _tmpName,
                                _tmpShopUrl, _tmpVariantsNotSelectableDescription, _tmpDan,
                                _tmpAlcoholicStrength, _tmpOrderAmountStepSize, _tmpOrderAmountMin,
                                _tmpOrderAmountMax, _tmpPackagingUnit, _tmpAdditionalText,
                                _tmpSalesChannel, _tmpIsShippableToStore, _tmpRateable,
                                _tmpRating, _tmpBrand, _tmpShippingOption, _tmpEnergyEfficiency)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kinds 4 to 8 each delete rows keyed by value. A single step runs the DELETE, and
            // matching zero rows is not an error. The branch then falls through to return Unit.
            4 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "delete from product_legal_properties where product_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                val _connection = p1 as SQLiteConnection
                // Kind 5 clears product_texts using the same product_ean key that kind 4 uses for
                // legal properties.
                val _sql: String = "delete from product_texts where product_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                val _connection = p1 as SQLiteConnection
                // Kinds 6, 7 and 8 remove promotion images, contents and periods by promotion_ean.
                // Each is a separate statement, so clearing all three takes three calls, and this
                // code opens no transaction around them.
                val _sql: String = "DELETE FROM promotion_images where promotion_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "DELETE FROM promotion_contents where promotion_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "DELETE FROM promotion_periods where promotion_ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            // Kind 9 fetches the search data row for an ean and returns a SearchDataEntity, or
            // null when none exists.
            9 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "select * from search_datas where ean=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, value)
                    val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
                    val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
                    val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfIsLoadDetails: Int =
                            getColumnIndexOrThrow(_stmt, "is_load_details")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSearchText: Int = getColumnIndexOrThrow(_stmt, "search_text")
                    val _columnIndexOfWptName: Int = getColumnIndexOrThrow(_stmt, "wpt_name")
                    val _result: de.ralmetra.app.persistence.model.SearchDataEntity?
                    if (_stmt.step()) {
                        val _tmpEan: String
                        _tmpEan = _stmt.getText(_columnIndexOfEan)
                        val _tmpBrand: String?
                        if (_stmt.isNull(_columnIndexOfBrand)) {
                            _tmpBrand = null
                        } else {
                            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                        }
                        val _tmpFlags: Int
                        _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpIsLoadDetails: Boolean
                        // is_load_details is stored as an integer and read as true for any
                        // non-zero value.
                        _tmpIsLoadDetails = _stmt.getLong(_columnIndexOfIsLoadDetails).toInt() != 0
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpSearchText: String?
                        if (_stmt.isNull(_columnIndexOfSearchText)) {
                            _tmpSearchText = null
                        } else {
                            _tmpSearchText = _stmt.getText(_columnIndexOfSearchText)
                        }
                        val _tmpWptName: String?
                        if (_stmt.isNull(_columnIndexOfWptName)) {
                            _tmpWptName = null
                        } else {
                            _tmpWptName = _stmt.getText(_columnIndexOfWptName)
                        }
                        // Eight values are passed by position, in the order the columns were read
                        // above.
                        _result =
                                de.ralmetra.app.persistence.model.SearchDataEntity(_tmpEan,
                                _tmpBrand, _tmpFlags, _tmpImageUrl, _tmpIsLoadDetails, _tmpName,
                                _tmpSearchText, _tmpWptName)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {p1 as EventBuilder
                // Any kind not listed above, including negative numbers and kinds above 28, lands
                // here and writes value as landingpage_name.
                p1.putString("landingpage_name", value)
            }
        }
        // Reached by every event kind and by the delete kinds 4 to 8. The query kinds return
        // before this point.
        return Unit
    }
}
