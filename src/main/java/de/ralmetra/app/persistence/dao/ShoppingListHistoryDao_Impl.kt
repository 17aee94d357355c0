/*
 * Implements ShoppingListHistoryDao for Room, storing history items in
 * shopping_list_history_items. Writes go through three adapters built in the constructor. Each
 * pairs an INSERT, DELETE or UPDATE with a bind routine that copies an entity's nine fields into
 * parameters, and each runs inside a write transaction. Most reads prepare a SELECT, bind
 * arguments and pass each row to the companion readEntity, which finds columns by name and
 * tolerates some missing ones; getById instead maps its row itself with strict column lookups. Raw
 * queries from callers are copied into a RoomRawQuery and mapped through the same readEntity.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import java.util.Date

/**
 * Concrete subclass of the abstract ShoppingListHistoryDao; holds one database and reuses its
 * adapters for every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL")
public class ShoppingListHistoryDao_Impl(
  database: AppDatabase_Impl,
) : ShoppingListHistoryDao() {
  /**
   * Database that every method passes to performSuspending.
   */
  private val __db: AppDatabase_Impl

  /**
   * Insert adapter; its insert call accepts a single entity or a list.
   */
  private val __insertAdapterOfShoppingListHistoryItemEntity:
      EntityInsertAdapter<ShoppingListHistoryItemEntity>

  /**
   * Deletes by id alone.
   */
  private val __deleteAdapterOfShoppingListHistoryItemEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListHistoryItemEntity>

  /**
   * Update adapter, visible across the module unlike the other two; used by update and updateAll.
   */
  internal val __updateAdapterOfShoppingListHistoryItemEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListHistoryItemEntity>

  init {
    __db = database
    __insertAdapterOfShoppingListHistoryItemEntity = object :
        EntityInsertAdapter<ShoppingListHistoryItemEntity>() {
      // nullif(?, 0) passes NULL instead of an id of 0, letting SQLite assign the key when id is
      // an integer primary key; OR ABORT turns a constraint conflict into an exception.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `shopping_list_history_items` (`id`,`title`,`brand`,`ean`,`eeg_image_url`,`flags`,`image_url`,`last_updated`,`list_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Parameters follow the column order in createQuery: id, title, brand, ean, eeg_image_url,
      // flags, image_url, last_updated, list_id; nullable strings become SQL NULL.
      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListHistoryItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEan)
        }
        val _tmpEegImageUrl: String? = entity.eegImageUrl
        if (_tmpEegImageUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEegImageUrl)
        }
        statement.bindLong(6, entity.flags.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImageUrl)
        }
        // last_updated goes through TypeConverters.dateToLong; a null result is stored as NULL,
        // which every read path later rejects.
        val _tmp: Long? =
            de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.lastUpdated)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
        statement.bindLong(9, entity.listId)
      }
    }
    __deleteAdapterOfShoppingListHistoryItemEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListHistoryItemEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `shopping_list_history_items` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListHistoryItemEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    __updateAdapterOfShoppingListHistoryItemEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListHistoryItemEntity>() {
      // The row is chosen by the 10th parameter, the entity's own id, which is also written back
      // as the first SET value, so the key stays the same.
      protected override fun createQuery(): String = "UPDATE OR ABORT `shopping_list_history_items` SET `id` = ?,`title` = ?,`brand` = ?,`ean` = ?,`eeg_image_url` = ?,`flags` = ?,`image_url` = ?,`last_updated` = ?,`list_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ShoppingListHistoryItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEan)
        }
        val _tmpEegImageUrl: String? = entity.eegImageUrl
        if (_tmpEegImageUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEegImageUrl)
        }
        statement.bindLong(6, entity.flags.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImageUrl)
        }
        val _tmp: Long? =
            de.ralmetra.app.persistence.TypeConverters.dateToLong(entity.lastUpdated)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
        statement.bindLong(9, entity.listId)
        statement.bindLong(10, entity.id)
      }
    }
  }

  /**
   * Runs in a write transaction; an ABORT conflict throws to the caller and nothing is stored.
   */
  public override suspend fun insert(shoppingListHistoryItem: ShoppingListHistoryItemEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShoppingListHistoryItemEntity.insert(_connection, shoppingListHistoryItem)
  }

  /**
   * Updates the row that has the entity's id; if there is none, zero rows change and no error is
   * raised.
   */
  public override suspend fun update(shoppingListHistoryItem: ShoppingListHistoryItemEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfShoppingListHistoryItemEntity.handle(_connection, shoppingListHistoryItem)
  }

  /**
   * Executes the DELETE with a single step; an unknown id deletes nothing.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM shopping_list_history_items WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // step() runs the statement; a DELETE returns no rows, so its result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No ORDER BY, so rows come back in whatever order SQLite returns them.
   */
  public override suspend fun getAll(): List<ShoppingListHistoryItemEntity> {
    val _sql: String = "SELECT * FROM shopping_list_history_items"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          // readEntity resolves column positions again for each row.
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All updates share one transaction, so a conflict in any element undoes the earlier ones.
   */
  public override suspend fun updateAll(items: List<ShoppingListHistoryItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfShoppingListHistoryItemEntity.handleMultiple(_connection, items)
  }

  /**
   * Same mapping as getAll, but filtered by list and ordered with the newest last_updated first.
   */
  public override suspend fun getByListId(listId: Long): List<ShoppingListHistoryItemEntity> {
    val _sql: String = "SELECT * FROM shopping_list_history_items WHERE list_id = ? ORDER BY last_updated DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, listId)
        val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most limit rows of the list, newest first; SQLite treats a negative LIMIT as no
   * limit, and 0 gives an empty list.
   */
  public override suspend fun getByListIdWithLimit(listId: Long, limit: Int): List<ShoppingListHistoryItemEntity> {
    val _sql: String = "SELECT * FROM shopping_list_history_items WHERE list_id = ? ORDER BY last_updated DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, listId)
        // limit is the second placeholder, after list_id.
        _stmt.bindLong(2, limit.toLong())
        val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the readEntity-based queries, this one finds columns with getColumnIndexOrThrow, so a
   * result missing any of the nine columns fails instead of using defaults; returns null when no
   * row matches.
   */
  public override suspend fun getById(id: Long): ShoppingListHistoryItemEntity? {
    val _sql: String = "SELECT * FROM shopping_list_history_items WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfEegImageUrl: Int = getColumnIndexOrThrow(_stmt, "eeg_image_url")
        val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _result: ShoppingListHistoryItemEntity?
        if (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          // A NULL text column is read as null; any other value is read as text.
          val _tmpBrand: String? = if (_stmt.isNull(_columnIndexOfBrand)) null else _stmt.getText(_columnIndexOfBrand)
          val _tmpEan: String? = if (_stmt.isNull(_columnIndexOfEan)) null else _stmt.getText(_columnIndexOfEan)
          val _tmpEegImageUrl: String? = if (_stmt.isNull(_columnIndexOfEegImageUrl)) null else _stmt.getText(_columnIndexOfEegImageUrl)
          // flags is read as a Long and narrowed to Int.
          val _tmpFlags: Int = _stmt.getLong(_columnIndexOfFlags).toInt()
          val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLastUpdated: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastUpdated)
          }
          val _tmp: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
          // A NULL last_updated, or one that longToDate maps to null, stops the read with
          // IllegalStateException.
          if (_tmp == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLastUpdated = _tmp
          }
          val _tmpListId: Long = _stmt.getLong(_columnIndexOfListId)
          _result = ShoppingListHistoryItemEntity(_tmpId, _tmpTitle, _tmpBrand, _tmpEan,
              _tmpEegImageUrl, _tmpFlags, _tmpImageUrl, _tmpLastUpdated, _tmpListId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches flags by exact equality, not as a bit mask: asking for flags 1 does not find a row
   * stored with flags 3.
   */
  public override suspend fun getByIdAndFlags(id: Long, flags: Int): ShoppingListHistoryItemEntity? {
    val _sql: String = "SELECT * FROM shopping_list_history_items WHERE id = ? AND flags = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex = 2
        _stmt.bindLong(_argIndex, flags.toLong())
        // Only the first row is mapped; no row gives null.
        if (_stmt.step()) readEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * copyFrom takes over the caller's SQL and bound arguments; the binding function replays those
   * arguments onto the newly prepared statement before stepping.
   */
  public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<ShoppingListHistoryItemEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments must be bound before the first step().
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same steps and result as rawQuery.
   */
  public override suspend fun rawQueryList(query: SimpleSQLiteQuery): List<ShoppingListHistoryItemEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row that has the entity's id, in a write transaction; the other fields play no
   * part.
   */
  public override suspend fun delete(shoppingListHistoryItem: ShoppingListHistoryItemEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfShoppingListHistoryItemEntity.handle(_connection, shoppingListHistoryItem)
  }

  /**
   * Inserts the whole list in one transaction; a conflict on any item rolls all of them back.
   */
  public override suspend fun insertAll(items: List<ShoppingListHistoryItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShoppingListHistoryItemEntity.insert(_connection, items)
  }

  /**
   * Row mapper shared by all three list queries, getByIdAndFlags and both raw queries; it reads
   * the statement's current row, so it must be called only after step() returned true.
   */
  public companion object {
    // Columns missing from the result fall back to defaults; a present last_updated must not be NULL
    public fun readEntity(statement: SQLiteStatement): ShoppingListHistoryItemEntity {
      // getColumnIndex returns -1 for a column that is not in the result, and each read below
      // checks for that before touching the statement.
      val _columnIndexOfId: Int = getColumnIndex(statement, "id")
      val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
      val _columnIndexOfBrand: Int = getColumnIndex(statement, "brand")
      val _columnIndexOfEan: Int = getColumnIndex(statement, "ean")
      val _columnIndexOfEegImageUrl: Int = getColumnIndex(statement, "eeg_image_url")
      val _columnIndexOfFlags: Int = getColumnIndex(statement, "flags")
      val _columnIndexOfImageUrl: Int = getColumnIndex(statement, "image_url")
      val _columnIndexOfLastUpdated: Int = getColumnIndex(statement, "last_updated")
      val _columnIndexOfListId: Int = getColumnIndex(statement, "list_id")
      // A missing id column yields 0, the value that insert treats as having no id.
      val _tmpId: Long = if (_columnIndexOfId == -1) 0L else statement.getLong(_columnIndexOfId)
      // title has no fallback: a result without it leaves null here, and the checkNotNull below
      // throws.
      val _tmpTitle: String? = if (_columnIndexOfTitle == -1) null else statement.getText(_columnIndexOfTitle)
      val _tmpBrand: String? = if (_columnIndexOfBrand == -1 || statement.isNull(_columnIndexOfBrand)) null else statement.getText(_columnIndexOfBrand)
      val _tmpEan: String? = if (_columnIndexOfEan == -1 || statement.isNull(_columnIndexOfEan)) null else statement.getText(_columnIndexOfEan)
      val _tmpEegImageUrl: String? = if (_columnIndexOfEegImageUrl == -1 || statement.isNull(_columnIndexOfEegImageUrl)) null else statement.getText(_columnIndexOfEegImageUrl)
      // A missing flags column reads as 0.
      val _tmpFlags: Int = if (_columnIndexOfFlags == -1) 0 else statement.getLong(_columnIndexOfFlags).toInt()
      val _tmpImageUrl: String? = if (_columnIndexOfImageUrl == -1 || statement.isNull(_columnIndexOfImageUrl)) null else statement.getText(_columnIndexOfImageUrl)
      // Stays null when the column is missing, so the checkNotNull below rejects such a result as
      // well; only id, brand, ean, eeg_image_url, flags, image_url and list_id may be left out.
      // For example, SELECT id, title, last_updated gives flags 0, list_id 0 and null brand, ean
      // and URLs.
      var _tmpLastUpdated: Date? = null
      if (_columnIndexOfLastUpdated != -1) {
        _tmpLastUpdated = TypeConverters.longToDate(
            if (!statement.isNull(_columnIndexOfLastUpdated)) statement.getLong(_columnIndexOfLastUpdated) else null)
        if (_tmpLastUpdated == null) {
          error("Expected NON-NULL 'java.util.Date', but it was NULL.")
        }
      }
      // A missing list_id yields 0.
      val _tmpListId: Long = if (_columnIndexOfListId != -1) statement.getLong(_columnIndexOfListId) else 0L
      return ShoppingListHistoryItemEntity(_tmpId,
          checkNotNull(_tmpTitle) { "Missing value for a NON-NULL column 'title', found NULL value instead." }, _tmpBrand, _tmpEan,
          _tmpEegImageUrl, _tmpFlags, _tmpImageUrl,
          checkNotNull(_tmpLastUpdated) { "Missing value for a NON-NULL column 'last_updated', found NULL value instead." }, _tmpListId)
    }
  }
}
