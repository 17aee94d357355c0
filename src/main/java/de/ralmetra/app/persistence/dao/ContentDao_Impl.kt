package de.ralmetra.app.persistence.dao

import android.net.Uri
import androidx.collection.LongSparseArray
import androidx.compose.foundation.gestures.e
import androidx.compose.material3.l1_2
import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.FlowUtil
import androidx.room.util.DBUtil
import androidx.room.util.RelationUtil
import androidx.room.util.getColumnIndex
import androidx.room.util.StringUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.PodcastEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for content rows. The two insert adapters are built once, here, and reused for every
 * insert.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ContentDao_Impl(
    connection: AppDatabase_Impl,
) : ContentDao() {
    public val __db: AppDatabase_Impl

    public val __insertAdapterOfContentEntity: EntityInsertAdapter<ContentEntity>

    public val __insertAdapterOfContentCategoryMappingEntity: EntityInsertAdapter<ContentCategoryMappingEntity>
    init {
        this.__db = connection
        this.__insertAdapterOfContentEntity = object : EntityInsertAdapter<ContentEntity>() {
            // OR ABORT makes a conflicting row fail the statement rather than replace the stored
            // one. The column order here fixes the bind indexes 1 to 25 below, so both must change
            // together.
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `contents` (`id`,`title`,`description`,`body`,`type`,`show_from`,`show_to`,`background_image_url`,`secondary_image_url`,`background_image_height`,`secondary_image_height`,`badge_position`,`badge_url`,`cta_image_url`,`cta_link`,`cta_text`,`frequency`,`frequence_unit`,`is_active`,`is_closable`,`is_dark_text_color`,`max_show_count`,`position`,`priority`,`campaign_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Bind indexes are 1-based and follow the column list in createQuery. Nullable fields
            // bind an explicit NULL instead of being skipped, so every placeholder is always set.
            public override fun bind(statement: SQLiteStatement, entity: ContentEntity) {
                statement.bindLong(1, entity.id)
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDescription)
                }
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBody)
                }
                // Enum-like fields are stored as their integer value, and reading them back relies
                // on that same mapping.
                statement.bindLong(5, entity.type.value.toLong())
                // Dates go through TypeConverters.dateToLong. A null result is stored as NULL, not
                // as 0.
                val _tmp: Long? = TypeConverters.dateToLong(entity.showFrom)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp)
                }
                val _tmp_1: Long? = TypeConverters.dateToLong(entity.showTo)
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1)
                }
                // Bound without a null check, so backgroundImageUrl is always written as text.
                statement.bindText(8, entity.backgroundImageUrl)
                val _tmpSecondaryImageUrl: String? = entity.secondaryImageUrl
                if (_tmpSecondaryImageUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSecondaryImageUrl)
                }
                statement.bindLong(10, entity.backgroundImageHeight.value.toLong())
                statement.bindLong(11, entity.secondaryImageHeight.value.toLong())
                statement.bindLong(12, entity.badgePosition.toLong())
                val _tmpBadgeUrl: String? = entity.badgeUrl
                if (_tmpBadgeUrl == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpBadgeUrl)
                }
                val _tmpCtaImageUrl: String? = entity.ctaImageUrl
                if (_tmpCtaImageUrl == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpCtaImageUrl)
                }
                val _tmpCtaLink: String? = entity.ctaLink
                if (_tmpCtaLink == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpCtaLink)
                }
                val _tmpCtaText: String? = entity.ctaText
                if (_tmpCtaText == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpCtaText)
                }
                statement.bindLong(17, entity.frequency.toLong())
                statement.bindLong(18, entity.frequencyUnit.value.toLong())
                // SQLite has no boolean type, so flags are stored as 1 or 0.
                statement.bindLong(19, (if (entity.isActive) 1 else 0).toLong())
                statement.bindLong(20, (if (entity.isClosable) 1 else 0).toLong())
                statement.bindLong(21, (if (entity.isDarkTextColor) 1 else 0).toLong())
                statement.bindLong(22, entity.maxShowCount.toLong())
                statement.bindLong(23, entity.position.toLong())
                statement.bindLong(24, entity.priority.toLong())
                val _tmpCampaignId: Long? = entity.campaignId
                if (_tmpCampaignId == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, _tmpCampaignId)
                }
            }
        }
        this.__insertAdapterOfContentCategoryMappingEntity = object :
            EntityInsertAdapter<ContentCategoryMappingEntity>() {
            // OR ABORT here too: a mapping row that hits a constraint fails the statement instead
            // of overwriting the existing row.
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `content_category_mappings` (`content_id`,`category`) VALUES (?,?)"

            public override fun bind(statement: SQLiteStatement, entity: ContentCategoryMappingEntity) {
                statement.bindLong(1, entity.contentId)
                // Stored as the category's int value. loadCategoryMappings turns it back with
                // Content.Category.fromValue.
                statement.bindLong(2, entity.category.value.toLong())
            }
        }
    }

    public override suspend fun deleteAllContents() {
        return DBUtil.f(__db, true, false, DeeplinkActionDispatcher(13))
    }

    public override suspend fun getActiveContents(): List<ContentWithRelations> =
        DBUtil.f(__db, false, true, DeeplinkActionDispatcher(14))

    public override suspend fun deleteExpiredContents(limit: Long) {
        return DBUtil.f(__db, true, true, l1_2(this, limit, 3))
    }

    public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<ContentWithRelations> {
        // Copies the query into a RoomRawQuery so its SQL text and its bound arguments are carried
        // together into the database call.
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return DBUtil.f(__db, true, true, e(this, _sql, _rawQuery, 9))
    }

    public override suspend fun insertContent(entity: ContentEntity) {
        return DBUtil.f(__db, false, true, webSocketConnection1(1, this, entity))
    }

    public override suspend fun deleteContentsByIds(ids: ArrayList<String>) {
        return DBUtil.f(__db, false, true, webSocketConnection1(0, this, ids))
    }

    public override fun observeContentsByIds(ids: ArrayList<String>): Flow<List<ContentWithRelations>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM contents WHERE id IN (")
        val _inputSize: Int = ids.size
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Names contents and both relation tables, because each ContentWithRelations also carries
        // podcasts and category mappings.
        return FlowUtil.a(__db, true, arrayOf<String>("podcasts", "content_category_mappings", "contents"), e(this, _sql, ids, 10))
    }

    /**
     * Adds mapping rows to the lists in _map, keyed by content id. Only keys already present in
     * the map get rows, so callers must put an empty list for each id first. An empty map runs no
     * query.
     */
    public fun loadCategoryMappings(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<ContentCategoryMappingEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        // Key sets above SQLite's bound-variable limit are loaded in batches
        if (_map.size() > 999) {
            RelationUtil.b(_map, ContentRelationBatchLoader(this, _connection, 0))
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `content_id`,`category` FROM `content_category_mappings` WHERE `content_id` IN (")
        val _inputSize: Int = _map.size()
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // Placeholders are bound in the map's key order, one per key, starting at index 1.
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(_item))
            _argIndex++
        }
        // The finally closes the statement on the early return, on normal completion and on a
        // thrown exception.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "content_id")
            // An index of -1 ends loading and leaves every list as it was.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed indexes match the explicit column order of the SELECT, so they must change
            // with it.
            val _cursorIndexOfContentId: Int = 0
            val _cursorIndexOfCategory: Int = 1
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Rows whose content_id has no entry in the map are skipped.
                val _tmpRelation: ArrayList<ContentCategoryMappingEntity>? = _map.get(_tmpKey) as ArrayList<ContentCategoryMappingEntity>?
                if (_tmpRelation != null) {
                    val _item_1: ContentCategoryMappingEntity
                    val _tmpContentId: Long
                    _tmpContentId = _stmt.getLong(_cursorIndexOfContentId)
                    val _tmpCategory: Content.Category
                    val _tmp: Int
                    // The stored long is narrowed to Int before fromValue, the same width the
                    // insert side wrote from.
                    _tmp = _stmt.getLong(_cursorIndexOfCategory).toInt()
                    _tmpCategory = Content.Category.fromValue(_tmp)
                    _item_1 = ContentCategoryMappingEntity(_tmpContentId, _tmpCategory)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same batching and binding as loadCategoryMappings. Here content_id may be NULL, and such
     * rows are skipped because no map key can match them.
     */
    public fun loadPodcasts(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<PodcastEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        // Key sets above SQLite's bound-variable limit are loaded in batches
        if (_map.size() > 999) {
            RelationUtil.b(_map, ContentRelationBatchLoader(this, _connection, 1))
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `url`,`content_id`,`icon_url`,`provider_name` FROM `podcasts` WHERE `content_id` IN (")
        val _inputSize: Int = _map.size()
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(_item))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "content_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfUrl: Int = 0
            val _cursorIndexOfContentId: Int = 1
            val _cursorIndexOfIconUrl: Int = 2
            val _cursorIndexOfProviderName: Int = 3
            while (_stmt.step()) {
                val _tmpKey: Long?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getLong(_itemKeyIndex)
                }
                if (_tmpKey != null) {
                    val _tmpRelation: ArrayList<PodcastEntity>? = _map.get(_tmpKey) as ArrayList<PodcastEntity>?
                    if (_tmpRelation != null) {
                        val _item_1: PodcastEntity
                        val _tmpUrl: Uri
                        // url and provider_name are read without null checks, so both are taken as
                        // always present. The url text is parsed into a Uri.
                        _tmpUrl = Uri.parse(_stmt.getText(_cursorIndexOfUrl))
                        val _tmpContentId: Long?
                        if (_stmt.isNull(_cursorIndexOfContentId)) {
                            _tmpContentId = null
                        } else {
                            _tmpContentId = _stmt.getLong(_cursorIndexOfContentId)
                        }
                        val _tmpIconUrl: String?
                        if (_stmt.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null
                        } else {
                            _tmpIconUrl = _stmt.getText(_cursorIndexOfIconUrl)
                        }
                        val _tmpProviderName: String
                        _tmpProviderName = _stmt.getText(_cursorIndexOfProviderName)
                        _item_1 = PodcastEntity(_tmpUrl, _tmpContentId, _tmpIconUrl, _tmpProviderName)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
