/*
 * Implements the home element DAO with Room's lower-level API. deleteAll, getAll and both inserts
 * run their SQL through CoroutinesRoom.execute, and each wraps its work in an explicit
 * transaction. The inserts bind entity fields to prepared statements and store enums by their
 * value. getAll reads the elements first and then loads their objects with a second query keyed by
 * element position. sync runs the base class's delete-then-insert sequence inside withTransaction,
 * so the transactions of its steps join one outer transaction.
 */
package de.ralmetra.app.persistence.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import de.ralmetra.app.android.models.home.HomeElementType
import de.ralmetra.app.persistence.model.HomeElementEntity
import de.ralmetra.app.persistence.model.HomeElementObjectEntity
import de.ralmetra.app.persistence.model.HomeElementWithObjects
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

class HomeElementDao_Impl(
  __db: RoomDatabase
) : HomeElementDao() {
  val __db: RoomDatabase

  /**
   * EntityInsertionAdapter.insert on a list reuses one statement and binds and executes it once
   * per element.
   */
  val __insertionAdapterOfHomeElementEntity: EntityInsertionAdapter<HomeElementEntity>

  val __insertionAdapterOfHomeElementObjectEntity:
      EntityInsertionAdapter<HomeElementObjectEntity>

  /**
   * A single delete statement shared by every deleteAll call; acquire hands it out and release
   * returns it.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfHomeElementEntity = object : EntityInsertionAdapter<HomeElementEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `home_elements` (`position`,`type`,`title`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: HomeElementEntity) {
        // Parameter indexes start at 1 and follow the column order in createQuery.
        statement.bindLong(1, entity.position.toLong())
        // The type is stored as its string value, and getAll maps it back through
        // HomeElementType.fromValue.
        statement.bindString(2, entity.type.value)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
      }
    }
    this.__insertionAdapterOfHomeElementObjectEntity = object :
        EntityInsertionAdapter<HomeElementObjectEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `home_element_objects` (`position`,`type`,`reference`,`parent_position`) VALUES (?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: HomeElementObjectEntity) {
        statement.bindLong(1, entity.position.toLong())
        // The object type is stored as its integer value; reading maps an integer with no matching
        // Type to UNKNOWN.
        statement.bindLong(2, entity.type.value.toLong())
        if (entity.reference == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.reference)
        }
        // parent_position ties the object to the home element with that position, and getAll
        // groups objects by this key.
        statement.bindLong(4, entity.parentPosition.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from home_elements"
        return _query
      }
    }
  }

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, false,
      object : Callable<Unit> {
    override public fun call() {
      // The outer finally returns the statement even when the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Without this call, endTransaction rolls the delete back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<HomeElementWithObjects> {
    val _sql: String = "select * from home_elements"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // This lets cancelling the coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<List<HomeElementWithObjects>> {
      override public fun call(): List<HomeElementWithObjects> {
        val _transactionResult: List<HomeElementWithObjects>
        // Both the element query and the object query run inside this transaction, so no write can
        // land between them.
        __db.beginTransaction()
        try {
          // The rows are walked twice: first to collect keys, then to build results.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            // Maps each element position to the list that will receive its objects; the first pass
            // creates only the empty lists.
            val _collectionObjects: HashMap<Long, ArrayList<HomeElementObjectEntity>> = HashMap()
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfPosition)
              // Elements with the same position share one list.
              if (!_collectionObjects.containsKey(_key)) {
                _collectionObjects.put(_key, arrayListOf<HomeElementObjectEntity>())
              }
            }
            // Moves back before the first row so that the second pass sees every row again.
            _cursor.moveToPosition(-1)
            // Fills the lists in place before any result object is built.
            __fetchRelationshipHomeElementObjects(_collectionObjects)
            val _result: MutableList<HomeElementWithObjects> = ArrayList<HomeElementWithObjects>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: HomeElementWithObjects
              val _tmpElement: HomeElementEntity
              val _tmpPosition: Int
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
              val _tmpType: HomeElementType
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __HomeElementType_stringToEnum(_tmp)
              val _tmpTitle: String?
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              }
              _tmpElement = HomeElementEntity(_tmpPosition,_tmpType,_tmpTitle)
              val _tmpObjectsCollection: java.util.ArrayList<HomeElementObjectEntity>?
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfPosition)
              _tmpObjectsCollection = _collectionObjects.get(_tmpKey)
              // checkNotNull holds because the first pass created a list for every position read.
              // An element with no objects gets an empty list; for example, position 2 with no
              // rows whose parent_position is 2 yields HomeElementWithObjects(element, []).
              _item = HomeElementWithObjects(_tmpElement,checkNotNull(_tmpObjectsCollection))
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            _transactionResult = _result
          } finally {
            _cursor.close()
            // This returns the query object to Room's pool, so it must not be used afterwards.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
        return _transactionResult
      }
    })
  }

  public override suspend fun insertElements(homeElements: ArrayList<HomeElementEntity>): Unit =
      CoroutinesRoom.execute(__db, false, object : Callable<Unit> {
        override public fun call() {
          __db.beginTransaction()
          try {
            // The whole list is inserted in one transaction, so a duplicate key rolls back every
            // row of this call.
            __insertionAdapterOfHomeElementEntity.insert(homeElements)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

  public override suspend fun insertObjects(homeElementObjects: ArrayList<HomeElementObjectEntity>):
      Unit = CoroutinesRoom.execute(__db, false, object : Callable<Unit> {
    override public fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfHomeElementObjectEntity.insert(homeElementObjects)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun sync(homeElementsWithObjects: ArrayList<HomeElementWithObjects>): Unit =
      __db.withTransaction {
        super@HomeElementDao_Impl.sync(homeElementsWithObjects)
      }

  /**
   * Adds to each list in _map the objects whose parent_position equals its key. Keys with no
   * matching rows keep their empty list.
   */
  fun __fetchRelationshipHomeElementObjects(_map: HashMap<Long, ArrayList<HomeElementObjectEntity>>) {
    // With no keys there is nothing to fetch, and no query with an empty IN () is built.
    if (_map.isEmpty()) {
      return
    }
    // Split into several queries when the keys exceed SQLite's bind parameter limit
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk of keys is fetched by calling back into this method.
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipHomeElementObjects(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `position`,`type`,`reference`,`parent_position` FROM `home_element_objects` WHERE `parent_position` IN (")
    val _inputSize: Int = _map.size
    // One placeholder is added per key; for example, three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in map iteration order, which does not matter for IN.
    for (_item: Long in _map.keys) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "parent_position")
      // If the result has no parent_position column, rows cannot be matched to keys, so the lists
      // are left as they are.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes match the column order of the SELECT built above.
      val _cursorIndexOfPosition: Int = 0
      val _cursorIndexOfType: Int = 1
      val _cursorIndexOfReference: Int = 2
      val _cursorIndexOfParentPosition: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<HomeElementObjectEntity>? = _map.get(_tmpKey)
        // Rows whose key has no list in this map are skipped.
        if (_tmpRelation != null) {
          val _item_1: HomeElementObjectEntity
          val _tmpObjectEntity: HomeElementObjectEntity
          val _tmpPosition: Int
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
          val _tmpType: HomeElementObjectEntity.Type
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfType)
          // An integer with no matching Type becomes UNKNOWN instead of causing an error.
          _tmpType = HomeElementObjectEntity.Type.values().find {
            it.value == _tmp
          } ?: HomeElementObjectEntity.Type.UNKNOWN
          val _tmpReference: String?
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference)
          }
          val _tmpParentPosition: Int
          _tmpParentPosition = _cursor.getInt(_cursorIndexOfParentPosition)
          _tmpObjectEntity = HomeElementObjectEntity(_tmpPosition,_tmpType,_tmpReference,_tmpParentPosition)
          _item_1 = _tmpObjectEntity
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  companion object {
    /**
     * getAll uses this to turn the stored type string back into the enum.
     */
    private fun __HomeElementType_stringToEnum(_value: String): HomeElementType =
        HomeElementType.fromValue(_value)
  }
}
