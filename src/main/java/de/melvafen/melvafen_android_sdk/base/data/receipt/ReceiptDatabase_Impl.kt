/*
 * Concrete ReceiptDatabase behind the abstract Room declaration. It builds the SQLite open helper
 * whose delegate creates, drops, validates and opens the cached_receipts table, and it supplies
 * the ReceiptDao lazily. Room drives the order: createOpenHelper runs during setup. On first open,
 * the delegate then creates the table or migrates it and checks the schema. Finally onOpen keeps
 * the connection and starts the invalidation tracker, which makes Flow queries such as
 * getAllReceiptsFlow re-emit after writes.
 */
package de.melvafen.melvafen_android_sdk.base.data.receipt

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
public class ReceiptDatabase_Impl : ReceiptDatabase() {
  /**
   * The DAO is built on the first receiptDao() call and reused afterwards. Kotlin's default
   * synchronized lazy mode gives concurrent callers the same ReceiptDao_Impl.
   */
  private val _receiptDao: Lazy<ReceiptDao> = lazy {
    ReceiptDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 16 mirrors the version on ReceiptDatabase. When a file stores another version, Room
    // migrates, and with no migrations registered the destructive fallback drops and recreates the
    // table.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(16) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only id, head_date, data_fullAmountInclVat, misc_isFavourite and misc_isExample are NOT
        // NULL, so a row with null in any of them is rejected. id is the primary key, so a second
        // row with the same id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_receipts` (`id` TEXT NOT NULL, `head_date` TEXT NOT NULL, `head_externalReceiptId` TEXT, `head_seller_name` TEXT, `head_seller_vatId` TEXT, `head_seller_seller_address_street` TEXT, `head_seller_seller_address_postalCode` TEXT, `head_seller_seller_address_city` TEXT, `head_seller_seller_address_countryCode` TEXT, `data_currency` TEXT, `data_fullAmountInclVat` REAL NOT NULL, `data_paymentMethods` TEXT, `data_lines` TEXT, `data_discounts` TEXT, `data_fullAmountInclVatBeforeDiscounts` REAL, `data_tip` REAL, `data_positionCount` INTEGER, `misc_logoUri` TEXT, `misc_receiptLanguage` TEXT, `misc_note` TEXT, `misc_isFavourite` INTEGER NOT NULL, `misc_isExample` INTEGER NOT NULL, `misc_returnBarcode` TEXT, `misc_returnBarcodeType` TEXT, `misc_customSections` TEXT, `misc_matchingInformation` TEXT, `misc_receiptReferences` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room compares this stored identity hash with the first hash passed to RoomOpenHelper
        // below. This detects a schema change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a00ef7d2ed2d9adad16489a35399b732')")
      }

      // Destructive migration calls this. It drops the table and then tells any registered
      // callbacks that the data is gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `cached_receipts`")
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
        // The connection is saved and the invalidation tracker is set up before user callbacks
        // run, so callbacks already see a tracked database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for ((_i, _callback) in mCallbacks!!.withIndex()) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration. This schema has no FTS tables, so there are normally no sync
      // triggers to remove.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the table as read from the file with the layout expected from the entity. A
      // difference in any column's name, type, NOT NULL flag or primary-key position makes opening
      // fail with the Expected/Found message below.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCachedReceipts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(27)
        // The fourth argument is the primary-key position: 1 for id and 0 for every other column,
        // matching PRIMARY KEY(`id`).
        _columnsCachedReceipts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_date", TableInfo.Column("head_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_externalReceiptId", TableInfo.Column("head_externalReceiptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_name", TableInfo.Column("head_seller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_vatId", TableInfo.Column("head_seller_vatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_seller_address_street", TableInfo.Column("head_seller_seller_address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_seller_address_postalCode", TableInfo.Column("head_seller_seller_address_postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_seller_address_city", TableInfo.Column("head_seller_seller_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("head_seller_seller_address_countryCode", TableInfo.Column("head_seller_seller_address_countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_currency", TableInfo.Column("data_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_fullAmountInclVat", TableInfo.Column("data_fullAmountInclVat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_paymentMethods", TableInfo.Column("data_paymentMethods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_lines", TableInfo.Column("data_lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_discounts", TableInfo.Column("data_discounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_fullAmountInclVatBeforeDiscounts", TableInfo.Column("data_fullAmountInclVatBeforeDiscounts", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_tip", TableInfo.Column("data_tip", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("data_positionCount", TableInfo.Column("data_positionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_logoUri", TableInfo.Column("misc_logoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_receiptLanguage", TableInfo.Column("misc_receiptLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_note", TableInfo.Column("misc_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_isFavourite", TableInfo.Column("misc_isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_isExample", TableInfo.Column("misc_isExample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_returnBarcode", TableInfo.Column("misc_returnBarcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_returnBarcodeType", TableInfo.Column("misc_returnBarcodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_customSections", TableInfo.Column("misc_customSections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_matchingInformation", TableInfo.Column("misc_matchingInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedReceipts.put("misc_receiptReferences", TableInfo.Column("misc_receiptReferences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets match the CREATE TABLE above, which declares no foreign keys or indices.
        val _foreignKeysCachedReceipts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCachedReceipts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCachedReceipts: TableInfo = TableInfo("cached_receipts", _columnsCachedReceipts, _foreignKeysCachedReceipts, _indicesCachedReceipts)
        val _existingCachedReceipts: TableInfo = TableInfo.read(db, "cached_receipts")
        if (!_infoCachedReceipts.equals(_existingCachedReceipts)) {
          return RoomOpenHelper.ValidationResult(false, "cached_receipts(de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt).\n Expected:\n" +
              _infoCachedReceipts + "\n Found:\n" + _existingCachedReceipts)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a00ef7d2ed2d9adad16489a35399b732", "6c73a23199becfd540cfe7910d2fb643")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // Uses the helper factory set on the builder configuration; the !! throws if there is none.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * cached_receipts is the only table observed, with no shadow tables or views. Any write to it
   * invalidates queries that read it and re-runs them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_receipts")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, so callers must run this from a background thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete runs in its own transaction, so either all rows go or none do.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `cached_receipts`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block runs even when the delete throws. It ends the transaction, then forces a
      // full WAL checkpoint so the change reaches the main database file.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it shrinks the file by reclaiming the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lists the converters that ReceiptDao_Impl declares it needs, so Room can check that any
   * converters which must be provided were added to the builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(ReceiptDao::class.java, ReceiptDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations or specs are declared, so every version change depends on the destructive
   * fallback set in ReceiptDatabase.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun receiptDao(): ReceiptDao = _receiptDao.value
}
