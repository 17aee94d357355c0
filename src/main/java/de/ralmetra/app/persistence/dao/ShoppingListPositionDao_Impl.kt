/*
 * Maps ShoppingListPositionEntity objects to and from rows of the shopping_list_positions table
 * through Room's connection API. The init block builds three adapters holding the SQL for insert,
 * delete by id and full-row update, and each writing method passes its entity or list to one of
 * them inside performSuspending with a writable, transactional connection. Reading methods instead
 * prepare their own SELECT on a read-only connection, bind the argument, step through the rows and
 * close the statement in a finally block. Nullable text columns are bound or read as NULL
 * explicitly, origin and sort date pass through TypeConverters, and rawQuery turns rows into
 * entities through entityFromStatement, which tolerates absent columns.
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
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import java.util.Date

/**
 * Implements ShoppingListPositionDao against AppDatabase_Impl; the adapters are created once per
 * instance and reused by every call, so their SQL and bind order stay fixed.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ShoppingListPositionDao_Impl public constructor(
  database: AppDatabase_Impl,
) : ShoppingListPositionDao() {
  /**
   * The database every method hands to performSuspending to get a connection.
   */
  val __db: AppDatabase_Impl

  /**
   * Shared by insert, insertEntity and insertAll, so any change to its column list affects all
   * three.
   */
  val __insertAdapterOfShoppingListPositionEntity:
      EntityInsertAdapter<ShoppingListPositionEntity>

  /**
   * Used only by delete; it matches rows by id alone.
   */
  val __deleteAdapterOfShoppingListPositionEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListPositionEntity>

  /**
   * Used by updateEntity and updateAll.
   */
  val __updateAdapterOfShoppingListPositionEntity:
      EntityDeleteOrUpdateAdapter<ShoppingListPositionEntity>

  init {
    this.__db = database
    this.__insertAdapterOfShoppingListPositionEntity = object :
        EntityInsertAdapter<ShoppingListPositionEntity>() {
      // nullif(?, 0) binds an id of 0 as NULL, so an entity with id 0 is inserted without an
      // explicit id and the table's key rule supplies one, while any other id is written as given.
      // OR ABORT makes a constraint conflict fail this statement.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `shopping_list_positions` (`id`,`brand`,`ean`,`eeg_image_url`,`flags`,`image_url`,`list_id`,`origin`,`quantity`,`sort_date`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Ordinals 1 to 11 must follow the column order in createQuery. Nullable strings become SQL
      // NULL, flags and quantity are widened to Long, and origin is stored as its numeric value.
      public override fun bind(statement: SQLiteStatement, entity: ShoppingListPositionEntity) {
        statement.bindLong(1, entity.id)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBrand)
        }
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEan)
        }
        val _tmpEegImageUrl: String? = entity.eegImageUrl
        if (_tmpEegImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEegImageUrl)
        }
        statement.bindLong(5, entity.flags.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImageUrl)
        }
        statement.bindLong(7, entity.listId)
        statement.bindLong(8, entity.origin.value.toLong())
        statement.bindLong(9, entity.quantity.toLong())
        // A null result from dateToLong is stored as NULL, but every reader below rejects a NULL
        // sort_date, so such a row cannot be read back.
        val _tmpSortDate: Long? = TypeConverters.dateToLong(entity.sortDate)
        if (_tmpSortDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSortDate)
        }
        // title is bound without a null check, so the entity's title must be present.
        statement.bindText(11, entity.title)
      }
    }
    this.__deleteAdapterOfShoppingListPositionEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListPositionEntity>() {
      // Only the id is bound, so the entity's other fields do not affect which row is removed.
      public override fun createQuery(): String = "DELETE FROM `shopping_list_positions` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ShoppingListPositionEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfShoppingListPositionEntity = object :
        EntityDeleteOrUpdateAdapter<ShoppingListPositionEntity>() {
      // The SET list rewrites every column, including id, and the WHERE clause selects the row by
      // that same id. If no row has that id, nothing changes and no error is raised.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `shopping_list_positions` SET `id` = ?,`brand` = ?,`ean` = ?,`eeg_image_url` = ?,`flags` = ?,`image_url` = ?,`list_id` = ?,`origin` = ?,`quantity` = ?,`sort_date` = ?,`title` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ShoppingListPositionEntity) {
        statement.bindLong(1, entity.id)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBrand)
        }
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEan)
        }
        val _tmpEegImageUrl: String? = entity.eegImageUrl
        if (_tmpEegImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEegImageUrl)
        }
        statement.bindLong(5, entity.flags.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImageUrl)
        }
        statement.bindLong(7, entity.listId)
        statement.bindLong(8, entity.origin.value.toLong())
        statement.bindLong(9, entity.quantity.toLong())
        val _tmpSortDate: Long? = TypeConverters.dateToLong(entity.sortDate)
        if (_tmpSortDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSortDate)
        }
        statement.bindText(11, entity.title)
        // The twelfth placeholder is the WHERE id and gets the same value as placeholder 1, so an
        // update never moves a row to a different id.
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * The id the database assigns is discarded here; callers that need it use insertEntity.
   */
  public override suspend fun insert(entity: ShoppingListPositionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShoppingListPositionEntity.insert(_connection, entity)
  }

  /**
   * Copies the caller's SimpleSQLiteQuery into a RoomRawQuery, keeping its SQL and its
   * argument-binding function, then runs it read-only. Because rows go through
   * entityFromStatement, the query may select a subset of columns, but origin, sort_date and title
   * must be among them or mapping throws.
   */
  public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<ShoppingListPositionEntity> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments must be bound before the first step, otherwise the placeholders would run
        // unbound.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ShoppingListPositionEntity> =
            mutableListOf<ShoppingListPositionEntity>()
        while (_stmt.step()) {
          _result.add(entityFromStatement(_stmt))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * No ORDER BY, so row order is whatever SQLite returns. Column positions are looked up once
   * before the loop, and getColumnIndexOrThrow fails at once if the table lacks any expected
   * column.
   */
  public override suspend fun getAll(): List<ShoppingListPositionEntity> {
    val _sql: String = "SELECT * FROM shopping_list_positions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfEegImageUrl: Int = getColumnIndexOrThrow(_stmt, "eeg_image_url")
        val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<ShoppingListPositionEntity> =
            mutableListOf<ShoppingListPositionEntity>()
        while (_stmt.step()) {
          var _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          var _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          var _tmpEegImageUrl: String?
          if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
            _tmpEegImageUrl = null
          } else {
            _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
          }
          var _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          // origin throws IllegalStateException when intToPositionOrigin returns null for the
          // stored number, and sortDate throws on a NULL column or a null conversion. flags and
          // quantity are read as Long and narrowed with toInt, which keeps only the low 32 bits.
          val _item: ShoppingListPositionEntity = ShoppingListPositionEntity(
            id = _stmt.getLong(_columnIndexOfId),
            brand = _tmpBrand,
            ean = _tmpEan,
            eegImageUrl = _tmpEegImageUrl,
            flags = _stmt.getLong(_columnIndexOfFlags).toInt(),
            imageUrl = _tmpImageUrl,
            listId = _stmt.getLong(_columnIndexOfListId),
            origin = TypeConverters.intToPositionOrigin(_stmt.getLong(_columnIndexOfOrigin).toInt()) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL."),
            quantity = _stmt.getLong(_columnIndexOfQuantity).toInt(),
            sortDate = TypeConverters.longToDate(if (_stmt.isNull(_columnIndexOfSortDate)) null else _stmt.getLong(_columnIndexOfSortDate))!!,
            title = _stmt.getText(_columnIndexOfTitle),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 stops after the first match; an id with no row yields null rather than an exception.
   */
  public override suspend fun getById(id: Long): ShoppingListPositionEntity? {
    val _sql: String = "SELECT * FROM shopping_list_positions WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfEegImageUrl: Int = getColumnIndexOrThrow(_stmt, "eeg_image_url")
        val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: ShoppingListPositionEntity?
        if (_stmt.step()) {
          var _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          var _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          var _tmpEegImageUrl: String?
          if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
            _tmpEegImageUrl = null
          } else {
            _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
          }
          var _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _result = ShoppingListPositionEntity(
            id = _stmt.getLong(_columnIndexOfId),
            brand = _tmpBrand,
            ean = _tmpEan,
            eegImageUrl = _tmpEegImageUrl,
            flags = _stmt.getLong(_columnIndexOfFlags).toInt(),
            imageUrl = _tmpImageUrl,
            listId = _stmt.getLong(_columnIndexOfListId),
            origin = TypeConverters.intToPositionOrigin(_stmt.getLong(_columnIndexOfOrigin).toInt()) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL."),
            quantity = _stmt.getLong(_columnIndexOfQuantity).toInt(),
            sortDate = TypeConverters.longToDate(if (_stmt.isNull(_columnIndexOfSortDate)) null else _stmt.getLong(_columnIndexOfSortDate))!!,
            title = _stmt.getText(_columnIndexOfTitle),
          )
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
   * SQLite sorts NULL before any text in ascending order, so positions without a brand come first.
   * For example, brands null, "B", "A" with titles "x", "y", "z" come back as null/x, A/z, B/y.
   */
  public override suspend fun getByListId(listId: Long): List<ShoppingListPositionEntity> {
    val _sql: String = "SELECT * FROM shopping_list_positions WHERE list_id = ? ORDER BY brand ASC, title ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _columnIndexOfEegImageUrl: Int = getColumnIndexOrThrow(_stmt, "eeg_image_url")
        val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "list_id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSortDate: Int = getColumnIndexOrThrow(_stmt, "sort_date")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<ShoppingListPositionEntity> =
            mutableListOf<ShoppingListPositionEntity>()
        while (_stmt.step()) {
          var _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          var _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          var _tmpEegImageUrl: String?
          if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
            _tmpEegImageUrl = null
          } else {
            _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
          }
          var _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _item: ShoppingListPositionEntity = ShoppingListPositionEntity(
            id = _stmt.getLong(_columnIndexOfId),
            brand = _tmpBrand,
            ean = _tmpEan,
            eegImageUrl = _tmpEegImageUrl,
            flags = _stmt.getLong(_columnIndexOfFlags).toInt(),
            imageUrl = _tmpImageUrl,
            listId = _stmt.getLong(_columnIndexOfListId),
            origin = TypeConverters.intToPositionOrigin(_stmt.getLong(_columnIndexOfOrigin).toInt()) ?: error("Expected NON-NULL 'de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin', but it was NULL."),
            quantity = _stmt.getLong(_columnIndexOfQuantity).toInt(),
            sortDate = TypeConverters.longToDate(if (_stmt.isNull(_columnIndexOfSortDate)) null else _stmt.getLong(_columnIndexOfSortDate))!!,
            title = _stmt.getText(_columnIndexOfTitle),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Distinguishes two empty cases: no row with that id returns null, while a row whose quantity is
   * NULL returns 0.
   */
  public override suspend fun getQuantity(id: Long): Int? {
    val _sql: String = "SELECT quantity FROM shopping_list_positions WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is quantity, the only column selected.
          if (_stmt.isNull(0)) {
            _tmp = 0
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Returns the row id from insertAndReturnId, so an entity passed with id 0 comes back with the
   * id the database assigned.
   */
  public override suspend fun insertEntity(entity: ShoppingListPositionEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShoppingListPositionEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * handle returns the count of changed rows, which is dropped here, so a missing row goes
   * unreported.
   */
  public override suspend fun updateEntity(entity: ShoppingListPositionEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfShoppingListPositionEntity.handle(_connection, entity)
    }
  }

  /**
   * Deleting an entity whose id has no row changes nothing and raises no error.
   */
  public override suspend fun delete(entity: ShoppingListPositionEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfShoppingListPositionEntity.handle(_connection, entity)
    }
  }

  /**
   * handleMultiple runs every entity in the list through the same update statement, all within the
   * one transaction opened by performSuspending.
   */
  public override suspend fun updateAll(positions: List<ShoppingListPositionEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfShoppingListPositionEntity.handleMultiple(_connection, positions)
    }
  }

  /**
   * One step executes the DELETE and removes every row in the table; nothing is returned.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM shopping_list_positions"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id with no matching row leaves the table as it is.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM shopping_list_positions WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each entity goes through the shared insert statement within one transaction; the assigned ids
   * are not returned.
   */
  public override suspend fun insertAll(positions: List<ShoppingListPositionEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfShoppingListPositionEntity.insert(_connection, positions)
    }
  }

  public companion object {
    // Reads one row of a raw query; columns missing from the result fall back to defaults.
    @JvmStatic
    public fun entityFromStatement(statement: SQLiteStatement): ShoppingListPositionEntity {
      // getColumnIndex returns -1 for a column absent from the result, unlike
      // getColumnIndexOrThrow, so every read below checks for -1 first.
      val _columnIndexOfId: Int = getColumnIndex(statement, "id")
      val _columnIndexOfBrand: Int = getColumnIndex(statement, "brand")
      val _columnIndexOfEan: Int = getColumnIndex(statement, "ean")
      val _columnIndexOfEegImageUrl: Int = getColumnIndex(statement, "eeg_image_url")
      val _columnIndexOfFlags: Int = getColumnIndex(statement, "flags")
      val _columnIndexOfImageUrl: Int = getColumnIndex(statement, "image_url")
      val _columnIndexOfListId: Int = getColumnIndex(statement, "list_id")
      val _columnIndexOfOrigin: Int = getColumnIndex(statement, "origin")
      val _columnIndexOfQuantity: Int = getColumnIndex(statement, "quantity")
      val _columnIndexOfSortDate: Int = getColumnIndex(statement, "sort_date")
      val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
      // Absent numeric columns default to 0 (id, flags, list_id, quantity) and absent or NULL text
      // columns to null, so a query selecting only id and title, plus the required columns, still
      // maps.
      val _tmpId: Long = if (_columnIndexOfId == -1) 0L else statement.getLong(_columnIndexOfId)
      val _tmpBrand: String? =
          if (_columnIndexOfBrand == -1 || statement.isNull(_columnIndexOfBrand)) null else statement.getText(_columnIndexOfBrand)
      val _tmpEan: String? =
          if (_columnIndexOfEan == -1 || statement.isNull(_columnIndexOfEan)) null else statement.getText(_columnIndexOfEan)
      val _tmpEegImageUrl: String? =
          if (_columnIndexOfEegImageUrl == -1 || statement.isNull(_columnIndexOfEegImageUrl)) null else statement.getText(_columnIndexOfEegImageUrl)
      val _tmpFlags: Int = if (_columnIndexOfFlags == -1) 0 else statement.getLong(_columnIndexOfFlags).toInt()
      val _tmpImageUrl: String? =
          if (_columnIndexOfImageUrl == -1 || statement.isNull(_columnIndexOfImageUrl)) null else statement.getText(_columnIndexOfImageUrl)
      val _tmpListId: Long = if (_columnIndexOfListId != -1) statement.getLong(_columnIndexOfListId) else 0L
      // An absent origin column, or a number intToPositionOrigin cannot convert, leaves null here,
      // which the !! in the constructor call turns into an exception.
      val _tmpOrigin: ShoppingList.Position.Origin? =
          if (_columnIndexOfOrigin == -1) null else TypeConverters.intToPositionOrigin(statement.getLong(_columnIndexOfOrigin).toInt())
      val _tmpQuantity: Int = if (_columnIndexOfQuantity != -1) statement.getLong(_columnIndexOfQuantity).toInt() else 0
      val _tmpSortDate: Date?
      if (_columnIndexOfSortDate == -1) {
        _tmpSortDate = null
      } else {
        _tmpSortDate = TypeConverters.longToDate(if (statement.isNull(_columnIndexOfSortDate)) null else statement.getLong(_columnIndexOfSortDate))
        if (_tmpSortDate == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        }
      }
      // title is read without a NULL check; only its absence is handled, and that still fails at
      // the !! below.
      val _tmpTitle: String? = if (_columnIndexOfTitle != -1) statement.getText(_columnIndexOfTitle) else null
      // The three !! make origin, sort_date and title required in every result passed in; the
      // other fields may be absent.
      return ShoppingListPositionEntity(
        id = _tmpId,
        brand = _tmpBrand,
        ean = _tmpEan,
        eegImageUrl = _tmpEegImageUrl,
        flags = _tmpFlags,
        imageUrl = _tmpImageUrl,
        listId = _tmpListId,
        origin = _tmpOrigin!!,
        quantity = _tmpQuantity,
        sortDate = _tmpSortDate!!,
        title = _tmpTitle!!,
      )
    }
  }
}
