package de.ralmetra.app.persistence.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity
import de.ralmetra.app.persistence.model.ProductAttributeEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntityWithRelations
import de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity
import de.ralmetra.app.persistence.model.ProductCouponEntity
import de.ralmetra.app.persistence.model.ProductCouponEntityWithRelations
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextAssetEntity
import de.ralmetra.app.persistence.model.ProductTextAttributeEntity
import de.ralmetra.app.persistence.model.ProductTextCategoryEntity
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.persistence.model.ProductTextCouponEntityWithRelations
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.ProductTextEntityWithRelations
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

/**
 * Room DAO for products and their child rows. Each method hands its SQL work to a Room helper that
 * runs it on a connection from __db.
 */
public class ProductDao_Impl(
  __db: AppDatabase_Impl,
) : ProductDao() {
  public val __db: AppDatabase_Impl = __db

  /**
   * EntityUpsertAdapter runs the plain INSERT first. If that fails on a unique-key conflict, it
   * runs the UPDATE adapter instead. That is why the upsert INSERT statements carry no conflict
   * clause.
   */
  public val __productUpsertionAdapterOfProductEntity: EntityUpsertAdapter<ProductEntity> =
      EntityUpsertAdapter(ProductUpsertionAdapter(), ProductUpdateAdapter())

  public val __productColorVariantUpsertionAdapterOfProductColorVariantEntity:
      EntityUpsertAdapter<ProductColorVariantEntity> =
      EntityUpsertAdapter(ProductColorVariantUpsertionAdapter(), ProductColorVariantUpdateAdapter())

  /**
   * The insert-only adapters use INSERT OR ABORT, so a duplicate key makes the call throw instead
   * of replacing the existing row.
   */
  public val __productColorVariantMappingInsertionAdapterOfProductColorVariantMappingEntity:
      EntityInsertAdapter<ProductColorVariantMappingEntity> =
      ProductColorVariantMappingInsertionAdapter()

  public val __productTextInsertionAdapterOfProductTextEntity:
      EntityInsertAdapter<ProductTextEntity> = ProductTextInsertionAdapter()

  public val __productDisruptorInsertionAdapterOfProductDisruptorEntity:
      EntityInsertAdapter<ProductDisruptorEntity> = ProductDisruptorInsertionAdapter()

  public val __productTextContentInsertionAdapterOfProductTextContentEntity:
      EntityInsertAdapter<ProductTextContentEntity> = ProductTextContentInsertionAdapter()

  public val __productLegalPropertyInsertionAdapterOfProductLegalPropertyEntity:
      EntityInsertAdapter<ProductLegalPropertyEntity> = ProductLegalPropertyInsertionAdapter()

  public val __productTextAssetInsertionAdapterOfProductTextAssetEntity:
      EntityInsertAdapter<ProductTextAssetEntity> = ProductTextAssetInsertionAdapter()

  public val __productRemoteImageInsertionAdapterOfProductRemoteImageEntity:
      EntityInsertAdapter<ProductRemoteImageEntity> = ProductRemoteImageInsertionAdapter()

  public val __categoryUpsertionAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity> =
      EntityUpsertAdapter(CategoryUpsertionAdapter(), CategoryUpdateAdapter())

  public override suspend fun upsert(entity: ProductEntityWithRelations) {
    // The whole upsert runs in one transaction, so a failure part-way through leaves no partially
    // written product behind.
    return performInTransactionSuspending(__db, DorriLiaLambda(28, this, entity))
  }

  public override suspend fun deleteShoppingListPositions(ean: String) {
    // The deletes and inserts below pass isReadOnly = false and inTransaction = true, so each call
    // commits or rolls back as a unit.
    return performSuspending(__db, false, true, androidx.navigation.internal.d(ean, 28))
  }

  public override suspend fun deleteCategories(ean: String) {
    return performSuspending(__db, false, true, androidx.navigation.internal.d(ean, 29))
  }

  public override suspend fun deleteAttributes(ean: String) {
    return performSuspending(__db, false, true, androidx.navigation.internal.d(ean, 24))
  }

  public override suspend fun deleteCoupons(ean: String) {
    return performSuspending(__db, false, true, EanStatementLambda(ean, 4))
  }

  public override suspend fun deleteColorVariantMappings(ean: String) {
    return performSuspending(__db, false, true, androidx.navigation.internal.d(ean, 25))
  }

  public override suspend fun deleteTexts(ean: String) {
    return performSuspending(__db, false, true, EanStatementLambda(ean, 5))
  }

  public override suspend fun insertProduct(product: ProductEntity) {
    return performSuspending(__db, false, true, DorriLiaLambda(26, this, product))
  }

  public override suspend fun insertShoppingListPositions(positions: List<ShoppingListPositionEntity>) {
    return performSuspending(__db, false, true, ListWriteLambda(this, positions, 2))
  }

  public override suspend fun insertCategories(categories: List<CategoryEntity>) {
    return performSuspending(__db, false, true, ListSaveLambda(this, categories, 1))
  }

  public override suspend fun insertAttributes(attributes: List<ProductAttributeEntity>) {
    return performSuspending(__db, false, true, ListWriteLambda(this, attributes, 1))
  }

  public override suspend fun insertCoupons(coupons: List<ProductCouponEntity>) {
    return performSuspending(__db, false, true, ListWriteLambda(this, coupons, 0))
  }

  public override suspend fun insertColorVariantMappings(mappings: ArrayList<ProductColorVariantMappingEntity>) {
    return performSuspending(__db, false, true, ArrayListWriteLambda(this, mappings, 3))
  }

  public override suspend fun insertColorVariants(colorVariants: List<ProductColorVariantEntity>) {
    return performSuspending(__db, false, true, ListSaveLambda(this, colorVariants, 0))
  }

  public override suspend fun insertTexts(texts: ArrayList<ProductTextEntity>) {
    return performSuspending(__db, false, true, ArrayListWriteLambda(this, texts, 2))
  }

  public override suspend fun insertTextCategories(categories: ArrayList<ProductTextCategoryEntity>) {
    return performSuspending(__db, false, true, ArrayListWriteLambda(this, categories, 0))
  }

  public override suspend fun insertTextAttributes(attributes: ArrayList<ProductTextAttributeEntity>) {
    return performSuspending(__db, false, true, ArrayListWriteLambda(this, attributes, 1))
  }

  /**
   * Appends the coupon-to-EAN mappings for every coupon id used as a key in _map. Results go into
   * the lists already stored in the map, so the caller must put one list per key first. An empty
   * map runs no query.
   */
  public fun loadCouponProductEanMappings(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<CouponProductEanMappingEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Splits the keys into chunks when they exceed SQLite's bind-parameter limit
    if (_map.size() > 999) {
      recursiveFetchArrayMap(_map, true, DorriLiaLambda(29, this, _connection))
      return
    }
    val _stmtSql: String = buildString {
      append("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (")
      // One placeholder per key, e.g. 3 keys give "IN (?,?,?)".
      appendPlaceholders(this, _mapKeySet.size)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    // SQLite bind indices start at 1.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "coupon_id")
      // Without a coupon_id column no rows are read. The finally block still closes the statement
      // on this early return.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the column order of the SELECT above and must change with it.
      val _columnIndexOfCouponId: Int = 0
      val _columnIndexOfProductEan: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: ArrayList<CouponProductEanMappingEntity>? = _map[_tmpKey]
        // Rows whose id has no list in the map are skipped.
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
      // Runs on success, early return and exception alike, so the statement is never left open.
      _stmt.close()
    }
  }

  public override suspend fun findByEan(ean: String): ProductEntityWithRelations? {
    // Reads the product and its relations inside one transaction, so all parts come from the same
    // database state.
    return performInTransactionSuspending(__db, DorriLiaLambda(27, this, ean))
  }

  public override suspend fun findProduct(ean: String): ProductEntity? {
    // The lookups pass isReadOnly = true and inTransaction = false.
    return performSuspending(__db, true, false, androidx.navigation.internal.d(ean, 22))
  }

  public override suspend fun findShoppingListPositions(ean: String):
      List<ShoppingListPositionEntity> {
    return performSuspending(__db, true, false, EanStatementLambda(ean, 2))
  }

  public override suspend fun findCategories(ean: String): List<CategoryEntity> {
    return performSuspending(__db, true, false, androidx.navigation.internal.d(ean, 23))
  }

  public override suspend fun findAttributes(ean: String):
      List<ProductAttributeEntity> {
    return performSuspending(__db, true, false, EanStatementLambda(ean, 3))
  }

  public override suspend fun findCoupons(ean: String):
      List<ProductCouponEntityWithRelations> {
    return performSuspending(__db, true, false, androidx.navigation.internal.d(ean, 27))
  }

  public override suspend fun findColorVariants(ean: String):
      List<ProductColorVariantEntityWithRelations> {
    return performSuspending(__db, true, false, EanStatementLambda(ean, 0))
  }

  public override fun findEanMappings(ean: String): List<String> {
    // This lookup is not suspending: performBlocking holds the calling thread until the query
    // finishes.
    return performBlocking(__db, true, false, EanStatementLambda(ean, 1))
  }

  public override suspend fun findTextsByEan(ean: String):
      List<ProductTextEntityWithRelations> {
    return performSuspending(__db, true, false, androidx.navigation.internal.d(ean, 26))
  }

  public override suspend fun findTextCoupons(ean: String, title: String):
      List<ProductTextCouponEntityWithRelations> {
    return performSuspending(__db, true, false, com.urbanairship.automation.engine.b_2(ean, title, 3))
  }

  public override suspend fun findTextAttributes(ean: String, title: String):
      List<ProductTextAttributeEntity> {
    return performSuspending(__db, true, false, com.urbanairship.automation.engine.b_2(ean, title, 2))
  }
}
