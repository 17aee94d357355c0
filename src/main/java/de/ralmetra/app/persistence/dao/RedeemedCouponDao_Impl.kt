/*
 * Implements RedeemedCouponDao over the redeemed_coupons table. insertAll binds each entity
 * through an adapter built in init. getAll finds every column by name and rebuilds one
 * RedeemedCouponEntity per row. The redemption date passes through TypeConverters in both
 * directions. The nullable text columns are bound as NULL when empty and tested with isNull before
 * they are read.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import java.util.Date

@Suppress("UNCHECKED_CAST")
public class RedeemedCouponDao_Impl(
  private val database: AppDatabase_Impl,
) : RedeemedCouponDao {
  internal val __insertAdapterOfRedeemedCouponEntity: EntityInsertAdapter<RedeemedCouponEntity>

  init {
    this.__insertAdapterOfRedeemedCouponEntity = object :
        EntityInsertAdapter<RedeemedCouponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `redeemed_coupons` (`couponId`,`title`,`brand_logo_url`,`brand_name`,`redemption_date`,`amount_saved`) VALUES (?,?,?,?,?,?)"

      // Title, logo URL and brand name are optional and may be bound as NULL. The coupon id and
      // the amount saved are always bound.
      protected override fun bind(statement: SQLiteStatement, entity: RedeemedCouponEntity) {
        statement.bindText(1, entity.couponId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpBrandLogoUrl: String? = entity.brandLogoUrl
        if (_tmpBrandLogoUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrandLogoUrl)
        }
        val _tmpBrandName: String? = entity.brandName
        if (_tmpBrandName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBrandName)
        }
        // The date is converted through TypeConverters.dateToLong. If that returns null, the
        // column gets SQL NULL.
        val _tmp: Long? = TypeConverters.dateToLong(entity.redemptionDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        // amount_saved is bound as a REAL value and read back with getDouble.
        statement.bindDouble(6, entity.amountSaved)
      }
    }
  }

  /**
   * All coupons are inserted in one transaction. Because of OR ABORT, one conflicting row makes
   * the call throw and none of the batch is kept.
   */
  public override suspend fun insertAll(coupons: ArrayList<RedeemedCouponEntity>): Unit = performSuspending(database,
      false, true) { _connection ->
    __insertAdapterOfRedeemedCouponEntity.insert(_connection, coupons)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM redeemed_coupons"
    // There is no WHERE clause, so one step removes every coupon, and use closes the statement
    // afterwards.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getAll(): List<RedeemedCouponEntity> {
    val _sql: String = "SELECT * FROM redeemed_coupons"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the SELECT * column order does not matter. A missing
        // column throws at this point.
        val _columnIndexOfCouponId: Int = getColumnIndexOrThrow(_stmt, "couponId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBrandLogoUrl: Int = getColumnIndexOrThrow(_stmt, "brand_logo_url")
        val _columnIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
        val _columnIndexOfRedemptionDate: Int = getColumnIndexOrThrow(_stmt, "redemption_date")
        val _columnIndexOfAmountSaved: Int = getColumnIndexOrThrow(_stmt, "amount_saved")
        val _result: MutableList<RedeemedCouponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RedeemedCouponEntity
          val _tmpCouponId: String
          _tmpCouponId = _stmt.getText(_columnIndexOfCouponId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpBrandLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfBrandLogoUrl)) {
            _tmpBrandLogoUrl = null
          } else {
            _tmpBrandLogoUrl = _stmt.getText(_columnIndexOfBrandLogoUrl)
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_columnIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_columnIndexOfBrandName)
          }
          val _tmpRedemptionDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfRedemptionDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfRedemptionDate)
          }
          // TypeConverters.longToDate receives null when the column is NULL, and its result is
          // checked further down.
          _tmpRedemptionDate = TypeConverters.longToDate(_tmp)
          val _tmpAmountSaved: Double
          _tmpAmountSaved = _stmt.getDouble(_columnIndexOfAmountSaved)
          // The entity requires a date. If a row has a NULL redemption_date, or a stored value
          // that longToDate turns into null, checkNotNull throws IllegalStateException and getAll
          // fails for every row.
          _item =
              RedeemedCouponEntity(_tmpCouponId,_tmpTitle,_tmpBrandLogoUrl,_tmpBrandName,checkNotNull(_tmpRedemptionDate) { "Expected NON-NULL 'java.util.Date', but it was NULL." },_tmpAmountSaved)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }
}
