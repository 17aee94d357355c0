/*
 * Implements PolicyDao over the policies table. Inserts use one adapter that is created in init.
 * Each delete prepares a statement, steps it once, and closes it through use. Both reads find
 * every column index by name and then map rows to PolicyEntity. Writes run with the flags false,
 * true (writable and in a transaction); reads run with true, false (read-only, no transaction).
 * Legals.Type is stored as its string value and read back with Legals.Type.fromValue.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.model.PolicyEntity

@Suppress("UNCHECKED_CAST")
public class PolicyDao_Impl(
  private val database: AppDatabase_Impl,
) : PolicyDao {
  internal val __insertAdapterOfPolicyEntity: EntityInsertAdapter<PolicyEntity>

  init {
    this.__insertAdapterOfPolicyEntity = object : EntityInsertAdapter<PolicyEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `policies` (`id`,`campaign_id`,`container_id`,`description`,`headline`,`type`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PolicyEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.campaignId)
        statement.bindText(3, entity.containerId)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.headline)
        statement.bindText(6, __Type_enumToString(entity.type))
        // version is an Int widened to a Long. The read methods narrow it back with toInt.
        statement.bindLong(7, entity.version.toLong())
      }
    }
  }

  /**
   * The batch runs in one transaction, so a conflict on any row throws and none of the batch is
   * kept.
   */
  public override suspend fun insertAll(policies: ArrayList<PolicyEntity>): Unit = performSuspending(database, false,
      true) { _connection ->
    __insertAdapterOfPolicyEntity.insert(_connection, policies)
  }

  public override suspend fun deleteByCampaign(campaignId: String): Unit = performSuspending(database, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM policies where campaign_id=?"
    // use closes the statement even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, campaignId)
      // A single step executes the DELETE. If no rows have the given campaign id, nothing changes
      // and no error is raised.
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM policies"
    // The DELETE has no WHERE clause, so one step empties the whole table.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getByCampaign(campaignId: String): List<PolicyEntity> {
    val _sql: String = "SELECT * FROM policies WHERE campaign_id=?"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, campaignId)
        // Each column index is looked up by name, so column order does not matter. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfContainerId: Int = getColumnIndexOrThrow(_stmt, "container_id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "headline")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<PolicyEntity> = mutableListOf()
        // Every matching row becomes one PolicyEntity, in the order the database returns them. An
        // unknown campaign yields an empty list.
        while (_stmt.step()) {
          val _item: PolicyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpContainerId: String
          _tmpContainerId = _stmt.getText(_columnIndexOfContainerId)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpHeadline: String
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          val _tmpType: Legals.Type
          // The stored text goes back through Legals.Type.fromValue, the reverse of how insertAll
          // wrote it.
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item =
              PolicyEntity(_tmpId,_tmpCampaignId,_tmpContainerId,_tmpDescription,_tmpHeadline,_tmpType,_tmpVersion)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPolicy(campaignId: String, type: Legals.Type): PolicyEntity? {
    val _sql: String = "SELECT * FROM policies WHERE campaign_id=? AND type=?"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, campaignId)
        _argIndex = 2
        // The type filter is bound as its string value, the same form insertAll stores, so a match
        // requires identical text.
        _stmt.bindText(_argIndex, __Type_enumToString(type))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfContainerId: Int = getColumnIndexOrThrow(_stmt, "container_id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "headline")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: PolicyEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpContainerId: String
          _tmpContainerId = _stmt.getText(_columnIndexOfContainerId)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpHeadline: String
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          val _tmpType: Legals.Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result =
              PolicyEntity(_tmpId,_tmpCampaignId,_tmpContainerId,_tmpDescription,_tmpHeadline,_tmpType,_tmpVersion)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This and the reverse conversion below must map values symmetrically, or stored types will not
   * match in the getPolicy lookup.
   */
  private fun __Type_enumToString(_value: Legals.Type): String = _value.value

  private fun __Type_stringToEnum(_value: String): Legals.Type = Legals.Type.fromValue(_value)
}
