/*
 * Implements AuthDatabase on top of Room's open helper. createOpenHelper gives RoomOpenHelper a
 * delegate that creates and drops the user_data and qr_code_data tables, forwards lifecycle events
 * to any registered callbacks and checks the stored schema against the expected columns. The
 * invalidation tracker watches the same two tables. clearAllTables empties both in one transaction
 * and then compacts the file. authDao lazily builds a single AuthDao_Impl bound to this database.
 */
package de.melvafen.melvafen_android_sdk.base.data.auth

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR", "CAST_NEVER_SUCCEEDS",
  "REDUNDANT_PROJECTION", "REMOVAL_OF_CAST_WITH_GENERIC_ARGUMENT")
public class AuthDatabase_Impl : AuthDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to authDao still create one
   * AuthDao_Impl.
   */
  private val _authDao: Lazy<AuthDao> = lazy {
    AuthDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version given to the delegate must equal the @Database version 1 declared on
    // AuthDatabase.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and nullability here must match what onValidateSchema expects, or
        // opening the database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `externalId` TEXT, `user_notificationuser_notificationisEMailEnabled` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `qr_code_data` (`userId` TEXT NOT NULL, `actions` TEXT NOT NULL, PRIMARY KEY(`userId`))")
        // room_master_table records the schema identity hash. The same string is passed to
        // RoomOpenHelper, which compares the two when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b75db018e95c3cffd5aae5dedc6acec8')")
      }

      // Reached on a destructive migration. The tables are dropped first and the callbacks are
      // told afterwards.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user_data`")
        db.execSQL("DROP TABLE IF EXISTS `qr_code_data`")
        // mCallbacks is null when no callbacks were added to the builder.
        if (mCallbacks != null) {
          for ((_i, _callback) in mCallbacks!!.withIndex()) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for ((_i, _callback) in mCallbacks!!.withIndex()) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker and the onOpen callbacks run, so both work
        // on this open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for ((_i, _callback) in mCallbacks!!.withIndex()) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds. The first mismatch returns an invalid result with both descriptions, and opening
      // the database fails.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUserData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // The arguments are name, type, not-null, primary-key position, default and origin. id is
        // NOT NULL and the first key column (1). 0 means the column is not part of the key.
        _columnsUserData.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserData.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserData.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false here matches the missing NOT NULL in the CREATE statement, so externalId may be
        // null.
        _columnsUserData.put("externalId", TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserData.put("user_notificationuser_notificationisEMailEnabled", TableInfo.Column("user_notificationuser_notificationisEMailEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserData: TableInfo = TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData)
        val _existingUserData: TableInfo = TableInfo.read(db, "user_data")
        if (!_infoUserData.equals(_existingUserData)) {
          return RoomOpenHelper.ValidationResult(false, "user_data(de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser).\n Expected:\n" +
              _infoUserData + "\n Found:\n" + _existingUserData)
        }
        val _columnsQrCodeData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsQrCodeData.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodeData.put("actions", TableInfo.Column("actions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQrCodeData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesQrCodeData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoQrCodeData: TableInfo = TableInfo("qr_code_data", _columnsQrCodeData, _foreignKeysQrCodeData, _indicesQrCodeData)
        val _existingQrCodeData: TableInfo = TableInfo.read(db, "qr_code_data")
        if (!_infoQrCodeData.equals(_existingQrCodeData)) {
          return RoomOpenHelper.ValidationResult(false, "qr_code_data(de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData).\n Expected:\n" +
              _infoQrCodeData + "\n Found:\n" + _existingQrCodeData)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b75db018e95c3cffd5aae5dedc6acec8", "fd67c889e292380b0f83ba2d9fcd5816")
    // The file name comes from config, which is the DatabaseConfig.AUTH_DATABASE name given to the
    // builder, and the callback is the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // !! throws NullPointerException if the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow or view tables exist, so only the two entity tables are observed for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_data", "qr_code_data")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user_data`")
      _db.execSQL("DELETE FROM `qr_code_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no outer
      // transaction is open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    // Tells Room which type converters AuthDao_Impl needs.
    _typeConvertersMap.put(AuthDao::class.java, AuthDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs or migrations exist, so a version change relies on the destructive
    // fallback set in AuthDatabase.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun authDao(): AuthDao = _authDao.value
}
