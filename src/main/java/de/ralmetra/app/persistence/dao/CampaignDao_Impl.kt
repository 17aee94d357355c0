/*
 * Implements CampaignDao against the campaigns and campaign_legals_mappings tables through Room's
 * SQLite connection API. Each suspend method builds its SQL and passes a block to
 * performSuspending, which gives it a connection from __db; the block prepares, binds, steps and
 * closes a statement. Reads run read-only and outside a transaction, while writes run inside one.
 * Campaign rows are written through one upsert adapter and read back through readCampaignEntity,
 * so the column list and the CampaignEntity constructor order must stay in step across both. The
 * two observe methods return Flows that re-run their query after every change to the campaigns
 * table, and syncCampaigns wraps the base class logic in a single transaction.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity
import kotlinx.coroutines.flow.Flow

/**
 * Subclasses CampaignDao rather than implementing an interface, which lets syncCampaigns reach the
 * base implementation through super.
 */
class CampaignDao_Impl(
    __db: AppDatabase_Impl
) : CampaignDao() {
  /**
   * Database that supplies the connection for every query, write and Flow in this class; it is
   * assigned once in init.
   */
  val __db: AppDatabase_Impl

  /**
   * Adapter behind insertLegalMappings. INSERT OR IGNORE skips any row that would break a
   * uniqueness or primary-key constraint instead of failing the whole batch.
   */
  val __insertAdapterOfCampaignLegalsMappingEntity: EntityInsertAdapter<CampaignLegalsMappingEntity> =
      object : EntityInsertAdapter<CampaignLegalsMappingEntity>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `campaign_legals_mappings` (`campaign_id`,`legals_id`,`legals_context`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CampaignLegalsMappingEntity) {
      statement.bindLong(1, entity.campaignId)
      statement.bindLong(2, entity.legalsId)
      // The context is stored as its integer value, so changing the numbers behind that type
      // changes the meaning of rows already stored.
      statement.bindLong(3, entity.legalsContext.value.toLong())
    }
  }

  /**
   * Writes campaigns by first running the plain INSERT below and, when that hits a uniqueness
   * conflict, running the UPDATE keyed on id instead; it is set in init.
   */
  val __upsertAdapterOfCampaignEntity: EntityUpsertAdapter<CampaignEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfCampaignEntity = EntityUpsertAdapter<CampaignEntity>(object : EntityInsertAdapter<CampaignEntity>() {
      // There is no conflict clause, so a duplicate id raises the constraint error that makes the
      // upsert adapter switch to the UPDATE.
      protected override fun createQuery(): String = "INSERT INTO `campaigns` (`id`,`variant_type`,`collection_type`,`is_active`,`title`,`text`,`shipment_text`,`image_url`,`valid_from`,`valid_to`,`is_subscribed`,`threshold`,`progress_products_sum`,`progress_products_count`,`progress_receipts_sum`,`coupon_ean`,`promo_code`,`priority`,`is_highlight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CampaignEntity) {
        statement.bindLong(1, entity.campaignId)
        // Enum types are stored as their integer value, and readCampaignEntity maps them back with
        // fromValue.
        statement.bindLong(2, entity.variantType.value.toLong())
        statement.bindLong(3, entity.collectionType.value.toLong())
        // SQLite has no boolean type, so flags are stored as 1 or 0 and read back with nonzero
        // meaning true.
        val tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(4, tmp.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpShipmentText: String? = entity.shipmentText
        if (_tmpShipmentText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShipmentText)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageUrl)
        }
        // Dates go through TypeConverters.dateToLong, and a null result is bound as SQL NULL so
        // validFrom and validTo can stay empty.
        val _tmp: Long? = TypeConverters.dateToLong(entity.validFrom)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp)
        }
        val _tmp_1: Long? = TypeConverters.dateToLong(entity.validTo)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isSubscribed) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmpThreshold: String? = entity.threshold
        if (_tmpThreshold == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpThreshold)
        }
        val _tmpProgressProductsSum: String? = entity.progressProductsSum
        if (_tmpProgressProductsSum == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpProgressProductsSum)
        }
        val _tmpProgressProductsCount: Int? = entity.progressProductsCount
        if (_tmpProgressProductsCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpProgressProductsCount.toLong())
        }
        val _tmpProgressReceiptsSum: String? = entity.progressReceiptsSum
        if (_tmpProgressReceiptsSum == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpProgressReceiptsSum)
        }
        val _tmpCouponEan: String? = entity.couponEan
        if (_tmpCouponEan == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCouponEan)
        }
        val _tmpPromoCode: String? = entity.promoCode
        if (_tmpPromoCode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPromoCode)
        }
        statement.bindLong(18, entity.priority.toLong())
        val _tmp_3: Int = if (entity.isHighlight) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CampaignEntity>() {
      // Rewrites every column of the row that the WHERE clause matches, id included; the twentieth
      // placeholder holds that id.
      protected override fun createQuery(): String = "UPDATE `campaigns` SET `id` = ?,`variant_type` = ?,`collection_type` = ?,`is_active` = ?,`title` = ?,`text` = ?,`shipment_text` = ?,`image_url` = ?,`valid_from` = ?,`valid_to` = ?,`is_subscribed` = ?,`threshold` = ?,`progress_products_sum` = ?,`progress_products_count` = ?,`progress_receipts_sum` = ?,`coupon_ean` = ?,`promo_code` = ?,`priority` = ?,`is_highlight` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CampaignEntity) {
        statement.bindLong(1, entity.campaignId)
        statement.bindLong(2, entity.variantType.value.toLong())
        statement.bindLong(3, entity.collectionType.value.toLong())
        val tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(4, tmp.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpShipmentText: String? = entity.shipmentText
        if (_tmpShipmentText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShipmentText)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageUrl)
        }
        val _tmp: Long? = TypeConverters.dateToLong(entity.validFrom)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp)
        }
        val _tmp_1: Long? = TypeConverters.dateToLong(entity.validTo)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isSubscribed) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmpThreshold: String? = entity.threshold
        if (_tmpThreshold == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpThreshold)
        }
        val _tmpProgressProductsSum: String? = entity.progressProductsSum
        if (_tmpProgressProductsSum == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpProgressProductsSum)
        }
        val _tmpProgressProductsCount: Int? = entity.progressProductsCount
        if (_tmpProgressProductsCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpProgressProductsCount.toLong())
        }
        val _tmpProgressReceiptsSum: String? = entity.progressReceiptsSum
        if (_tmpProgressReceiptsSum == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpProgressReceiptsSum)
        }
        val _tmpCouponEan: String? = entity.couponEan
        if (_tmpCouponEan == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCouponEan)
        }
        val _tmpPromoCode: String? = entity.promoCode
        if (_tmpPromoCode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPromoCode)
        }
        statement.bindLong(18, entity.priority.toLong())
        val _tmp_3: Int = if (entity.isHighlight) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        // Binds the WHERE id. It is the same value written at position 1, so an update never moves
        // a row to a different id.
        statement.bindLong(20, entity.campaignId)
      }
    })
  }

  /**
   * Returns the row matching id, or null when there is none; the lookup runs read-only and outside
   * a transaction.
   */
  override suspend fun getCampaignById(id: Long): CampaignEntity? {
    val _sql = "select * from campaigns where id = ?"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection,
        CampaignEntity?>
    {
      override fun invoke(p0: SQLiteConnection): CampaignEntity? {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, id)
          return if (_stmt.step()) readCampaignEntity(_stmt) else null
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Deletes the mappings of several campaigns in one statement, with one ? appended per id. For
   * ids {4, 7} the SQL ends in "in (?,?)", and 4 and 7 are bound at positions 1 and 2 in the set's
   * iteration order.
   */
  override suspend fun deleteLegalMappingsByCampaignIds(campaignIds: Set<Long>): Unit {
    val _stringBuilder = StringBuilder("delete from campaign_legals_mappings where campaign_id in (")
    appendPlaceholders(_stringBuilder, campaignIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          var _argIndex = 1
          for (_item in campaignIds) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Removes every campaign whose id is not in ids; keeping {1, 2} deletes rows 3 and 5. With an
   * empty set no placeholders are appended, and because SQLite treats NOT IN () as true for every
   * row, all campaigns are deleted.
   */
  override suspend fun deleteCampaignsNotIn(ids: Set<Long>): Unit {
    val _stringBuilder = StringBuilder("delete from campaigns where id not in (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          var _argIndex = 1
          for (_item in ids) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Collects legals_id from every mapping of the campaign in the order SQLite returns them; an
   * unknown campaign gives an empty list.
   */
  override suspend fun getLegalsIdsByCampaignId(campaignId: Long): List<Long> {
    val _sql = "select legals_id from campaign_legals_mappings where campaign_id = ?"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, List<Long>> {
      override fun invoke(p0: SQLiteConnection): List<Long> {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, campaignId)
          val _result = ArrayList<Long>()
          while (_stmt.step()) {
            _result.add(_stmt.getLong(0))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Reads the whole campaigns table and builds one entity per row through readCampaignEntity.
   */
  override suspend fun getAllCampaigns(): List<CampaignEntity> {
    val _sql = "select * from campaigns"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection,
        List<CampaignEntity>>
    {
      override fun invoke(_connection: SQLiteConnection): List<CampaignEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result = ArrayList<CampaignEntity>()
          while (_stmt.step()) {
            _result.add(readCampaignEntity(_stmt))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Loads the campaigns whose id is in ids. Ids with no row are simply absent, so the result can
   * be shorter than the input, and its order is not tied to the input order.
   */
  override suspend fun getCampaignsByIds(ids: Collection<Long>): List<CampaignEntity> {
    val _stringBuilder = StringBuilder("select * from campaigns where id in(")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection,
        List<CampaignEntity>>
    {
      override fun invoke(p0: SQLiteConnection): List<CampaignEntity> {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          var _argIndex = 1
          for (_item in ids) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
          val _result = ArrayList<CampaignEntity>()
          while (_stmt.step()) {
            _result.add(readCampaignEntity(_stmt))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Upserts the whole list in one transaction, so an exception on any row rolls back the rows
   * written before it.
   */
  override suspend fun upsertCampaigns(campaigns: List<CampaignEntity>): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(_connection: SQLiteConnection): Unit {
        __upsertAdapterOfCampaignEntity.upsert(_connection, campaigns)
      }
    })
  }

  /**
   * Deletes one campaign; an unknown id changes nothing and raises no error.
   */
  override suspend fun deleteCampaignById(id: Long): Unit {
    val _sql = "delete from campaigns where id = ?"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, id)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Removes every legal mapping of one campaign and leaves the campaign row in place.
   */
  override suspend fun deleteLegalMappingsByCampaignId(campaignId: Long): Unit {
    val _sql = "delete from campaign_legals_mappings where campaign_id = ?"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(p0: SQLiteConnection): Unit {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, campaignId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  // Runs the base implementation inside a single transaction.
  override suspend fun syncCampaigns(campaigns: List<CampaignEntity>,
      mappings: List<CampaignLegalsMappingEntity>): Unit {
    // An exception thrown by any step of the base implementation rolls back every change that step
    // and the earlier ones made.
    return performInTransactionSuspending(__db) {
      super.syncCampaigns(campaigns, mappings)
    }
  }

  /**
   * Inserts all mappings inside one transaction, using the OR IGNORE adapter above.
   */
  override suspend fun insertLegalMappings(mappings: List<CampaignLegalsMappingEntity>):
      Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      override fun invoke(_connection: SQLiteConnection): Unit {
        __insertAdapterOfCampaignLegalsMappingEntity.insert(_connection, mappings)
      }
    })
  }

  /**
   * Returns a Flow that runs the lookup when collected and again after each change to the
   * campaigns table. It emits null for as long as no row has this id.
   */
  override fun observeCampaign(id: Long): Flow<CampaignEntity?> {
    val _sql = "select * from campaigns where id = ?"
    val _observedFlow: Function1<SQLiteConnection, CampaignEntity?> = object :
        Function1<SQLiteConnection, CampaignEntity?> {
      override fun invoke(_connection: SQLiteConnection): CampaignEntity? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindLong(1, id)
          return if (_stmt.step()) readCampaignEntity(_stmt) else null
        } finally {
          _stmt.close()
        }
      }
    }
    // Only the campaigns table is watched, and the false argument means the query itself is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("campaigns"), _observedFlow)
  }

  /**
   * Emits the active, highlighted campaigns that have not expired at now. A null valid_to never
   * expires, and the comparison is strict: with now = 1000, a row with valid_to = 1000 is left out
   * and one with 1001 is kept. now is fixed when the Flow is created, so later emissions still
   * compare against that same instant.
   */
  override fun observeActiveHighlightedCampaigns(now: Long): Flow<List<CampaignEntity>> {
    val _sql = "select * from campaigns where is_active = 1 and is_highlight = 1 and (valid_to is null or valid_to > ?)"
    val _observedFlow: Function1<SQLiteConnection, List<CampaignEntity>> = object :
        Function1<SQLiteConnection, List<CampaignEntity>> {
      override fun invoke(_connection: SQLiteConnection): List<CampaignEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindLong(1, now)
          val _result = ArrayList<CampaignEntity>()
          while (_stmt.step()) {
            _result.add(readCampaignEntity(_stmt))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
    return createFlow(__db, false, arrayOf("campaigns"), _observedFlow)
  }

  /**
   * Marks one campaign as subscribed and returns how many rows the update changed, so 0 means no
   * campaign has that id.
   */
  override suspend fun setSubscribed(campaignId: Long): Int {
    val _sql = "update campaigns set is_subscribed = 1 where id = ?"
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Int> {
      override fun invoke(p0: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, campaignId)
          _stmt.step()
          // Read on the same connection right after the step, because the changed-row count refers
          // to the most recent statement on that connection.
          return getTotalChangedRows(p0)
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Returns subscribed campaigns whose valid_to is null or later than now, whatever their
   * is_active flag.
   */
  override suspend fun getSubscribedNotExpiredCampaigns(now: Long): List<CampaignEntity> {
    val _sql = "select * from campaigns where is_subscribed = 1 and (valid_to is null or valid_to > ?)"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection,
        List<CampaignEntity>>
    {
      override fun invoke(p0: SQLiteConnection): List<CampaignEntity> {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, now)
          val _result = ArrayList<CampaignEntity>()
          while (_stmt.step()) {
            _result.add(readCampaignEntity(_stmt))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Counts campaigns that are active, subscribed and not expired at now, using the same validity
   * rule as the other queries.
   */
  override suspend fun getActiveSubscribedCount(now: Long): Long {
    val _sql = "select count(*) from campaigns where is_active = 1 and is_subscribed = 1 and (valid_to is null or valid_to > ?)"
    return performSuspending(__db, true, false, object : Function1<SQLiteConnection, Long> {
      override fun invoke(p0: SQLiteConnection): Long {
        val _stmt: SQLiteStatement = p0.prepare(_sql)
        try {
          _stmt.bindLong(1, now)
          // count(*) always yields one row; the 0L branch covers only a step that returns no row.
          return if (_stmt.step()) _stmt.getLong(0) else 0L
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Builds a CampaignEntity from the statement's current row. Columns are looked up by name, so
   * any select * over campaigns works, and getColumnIndexOrThrow fails when a column is missing.
   * The arguments must follow the CampaignEntity constructor order. Nullable columns are checked
   * with isNull first, because a plain getLong on NULL yields 0 instead of null.
   */
  private fun readCampaignEntity(statement: SQLiteStatement): CampaignEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
    val _columnIndexOfVariantType: Int = getColumnIndexOrThrow(statement, "variant_type")
    val _columnIndexOfCollectionType: Int = getColumnIndexOrThrow(statement, "collection_type")
    val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(statement, "is_active")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
    val _columnIndexOfText: Int = getColumnIndexOrThrow(statement, "text")
    val _columnIndexOfShipmentText: Int = getColumnIndexOrThrow(statement, "shipment_text")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(statement, "image_url")
    val _columnIndexOfValidFrom: Int = getColumnIndexOrThrow(statement, "valid_from")
    val _columnIndexOfValidTo: Int = getColumnIndexOrThrow(statement, "valid_to")
    val _columnIndexOfIsSubscribed: Int = getColumnIndexOrThrow(statement, "is_subscribed")
    val _columnIndexOfThreshold: Int = getColumnIndexOrThrow(statement, "threshold")
    val _columnIndexOfProgressProductsSum: Int = getColumnIndexOrThrow(statement, "progress_products_sum")
    val _columnIndexOfProgressProductsCount: Int = getColumnIndexOrThrow(statement, "progress_products_count")
    val _columnIndexOfProgressReceiptsSum: Int = getColumnIndexOrThrow(statement, "progress_receipts_sum")
    val _columnIndexOfCouponEan: Int = getColumnIndexOrThrow(statement, "coupon_ean")
    val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(statement, "promo_code")
    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(statement, "priority")
    val _columnIndexOfIsHighlight: Int = getColumnIndexOrThrow(statement, "is_highlight")
    return CampaignEntity(
        statement.getLong(_columnIndexOfId),
        VariantType.fromValue(statement.getLong(_columnIndexOfVariantType).toInt()),
        CollectionType.fromValue(statement.getLong(_columnIndexOfCollectionType).toInt()),
        statement.getLong(_columnIndexOfIsActive) != 0L,
        if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
        if (statement.isNull(_columnIndexOfText)) null else statement.getText(_columnIndexOfText),
        if (statement.isNull(_columnIndexOfShipmentText)) null else statement.getText(_columnIndexOfShipmentText),
        if (statement.isNull(_columnIndexOfImageUrl)) null else statement.getText(_columnIndexOfImageUrl),
        TypeConverters.longToDate(if (statement.isNull(_columnIndexOfValidFrom)) null else statement.getLong(_columnIndexOfValidFrom)),
        TypeConverters.longToDate(if (statement.isNull(_columnIndexOfValidTo)) null else statement.getLong(_columnIndexOfValidTo)),
        statement.getLong(_columnIndexOfIsSubscribed) != 0L,
        if (statement.isNull(_columnIndexOfThreshold)) null else statement.getText(_columnIndexOfThreshold),
        if (statement.isNull(_columnIndexOfProgressProductsSum)) null else statement.getText(_columnIndexOfProgressProductsSum),
        if (statement.isNull(_columnIndexOfProgressProductsCount)) null else statement.getLong(_columnIndexOfProgressProductsCount).toInt(),
        if (statement.isNull(_columnIndexOfProgressReceiptsSum)) null else statement.getText(_columnIndexOfProgressReceiptsSum),
        if (statement.isNull(_columnIndexOfCouponEan)) null else statement.getText(_columnIndexOfCouponEan),
        if (statement.isNull(_columnIndexOfPromoCode)) null else statement.getText(_columnIndexOfPromoCode),
        statement.getLong(_columnIndexOfPriority).toInt(),
        statement.getLong(_columnIndexOfIsHighlight) != 0L
    )
  }
}
