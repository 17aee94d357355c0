/*
 * Implements ChildDao for the children table on top of Room's SQLite connection API. Every method
 * runs its block through performSuspending on __db. Batch inserts use an INSERT OR ABORT adapter,
 * and single-child writes use an upsert adapter that inserts and falls back to an UPDATE keyed on
 * id. The lookup maps one row back into a ChildEntity. Both adapters bind the same seven columns
 * in the same order, and the reader finds them by column name.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ChildEntity

class ChildDao_Impl(
    __db: AppDatabase_Impl
) : ChildDao {
  /**
   * Database that supplies the connection for every method; it is set once in init.
   */
  val __db: AppDatabase_Impl

  /**
   * Adapter behind insertChildren. OR ABORT makes a conflicting row fail the statement with an
   * error.
   */
  val __insertAdapterOfChildEntity: EntityInsertAdapter<ChildEntity>

  /**
   * Adapter behind upsertChild: it runs the plain INSERT and, on a uniqueness conflict, runs the
   * UPDATE instead.
   */
  val __upsertAdapterOfChildEntity: EntityUpsertAdapter<ChildEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfChildEntity = object : EntityInsertAdapter<ChildEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `children` (`id`,`birth_date`,`edit_status`,`first_name`,`gender`,`is_show_banner`,`user_profile_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChildEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Long? = TypeConverters.dateToLong(entity.birthDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        // Edit status and gender are stored as text through their value, and getChildById converts
        // them back with Child.EditStatus.fromValue and TypeConverters.stringToGender.
        statement.bindText(3, entity.editStatus.value)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        statement.bindText(5, entity.gender.value)
        // Stored as 1 or 0 and read back with nonzero meaning true.
        val _tmp_1: Int = if (entity.isShowBanner) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.userProfileId.toLong())
      }
    }
    this.__upsertAdapterOfChildEntity = EntityUpsertAdapter<ChildEntity>(object : EntityInsertAdapter<ChildEntity>() {
      // There is no conflict clause, so an existing id raises the conflict that switches the
      // adapter to the UPDATE below.
      protected override fun createQuery(): String = "INSERT INTO `children` (`id`,`birth_date`,`edit_status`,`first_name`,`gender`,`is_show_banner`,`user_profile_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChildEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Long? = TypeConverters.dateToLong(entity.birthDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        statement.bindText(3, entity.editStatus.value)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        statement.bindText(5, entity.gender.value)
        val _tmp_1: Int = if (entity.isShowBanner) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.userProfileId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<ChildEntity>() {
      protected override fun createQuery(): String = "UPDATE `children` SET `id` = ?,`birth_date` = ?,`edit_status` = ?,`first_name` = ?,`gender` = ?,`is_show_banner` = ?,`user_profile_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChildEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Long? = TypeConverters.dateToLong(entity.birthDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        statement.bindText(3, entity.editStatus.value)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        statement.bindText(5, entity.gender.value)
        val _tmp_1: Int = if (entity.isShowBanner) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.userProfileId.toLong())
        // The eighth placeholder is the WHERE id, the same value written at position 1.
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Inserts the whole list inside one transaction. If one child conflicts, the abort error
   * propagates and the children inserted before it are rolled back too.
   */
  override suspend fun insertChildren(children: ArrayList<ChildEntity>): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(_connection: SQLiteConnection): Unit {
        __insertAdapterOfChildEntity.insert(_connection, children)
      }
    })
  }

  /**
   * Deletes the row with this id; an unknown id is not an error.
   */
  override suspend fun deleteChildById(id: Int): Unit {
    val _sql = "DELETE FROM children WHERE id = ?"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, id.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * A single write in its own transaction, where the adapter decides between insert and update.
   */
  override suspend fun upsertChild(child: ChildEntity): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        __upsertAdapterOfChildEntity.upsert(p0, child)
      }
    })
  }

  /**
   * Returns the child with this id, or null if there is none.
   */
  override suspend fun getChildById(id: Int): ChildEntity? {
    val _sql = "SELECT * FROM children WHERE id = ?"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection,
        ChildEntity?>
    {
      override fun invoke(p0: SQLiteConnection): ChildEntity? {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, id.toLong())
          // Column indexes come from the prepared statement's result columns, so they can be
          // resolved before any row is stepped.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birth_date")
          val _columnIndexOfEditStatus: Int = getColumnIndexOrThrow(_stmt, "edit_status")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
          val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
          val _columnIndexOfIsShowBanner: Int = getColumnIndexOrThrow(_stmt, "is_show_banner")
          val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "user_profile_id")
          // No matching row yields null; when a row exists, only the first is read.
          if (!_stmt.step()) {
            return null
          }
          return ChildEntity(
              _stmt.getLong(_columnIndexOfId).toInt(),
              TypeConverters.longToDate(if (_stmt.isNull(_columnIndexOfBirthDate)) null else _stmt.getLong(_columnIndexOfBirthDate)),
              Child.EditStatus.fromValue(_stmt.getText(_columnIndexOfEditStatus)),
              if (_stmt.isNull(_columnIndexOfFirstName)) null else _stmt.getText(_columnIndexOfFirstName),
              TypeConverters.stringToGender(_stmt.getText(_columnIndexOfGender)),
              _stmt.getLong(_columnIndexOfIsShowBanner) != 0L,
              _stmt.getLong(_columnIndexOfUserProfileId)
          )
        } finally {
          _stmt.close()
        }
      }
    })
  }
}
