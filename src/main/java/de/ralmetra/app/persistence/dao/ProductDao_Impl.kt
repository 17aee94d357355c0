/*
 * Implements ProductDao on the Room database held in __db, storing a product and its related rows
 * across several tables and reading them back. Each insert and delete method runs its block
 * through performSuspending as a write inside a transaction, handing the work either to a helper
 * action object or to the shared __delete helper. Reads run read-only, most of them through
 * __query, which binds text arguments and maps each row. upsert and findByEan wrap the superclass
 * implementations in one transaction. The adapter fields pair inserts with update fallbacks for
 * products, color variants and categories, and hold insert-only statements for the other related
 * tables.
 */
package de.ralmetra.app.persistence.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextAssetEntity
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

/**
 * Every operation below runs against the one database passed in here, which is kept in the public
 * field __db.
 */
public class ProductDao_Impl(
  __db: AppDatabase_Impl,
) : ProductDao() {
  public val __db: AppDatabase_Impl = __db

  /**
   * Pairs ProductUpsertionAdapter with ProductUpdateAdapter: an insert that fails on an existing
   * ean is retried as an update, so the stored product is overwritten rather than duplicated.
   */
  @JvmField
  public val __productUpsertionAdapterOfProductEntity: EntityUpsertAdapter<ProductEntity> =
      EntityUpsertAdapter(ProductUpsertionAdapter(), ProductUpdateAdapter())

  /**
   * Same insert-then-update pairing for color variants, keyed by the variant ean.
   */
  @JvmField
  public val __productColorVariantUpsertionAdapterOfProductColorVariantEntity:
      EntityUpsertAdapter<ProductColorVariantEntity> =
      EntityUpsertAdapter(ProductColorVariantUpsertionAdapter(), ProductColorVariantUpdateAdapter())

  /**
   * Insert-only adapters such as this one and the five below have no update fallback; their INSERT
   * OR ABORT fails on a constraint conflict.
   */
  @JvmField
  public val __productColorVariantMappingInsertionAdapterOfProductColorVariantMappingEntity:
      EntityInsertAdapter<ProductColorVariantMappingEntity> =
      ProductColorVariantMappingInsertionAdapter()

  @JvmField
  public val __productTextInsertionAdapterOfProductTextEntity:
      EntityInsertAdapter<ProductTextEntity> = ProductTextInsertionAdapter()

  @JvmField
  public val __productDisruptorInsertionAdapterOfProductDisruptorEntity:
      EntityInsertAdapter<ProductDisruptorEntity> = ProductDisruptorInsertionAdapter()

  @JvmField
  public val __productTextContentInsertionAdapterOfProductTextContentEntity:
      EntityInsertAdapter<ProductTextContentEntity> = ProductTextContentInsertionAdapter()

  @JvmField
  public val __productLegalPropertyInsertionAdapterOfProductLegalPropertyEntity:
      EntityInsertAdapter<ProductLegalPropertyEntity> = ProductLegalPropertyInsertionAdapter()

  @JvmField
  public val __productTextAssetInsertionAdapterOfProductTextAssetEntity:
      EntityInsertAdapter<ProductTextAssetEntity> = ProductTextAssetInsertionAdapter()

  @JvmField
  public val __productRemoteImageInsertionAdapterOfProductRemoteImageEntity:
      EntityInsertAdapter<ProductRemoteImageEntity> = ProductRemoteImageInsertionAdapter()

  /**
   * Category upserts match on code, while deleteCategories removes by product_ean.
   */
  @JvmField
  public val __categoryUpsertionAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity> =
      EntityUpsertAdapter(CategoryUpsertionAdapter(), CategoryUpdateAdapter())

  /**
   * Runs the superclass upsert inside one suspending transaction, so everything it does commits
   * together or, on an exception, rolls back together.
   */
  public override suspend fun upsert(product: ProductEntityWithRelations) {
    return performInTransactionSuspending(__db) { super@ProductDao_Impl.upsert(product) }
  }

  public override suspend fun insertProduct(product: ProductEntity) {
    // performSuspending is called with isReadOnly false and inTransaction true, and the block
    // receives the connection; the other insert and delete methods use the same flags.
    performSuspending(__db, false, true) { DorriLiaLambda(26, this, product).invoke(it) }
  }

  public override suspend fun insertColorVariants(colorVariants: List<ProductColorVariantEntity>) {
    performSuspending(__db, false, true) { ProductDaoListAction(this, colorVariants, 0).invoke(it) }
  }

  public override suspend fun deleteColorVariantMappings(ean: String) {
    // Removes every mapping owned by the given product; mappings of other products stay.
    __delete("delete from product_color_variant_mappings where product_ean=?", ean)
  }

  public override suspend fun insertColorVariantMappings(colorVariantMappings: ArrayList<ProductColorVariantMappingEntity>) {
    performSuspending(__db, false, true) { ProductDaoArrayListAction(this, colorVariantMappings, 3).invoke(it) }
  }

  public override suspend fun deleteLegalProperties(ean: String) {
    // Unlike the other single-product deletes, this one passes a ProductDaoAction as the block
    // instead of going through __delete, with the same write flags.
    performSuspending(__db, false, true, ProductDaoAction(ean, 4))
  }

  public override suspend fun insertLegalProperties(legalProperties: List<ProductLegalPropertyEntity>) {
    performSuspending(__db, false, true) { ProductDaoCollectionAction(this, legalProperties, 1).invoke(it) }
  }

  public override suspend fun deleteDisruptors(ean: String) {
    __delete("delete from product_disruptors where product_ean=?", ean)
  }

  public override suspend fun insertDisruptors(disruptors: List<ProductDisruptorEntity>) {
    performSuspending(__db, false, true) { ProductDaoCollectionAction(this, disruptors, 2).invoke(it) }
  }

  public override suspend fun deleteRemoteImages(ean: String) {
    __delete("delete from product_remote_images where product_ean=?", ean)
  }

  public override suspend fun insertRemoteImages(remoteImages: List<ProductRemoteImageEntity>) {
    performSuspending(__db, false, true) { ProductDaoCollectionAction(this, remoteImages, 0).invoke(it) }
  }

  public override suspend fun deleteTexts(ean: String) {
    performSuspending(__db, false, true, ProductDaoAction(ean, 5))
  }

  public override suspend fun insertTexts(texts: ArrayList<ProductTextEntity>) {
    performSuspending(__db, false, true) { ProductDaoArrayListAction(this, texts, 1).invoke(it) }
  }

  public override suspend fun insertTextContents(contents: ArrayList<ProductTextContentEntity>) {
    performSuspending(__db, false, true) { ProductDaoArrayListAction(this, contents, 0).invoke(it) }
  }

  public override suspend fun insertTextAssets(assets: ArrayList<ProductTextAssetEntity>) {
    performSuspending(__db, false, true) { ProductDaoArrayListAction(this, assets, 2).invoke(it) }
  }

  public override suspend fun deleteCategories(ean: String) {
    // Deletes by product_ean, not by the code column the category upsert matches on.
    __delete("delete from categories where product_ean=?", ean)
  }

  public override suspend fun insertCategories(categories: List<CategoryEntity>) {
    performSuspending(__db, false, true) { ProductDaoListAction(this, categories, 1).invoke(it) }
  }

  /**
   * Prepares sql, binds ean as parameter 1, steps once and closes the statement in finally even if
   * binding or stepping throws; every caller passes a statement with exactly one placeholder.
   */
  private suspend fun __delete(sql: String, ean: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.bindText(1, ean)
        // A single step runs a DELETE to completion, since it returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only keys already in _map receive rows, each appended to that key's existing list, and a key
   * without matching rows keeps its list unchanged; it uses the caller's connection and opens no
   * transaction of its own.
   */
  public fun loadCouponProductEanMappings(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to fetch, so it returns before preparing any statement.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Splits the keys into chunks when they exceed SQLite's bind-parameter limit
    if (_map.size > 999) {
      // The lambda gets this DAO and the connection, and the return keeps the oversized map from
      // also taking the single-query path below.
      recursiveFetchArrayMap(_map, true, DorriLiaLambda(29, this, _connection))
      return
    }
    // appendPlaceholders writes one ? per key separated by commas, so three keys give IN (?,?,?).
    val _stmtSql: String = buildString {
      append("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (")
      appendPlaceholders(this, _mapKeySet.size)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    // Keys are bound from index 1 in the key set's iteration order, one per placeholder.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is absent; the method then returns with every
      // list unchanged, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "coupon_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indexes follow the select list order: coupon_id is 0 and product_ean is 1, so
      // _itemKeyIndex is also 0 here.
      val _columnIndexOfCouponId: Int = 0
      val _columnIndexOfProductEan: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose coupon_id is not a key finds no list and is skipped.
        val _tmpRelation: ArrayList<CouponProductEanMappingEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: CouponProductEanMappingEntity
          val _tmpCouponId: String
          _tmpCouponId = _stmt.getText(_columnIndexOfCouponId)
          val _tmpProductEan: String
          _tmpProductEan = _stmt.getText(_columnIndexOfProductEan)
          _item_1 = CouponProductEanMappingEntity(_tmpCouponId, _tmpProductEan)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findByEan(ean: String): ProductEntityWithRelations? {
    // Runs the superclass lookup in one transaction, so all it reads comes from a single
    // consistent state of the database.
    return performInTransactionSuspending(__db) { super@ProductDao_Impl.findByEan(ean) }
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun findProduct(ean: String): ProductEntity? {
    // Lookups through ProductDaoAction pass isReadOnly true and inTransaction false, and cast the
    // untyped block result; a null from the block comes back as null for the nullable returns.
    return performSuspending(__db, true, false, ProductDaoAction(ean, 3)) as ProductEntity?
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun findShoppingListPosition(ean: String): ShoppingListPositionEntity? {
    return performSuspending(__db, true, false, ProductDaoAction(ean, 0)) as ShoppingListPositionEntity?
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun findCategories(ean: String): List<CategoryEntity> {
    // The list cast is unchecked, so a wrong element type only fails where an element is used.
    return performSuspending(__db, true, false, ProductDaoAction(ean, 1)) as List<CategoryEntity>
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun findDisruptors(ean: String): List<ProductDisruptorEntity> {
    return performSuspending(__db, true, false, ProductDaoAction(ean, 2)) as List<ProductDisruptorEntity>
  }

  public override suspend fun findCoupons(ean: String): List<CouponWithProductEanMappings> {
    // Runs read-only but inside a transaction, binds ean as parameter 1 of the join and leaves row
    // mapping to CouponDao_Impl.__queryCouponsWithMappings; the inner join drops coupons with no
    // mapping to this product.
    return performSuspending(__db, true, true) { _connection ->
      CouponDao_Impl.__queryCouponsWithMappings(_connection,
          "select coupons.* from coupons inner join coupon_product_ean_mappings on coupons.id = coupon_product_ean_mappings.coupon_id where coupon_product_ean_mappings.product_ean=?") {
        it.bindText(1, ean)
      }
    }
  }

  public override suspend fun findColorVariants(ean: String): List<ProductColorVariantEntity> {
    // The inner join keeps only variants that have a mapping for this product and orders them by
    // the mapping's sort_index; a variant mapped twice for the product appears twice.
    val _sql = "select product_color_variants.* from product_color_variants inner join product_color_variant_mappings on product_color_variants.ean = product_color_variant_mappings.variant_ean where product_color_variant_mappings.product_ean=? order by product_color_variant_mappings.sort_index"
    // getColumnIndexOrThrow runs for each row and throws if a column is missing; all three columns
    // are read as non-null text.
    return __query(_sql, ean) { _stmt ->
      ProductColorVariantEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "ean")),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "color")), _stmt.getText(getColumnIndexOrThrow(_stmt, "text")))
    }
  }

  public override suspend fun findLegalProperties(ean: String): List<ProductLegalPropertyEntity> {
    // type text goes back to an enum through findByValue, the reverse of the getValue() string the
    // insert adapter stores, while the three nullable texts go through __textOrNull.
    return __query("select * from product_legal_properties where product_ean=? order by sort_index", ean) { _stmt ->
      ProductLegalPropertyEntity(__textOrNull(_stmt, "name"), __textOrNull(_stmt, "text"),
          __textOrNull(_stmt, "popup_text"),
          Product.LegalProperty.Type.findByValue(_stmt.getText(getColumnIndexOrThrow(_stmt, "type"))),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_index")).toInt(),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "product_ean")))
    }
  }

  public override suspend fun findRemoteImages(ean: String): List<ProductRemoteImageEntity> {
    return __query("select * from product_remote_images where product_ean=? order by sort_index", ean) { _stmt ->
      ProductRemoteImageEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_index")).toInt(),
          __textOrNull(_stmt, "alt_text"), __textOrNull(_stmt, "note"),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "product_ean")))
    }
  }

  public override suspend fun findTextsByEan(ean: String): List<ProductTextEntity> {
    // tag is converted only when non-null, and the stored 1/0 visibility value becomes a boolean
    // through != 0.
    return __query("select * from product_texts where product_ean=? order by sort_index", ean) { _stmt ->
      ProductTextEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "product_ean")),
          __textOrNull(_stmt, "tag")?.let { Product.Text.Tag.findByValue(it) },
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_index")).toInt(),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_completely_visible_by_default")).toInt() != 0,
          Product.Text.Type.fromName(_stmt.getText(getColumnIndexOrThrow(_stmt, "type"))))
    }
  }

  public override suspend fun findTextContents(title: String, productEan: String): List<ProductTextContentEntity> {
    // title is bound as parameter 1 and productEan as parameter 2, matching text_title and
    // text_ean in that order.
    return __query("select * from product_text_contents where text_title=? and text_ean=? order by sort_index", title, productEan) { _stmt ->
      ProductTextContentEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "text")),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_index")).toInt(),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "text_title")),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "text_ean")))
    }
  }

  public override suspend fun findTextAssets(title: String, productEan: String): List<ProductTextAssetEntity> {
    return __query("select * from product_text_assets where text_title=? and text_ean=? order by sort_index", title, productEan) { _stmt ->
      ProductTextAssetEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "sort_index")).toInt(),
          __textOrNull(_stmt, "alt_text"),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "text_title")),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "text_ean")))
    }
  }

  /** Runs one read-only query with text arguments and maps each row. */
  private suspend fun <T> __query(sql: String, vararg args: String, row: (SQLiteStatement) -> T): List<T> {
    // Runs with isReadOnly true and no transaction; rows are collected in step order, no rows give
    // an empty list, and finally closes the statement even when the row mapper throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // Vararg order sets the parameter number: the first argument binds to 1, the second to 2.
        args.forEachIndexed { index, arg -> _stmt.bindText(index + 1, arg) }
        val _result: MutableList<T> = mutableListOf()
        while (_stmt.step()) {
          _result.add(row(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks the column up by name, throwing if it is absent, and returns null for SQL NULL instead
   * of reading text from it.
   */
  private fun __textOrNull(stmt: SQLiteStatement, column: String): String? {
    val _index: Int = getColumnIndexOrThrow(stmt, column)
    return if (stmt.isNull(_index)) null else stmt.getText(_index)
  }
}
