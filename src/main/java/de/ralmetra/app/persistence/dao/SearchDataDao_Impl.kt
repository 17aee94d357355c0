/*
 * Implements SearchDataDao over the search_datas table. Every read, including caller-supplied raw
 * SQL, maps rows through readEntity at the bottom of the file. readEntity looks up each column by
 * name and fills in defaults for absent optional columns, so a raw query may select a subset of
 * columns. Writes use an insert adapter built in init. clearAndInsert wraps the inherited
 * delete-then-insert in one outer transaction.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.SearchDataEntity

@Suppress("UNCHECKED_CAST")
public class SearchDataDao_Impl(
  private val database: AppDatabase_Impl,
) : SearchDataDao() {
  internal val __insertAdapterOfSearchDataEntity: EntityInsertAdapter<SearchDataEntity>

  init {
    this.__insertAdapterOfSearchDataEntity = object : EntityInsertAdapter<SearchDataEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_datas` (`ean`,`brand`,`flags`,`image_url`,`is_load_details`,`name`,`search_text`,`wpt_name`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchDataEntity) {
        statement.bindText(1, entity.ean)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBrand)
        }
        statement.bindLong(3, entity.flags.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity treats any
        // non-zero value as true.
        val _tmp: Int = if (entity.isLoadDetails) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.name)
        val _tmpSearchText: String? = entity.searchText
        if (_tmpSearchText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSearchText)
        }
        val _tmpWptName: String? = entity.wptName
        if (_tmpWptName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWptName)
        }
      }
    }
  }

  /**
   * Accepts any Iterable, and all its rows are inserted within one transaction.
   */
  public override suspend fun insertAll(searchDatas: Iterable<SearchDataEntity>): Unit = performSuspending(database,
      false, true) { _connection ->
    __insertAdapterOfSearchDataEntity.insert(_connection, searchDatas)
  }

  public override suspend fun getAll(): List<SearchDataEntity> {
    val _sql: String = "SELECT * FROM search_datas ORDER BY ean"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // buildList collects one entity per stepped row. An empty table gives an empty list.
        return@performSuspending buildList {
          while (_stmt.step()) {
            val _item: SearchDataEntity
            _item = readEntity(_stmt)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<SearchDataEntity> {
    // Copies the caller's query into Room's raw form, which keeps both the SQL text and a function
    // that binds its arguments.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The caller's arguments must be bound before the first step. Otherwise the placeholders
        // in the SQL stay unbound.
        _rawQuery.getBindingFunction().invoke(_stmt)
        return@performSuspending buildList {
          while (_stmt.step()) {
            val _item: SearchDataEntity
            // readEntity resolves columns by name on each row. The raw SQL may omit optional
            // columns, but it must return ean and name or the mapping throws.
            _item = readEntity(_stmt)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllCount(): Int {
    val _sql: String = "SELECT COUNT(ean) FROM search_datas"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT always produces exactly one row. The else branch returning 0 only applies if
        // stepping yields no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count comes back as a Long and is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_datas"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The inherited body calls deleteAll and insertAll, which both use performSuspending. Running
   * them inside this outer transaction means they commit or roll back together.
   */
  public override suspend fun clearAndInsert(searchDatas: ArrayList<SearchDataEntity>): Unit =
      performInTransactionSuspending(database) {
    // The super call runs the abstract class's body, and that body dispatches back to this class's
    // deleteAll and insertAll.
    super@SearchDataDao_Impl.clearAndInsert(searchDatas)
  }

  public override suspend fun findByEan(ean: String): SearchDataEntity? {
    val _sql: String = "SELECT * FROM search_datas WHERE ean=?"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ean)
        val _result: SearchDataEntity?
        if (_stmt.step()) {
          _result = readEntity(_stmt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }
}

/**
 * Maps the current row of any statement to a SearchDataEntity, looking up each column by name. The
 * lookup is repeated for every row. getColumnIndex returns -1 for a column the query did not
 * select. When that happens, nullable fields become null, flags becomes 0 and isLoadDetails
 * becomes false. A missing ean or name makes the final checkNotNull throw IllegalStateException.
 */
private fun readEntity(_stmt: SQLiteStatement): SearchDataEntity {
  val _columnIndexOfEan: Int = getColumnIndex(_stmt, "ean")
  val _columnIndexOfBrand: Int = getColumnIndex(_stmt, "brand")
  val _columnIndexOfFlags: Int = getColumnIndex(_stmt, "flags")
  val _columnIndexOfImageUrl: Int = getColumnIndex(_stmt, "image_url")
  val _columnIndexOfIsLoadDetails: Int = getColumnIndex(_stmt, "is_load_details")
  val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
  val _columnIndexOfSearchText: Int = getColumnIndex(_stmt, "search_text")
  val _columnIndexOfWptName: Int = getColumnIndex(_stmt, "wpt_name")
  val _tmpEan: String?
  if (_columnIndexOfEan == -1) {
    _tmpEan = null
  } else {
    _tmpEan = _stmt.getText(_columnIndexOfEan)
  }
  val _tmpBrand: String?
  if (_columnIndexOfBrand == -1 || _stmt.isNull(_columnIndexOfBrand)) {
    _tmpBrand = null
  } else {
    _tmpBrand = _stmt.getText(_columnIndexOfBrand)
  }
  val _tmpFlags: Int
  // An absent flags column defaults to 0. A present column is narrowed from Long to Int.
  if (_columnIndexOfFlags == -1) {
    _tmpFlags = 0
  } else {
    _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
  }
  val _tmpImageUrl: String?
  if (_columnIndexOfImageUrl == -1 || _stmt.isNull(_columnIndexOfImageUrl)) {
    _tmpImageUrl = null
  } else {
    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
  }
  val _tmpIsLoadDetails: Boolean
  if (_columnIndexOfIsLoadDetails == -1) {
    _tmpIsLoadDetails = false
  } else {
    val _tmp: Int
    _tmp = _stmt.getLong(_columnIndexOfIsLoadDetails).toInt()
    // Any non-zero stored value counts as true. For example, 2 gives true and 0 gives false.
    _tmpIsLoadDetails = _tmp != 0
  }
  val _tmpName: String?
  if (_columnIndexOfName == -1) {
    _tmpName = null
  } else {
    _tmpName = _stmt.getText(_columnIndexOfName)
  }
  val _tmpSearchText: String?
  if (_columnIndexOfSearchText == -1 || _stmt.isNull(_columnIndexOfSearchText)) {
    _tmpSearchText = null
  } else {
    _tmpSearchText = _stmt.getText(_columnIndexOfSearchText)
  }
  val _tmpWptName: String?
  if (_columnIndexOfWptName == -1 || _stmt.isNull(_columnIndexOfWptName)) {
    _tmpWptName = null
  } else {
    _tmpWptName = _stmt.getText(_columnIndexOfWptName)
  }
  // ean and name are the only required values, so they are checked here. The remaining arguments
  // pass through with the defaults chosen above.
  return SearchDataEntity(checkNotNull(_tmpEan) { "Missing value for a NON-NULL column 'ean', found NULL value instead." },_tmpBrand,_tmpFlags,_tmpImageUrl,_tmpIsLoadDetails,
      checkNotNull(_tmpName) { "Missing value for a NON-NULL column 'name', found NULL value instead." },_tmpSearchText,_tmpWptName)
}
