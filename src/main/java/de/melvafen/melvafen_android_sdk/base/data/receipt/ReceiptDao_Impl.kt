/*
 * Stores and reads CachedReceipt rows in the SQLite table cached_receipts through Room, as the
 * implementation of ReceiptDao. On write, the insertion adapter's bind flattens each receipt's
 * head, seller, address, data and misc objects into 27 positional columns. List-valued fields
 * become JSON text through the converter fields, and the barcode type is stored by its name. On
 * read, getAllReceiptsFlow and getReceipt run the same column-by-column mapping that rebuilds the
 * nested objects. Inserts, the full clear and the id-based delete each run on Room's coroutine
 * executor inside their own transaction, while clearAndInsertReceipts puts the interface's default
 * body inside one outer transaction. Every method shares the database handle, the converter
 * instances and the two reusable statements set up in init.
 */
package de.melvafen.melvafen_android_sdk.base.data.receipt

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.BillLineTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.CustomSectionsTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.DiscountTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.OffsetDateTimeTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.PaymentInformationTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.ReceiptReferencesTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.TransactionPaymentCardTypeConverter
import de.melvafen.melvafen_android_sdk.base.models.receipt.cardenrollment.TransactionPaymentCard
import de.melvafen.melvafen_android_sdk.base.models.receipt.data.ReceiptData
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.ReturnBarcodeType
import de.melvafen.melvafen_android_sdk.base.models.receipt.head.ReceiptHead
import de.melvafen.melvafen_android_sdk.base.models.receipt.misc.ReceiptMisc
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReference
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.CustomSection
import de.melvafen.melvafen_android_sdk.base.models.receipt.seller.Seller
import de.melvafen.melvafen_android_sdk.base.models.receipt.seller.SellerAddress
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import java.util.concurrent.Callable

/**
 * Receives the RoomDatabase that owns cached_receipts. Every statement, cursor and transaction in
 * this class runs against that one instance.
 */
public class ReceiptDao_Impl(
  __db: RoomDatabase,
) : ReceiptDao {
  /**
   * Kept for running queries, compiling statements, opening transactions and serving as the
   * invalidation source for the flow returned by getAllReceiptsFlow.
   */
  private val __db: RoomDatabase

  /**
   * Set in init and used only by insertReceipts. Its SQL is INSERT OR REPLACE, so a row that
   * conflicts on a unique constraint is deleted and replaced instead of raising a constraint
   * error.
   */
  private val __insertionAdapterOfCachedReceipt: EntityInsertionAdapter<CachedReceipt>

  /**
   * Each converter is created once per DAO instance and shared by every read and write. The date
   * goes to a nullable string here and comes back through the same instance.
   */
  private val offsetDateTimeTypeConverter: OffsetDateTimeTypeConverter =
      OffsetDateTimeTypeConverter()

  private val paymentInformationTypeConverter: PaymentInformationTypeConverter =
      PaymentInformationTypeConverter()

  private val billLineTypeConverter: BillLineTypeConverter = BillLineTypeConverter()

  private val discountTypeConverter: DiscountTypeConverter = DiscountTypeConverter()

  private val customSectionsTypeConverter: CustomSectionsTypeConverter = CustomSectionsTypeConverter()

  private val transactionPaymentCardTypeConverter: TransactionPaymentCardTypeConverter =
      TransactionPaymentCardTypeConverter()

  private val receiptReferencesTypeConverter: ReceiptReferencesTypeConverter =
      ReceiptReferencesTypeConverter()

  /**
   * Holds the compiled DELETE statement for clearReceipts. Each use must pair acquire with
   * release, so the shared statement can be handed out again.
   */
  private val __preparedStmtOfClearReceipts: SharedSQLiteStatement

  init {
    this.__db = __db
    // The anonymous adapter supplies only the SQL text and the per-entity binding. The adapter
    // base class compiles the statement, runs it and returns it after use.
    this.__insertionAdapterOfCachedReceipt = object : EntityInsertionAdapter<CachedReceipt>(__db) {
      // The column order in this list sets the meaning of placeholders 1 to 27, and bind must use
      // the same positions. Adding a column means changing the column list, the placeholder count
      // and every later bind index together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cached_receipts` (`id`,`head_date`,`head_externalReceiptId`,`head_seller_name`,`head_seller_vatId`,`head_seller_seller_address_street`,`head_seller_seller_address_postalCode`,`head_seller_seller_address_city`,`head_seller_seller_address_countryCode`,`data_currency`,`data_fullAmountInclVat`,`data_paymentMethods`,`data_lines`,`data_discounts`,`data_fullAmountInclVatBeforeDiscounts`,`data_tip`,`data_positionCount`,`misc_logoUri`,`misc_receiptLanguage`,`misc_note`,`misc_isFavourite`,`misc_isExample`,`misc_returnBarcode`,`misc_returnBarcodeType`,`misc_customSections`,`misc_matchingInformation`,`misc_receiptReferences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds every index from 1 to 27 on each call, writing NULL explicitly where a value is
      // absent. This keeps a reused statement from carrying a value over from the previous entity
      // in a list.
      public override fun bind(
        statement: SupportSQLiteStatement,
        entity: CachedReceipt,
      ) {
        // The id is non-null, so it is bound without a null check. It is also the key that
        // getReceipt and deleteReceipts match on.
        statement.bindString(1, entity.id)
        val _head: ReceiptHead = entity.head
        // A null result is stored as NULL, but both read paths treat a null date as fatal. A row
        // written this way makes every later read of the table throw.
        val _tmp: String? = offsetDateTimeTypeConverter.fromOffsetDateTime(_head.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmp_1: String? = _head.externalReceiptId
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        // With a null seller, all six seller columns from name through country code get NULL.
        // Reading turns six NULLs back into seller = null. So Seller(name = null, vatId = null,
        // address = null) is written as six NULLs and read back as no seller at all.
        val _tmpSeller: Seller? = _head.seller
        if (_tmpSeller != null) {
          val _tmp_2: String? = _tmpSeller.name
          if (_tmp_2 == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmp_2)
          }
          val _tmp_3: String? = _tmpSeller.vatId
          if (_tmp_3 == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmp_3)
          }
          // The address is treated the same way. An address whose four fields are all null is
          // stored as four NULLs and comes back as address = null, even when the seller's name or
          // VAT id is set.
          val _tmpAddress: SellerAddress? = _tmpSeller.address
          if (_tmpAddress != null) {
            val _tmp_4: String? = _tmpAddress.street
            if (_tmp_4 == null) {
              statement.bindNull(6)
            } else {
              statement.bindString(6, _tmp_4)
            }
            val _tmp_5: String? = _tmpAddress.postalCode
            if (_tmp_5 == null) {
              statement.bindNull(7)
            } else {
              statement.bindString(7, _tmp_5)
            }
            val _tmp_6: String? = _tmpAddress.city
            if (_tmp_6 == null) {
              statement.bindNull(8)
            } else {
              statement.bindString(8, _tmp_6)
            }
            val _tmp_7: String? = _tmpAddress.countryCode
            if (_tmp_7 == null) {
              statement.bindNull(9)
            } else {
              statement.bindString(9, _tmp_7)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
          }
        } else {
          // Nulls in the seller columns, including the four address columns, keep the 27 positions
          // fully bound when there is no seller at all.
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        val _data: ReceiptData = entity.data
        val _tmp_8: String? = _data.currency
        if (_tmp_8 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_8)
        }
        // The full amount is a non-null Double, so it is always bound as a real value. The read
        // paths take it with getDouble and no null check.
        statement.bindDouble(11, _data.fullAmountInclVat)
        // The payment methods go to JSON text through their converter, and a null result is stored
        // as NULL. On read, a NULL column skips the converter and yields null.
        val _tmp_9: String? =
            paymentInformationTypeConverter.tendersToJson(_data.paymentMethods)
        if (_tmp_9 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_9)
        }
        // Bill lines and discounts follow the same rule: converter output as text, or NULL when
        // the converter returns null.
        val _tmp_10: String? = billLineTypeConverter.toJson(_data.lines)
        if (_tmp_10 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_10)
        }
        val _tmp_11: String? = discountTypeConverter.discountsToJson(_data.discounts)
        if (_tmp_11 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_11)
        }
        val _tmp_12: Double? = _data.fullAmountInclVatBeforeDiscounts
        if (_tmp_12 == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmp_12)
        }
        val _tmp_13: Double? = _data.tip
        if (_tmp_13 == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmp_13)
        }
        // SQLite integer binding takes a Long, so the Int is widened here and read back with
        // getInt.
        val _tmp_14: Int? = _data.positionCount
        if (_tmp_14 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_14.toLong())
        }
        val _misc: ReceiptMisc = entity.misc
        val _tmp_15: String? = _misc.logoUri
        if (_tmp_15 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_15)
        }
        val _tmp_16: String? = _misc.receiptLanguage
        if (_tmp_16 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_16)
        }
        val _tmp_17: String? = _misc.note
        if (_tmp_17 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_17)
        }
        // Booleans are stored as 1 or 0. Reading maps any non-zero integer to true, so a stored 2
        // would also read as true.
        val _tmp_18: Int = if (_misc.isFavourite) 1 else 0
        statement.bindLong(21, _tmp_18.toLong())
        val _tmp_19: Int = if (_misc.isExample) 1 else 0
        statement.bindLong(22, _tmp_19.toLong())
        val _tmp_20: String? = _misc.returnBarcode
        if (_tmp_20 == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmp_20)
        }
        // The barcode type is stored as the text from returnBarcodeTypeToString, so
        // Code128BBarcode is written as "Code128BBarcode". Only a null type becomes NULL.
        val _tmpReturnBarcodeType: ReturnBarcodeType? = _misc.returnBarcodeType
        if (_tmpReturnBarcodeType == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, returnBarcodeTypeToString(_tmpReturnBarcodeType))
        }
        // Custom sections, matching information and receipt references each get their own
        // converter. Each is stored as text, or as NULL when its converter returns null.
        val _tmp_21: String? =
            customSectionsTypeConverter.toCustomSectionsJson(_misc.customSections)
        if (_tmp_21 == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmp_21)
        }
        val _tmp_22: String? =
            transactionPaymentCardTypeConverter.toJson(_misc.matchingInformation)
        if (_tmp_22 == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmp_22)
        }
        val _tmp_23: String? = receiptReferencesTypeConverter.toJson(_misc.receiptReferences)
        if (_tmp_23 == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, _tmp_23)
        }
      }
    }
    // Deletes every row with no WHERE clause. The statement is wrapped in SharedSQLiteStatement so
    // one compiled copy is reused across calls.
    this.__preparedStmtOfClearReceipts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM cached_receipts"
    }
  }

  /**
   * The when covers all nine constants with no else branch, so a new enum constant stops
   * compilation until a branch is added here. The same text must then be added to
   * stringToReturnBarcodeType, or rows written with it cannot be read back.
   */
  private fun returnBarcodeTypeToString(_value: ReturnBarcodeType): String =
      when (_value) {
        ReturnBarcodeType.Ean8 -> "Ean8"
        ReturnBarcodeType.Ean13 -> "Ean13"
        ReturnBarcodeType.Text -> "Text"
        ReturnBarcodeType.Qr -> "Qr"
        ReturnBarcodeType.Barcode -> "Barcode"
        ReturnBarcodeType.Code128ABarcode -> "Code128ABarcode"
        ReturnBarcodeType.Code128BBarcode -> "Code128BBarcode"
        ReturnBarcodeType.Code128CBarcode -> "Code128CBarcode"
        ReturnBarcodeType.Undefined -> "Undefined"
      }

  /**
   * Matching is exact and case-sensitive. Any text outside the nine names, such as "ean8", throws
   * IllegalArgumentException, which propagates out of the cursor loop and fails the whole read
   * rather than just that row.
   */
  private fun stringToReturnBarcodeType(_value: String): ReturnBarcodeType = when (_value) {
    "Ean8" -> ReturnBarcodeType.Ean8

    "Ean13" -> ReturnBarcodeType.Ean13

    "Text" -> ReturnBarcodeType.Text

    "Qr" -> ReturnBarcodeType.Qr

    "Barcode" -> ReturnBarcodeType.Barcode

    "Code128ABarcode" -> ReturnBarcodeType.Code128ABarcode

    "Code128BBarcode" -> ReturnBarcodeType.Code128BBarcode

    "Code128CBarcode" -> ReturnBarcodeType.Code128CBarcode

    "Undefined" -> ReturnBarcodeType.Undefined

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
        _value)
  }

  // Runs the interface's default implementation inside a database transaction.
  public override suspend fun clearAndInsertReceipts(receipts: List<CachedReceipt>): Unit =
      __db.withTransaction {
    // super@ReceiptDao_Impl calls the interface's body instead of recursing into this override.
    // DAO calls made from that body open transactions nested in this one, and their work commits
    // only when the outer block returns without throwing.
    super@ReceiptDao_Impl.clearAndInsertReceipts(receipts)
  }

  /**
   * Passing true runs the block on Room's transaction executor, off the caller's thread, and the
   * coroutine suspends until the block finishes.
   */
  public override suspend fun clearReceipts(): Unit = CoroutinesRoom.execute(__db, true, {
    // The shared statement is acquired before the try, so the outer finally always has a statement
    // to release.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearReceipts.acquire()
    var _result: Unit
    try {
      __db.beginTransaction()
      try {
        // Removes every row in the table. The affected-row count is discarded. On commit,
        // observers of cached_receipts, such as flows from getAllReceiptsFlow, are invalidated and
        // query again.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        _result = Unit
      } finally {
        // Without setTransactionSuccessful, which is skipped when the delete throws, ending the
        // transaction rolls the delete back.
        __db.endTransaction()
      }
    } finally {
      // Releasing in the outer finally returns the statement to the shared holder even when
      // beginning the transaction or the delete itself throws.
      __preparedStmtOfClearReceipts.release(_stmt)
    }
    _result
  })

  /**
   * The SQL is built on each call because the number of placeholders depends on how many ids are
   * passed.
   */
  public override suspend fun deleteReceipts(receiptIds: Set<String>): Unit =
      CoroutinesRoom.execute(__db, true, {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM cached_receipts WHERE id IN (")
    val _inputSize: Int = receiptIds.size
    // Appends one comma-separated "?" per id. For three ids the SQL becomes DELETE FROM
    // cached_receipts WHERE id IN (?,?,?). An empty set appends nothing, giving IN (), which
    // SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is compiled fresh for each call rather than taken from a shared holder, since
    // its text varies with the size of the set.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    // SQLite parameters are numbered from 1. The set's iteration order decides which id goes to
    // which placeholder, which does not change the result of IN.
    var _argIndex: Int = 1
    for (_item: String in receiptIds) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The delete commits as a unit. If it throws, endTransaction runs without the success mark and
    // no row is removed.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Not a suspend function. It returns a cold Flow whose collectors get the full table as a list,
   * then get it again each time a committed write touches cached_receipts.
   */
  public override fun getAllReceiptsFlow(): Flow<List<CachedReceipt>> {
    val _sql: String = "SELECT * FROM cached_receipts"
    // This query is created once per call and reused by every emission of the flow, so it is not
    // released after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table name array tells Room which invalidations trigger a new run of call. Passing false
    // means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("cached_receipts"), object : Callable<List<CachedReceipt>> {
      // Returns the shared query to Room's pool only when the Callable is garbage-collected,
      // because each emission needs it again. getReceipt releases its query in a finally instead.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CachedReceipt> {
        // No cancellation signal is passed here. Stopping the work is left to the flow's collector
        // being cancelled.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // any listed column is missing, so renaming a column in the table breaks this read until
          // these names change too.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "head_date")
          val _cursorIndexOfExternalReceiptId: Int = getColumnIndexOrThrow(_cursor, "head_externalReceiptId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "head_seller_name")
          val _cursorIndexOfVatId: Int = getColumnIndexOrThrow(_cursor, "head_seller_vatId")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_street")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_postalCode")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_city")
          val _cursorIndexOfCountryCode: Int =
              getColumnIndexOrThrow(_cursor, "head_seller_seller_address_countryCode")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "data_currency")
          val _cursorIndexOfFullAmountInclVat: Int = getColumnIndexOrThrow(_cursor, "data_fullAmountInclVat")
          val _cursorIndexOfPaymentMethods: Int = getColumnIndexOrThrow(_cursor, "data_paymentMethods")
          val _cursorIndexOfLines: Int = getColumnIndexOrThrow(_cursor, "data_lines")
          val _cursorIndexOfDiscounts: Int = getColumnIndexOrThrow(_cursor, "data_discounts")
          val _cursorIndexOfFullAmountInclVatBeforeDiscounts: Int =
              getColumnIndexOrThrow(_cursor, "data_fullAmountInclVatBeforeDiscounts")
          val _cursorIndexOfTip: Int = getColumnIndexOrThrow(_cursor, "data_tip")
          val _cursorIndexOfPositionCount: Int = getColumnIndexOrThrow(_cursor, "data_positionCount")
          val _cursorIndexOfLogoUri: Int = getColumnIndexOrThrow(_cursor, "misc_logoUri")
          val _cursorIndexOfReceiptLanguage: Int = getColumnIndexOrThrow(_cursor, "misc_receiptLanguage")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "misc_note")
          val _cursorIndexOfIsFavourite: Int = getColumnIndexOrThrow(_cursor, "misc_isFavourite")
          val _cursorIndexOfIsExample: Int = getColumnIndexOrThrow(_cursor, "misc_isExample")
          val _cursorIndexOfReturnBarcode: Int = getColumnIndexOrThrow(_cursor, "misc_returnBarcode")
          val _cursorIndexOfReturnBarcodeType: Int = getColumnIndexOrThrow(_cursor, "misc_returnBarcodeType")
          val _cursorIndexOfCustomSections: Int = getColumnIndexOrThrow(_cursor, "misc_customSections")
          val _cursorIndexOfMatchingInformation: Int = getColumnIndexOrThrow(_cursor, "misc_matchingInformation")
          val _cursorIndexOfReceiptReferences: Int = getColumnIndexOrThrow(_cursor, "misc_receiptReferences")
          // The list is sized to the cursor's row count up front, so adding rows does not force a
          // resize.
          val _result: MutableList<CachedReceipt> = ArrayList<CachedReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CachedReceipt
            val _tmpId: String
            // The id column is read without a null check, matching its non-null type on write.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpHead: ReceiptHead
            val _tmpDate: OffsetDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            // A NULL column reaches the converter as null. If the converter returns null for any
            // row, error throws IllegalStateException and the whole emission fails, not just that
            // row.
            val _tmp_1: OffsetDateTime? = offsetDateTimeTypeConverter.toOffsetDateTime(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _tmpDate = _tmp_1
            val _tmpExternalReceiptId: String?
            if (_cursor.isNull(_cursorIndexOfExternalReceiptId)) {
              _tmpExternalReceiptId = null
            } else {
              _tmpExternalReceiptId = _cursor.getString(_cursorIndexOfExternalReceiptId)
            }
            // The seller is rebuilt only if at least one of its six columns is non-NULL. A row
            // with only a VAT id yields a Seller whose name and address are null.
            val _tmpSeller: Seller?
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVatId) &&
                _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfPostalCode) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpSeller = null
            } else {
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpVatId: String?
              if (_cursor.isNull(_cursorIndexOfVatId)) {
                _tmpVatId = null
              } else {
                _tmpVatId = _cursor.getString(_cursorIndexOfVatId)
              }
              // The address needs only its own four columns to be non-NULL. A row with a seller
              // name but four NULL address columns yields a Seller with address = null.
              val _tmpAddress: SellerAddress?
              if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfPostalCode) &&
                  _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpAddress = null
              } else {
                val _tmpStreet: String?
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                  _tmpStreet = null
                } else {
                  _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
                }
                val _tmpPostalCode: String?
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                  _tmpPostalCode = null
                } else {
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
                }
                val _tmpCity: String?
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                _tmpAddress = SellerAddress(
                    street = _tmpStreet,
                    postalCode = _tmpPostalCode,
                    city = _tmpCity,
                    countryCode = _tmpCountryCode,
                )
              }
              _tmpSeller = Seller(
                name = _tmpName,
                vatId = _tmpVatId,
                address = _tmpAddress,
              )
            }
            _tmpHead = ReceiptHead(
              date = _tmpDate,
              seller = _tmpSeller,
              externalReceiptId = _tmpExternalReceiptId,
            )
            val _tmpData: ReceiptData
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            val _tmpFullAmountInclVat: Double
            // The full amount is read without an isNull check, matching the non-null bind on
            // write.
            _tmpFullAmountInclVat = _cursor.getDouble(_cursorIndexOfFullAmountInclVat)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentMethods)
            }
            // The JSON converter runs only when the column holds text. A NULL column gives a null
            // list, so the converter is never handed null.
            val _tmpPaymentMethods = if (_tmp_2 == null) {
              null
            } else {
              paymentInformationTypeConverter.jsonToPaymentType(_tmp_2)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLines)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLines)
            }
            val _tmpLines = if (_tmp_3 == null) {
              null
            } else {
              billLineTypeConverter.fromJson(_tmp_3)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfDiscounts)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscounts)
            }
            val _tmpDiscounts = if (_tmp_4 == null) {
              null
            } else {
              discountTypeConverter.jsonToDiscounts(_tmp_4)
            }
            val _tmpFullAmountInclVatBeforeDiscounts: Double?
            if (_cursor.isNull(_cursorIndexOfFullAmountInclVatBeforeDiscounts)) {
              _tmpFullAmountInclVatBeforeDiscounts = null
            } else {
              _tmpFullAmountInclVatBeforeDiscounts =
                  _cursor.getDouble(_cursorIndexOfFullAmountInclVatBeforeDiscounts)
            }
            val _tmpTip: Double?
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null
            } else {
              _tmpTip = _cursor.getDouble(_cursorIndexOfTip)
            }
            // The position count is read as an Int. An integer stored out of Int range by another
            // writer would not fit, though bind here only writes values that came from an Int.
            val _tmpPositionCount: Int?
            if (_cursor.isNull(_cursorIndexOfPositionCount)) {
              _tmpPositionCount = null
            } else {
              _tmpPositionCount = _cursor.getInt(_cursorIndexOfPositionCount)
            }
            _tmpData = ReceiptData(
              currency = _tmpCurrency,
              fullAmountInclVat = _tmpFullAmountInclVat,
              paymentMethods = _tmpPaymentMethods,
              lines = _tmpLines,
              discounts = _tmpDiscounts,
              fullAmountInclVatBeforeDiscounts = _tmpFullAmountInclVatBeforeDiscounts,
              tip = _tmpTip,
              positionCount = _tmpPositionCount,
            )
            val _tmpMisc: ReceiptMisc
            val _tmpLogoUri: String?
            if (_cursor.isNull(_cursorIndexOfLogoUri)) {
              _tmpLogoUri = null
            } else {
              _tmpLogoUri = _cursor.getString(_cursorIndexOfLogoUri)
            }
            val _tmpReceiptLanguage: String?
            if (_cursor.isNull(_cursorIndexOfReceiptLanguage)) {
              _tmpReceiptLanguage = null
            } else {
              _tmpReceiptLanguage = _cursor.getString(_cursorIndexOfReceiptLanguage)
            }
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpIsFavourite: Boolean
            val _tmp_5: Int
            // Any non-zero integer maps to true, mirroring the 1 or 0 written by bind.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavourite)
            _tmpIsFavourite = _tmp_5 != 0
            val _tmpIsExample: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsExample)
            _tmpIsExample = _tmp_6 != 0
            val _tmpReturnBarcode: String?
            if (_cursor.isNull(_cursorIndexOfReturnBarcode)) {
              _tmpReturnBarcode = null
            } else {
              _tmpReturnBarcode = _cursor.getString(_cursorIndexOfReturnBarcode)
            }
            val _tmpReturnBarcodeType: ReturnBarcodeType?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfReturnBarcodeType)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReturnBarcodeType)
            }
            // NULL maps to a null type. Any other text goes through stringToReturnBarcodeType,
            // which throws on names it does not know.
            _tmpReturnBarcodeType = if (_tmp_7 == null) {
              null
            } else {
              stringToReturnBarcodeType(_tmp_7)
            }
            val _tmpCustomSections: List<CustomSection>?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCustomSections)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCustomSections)
            }
            _tmpCustomSections = if (_tmp_8 == null) {
              null
            } else {
              customSectionsTypeConverter.fromCustomSectionsJson(_tmp_8)
            }
            val _tmpMatchingInformation: List<TransactionPaymentCard>?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfMatchingInformation)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMatchingInformation)
            }
            _tmpMatchingInformation = if (_tmp_9 == null) {
              null
            } else {
              transactionPaymentCardTypeConverter.fromJson(_tmp_9)
            }
            val _tmpReceiptReferences: List<ReceiptReference>?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfReceiptReferences)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReceiptReferences)
            }
            _tmpReceiptReferences = if (_tmp_10 == null) {
              null
            } else {
              receiptReferencesTypeConverter.fromJson(_tmp_10)
            }
            _tmpMisc = ReceiptMisc(
              logoUri = _tmpLogoUri,
              receiptLanguage = _tmpReceiptLanguage,
              note = _tmpNote,
              isFavourite = _tmpIsFavourite,
              isExample = _tmpIsExample,
              returnBarcode = _tmpReturnBarcode,
              returnBarcodeType = _tmpReturnBarcodeType,
              customSections = _tmpCustomSections,
              matchingInformation = _tmpMatchingInformation,
              receiptReferences = _tmpReceiptReferences,
            )
            // The id and the three rebuilt parts form the item, which is appended in cursor order.
            // No ORDER BY is given, so that order is whatever SQLite returns.
            _item = CachedReceipt(
              id = _tmpId,
              head = _tmpHead,
              data = _tmpData,
              misc = _tmpMisc,
            )
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every exit, including exceptions thrown while mapping. The
          // query itself stays alive for the next emission.
          _cursor.close()
        }
      }
    })
  }

  /**
   * A suspend lookup by id that returns null when no row matches. Its row mapping matches
   * getAllReceiptsFlow column by column, so changes to the schema or a converter must be made in
   * both places.
   */
  public override suspend fun getReceipt(receiptId: String): CachedReceipt? {
    val _sql: String = "SELECT *  FROM cached_receipts WHERE id = ?"
    // The query is acquired with room for one argument, and the id is bound to parameter 1 before
    // the query runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, receiptId)
    // The signal lets the read be cancelled if the calling coroutine is cancelled while the query
    // is running.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Passing false runs the read without a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CachedReceipt?> {
      public override fun call(): CachedReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "head_date")
          val _cursorIndexOfExternalReceiptId: Int = getColumnIndexOrThrow(_cursor, "head_externalReceiptId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "head_seller_name")
          val _cursorIndexOfVatId: Int = getColumnIndexOrThrow(_cursor, "head_seller_vatId")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_street")
          val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_postalCode")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "head_seller_seller_address_city")
          val _cursorIndexOfCountryCode: Int =
              getColumnIndexOrThrow(_cursor, "head_seller_seller_address_countryCode")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "data_currency")
          val _cursorIndexOfFullAmountInclVat: Int = getColumnIndexOrThrow(_cursor, "data_fullAmountInclVat")
          val _cursorIndexOfPaymentMethods: Int = getColumnIndexOrThrow(_cursor, "data_paymentMethods")
          val _cursorIndexOfLines: Int = getColumnIndexOrThrow(_cursor, "data_lines")
          val _cursorIndexOfDiscounts: Int = getColumnIndexOrThrow(_cursor, "data_discounts")
          val _cursorIndexOfFullAmountInclVatBeforeDiscounts: Int =
              getColumnIndexOrThrow(_cursor, "data_fullAmountInclVatBeforeDiscounts")
          val _cursorIndexOfTip: Int = getColumnIndexOrThrow(_cursor, "data_tip")
          val _cursorIndexOfPositionCount: Int = getColumnIndexOrThrow(_cursor, "data_positionCount")
          val _cursorIndexOfLogoUri: Int = getColumnIndexOrThrow(_cursor, "misc_logoUri")
          val _cursorIndexOfReceiptLanguage: Int = getColumnIndexOrThrow(_cursor, "misc_receiptLanguage")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "misc_note")
          val _cursorIndexOfIsFavourite: Int = getColumnIndexOrThrow(_cursor, "misc_isFavourite")
          val _cursorIndexOfIsExample: Int = getColumnIndexOrThrow(_cursor, "misc_isExample")
          val _cursorIndexOfReturnBarcode: Int = getColumnIndexOrThrow(_cursor, "misc_returnBarcode")
          val _cursorIndexOfReturnBarcodeType: Int = getColumnIndexOrThrow(_cursor, "misc_returnBarcodeType")
          val _cursorIndexOfCustomSections: Int = getColumnIndexOrThrow(_cursor, "misc_customSections")
          val _cursorIndexOfMatchingInformation: Int = getColumnIndexOrThrow(_cursor, "misc_matchingInformation")
          val _cursorIndexOfReceiptReferences: Int = getColumnIndexOrThrow(_cursor, "misc_receiptReferences")
          val _result: CachedReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpHead: ReceiptHead
            val _tmpDate: OffsetDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            // A NULL or unconvertible date throws here just as in the flow read, so the caller
            // gets an IllegalStateException instead of null.
            val _tmp_1: OffsetDateTime? = offsetDateTimeTypeConverter.toOffsetDateTime(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            _tmpDate = _tmp_1
            val _tmpExternalReceiptId: String?
            if (_cursor.isNull(_cursorIndexOfExternalReceiptId)) {
              _tmpExternalReceiptId = null
            } else {
              _tmpExternalReceiptId = _cursor.getString(_cursorIndexOfExternalReceiptId)
            }
            // The same rule applies: an all-NULL seller block becomes seller = null, and the
            // address is rebuilt only if one of its four columns is set.
            val _tmpSeller: Seller?
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVatId) &&
                _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfPostalCode) &&
                _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpSeller = null
            } else {
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpVatId: String?
              if (_cursor.isNull(_cursorIndexOfVatId)) {
                _tmpVatId = null
              } else {
                _tmpVatId = _cursor.getString(_cursorIndexOfVatId)
              }
              val _tmpAddress: SellerAddress?
              if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfPostalCode) &&
                  _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpAddress = null
              } else {
                val _tmpStreet: String?
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                  _tmpStreet = null
                } else {
                  _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
                }
                val _tmpPostalCode: String?
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                  _tmpPostalCode = null
                } else {
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
                }
                val _tmpCity: String?
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                _tmpAddress = SellerAddress(
                    street = _tmpStreet,
                    postalCode = _tmpPostalCode,
                    city = _tmpCity,
                    countryCode = _tmpCountryCode,
                )
              }
              _tmpSeller = Seller(
                name = _tmpName,
                vatId = _tmpVatId,
                address = _tmpAddress,
              )
            }
            _tmpHead = ReceiptHead(
              date = _tmpDate,
              seller = _tmpSeller,
              externalReceiptId = _tmpExternalReceiptId,
            )
            val _tmpData: ReceiptData
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            val _tmpFullAmountInclVat: Double
            _tmpFullAmountInclVat = _cursor.getDouble(_cursorIndexOfFullAmountInclVat)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentMethods)
            }
            // Each JSON field is parsed only when its column is non-NULL. Parse failures from a
            // converter propagate out of getReceipt.
            val _tmpPaymentMethods = if (_tmp_2 == null) {
              null
            } else {
              paymentInformationTypeConverter.jsonToPaymentType(_tmp_2)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLines)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLines)
            }
            val _tmpLines = if (_tmp_3 == null) {
              null
            } else {
              billLineTypeConverter.fromJson(_tmp_3)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfDiscounts)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscounts)
            }
            val _tmpDiscounts = if (_tmp_4 == null) {
              null
            } else {
              discountTypeConverter.jsonToDiscounts(_tmp_4)
            }
            val _tmpFullAmountInclVatBeforeDiscounts: Double?
            if (_cursor.isNull(_cursorIndexOfFullAmountInclVatBeforeDiscounts)) {
              _tmpFullAmountInclVatBeforeDiscounts = null
            } else {
              _tmpFullAmountInclVatBeforeDiscounts =
                  _cursor.getDouble(_cursorIndexOfFullAmountInclVatBeforeDiscounts)
            }
            val _tmpTip: Double?
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null
            } else {
              _tmpTip = _cursor.getDouble(_cursorIndexOfTip)
            }
            val _tmpPositionCount: Int?
            if (_cursor.isNull(_cursorIndexOfPositionCount)) {
              _tmpPositionCount = null
            } else {
              _tmpPositionCount = _cursor.getInt(_cursorIndexOfPositionCount)
            }
            _tmpData = ReceiptData(
              currency = _tmpCurrency,
              fullAmountInclVat = _tmpFullAmountInclVat,
              paymentMethods = _tmpPaymentMethods,
              lines = _tmpLines,
              discounts = _tmpDiscounts,
              fullAmountInclVatBeforeDiscounts = _tmpFullAmountInclVatBeforeDiscounts,
              tip = _tmpTip,
              positionCount = _tmpPositionCount,
            )
            val _tmpMisc: ReceiptMisc
            val _tmpLogoUri: String?
            if (_cursor.isNull(_cursorIndexOfLogoUri)) {
              _tmpLogoUri = null
            } else {
              _tmpLogoUri = _cursor.getString(_cursorIndexOfLogoUri)
            }
            val _tmpReceiptLanguage: String?
            if (_cursor.isNull(_cursorIndexOfReceiptLanguage)) {
              _tmpReceiptLanguage = null
            } else {
              _tmpReceiptLanguage = _cursor.getString(_cursorIndexOfReceiptLanguage)
            }
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpIsFavourite: Boolean
            val _tmp_5: Int
            // The flags are read as integers, and any non-zero value becomes true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavourite)
            _tmpIsFavourite = _tmp_5 != 0
            val _tmpIsExample: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsExample)
            _tmpIsExample = _tmp_6 != 0
            val _tmpReturnBarcode: String?
            if (_cursor.isNull(_cursorIndexOfReturnBarcode)) {
              _tmpReturnBarcode = null
            } else {
              _tmpReturnBarcode = _cursor.getString(_cursorIndexOfReturnBarcode)
            }
            val _tmpReturnBarcodeType: ReturnBarcodeType?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfReturnBarcodeType)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReturnBarcodeType)
            }
            // A barcode type text with no matching constant throws IllegalArgumentException here,
            // which the caller receives instead of a receipt.
            _tmpReturnBarcodeType = if (_tmp_7 == null) {
              null
            } else {
              stringToReturnBarcodeType(_tmp_7)
            }
            val _tmpCustomSections: List<CustomSection>?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfCustomSections)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCustomSections)
            }
            _tmpCustomSections = if (_tmp_8 == null) {
              null
            } else {
              customSectionsTypeConverter.fromCustomSectionsJson(_tmp_8)
            }
            val _tmpMatchingInformation: List<TransactionPaymentCard>?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfMatchingInformation)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMatchingInformation)
            }
            _tmpMatchingInformation = if (_tmp_9 == null) {
              null
            } else {
              transactionPaymentCardTypeConverter.fromJson(_tmp_9)
            }
            val _tmpReceiptReferences: List<ReceiptReference>?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfReceiptReferences)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReceiptReferences)
            }
            _tmpReceiptReferences = if (_tmp_10 == null) {
              null
            } else {
              receiptReferencesTypeConverter.fromJson(_tmp_10)
            }
            _tmpMisc = ReceiptMisc(
              logoUri = _tmpLogoUri,
              receiptLanguage = _tmpReceiptLanguage,
              note = _tmpNote,
              isFavourite = _tmpIsFavourite,
              isExample = _tmpIsExample,
              returnBarcode = _tmpReturnBarcode,
              returnBarcodeType = _tmpReturnBarcodeType,
              customSections = _tmpCustomSections,
              matchingInformation = _tmpMatchingInformation,
              receiptReferences = _tmpReceiptReferences,
            )
            _result = CachedReceipt(
              id = _tmpId,
              head = _tmpHead,
              data = _tmpData,
              misc = _tmpMisc,
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query both happen in finally, because this query
          // serves a single call and must go back to Room's pool whether mapping succeeds or
          // throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * All receipts in the list are written in one transaction. If any row fails, the whole batch
   * rolls back, and an empty list commits with no change.
   */
  public override suspend fun insertReceipts(receipts: List<CachedReceipt>): Unit =
      CoroutinesRoom.execute(__db, true, {
    __db.beginTransaction()
    try {
      // The adapter binds and executes each receipt in list order. Because the SQL is OR REPLACE,
      // a later receipt that conflicts with an earlier one in the same list replaces it.
      __insertionAdapterOfCachedReceipt.insert(receipts)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * getRequiredConverters reports no converter classes that must be supplied from outside. Every
   * converter used here is constructed directly in its field initializer.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
