/*
 * Reads and writes the legals table, where each row is identified by its id together with its
 * context. insertLegals passes the whole list to one upsert adapter. The adapter runs its INSERT
 * first and, when that hits a uniqueness conflict, runs its UPDATE instead.
 * getLegalsByIdAndContext filters on the same id and context pair and builds one LegalsEntity per
 * row. Type is stored as its string value and Context as its integer value widened to a long. The
 * private converters at the bottom must stay in step with both the bind code and the read code.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.LegalsEntity

@Suppress("UNCHECKED_CAST")
public class LegalsDao_Impl(
  private val database: AppDatabase_Impl,
) : LegalsDao {
  /**
   * The insert half binds the five columns in table order. The update half binds the same five
   * values for SET, then binds id and context again at positions 6 and 7 for the WHERE clause. As
   * a result, only the row matching both the entity's id and its context is rewritten.
   */
  internal val __upsertAdapterOfLegalsEntity: EntityUpsertAdapter<LegalsEntity> = EntityUpsertAdapter<LegalsEntity>(object : EntityInsertAdapter<LegalsEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `legals` (`id`,`type`,`context`,`headline`,`description`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LegalsEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, __Type_enumToString(entity.type))
      statement.bindLong(3, __Context_enumToLong(entity.context))
      statement.bindText(4, entity.headline)
      statement.bindText(5, entity.description)
    }
  }, object : EntityDeleteOrUpdateAdapter<LegalsEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `legals` SET `id` = ?,`type` = ?,`context` = ?,`headline` = ?,`description` = ? WHERE `id` = ? AND `context` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: LegalsEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, __Type_enumToString(entity.type))
      statement.bindLong(3, __Context_enumToLong(entity.context))
      statement.bindText(4, entity.headline)
      statement.bindText(5, entity.description)
      statement.bindLong(6, entity.id)
      statement.bindLong(7, __Context_enumToLong(entity.context))
    }
  })

  /**
   * The flags mean not read-only and inside a transaction, so the whole list is upserted as one
   * unit of work.
   */
  public override suspend fun insertLegals(legals: List<LegalsEntity>): Unit = performSuspending(database, false,
      true) { _connection ->
    __upsertAdapterOfLegalsEntity.upsert(_connection, legals)
  }

  public override suspend fun getLegalsByIdAndContext(id: Long, context: Legals.Context):
      List<LegalsEntity> {
    val _sql: String = "SELECT * FROM legals WHERE id = ? AND context = ?"
    // The flags mean read-only and no transaction.
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex = 2
        _stmt.bindLong(_argIndex, __Context_enumToLong(context))
        // These indices are fixed positions rather than name lookups. They depend on SELECT *
        // returning id, type, context, headline and description in exactly that order. If the
        // table's column order changes, rows are read into the wrong fields.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfType: Int = 1
        val _columnIndexOfContext: Int = 2
        val _columnIndexOfHeadline: Int = 3
        val _columnIndexOfDescription: Int = 4
        val _result: MutableList<LegalsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: Legals.Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpContext: Legals.Context
          // A stored context with no matching enum entry throws here, and that failure ends the
          // whole read.
          _tmpContext = __Context_longToEnum(_stmt.getLong(_columnIndexOfContext))
          val _tmpHeadline: String
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          // LegalsEntity takes context before type, which is the reverse of the column order read
          // above.
          _result.add(LegalsEntity(_tmpId,_tmpContext,_tmpType,_tmpHeadline,_tmpDescription))
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __Type_enumToString(_value: Legals.Type): String = _value.value

  /**
   * Stores the enum's Int value widened to a Long. For example, an entry whose value is 2 is
   * written as 2L.
   */
  private fun __Context_enumToLong(_value: Legals.Context): Long = _value.value.toLong()

  private fun __Type_stringToEnum(_value: String): Legals.Type = Legals.Type.fromValue(_value)

  /**
   * Searches the entries one by one for an equal value. For example, if the stored long is 7 and
   * no entry has value 7, this throws IllegalArgumentException with 7 in the message.
   */
  private fun __Context_longToEnum(_value: Long): Legals.Context =
      Legals.Context.entries.firstOrNull { it.value.toLong() == _value }
          ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
}
