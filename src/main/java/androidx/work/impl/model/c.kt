/*
 * Reads and updates campaign, coupon and shopping-list tables in SQLite through one function
 * object, using Room's helper functions for column lookup and change counts. The constructor fixes
 * a selector a and a Long argument b. invoke gets a SQLiteConnection as p1, picks the SQL for a,
 * binds b to every placeholder, and maps the result to entities, a count, a changed-row total,
 * Unit or one nullable entity. Each SQL branch prepares its own statement and closes it in a
 * finally block, so the statement is released even when mapping throws. Each branch looks up
 * column positions by name once, before the first step, and reuses them for every row.
 */
package androidx.work.impl.model

import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement


import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity

import java.util.Date

// Runs one of several query or schedule-update operations chosen by [a], using [b] as its argument.
class c(@JvmField val a: Int, @JvmField val b: Long) :
  (Any?) -> Any? {
  /**
   * For a from 4 to 13, p1 is cast to SQLiteConnection, so any other argument throws
   * ClassCastException before SQL runs. For any other a, including negative values, the connection
   * is ignored and b itself is returned. The result type depends on a, so callers must cast the
   * Any? to the matching type: a list of CampaignEntity for 4, the changed-row count for 5 and 6,
   * Long for 7 and 8, entity lists for 9, 10 and 13, Unit for 11, and a nullable
   * ShoppingListPositionEntity for 12.
   */
  override fun invoke(p1: Any?): Any? =
    when (a) {
      // Returns work specs whose last_enqueue_time is at or after b (inclusive), limited to states
      // 2, 3 and 5, newest first.
      // Kinds 0 to 3 were WorkManager's WorkSpec query and Airship's automation-schedule updates,
      // built inside those libraries, which hold their own.
      // Acts only when g accepts the PREPARED/TRIGGERED list. Otherwise the object is returned
      // untouched. "also" makes the branch return the same instance that came in, not a new one.
      // Same shape as branch 1, but g gets only PREPARED, and the fallback is d(b) instead of
      // j(TRIGGERED, b).
      // Unlike branches 1 and 2, this runs with no state check. it.b is reassigned first and
      // it.b(b) is called second, so the call sees the new value.
      // valid_to must be strictly greater than b. A row with NULL valid_to never matches, because
      // a comparison with NULL is not true in SQL.
      4 -> {
        // The newlines and indentation in the literal are whitespace to SQLite and do not change
        // the query. The filters match only rows that store exactly 1 in is_active and
        // is_subscribed. The mapping below treats any nonzero value as true, so a stored 2 would
        // map to true but is still filtered out here.
        val _sql: String =
          "\n      select * from campaigns \n      where is_active = 1\n         and is_subscribed=1 \n         and valid_to > ?\n    "
        // prepare sits outside the try because, if it throws, there is no statement to close.
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          // Placeholder indexes start at 1, so the single ? takes index 1. SQLite compares b with
          // the stored valid_to as plain numbers, so b must use the same scale as the stored
          // dates.
          _stmt.bindLong(_argIndex, b)
          // Each name is resolved against the columns produced by select *. A renamed or missing
          // column throws here, before any row is read, and the finally block still closes the
          // statement.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfVariantType: Int =
            getColumnIndexOrThrow(_stmt, "variant_type")
          val _columnIndexOfCollectionType: Int =
            getColumnIndexOrThrow(_stmt, "collection_type")
          val _columnIndexOfIsActive: Int =
            getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfShipmentText: Int =
            getColumnIndexOrThrow(_stmt, "shipment_text")
          val _columnIndexOfImageUrl: Int =
            getColumnIndexOrThrow(_stmt, "image_url")
          val _columnIndexOfValidFrom: Int =
            getColumnIndexOrThrow(_stmt, "valid_from")
          val _columnIndexOfValidTo: Int =
            getColumnIndexOrThrow(_stmt, "valid_to")
          val _columnIndexOfIsSubscribed: Int =
            getColumnIndexOrThrow(_stmt, "is_subscribed")
          val _columnIndexOfThreshold: Int =
            getColumnIndexOrThrow(_stmt, "threshold")
          val _columnIndexOfProgressProductsSum: Int =
            getColumnIndexOrThrow(_stmt, "progress_products_sum")
          val _columnIndexOfProgressProductsCount: Int =
            getColumnIndexOrThrow(_stmt, "progress_products_count")
          val _columnIndexOfProgressReceiptsSum: Int =
            getColumnIndexOrThrow(_stmt, "progress_receipts_sum")
          val _columnIndexOfCouponEan: Int =
            getColumnIndexOrThrow(_stmt, "coupon_ean")
          val _columnIndexOfPromoCode: Int =
            getColumnIndexOrThrow(_stmt, "promo_code")
          val _columnIndexOfPriority: Int =
            getColumnIndexOrThrow(_stmt, "priority")
          val _columnIndexOfIsHighlight: Int =
            getColumnIndexOrThrow(_stmt, "is_highlight")
          // A query with no matching rows yields an empty list, not null.
          val _result: MutableList<CampaignEntity> = mutableListOf()
          // Each step advances one row and returns false once the rows run out. That ends the
          // loop, and the mapping below runs once per row.
          while (_stmt.step()) {
            val _item: CampaignEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpVariantType: VariantType
            val _tmp: Int
            // The stored value is narrowed from Long to Int, which keeps only the low 32 bits. For
            // example, 4294967297 becomes 1 before it reaches VariantType.fromValue.
            _tmp = _stmt.getLong(_columnIndexOfVariantType).toInt()
            _tmpVariantType = VariantType.fromValue(_tmp)
            val _tmpCollectionType: CollectionType
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfCollectionType).toInt()
            // An unknown number does not fail the row. If no entry has a value of 99, a stored 99
            // loads as CollectionType.UNKNOWN. The search scans entries linearly for each row.
            _tmpCollectionType =
              (CollectionType.entries.firstOrNull({ it.value == _tmp_1 }) ?: CollectionType.UNKNOWN)
            val _tmpIsActive: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            // Any nonzero value maps to true, so 2 reads as true. SQLite reads a NULL integer as
            // 0, so NULL reads as false.
            _tmpIsActive = _tmp_2 != 0
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpShipmentText: String?
            if (_stmt.isNull(_columnIndexOfShipmentText)) {
              _tmpShipmentText = null
            } else {
              _tmpShipmentText = _stmt.getText(_columnIndexOfShipmentText)
            }
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpValidFrom: Date?
            val _tmp_3: Long?
            if (_stmt.isNull(_columnIndexOfValidFrom)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfValidFrom)
            }
            // The converted Date is stored as nullable without a check. A NULL valid_from
            // therefore loads without an exception, unlike the required dates in the shopping-list
            // branches.
            _tmpValidFrom = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_3)
            val _tmpValidTo: Date?
            val _tmp_4: Long?
            if (_stmt.isNull(_columnIndexOfValidTo)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfValidTo)
            }
            _tmpValidTo = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_4)
            val _tmpIsSubscribed: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsSubscribed).toInt()
            _tmpIsSubscribed = _tmp_5 != 0
            val _tmpThreshold: String?
            if (_stmt.isNull(_columnIndexOfThreshold)) {
              _tmpThreshold = null
            } else {
              _tmpThreshold = _stmt.getText(_columnIndexOfThreshold)
            }
            val _tmpProgressProductsSum: String?
            if (_stmt.isNull(_columnIndexOfProgressProductsSum)) {
              _tmpProgressProductsSum = null
            } else {
              _tmpProgressProductsSum = _stmt.getText(_columnIndexOfProgressProductsSum)
            }
            val _tmpProgressProductsCount: Int?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfProgressProductsCount)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfProgressProductsCount).toInt()
            }
            _tmpProgressProductsCount = _tmp_6
            val _tmpProgressReceiptsSum: String?
            if (_stmt.isNull(_columnIndexOfProgressReceiptsSum)) {
              _tmpProgressReceiptsSum = null
            } else {
              _tmpProgressReceiptsSum = _stmt.getText(_columnIndexOfProgressReceiptsSum)
            }
            val _tmpCouponEan: String?
            if (_stmt.isNull(_columnIndexOfCouponEan)) {
              _tmpCouponEan = null
            } else {
              _tmpCouponEan = _stmt.getText(_columnIndexOfCouponEan)
            }
            val _tmpPromoCode: String?
            if (_stmt.isNull(_columnIndexOfPromoCode)) {
              _tmpPromoCode = null
            } else {
              _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
            }
            val _tmpPriority: Int
            // priority has no null check, so a NULL priority loads as 0. Values outside the Int
            // range are truncated in the same way as variant_type.
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
            val _tmpIsHighlight: Boolean
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfIsHighlight).toInt()
            _tmpIsHighlight = _tmp_7 != 0
            // Named arguments bind each value to its parameter regardless of declaration order.
            // Note that the id column feeds campaignId.
            _item =
              CampaignEntity(
                campaignId = _tmpId,
                variantType = _tmpVariantType,
                collectionType = _tmpCollectionType,
                isActive = _tmpIsActive,
                title = _tmpTitle,
                text = _tmpText,
                shipmentText = _tmpShipmentText,
                imageUrl = _tmpImageUrl,
                validFrom = _tmpValidFrom,
                validTo = _tmpValidTo,
                isSubscribed = _tmpIsSubscribed,
                threshold = _tmpThreshold,
                progressProductsSum = _tmpProgressProductsSum,
                progressProductsCount = _tmpProgressProductsCount,
                progressReceiptsSum = _tmpProgressReceiptsSum,
                couponEan = _tmpCouponEan,
                promoCode = _tmpPromoCode,
                priority = _tmpPriority,
                isHighlight = _tmpIsHighlight,
              )
            _result.add(_item)
          }
          // The query has no ORDER BY, so SQLite does not guarantee any row order in this list.
          _result
        } finally {
          // Runs after the list is built or after any throw from the mapping, so the statement is
          // released on both paths.
          _stmt.close()
        }
      }

      // Marks campaign b as subscribed. An id with no row changes nothing and raises no error. The
      // branch's value is the number of changed rows.
      5 -> {
        val _sql: String = "update campaigns set is_subscribed=1 where id=?"
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          // step runs the UPDATE. getTotalChangedRows then reads the connection's change count, so
          // it must follow step and come before any other statement runs on p1. SQLite counts a
          // row as changed even when is_subscribed was already 1, so re-subscribing still yields
          // 1.
          _stmt.step()
          getTotalChangedRows(p1)
        } finally {
          _stmt.close()
        }
      }

      // Unsubscribes campaign b and resets its progress: the count becomes the integer 0, and both
      // sums become the text '0'. This matches branch 4, which reads the sums as text and the
      // count as Int. The branch returns the changed-row count, which is 0 when no campaign has id
      // b.
      6 -> {
        val _sql: String =
          "\n      update campaigns\n      set is_subscribed=0,\n          progress_products_count=0,\n          progress_products_sum='0',\n          progress_receipts_sum='0'\n      where id=?\n    "
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          _stmt.step()
          getTotalChangedRows(p1)
        } finally {
          _stmt.close()
        }
      }

      // Counts exactly the rows that branch 4 returns for the same b, because the WHERE clauses
      // are identical. Changing one filter without the other makes the count and the list
      // disagree.
      7 -> {
        val _sql: String =
          "\n      select count(*) from campaigns\n      where is_active=1\n         and is_subscribed=1\n         and valid_to > ?\n    "
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          val _result: Long
          // count(*) with no matching rows still produces one row holding 0. The 0L fallback
          // therefore yields the same number as an empty match.
          if (_stmt.step()) {
            val _tmp: Long
            _tmp = _stmt.getLong(0)
            _result = _tmp
          } else {
            _result = 0L
          }
          _result
        } finally {
          _stmt.close()
        }
      }

      // Counts coupons that are in the local wallet, have type 12, are linked to a campaign, and
      // have a show window containing b. The window is half-open: with show_from 100 and show_to
      // 200, b = 100 counts and b = 200 does not.
      8 -> {
        val _sql: String =
          "\n      select count(*) from coupons\n      where is_in_wallet_local=1\n         and type=12\n         and campaign_id is not null\n         and show_from <= ?\n         and show_to > ?\n    "
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          // Positional placeholders do not share values, so b is bound separately to index 1 and
          // index 2.
          _argIndex = 2
          _stmt.bindLong(_argIndex, b)
          val _result: Long
          if (_stmt.step()) {
            val _tmp: Long
            _tmp = _stmt.getLong(0)
            _result = _tmp
          } else {
            _result = 0L
          }
          _result
        } finally {
          _stmt.close()
        }
      }

      // Returns the audit-trail rows of list b that are not pending sync, oldest timestamp first.
      // Because of the sync_pending=0 filter, the mapped syncPending is false for every returned
      // row.
      9 -> {
        val _sql: String =
          "SELECT * FROM shopping_list_audit_trail_objects where list_id=? and sync_pending=0 ORDER BY timestamp ASC"
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
          val _columnIndexOfListId: Int =
            getColumnIndexOrThrow(_stmt, "list_id")
          val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
          val _columnIndexOfQuantity: Int =
            getColumnIndexOrThrow(_stmt, "quantity")
          val _columnIndexOfSortDate: Int =
            getColumnIndexOrThrow(_stmt, "sort_date")
          val _columnIndexOfSyncPending: Int =
            getColumnIndexOrThrow(_stmt, "sync_pending")
          val _columnIndexOfTimestamp: Int =
            getColumnIndexOrThrow(_stmt, "timestamp")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _result: MutableList<ShoppingListAuditTrailObjectEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ShoppingListAuditTrailObjectEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpEan: String?
            if (_stmt.isNull(_columnIndexOfEan)) {
              _tmpEan = null
            } else {
              _tmpEan = _stmt.getText(_columnIndexOfEan)
            }
            val _tmpListId: Long
            _tmpListId = _stmt.getLong(_columnIndexOfListId)
            val _tmpOrigin: ShoppingList.Position.Origin
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfOrigin).toInt()
            // If intToPositionOrigin returns null for the stored number, checkNotNull throws
            // IllegalStateException. That aborts the whole query, with no partial list returned,
            // and finally still closes the statement.
            _tmpOrigin = checkNotNull(TypeConverters.intToPositionOrigin(_tmp)) {
                "Expected NON-NULL 'ShoppingList.Position.Origin', but it was NULL."
            }
            val _tmpQuantity: Int
            _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
            val _tmpSortDate: Date
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfSortDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfSortDate)
            }
            // sort_date is required, so a NULL column or a null conversion result throws. One such
            // row makes the whole read fail.
            val _tmp_2: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpSortDate = _tmp_2
            }
            val _tmpSyncPending: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfSyncPending).toInt()
            _tmpSyncPending = _tmp_3 != 0
            val _tmpTimestamp: Date
            val _tmp_4: Long?
            if (_stmt.isNull(_columnIndexOfTimestamp)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfTimestamp)
            }
            // timestamp is held to the same non-null rule as sort_date. It is also the ORDER BY
            // column, so rows are sorted by the raw stored number.
            val _tmp_5: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_4)
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_5
            }
            val _tmpTitle: String
            // title is read without an isNull check because the entity field is a non-null String.
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            _item =
              ShoppingListAuditTrailObjectEntity(
                id = _tmpId,
                ean = _tmpEan,
                listId = _tmpListId,
                origin = _tmpOrigin,
                quantity = _tmpQuantity,
                sortDate = _tmpSortDate,
                syncPending = _tmpSyncPending,
                timestamp = _tmpTimestamp,
                title = _tmpTitle,
              )
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }

      // Returns the history items of list b, most recently updated first. The trailing space in
      // the SQL has no effect.
      10 -> {
        val _sql: String =
          "SELECT * FROM shopping_list_history_items WHERE list_id=? ORDER BY last_updated DESC "
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
          val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
          val _columnIndexOfEegImageUrl: Int =
            getColumnIndexOrThrow(_stmt, "eeg_image_url")
          val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
          val _columnIndexOfImageUrl: Int =
            getColumnIndexOrThrow(_stmt, "image_url")
          val _columnIndexOfLastUpdated: Int =
            getColumnIndexOrThrow(_stmt, "last_updated")
          val _columnIndexOfListId: Int =
            getColumnIndexOrThrow(_stmt, "list_id")
          val _result: MutableList<ShoppingListHistoryItemEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ShoppingListHistoryItemEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpTitle: String
            // title has no isNull check, unlike brand and ean, matching its non-null entity field.
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpBrand: String?
            if (_stmt.isNull(_columnIndexOfBrand)) {
              _tmpBrand = null
            } else {
              _tmpBrand = _stmt.getText(_columnIndexOfBrand)
            }
            val _tmpEan: String?
            if (_stmt.isNull(_columnIndexOfEan)) {
              _tmpEan = null
            } else {
              _tmpEan = _stmt.getText(_columnIndexOfEan)
            }
            val _tmpEegImageUrl: String?
            if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
              _tmpEegImageUrl = null
            } else {
              _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
            }
            val _tmpFlags: Int
            // flags is read as a plain integer, so a NULL column becomes 0, and values outside the
            // Int range are truncated.
            _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpLastUpdated: Date
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfLastUpdated)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfLastUpdated)
            }
            // last_updated must convert to a non-null Date, or the read throws and no list is
            // returned.
            val _tmp_1: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpLastUpdated = _tmp_1
            }
            val _tmpListId: Long
            _tmpListId = _stmt.getLong(_columnIndexOfListId)
            _item =
              ShoppingListHistoryItemEntity(
                id = _tmpId,
                title = _tmpTitle,
                brand = _tmpBrand,
                ean = _tmpEan,
                eegImageUrl = _tmpEegImageUrl,
                flags = _tmpFlags,
                imageUrl = _tmpImageUrl,
                lastUpdated = _tmpLastUpdated,
                listId = _tmpListId,
              )
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }

      // Deletes every history item of list b. Unlike branches 5 and 6, it returns Unit rather than
      // a changed-row count. A list with no items is a no-op and raises no error.
      11 -> {
        val _sql: String = "DELETE FROM shopping_list_history_items WHERE list_id=?"
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // Unit sits after the try, so it is produced only once the statement has been closed.
        Unit
      }

      // Looks up one position by id. Only the first stepped row is mapped, so any further matching
      // rows are ignored.
      12 -> {
        val _sql: String = "SELECT * FROM shopping_list_positions where id=?"
        val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, b)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
          val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
          val _columnIndexOfEegImageUrl: Int =
            getColumnIndexOrThrow(_stmt, "eeg_image_url")
          val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
          val _columnIndexOfImageUrl: Int =
            getColumnIndexOrThrow(_stmt, "image_url")
          val _columnIndexOfListId: Int =
            getColumnIndexOrThrow(_stmt, "list_id")
          val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
          val _columnIndexOfQuantity: Int =
            getColumnIndexOrThrow(_stmt, "quantity")
          val _columnIndexOfSortDate: Int =
            getColumnIndexOrThrow(_stmt, "sort_date")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          // Declared without a value so that each path assigns it exactly once: an entity when a
          // row exists, null otherwise.
          val _result: ShoppingListPositionEntity?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpBrand: String?
            if (_stmt.isNull(_columnIndexOfBrand)) {
              _tmpBrand = null
            } else {
              _tmpBrand = _stmt.getText(_columnIndexOfBrand)
            }
            val _tmpEan: String?
            if (_stmt.isNull(_columnIndexOfEan)) {
              _tmpEan = null
            } else {
              _tmpEan = _stmt.getText(_columnIndexOfEan)
            }
            val _tmpEegImageUrl: String?
            if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
              _tmpEegImageUrl = null
            } else {
              _tmpEegImageUrl = _stmt.getText(_columnIndexOfEegImageUrl)
            }
            val _tmpFlags: Int
            _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpListId: Long
            _tmpListId = _stmt.getLong(_columnIndexOfListId)
            val _tmpOrigin: ShoppingList.Position.Origin
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfOrigin).toInt()
            // An unmapped origin number throws here rather than returning null, so a bad row is
            // not the same as a missing id.
            _tmpOrigin = checkNotNull(TypeConverters.intToPositionOrigin(_tmp)) {
                "Expected NON-NULL 'ShoppingList.Position.Origin', but it was NULL."
            }
            val _tmpQuantity: Int
            _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
            val _tmpSortDate: Date
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfSortDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfSortDate)
            }
            // As in branch 9, a NULL or unconvertible sort_date throws instead of yielding a
            // position.
            val _tmp_2: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpSortDate = _tmp_2
            }
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            _result =
              ShoppingListPositionEntity(
                id = _tmpId,
                brand = _tmpBrand,
                ean = _tmpEan,
                eegImageUrl = _tmpEegImageUrl,
                flags = _tmpFlags,
                imageUrl = _tmpImageUrl,
                listId = _tmpListId,
                origin = _tmpOrigin,
                quantity = _tmpQuantity,
                sortDate = _tmpSortDate,
                title = _tmpTitle,
              )
          } else {
            // A missing id returns null rather than throwing, so callers must handle the null
            // case.
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }

      // Returns every position of list b in ascending sort_date order. let only binds p1 to it;
      // the cast and its failure are the same as in the other branches.
      13 ->
        p1.let {
          val _sql: String =
            "SELECT * FROM shopping_list_positions WHERE list_id=? ORDER BY sort_date ASC"
          val _stmt: SQLiteStatement = (it as SQLiteConnection).prepare(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, b)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBrand: Int =
              getColumnIndexOrThrow(_stmt, "brand")
            val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
            val _columnIndexOfEegImageUrl: Int =
              getColumnIndexOrThrow(_stmt, "eeg_image_url")
            val _columnIndexOfFlags: Int =
              getColumnIndexOrThrow(_stmt, "flags")
            val _columnIndexOfImageUrl: Int =
              getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfListId: Int =
              getColumnIndexOrThrow(_stmt, "list_id")
            val _columnIndexOfOrigin: Int =
              getColumnIndexOrThrow(_stmt, "origin")
            val _columnIndexOfQuantity: Int =
              getColumnIndexOrThrow(_stmt, "quantity")
            val _columnIndexOfSortDate: Int =
              getColumnIndexOrThrow(_stmt, "sort_date")
            val _columnIndexOfTitle: Int =
              getColumnIndexOrThrow(_stmt, "title")
            // A list with no positions yields an empty list.
            val _result: MutableList<ShoppingListPositionEntity> = mutableListOf()
            while (_stmt.step()) {
              val _item: ShoppingListPositionEntity
              val _tmpId: Long
              _tmpId = _stmt.getLong(_columnIndexOfId)
              val _tmpBrand: String?
                _tmpBrand = if (_stmt.isNull(_columnIndexOfBrand)) {
                  null
                } else {
                  _stmt.getText(_columnIndexOfBrand)
                }
              val _tmpEan: String?
                _tmpEan = if (_stmt.isNull(_columnIndexOfEan)) {
                  null
                } else {
                  _stmt.getText(_columnIndexOfEan)
                }
              val _tmpFlags: Int
              _tmpFlags = _stmt.getLong(_columnIndexOfFlags).toInt()
              val _tmpEegImageUrl: String?
                _tmpEegImageUrl = if (_stmt.isNull(_columnIndexOfEegImageUrl)) {
                  null
                } else {
                  _stmt.getText(_columnIndexOfEegImageUrl)
                }
              val _tmpListId: Long
              _tmpListId = _stmt.getLong(_columnIndexOfListId)
              val _tmpImageUrl: String?
                _tmpImageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) {
                  null
                } else {
                  _stmt.getText(_columnIndexOfImageUrl)
                }
              val _tmpOrigin: ShoppingList.Position.Origin
              val _tmpQuantity: Int
              // quantity is read before origin here, in a different order from branch 12. Each
              // read goes by column index on the current row, so the order does not change the
              // result.
              _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfOrigin).toInt()
              // One position with an unmapped origin makes the whole list read fail, not just that
              // item.
              _tmpOrigin = checkNotNull(TypeConverters.intToPositionOrigin(_tmp)) {
                  "Expected NON-NULL 'ShoppingList.Position.Origin', but it was NULL."
              }
              val _tmpSortDate: Date
              val _tmp_1: Long?
              if (_stmt.isNull(_columnIndexOfSortDate)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfSortDate)
              }
              val _tmp_2: Date? = de.ralmetra.app.persistence.TypeConverters.longToDate(_tmp_1)
              // The null check runs per row, so one NULL sort_date anywhere in the list throws for
              // the whole read.
              if (_tmp_2 == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
              } else {
                _tmpSortDate = _tmp_2
              }
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
              _item =
                ShoppingListPositionEntity(
                  id = _tmpId,
                  brand = _tmpBrand,
                  ean = _tmpEan,
                  flags = _tmpFlags,
                  eegImageUrl = _tmpEegImageUrl,
                  listId = _tmpListId,
                  imageUrl = _tmpImageUrl,
                  origin = _tmpOrigin,
                  quantity = _tmpQuantity,
                  sortDate = _tmpSortDate,
                  title = _tmpTitle,
                )
              _result.add(_item)
            }
            // The list keeps the ORDER BY sort_date ASC order, because rows are appended as they
            // are stepped.
            _result
          } finally {
            // Closing in finally releases the statement even when a row's origin or sort_date
            // check throws.
            _stmt.close()
          }
        }

      else -> b
    }
}
