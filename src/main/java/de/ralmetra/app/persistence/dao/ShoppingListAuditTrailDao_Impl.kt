/*
 * Stores shopping-list audit trail records in the shopping_list_audit_trail_objects table through
 * Room's compiled-statement API. Three adapters are built once in the constructor. Each holds the
 * INSERT, DELETE or UPDATE SQL and copies an entity's fields into statement parameters. The batch
 * write methods pass a whole list to one adapter inside a single write transaction. The two read
 * methods prepare their own SELECT, find column positions by name and rebuild entities row by row,
 * turning stored integers back into Origin, Boolean and Date values; every prepared statement is
 * closed in a finally block, so a conversion error still releases it.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import java.util.Date

/**
 * Room DAO implementation bound to one AppDatabase_Impl; every method runs through
 * performSuspending, which supplies the connection and, for the three batch writes, a transaction.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ShoppingListAuditTrailDao_Impl(
  database: AppDatabase_Impl,
) : ShoppingListAuditTrailDao {
  /**
   * Database passed to performSuspending by every method; assigned once in init together with the
   * three adapters.
   */
  private val __db: AppDatabase_Impl

  /**
   * Binds one entity to the nine-column INSERT; insert(connection, list) runs the statement once
   * per element.
   */
  private val __insertAdapterOfShoppingListAuditTrailObjectEntity:
      EntityInsertAdapter<ShoppingListAuditTrailObjectEntity>

  /**
   * Deletes by primary key only, so every other field of the passed entity is ignored.
   */
  private val __deleteAdapterOfShoppingListAuditTrailObjectEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListAuditTrailObjectEntity>

  /**
   * Rewrites all nine columns of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfShoppingListAuditTrailObjectEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListAuditTrailObjectEntity>

  init {
    __db = database
    __insertAdapterOfShoppingListAuditTrailObjectEntity = object :
        EntityInsertAdapter<ShoppingListAuditTrailObjectEntity>() {
      // nullif(?, 0) writes NULL instead of an id of 0, so an entity still holding the default 0
      // lets SQLite choose the key when id is an integer primary key; OR ABORT makes a constraint
      // conflict throw and undo the statement.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `shopping_list_audit_trail_objects` (`id`,`ean`,`list_id`,`origin`,`quantity`,`sort_date`,`sync_pending`,`timestamp`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 9 follow the column list in createQuery exactly; reordering one
      // side without the other puts values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListAuditTrailObjectEntity) {
        statement.bindLong(1, entity.id)
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEan)
        }
        statement.bindLong(3, entity.listId)
        // origin is stored as its numeric value and quantity is widened to Long; reading maps the
        // number back through TypeConverters.intToPositionOrigin.
        statement.bindLong(4, entity.origin.value.toLong())
        statement.bindLong(5, entity.quantity.toLong())
        // A date that the converter turns into null is written as SQL NULL, which both read
        // methods later reject with an error.
        val _tmp: Long? = de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.sortDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
        val _tmp_1: Int = if (entity.syncPending) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? =
            de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.timestamp)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        statement.bindText(9, entity.title)
      }
    }
    __deleteAdapterOfShoppingListAuditTrailObjectEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListAuditTrailObjectEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `shopping_list_audit_trail_objects` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListAuditTrailObjectEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    __updateAdapterOfShoppingListAuditTrailObjectEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListAuditTrailObjectEntity>() {
      // The id appears twice, as the first SET value and as the WHERE key at position 10, both
      // taken from entity.id, so the key never changes; when no row has that id nothing is updated
      // and nothing is inserted.
      protected override fun createQuery(): String = "UPDATE OR ABORT `shopping_list_audit_trail_objects` SET `id` = ?,`ean` = ?,`list_id` = ?,`origin` = ?,`quantity` = ?,`sort_date` = ?,`sync_pending` = ?,`timestamp` = ?,`title` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListAuditTrailObjectEntity) {
        statement.bindLong(1, entity.id)
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEan)
        }
        statement.bindLong(3, entity.listId)
        statement.bindLong(4, entity.origin.value.toLong())
        statement.bindLong(5, entity.quantity.toLong())
        val _tmp: Long? = de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.sortDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Int = if (entity.syncPending) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Long? =
            de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.timestamp)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        statement.bindText(9, entity.title)
        // The tenth parameter fills the WHERE id = ? clause.
        statement.bindLong(10, entity.id)
      }
    }
  }

  /**
   * A write transaction wraps the whole list, so an aborted row also rolls back the rows inserted
   * before it.
   */
  public override suspend fun insertAll(objects: List<ShoppingListAuditTrailObjectEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShoppingListAuditTrailObjectEntity.insert(_connection, objects)
  }

  /**
   * Deletes each entity by id inside one transaction; ids that are not in the table match no row
   * and raise no error.
   */
  public override suspend fun deleteAll(objects: List<ShoppingListAuditTrailObjectEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfShoppingListAuditTrailObjectEntity.handleMultiple(_connection, objects)
  }

  /**
   * Runs the UPDATE once per element, all in one transaction; an ABORT conflict on any element
   * undoes the whole batch.
   */
  public override suspend fun updateAll(objects: List<ShoppingListAuditTrailObjectEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfShoppingListAuditTrailObjectEntity.handleMultiple(_connection, objects)
  }

  /**
   * Newest sort_date first; the element type is nullable, but every item added below is a
   * constructed entity, never null.
   */
  public override suspend fun getAll(): List<ShoppingListAuditTrailObjectEntity?> {
    val _sql: String = "SELECT * FROM shopping_list_audit_trail_objects ORDER BY sort_date DESC"
    // Read-only and run outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per query by name; getColumnIndexOrThrow fails if
        // the SELECT * result lacks any of them.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
        val _columnIndexOfSyncPending: Int = getColumnIndexOrThrow(_stmt, "sync_pending")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<ShoppingListAuditTrailObjectEntity?> = mutableListOf()
        // step() returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: ShoppingListAuditTrailObjectEntity?
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(_columnIndexOfListId)
          val _tmpOrigin: ShoppingList.Position.Origin
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOrigin).toInt()
          // An origin number that intToPositionOrigin maps to null stops the whole read with
          // IllegalStateException; no partial list is returned.
          _tmpOrigin = TypeConverters.intToPositionOrigin(_tmp) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL.")
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpSortDate: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfSortDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSortDate)
          }
          // A NULL sort_date reaches longToDate as null; if the result is null the read fails,
          // because the entity requires a Date.
          val _tmp_2: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpSortDate = _tmp_2
          }
          val _tmpSyncPending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSyncPending).toInt()
          // Any non-zero integer counts as pending: stored 1 or 2 give true, 0 gives false.
          _tmpSyncPending = _tmp_3 != 0
          val _tmpTimestamp: Date
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_5: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_5
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item =
              ShoppingListAuditTrailObjectEntity(_tmpId, _tmpEan, _tmpListId, _tmpOrigin,
              _tmpQuantity, _tmpSortDate, _tmpSyncPending, _tmpTimestamp, _tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when one of the conversions above throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has the id; only the first matching row is read, and its fields go
   * through the same checks as getAll.
   */
  public override suspend fun getById(objectId: Long): ShoppingListAuditTrailObjectEntity? {
    val _sql: String = "SELECT * FROM shopping_list_audit_trail_objects WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The query's single placeholder is position 1.
        _stmt.bindLong(_argIndex, objectId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
        val _columnIndexOfSyncPending: Int = getColumnIndexOrThrow(_stmt, "sync_pending")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: ShoppingListAuditTrailObjectEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(_columnIndexOfListId)
          val _tmpOrigin: ShoppingList.Position.Origin
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOrigin).toInt()
          _tmpOrigin = TypeConverters.intToPositionOrigin(_tmp) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL.")
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpSortDate: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfSortDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSortDate)
          }
          val _tmp_2: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpSortDate = _tmp_2
          }
          val _tmpSyncPending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSyncPending).toInt()
          _tmpSyncPending = _tmp_3 != 0
          val _tmpTimestamp: Date
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_5: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_5
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _result =
              ShoppingListAuditTrailObjectEntity(_tmpId, _tmpEan, _tmpListId, _tmpOrigin,
              _tmpQuantity, _tmpSortDate, _tmpSyncPending, _tmpTimestamp, _tmpTitle)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
