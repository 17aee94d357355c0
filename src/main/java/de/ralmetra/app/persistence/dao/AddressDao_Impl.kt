/*
 * Implements AddressDao against the concrete database. The constructor builds one insert adapter,
 * holding the SQL text and the rule for binding an AddressEntity's fields to the twelve
 * placeholders. insertAddresses then hands the whole list to that adapter on a connection taken
 * from the database.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.AddressEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class AddressDao_Impl(
  database: AppDatabase_Impl
) : AddressDao {
  val __db: AppDatabase_Impl

  val __insertAdapterOfAddressEntity: EntityInsertAdapter<AddressEntity>
  init {
    this.__db = database
    this.__insertAdapterOfAddressEntity = object : EntityInsertAdapter<AddressEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a fresh rowid; any other
      // id, say 5, is inserted as given. OR ABORT makes a duplicate key fail the statement rather
      // than replace the row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `addresses` (`id`,`first_name`,`last_name`,`gender`,`street`,`house_number`,`address_addition`,`zip_code`,`city`,`type`,`user_profile_id`,`is_preferred`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are bound by position in the column order of the query above, so a new column
      // needs a new index here. Enums are stored by their value field and booleans as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: AddressEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.gender.value)
        statement.bindText(5, entity.street)
        statement.bindText(6, entity.houseNumber)
        // Only the address addition may be NULL; every other text field is bound as non-null text.
        val _tmpAddressAddition: String? = entity.addressAddition
        if (_tmpAddressAddition == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddressAddition)
        }
        statement.bindText(8, entity.zipCode)
        statement.bindText(9, entity.city)
        statement.bindLong(10, entity.type.value.toLong())
        statement.bindLong(11, entity.userProfileId.toLong())
        val _tmp: Int = if (entity.isPreferred) 1 else 0
        statement.bindLong(12, _tmp.toLong())
      }
    }
  }

  /**
   * The two flags ask for a writable connection inside a transaction. A failing row therefore
   * leaves none of the list inserted.
   */
  public override suspend fun insertAddresses(addresses: ArrayList<AddressEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAddressEntity.insert(_connection, addresses)
  }
}
