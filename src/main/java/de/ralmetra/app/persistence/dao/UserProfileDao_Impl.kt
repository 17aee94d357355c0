/*
 * Implements UserProfileDao on Room's SQLiteConnection API: it writes a user profile row and reads
 * it back with the addresses and children whose user_profile_id points at it. Writes go through
 * one insert adapter built in init. Reads prepare their own statements, step the first
 * user_profiles row and decode it with the top-level readUserProfileEntity. fetchAddresses and
 * fetchChildren then fill lists keyed by profile id, using one IN query over all keys and
 * appending each row to its key's list. The suspending reads run through performSuspending, while
 * watchUserProfile wraps the same read in a Flow tied to all three tables.
 */
package de.ralmetra.app.persistence.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.AddressEntity
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.app.persistence.model.UserProfileEntity
import de.ralmetra.app.persistence.model.UserProfileWithChildrenAndAddresses
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Holds only the database and the prepared insert adapter; each method borrows a connection from
 * __db for the length of its block and keeps none between calls.
 */
@Suppress("UNCHECKED_CAST")
class UserProfileDao_Impl(
    __db: AppDatabase_Impl
) : UserProfileDao {
  /**
   * Source of connections for performSuspending and createFlow; createFlow also watches its table
   * invalidations to re-run queries.
   */
  @JvmField
  val __db: AppDatabase_Impl

  /**
   * Created once in init and reused by every insert; it supplies the INSERT text and binds each
   * entity field to it.
   */
  @JvmField
  val __insertAdapterOfUserProfileEntity: EntityInsertAdapter<UserProfileEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUserProfileEntity = object : EntityInsertAdapter<UserProfileEntity>() {
      // A zero id is bound but nullif turns it into NULL, so SQLite picks the row id and an
      // unsaved entity is not stored under 0. OR REPLACE (the DAO's conflict strategy) replaces a
      // stored profile with the same id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_profiles` (`id`,`account_type`,`email`,`first_name`,`last_name`,`gender`,`day_of_birth`,`interests`,`redeemed_coupons`,`amount_saved`,`is_babywelt_user`,`babywelt_expiry_date`,`zip_code`,`consent_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are one-based and follow the column list of the INSERT, so the id goes to 1 and
      // consent_id to 14. Nullable fields bind NULL instead of a value, which is what lets
      // readUserProfileEntity tell them apart with isNull.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
        statement.bindLong(1, entity.id)
        // The enum name is stored, and readUserProfileEntity turns it back with valueOf, which
        // throws IllegalArgumentException for a stored name with no matching constant.
        val _tmpAccountType: String = entity.accountType.name
        statement.bindText(2, _tmpAccountType)
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLastName)
        }
        // Gender is stored by its value property rather than its name and is read back through
        // TypeConverters.stringToGender.
        val _tmpGender: String = entity.gender.value
        statement.bindText(6, _tmpGender)
        // Dates pass through TypeConverters.dateToLong here and come back through longToDate at
        // the same column when read.
        val _tmpDayOfBirth: Long? = TypeConverters.dateToLong(entity.dayOfBirth)
        if (_tmpDayOfBirth == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDayOfBirth)
        }
        // Interests are kept in one text column, for example [3, 7] is stored as "3,7";
        // readUserProfileEntity splits it again with TypeConverters.stringToIntSet.
        val _tmp: String = entity.interests.joinToString(",")
        statement.bindText(8, _tmp)
        statement.bindLong(9, entity.redeemedCoupons.toLong())
        val _tmpAmountSaved: Double? = entity.amountSaved
        if (_tmpAmountSaved == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpAmountSaved)
        }
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        val _tmp_1: Int = if (entity.isBabyweltUser) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpBabyweltExpiryDate: Long? = TypeConverters.dateToLong(entity.babyweltExpiryDate)
        if (_tmpBabyweltExpiryDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpBabyweltExpiryDate)
        }
        val _tmpZipCode: String? = entity.zipCode
        if (_tmpZipCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpZipCode)
        }
        val _tmpConsentId: String? = entity.consentId
        if (_tmpConsentId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpConsentId)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id SQLite reports, so a profile
   * passed with id 0 comes back with the id SQLite assigned.
   */
  public override suspend fun insert(user: UserProfileEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfUserProfileEntity.insertAndReturnId(_connection, user)
  }

  public override suspend fun getUserProfileWithChildrenAndAddresses(): UserProfileWithChildrenAndAddresses? {
    val _sql: String = "SELECT * FROM user_profiles"
    // Read-only and inside a transaction, so the profile query and the two relation queries all
    // see the same database state.
    return performSuspending(__db, true, true) { _connection ->
      readUserProfileWithChildrenAndAddresses(_connection, _sql)
    }
  }

  public override fun watchUserProfile(): Flow<UserProfileWithChildrenAndAddresses?> {
    val _sql: String = "SELECT * FROM user_profiles"
    // Re-runs the whole read and emits again whenever addresses, children or user_profiles change;
    // the transaction flag keeps each emission consistent across the three queries.
    return createFlow(__db, true, arrayOf("addresses", "children", "user_profiles")) { _connection ->
      readUserProfileWithChildrenAndAddresses(_connection, _sql)
    }
  }

  // Reads the first profile row, then attaches its addresses and children by its id.
  private fun readUserProfileWithChildrenAndAddresses(
    _connection: SQLiteConnection,
    _sql: String,
  ): UserProfileWithChildrenAndAddresses? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // With no profile row the result is null; when there are several rows only the first is
      // stepped and the rest are ignored.
      if (!_stmt.step()) {
        return null
      }
      val _tmpUserProfile: UserProfileEntity = readUserProfileEntity(_stmt)
      val _collectionAddresses: LongSparseArray<ArrayList<AddressEntity>?> = LongSparseArray()
      val _collectionChildren: LongSparseArray<ArrayList<ChildEntity>?> = LongSparseArray()
      // Seeding the profile id with empty lists is what makes the fetch helpers keep its rows,
      // since they skip rows whose key is not in the map. It also gives a profile without
      // addresses or children empty lists rather than null.
      _collectionAddresses.put(_tmpUserProfile.id, ArrayList())
      _collectionChildren.put(_tmpUserProfile.id, ArrayList())
      fetchAddresses(_connection, _collectionAddresses)
      fetchChildren(_connection, _collectionChildren)
      return UserProfileWithChildrenAndAddresses(
        _tmpUserProfile,
        _collectionChildren[_tmpUserProfile.id].orEmpty(),
        _collectionAddresses[_tmpUserProfile.id].orEmpty(),
      )
    } finally {
      // Closing in finally releases the statement on the early null return and on any exception
      // from the relation fetches.
      _stmt.close()
    }
  }

  public override suspend fun getProfile(): UserProfileEntity? {
    val _sql: String = "SELECT * FROM user_profiles"
    // Same single-row read as above but without relations, and not in a transaction since it runs
    // one query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) readUserProfileEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteProfile() {
    val _sql: String = "DELETE FROM user_profiles"
    // Removes every row of user_profiles in a write transaction; this method runs no statement on
    // addresses or children.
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
   * Fills each list in map with the addresses whose user_profile_id equals that list's key; the
   * map's keys are profile ids, and rows reach only the lists already present in it.
   */
  fun fetchAddresses(connection: SQLiteConnection, map: LongSparseArray<ArrayList<AddressEntity>?>): Unit {
    // An empty map would give an empty IN list, so no query is run.
    if (map.isEmpty()) {
      return
    }
    // 999 is SQLite's long-standing default limit on bound parameters. Larger maps go to
    // recursiveFetchLongSparseArray, whose callback re-enters this method with each map it is given.
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        fetchAddresses(connection, _tmpMap)
      }
      return
    }
    // One placeholder is added per key and keys are bound in keyAt order, for example keys 5 and 9
    // give IN (?,?) with 5 bound at 1 and 9 at 2.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`first_name`,`last_name`,`gender`,`street`,`house_number`,`address_addition`,`zip_code`,`city`,`type`,`user_profile_id`,`is_preferred` FROM `addresses` WHERE `user_profile_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The grouping column is looked up by name; if it were absent no rows would be read and the
      // lists would stay as they were.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "user_profile_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT above names its twelve columns in exactly
      // this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfFirstName: Int = 1
      val _columnIndexOfLastName: Int = 2
      val _columnIndexOfGender: Int = 3
      val _columnIndexOfStreet: Int = 4
      val _columnIndexOfHouseNumber: Int = 5
      val _columnIndexOfAddressAddition: Int = 6
      val _columnIndexOfZipCode: Int = 7
      val _columnIndexOfCity: Int = 8
      val _columnIndexOfType: Int = 9
      val _columnIndexOfUserProfileId: Int = 10
      val _columnIndexOfIsPreferred: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose profile id is not a key yields null here and is skipped.
        val _tmpRelation: ArrayList<AddressEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AddressEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpGender: Gender
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfGender)
          _tmpGender = TypeConverters.stringToGender(_tmp)
          val _tmpStreet: String
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpHouseNumber: String
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
          val _tmpAddressAddition: String?
          if (_stmt.isNull(_columnIndexOfAddressAddition)) {
            _tmpAddressAddition = null
          } else {
            _tmpAddressAddition = _stmt.getText(_columnIndexOfAddressAddition)
          }
          val _tmpZipCode: String
          _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpType: Address.Type
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfType).toInt()
          // Stored values without a matching type fall back to UNKNOWN
          _tmpType = Address.Type.values().firstOrNull { it.value == _tmp_1 } ?: Address.Type.UNKNOWN
          val _tmpUserProfileId: Long
          _tmpUserProfileId = _stmt.getLong(_columnIndexOfUserProfileId)
          val _tmpIsPreferred: Boolean
          val _tmp_2: Int
          // Any nonzero stored value counts as preferred.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPreferred).toInt()
          _tmpIsPreferred = _tmp_2 != 0
          _item_1 = AddressEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpGender, _tmpStreet,
              _tmpHouseNumber, _tmpAddressAddition, _tmpZipCode, _tmpCity, _tmpType,
              _tmpUserProfileId, _tmpIsPreferred)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Mirrors fetchAddresses for the children table: the same empty-map skip, the same split above
   * 999 keys with each part re-entering this method, and the same grouping by user_profile_id.
   */
  fun fetchChildren(connection: SQLiteConnection, map: LongSparseArray<ArrayList<ChildEntity>?>): Unit {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        fetchChildren(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`birth_date`,`edit_status`,`first_name`,`gender`,`is_show_banner`,`user_profile_id` FROM `children` WHERE `user_profile_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "user_profile_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions match the seven columns named in the SELECT, in that order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBirthDate: Int = 1
      val _columnIndexOfEditStatus: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfGender: Int = 4
      val _columnIndexOfIsShowBanner: Int = 5
      val _columnIndexOfUserProfileId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<ChildEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ChildEntity
          val _tmpId: Int
          // The id is read as Long and narrowed with toInt to fit ChildEntity's Int field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBirthDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfBirthDate)
          }
          _tmpBirthDate = TypeConverters.longToDate(_tmp)
          val _tmpEditStatus: Child.EditStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfEditStatus)
          // Edit status text is turned into Child.EditStatus by TypeConverters.stringToEditStatus.
          _tmpEditStatus = TypeConverters.stringToEditStatus(_tmp_1)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpGender: Gender
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfGender)
          _tmpGender = TypeConverters.stringToGender(_tmp_2)
          val _tmpIsShowBanner: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsShowBanner).toInt()
          // Any nonzero stored value means the banner is shown.
          _tmpIsShowBanner = _tmp_3 != 0
          val _tmpUserProfileId: Long
          _tmpUserProfileId = _stmt.getLong(_columnIndexOfUserProfileId)
          _item_1 = ChildEntity(_tmpId, _tmpBirthDate, _tmpEditStatus, _tmpFirstName, _tmpGender,
              _tmpIsShowBanner, _tmpUserProfileId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}

// Reads the user_profiles row the statement currently points at
private fun readUserProfileEntity(_stmt: SQLiteStatement): UserProfileEntity {
  // These fixed positions rely on SELECT * returning the columns of user_profiles in the same
  // order as the INSERT lists them, from id at 0 to consent_id at 13.
  val _columnIndexOfId: Int = 0
  val _columnIndexOfAccountType: Int = 1
  val _columnIndexOfEmail: Int = 2
  val _columnIndexOfFirstName: Int = 3
  val _columnIndexOfLastName: Int = 4
  val _columnIndexOfGender: Int = 5
  val _columnIndexOfDayOfBirth: Int = 6
  val _columnIndexOfInterests: Int = 7
  val _columnIndexOfRedeemedCoupons: Int = 8
  val _columnIndexOfAmountSaved: Int = 9
  val _columnIndexOfIsBabyweltUser: Int = 10
  val _columnIndexOfBabyweltExpiryDate: Int = 11
  val _columnIndexOfZipCode: Int = 12
  val _columnIndexOfConsentId: Int = 13
  val _tmpId: Long
  _tmpId = _stmt.getLong(_columnIndexOfId)
  val _tmpAccountType: UserProfile.AccountType
  val _tmp: String
  _tmp = _stmt.getText(_columnIndexOfAccountType)
  // valueOf needs the exact enum name that bind stored and throws IllegalArgumentException for any
  // other text.
  _tmpAccountType = UserProfile.AccountType.valueOf(_tmp)
  val _tmpEmail: String?
  if (_stmt.isNull(_columnIndexOfEmail)) {
    _tmpEmail = null
  } else {
    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
  }
  val _tmpFirstName: String?
  if (_stmt.isNull(_columnIndexOfFirstName)) {
    _tmpFirstName = null
  } else {
    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
  }
  val _tmpLastName: String?
  if (_stmt.isNull(_columnIndexOfLastName)) {
    _tmpLastName = null
  } else {
    _tmpLastName = _stmt.getText(_columnIndexOfLastName)
  }
  val _tmpGender: Gender
  val _tmp_1: String
  _tmp_1 = _stmt.getText(_columnIndexOfGender)
  _tmpGender = TypeConverters.stringToGender(_tmp_1)
  val _tmpDayOfBirth: Date?
  val _tmp_2: Long?
  if (_stmt.isNull(_columnIndexOfDayOfBirth)) {
    _tmp_2 = null
  } else {
    _tmp_2 = _stmt.getLong(_columnIndexOfDayOfBirth)
  }
  _tmpDayOfBirth = TypeConverters.longToDate(_tmp_2)
  val _tmpInterests: List<Int>
  val _tmp_3: String
  _tmp_3 = _stmt.getText(_columnIndexOfInterests)
  // Splits the comma-joined text written by bind and converts the result to a list.
  _tmpInterests = TypeConverters.stringToIntSet(_tmp_3).toList()
  val _tmpRedeemedCoupons: Int
  // Stored as a Long and narrowed back to the Int it was written from.
  _tmpRedeemedCoupons = _stmt.getLong(_columnIndexOfRedeemedCoupons).toInt()
  val _tmpAmountSaved: Double?
  if (_stmt.isNull(_columnIndexOfAmountSaved)) {
    _tmpAmountSaved = null
  } else {
    _tmpAmountSaved = _stmt.getDouble(_columnIndexOfAmountSaved)
  }
  val _tmpIsBabyweltUser: Boolean
  val _tmp_4: Int
  _tmp_4 = _stmt.getLong(_columnIndexOfIsBabyweltUser).toInt()
  // Nonzero reads as true, matching the 1 or 0 written by bind.
  _tmpIsBabyweltUser = _tmp_4 != 0
  val _tmpBabyweltExpiryDate: Date?
  val _tmp_5: Long?
  if (_stmt.isNull(_columnIndexOfBabyweltExpiryDate)) {
    _tmp_5 = null
  } else {
    _tmp_5 = _stmt.getLong(_columnIndexOfBabyweltExpiryDate)
  }
  // A NULL expiry date stays null through longToDate, just as a null date was bound as NULL on
  // insert.
  _tmpBabyweltExpiryDate = TypeConverters.longToDate(_tmp_5)
  val _tmpZipCode: String?
  if (_stmt.isNull(_columnIndexOfZipCode)) {
    _tmpZipCode = null
  } else {
    _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
  }
  val _tmpConsentId: String?
  if (_stmt.isNull(_columnIndexOfConsentId)) {
    _tmpConsentId = null
  } else {
    _tmpConsentId = _stmt.getText(_columnIndexOfConsentId)
  }
  return UserProfileEntity(_tmpId, _tmpAccountType, _tmpEmail, _tmpFirstName,
      _tmpLastName, _tmpGender, _tmpDayOfBirth, _tmpInterests, _tmpRedeemedCoupons,
      _tmpAmountSaved, _tmpIsBabyweltUser, _tmpBabyweltExpiryDate, _tmpZipCode, _tmpConsentId)
}
