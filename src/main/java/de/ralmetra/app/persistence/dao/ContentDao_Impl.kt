/*
 * Reads and writes rows of the `contents` table, together with the category mappings and podcasts
 * attached to each content id, on a Room database. Writes go through adapters built once in the
 * constructor. One shared binder fills every content column, so the insert, the upsert and its
 * update fallback all use the same parameter positions. Reads share one row reader that turns a
 * statement's result into ContentEntity objects. Queries that return relations then pass those
 * rows to __withRelations, which runs batched `IN` queries to fill podcast and category lists
 * keyed by content id. Each statement runs on a connection supplied by performSuspending or
 * createFlow and is closed in a finally block.
 */
package de.ralmetra.app.persistence.dao

import android.net.Uri
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.ContentWithPodcastsAndCategories
import de.ralmetra.app.persistence.model.PodcastEntity
import kotlinx.coroutines.flow.Flow

/**
 * The suppressions cover the unchecked casts of LongSparseArray lookups in the relation loaders
 * and the underscore-prefixed local names used throughout.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ContentDao_Impl(
    connection: AppDatabase_Impl,
) : ContentDao() {
    /**
     * Every query runs against this database; performSuspending and createFlow take it and hand
     * each block the connection to prepare statements on.
     */
    public val __db: AppDatabase_Impl

    /**
     * INSERT OR ABORT makes the statement fail on a constraint conflict, such as a repeated key,
     * instead of replacing the stored row.
     */
    public val __insertAdapterOfContentEntity: EntityInsertAdapter<ContentEntity>

    public val __insertAdapterOfContentCategoryMappingEntity: EntityInsertAdapter<ContentCategoryMappingEntity>

    /**
     * insertContent uses this adapter, so saving a content whose id already exists rewrites all
     * its columns instead of failing.
     */
    public val __upsertAdapterOfContentEntity: EntityUpsertAdapter<ContentEntity>
    init {
        this.__db = connection
        this.__insertAdapterOfContentEntity = object : EntityInsertAdapter<ContentEntity>() {
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `contents` (`id`,`title`,`description`,`body`,`type`,`show_from`,`show_to`,`background_image_url`,`secondary_image_url`,`background_image_height`,`secondary_image_height`,`badge_position`,`badge_url`,`cta_image_url`,`cta_link`,`cta_text`,`frequency`,`frequence_unit`,`is_active`,`is_closable`,`is_dark_text_color`,`max_show_count`,`position`,`priority`,`campaign_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: ContentEntity) {
                __bindContentEntity(statement, entity)
            }
        }
        // The upsert inserts first and falls back to the UPDATE only on a uniqueness conflict.
        this.__upsertAdapterOfContentEntity = EntityUpsertAdapter<ContentEntity>(object : EntityInsertAdapter<ContentEntity>() {
            public override fun createQuery(): String =
                "INSERT INTO `contents` (`id`,`title`,`description`,`body`,`type`,`show_from`,`show_to`,`background_image_url`,`secondary_image_url`,`background_image_height`,`secondary_image_height`,`badge_position`,`badge_url`,`cta_image_url`,`cta_link`,`cta_text`,`frequency`,`frequence_unit`,`is_active`,`is_closable`,`is_dark_text_color`,`max_show_count`,`position`,`priority`,`campaign_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: ContentEntity) {
                __bindContentEntity(statement, entity)
            }
        }, object : EntityDeleteOrUpdateAdapter<ContentEntity>() {
            // All 25 columns are set, id included, and a 26th placeholder after them selects the
            // row to change.
            public override fun createQuery(): String =
                "UPDATE `contents` SET `id` = ?,`title` = ?,`description` = ?,`body` = ?,`type` = ?,`show_from` = ?,`show_to` = ?,`background_image_url` = ?,`secondary_image_url` = ?,`background_image_height` = ?,`secondary_image_height` = ?,`badge_position` = ?,`badge_url` = ?,`cta_image_url` = ?,`cta_link` = ?,`cta_text` = ?,`frequency` = ?,`frequence_unit` = ?,`is_active` = ?,`is_closable` = ?,`is_dark_text_color` = ?,`max_show_count` = ?,`position` = ?,`priority` = ?,`campaign_id` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: ContentEntity) {
                __bindContentEntity(statement, entity)
                // The shared binder fills placeholders 1 to 25 of the SET list, so the WHERE id
                // placeholder is 26. Left unbound it would be NULL, `id = NULL` is never true, and
                // the update would change nothing.
                statement.bindLong(26, entity.id)
            }
        })
        this.__insertAdapterOfContentCategoryMappingEntity = object :
            EntityInsertAdapter<ContentCategoryMappingEntity>() {
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `content_category_mappings` (`content_id`,`category`) VALUES (?,?)"

            public override fun bind(statement: SQLiteStatement, entity: ContentCategoryMappingEntity) {
                statement.bindLong(1, entity.contentId)
                // The category is stored as its numeric value; loadCategoryMappings turns it back
                // into a category with Content.Category.fromValue.
                statement.bindLong(2, entity.category.value.toLong())
            }
        }
    }

    public override suspend fun insertContent(content: ContentEntity) {
        // This is a write inside a transaction, so the insert and any update that falls back from
        // it are committed or rolled back together.
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfContentEntity.upsert(_connection, content)
        }
    }

    public override suspend fun getAllContents(): List<ContentEntity> {
        val _sql: String = "SELECT * FROM contents"
        // A single read-only statement needs no transaction; every row of the table is mapped by
        // __readContentEntities.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                __readContentEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getActiveContents(): List<ContentEntity> {
        // The binder stores isActive as 1 or 0, so `= 1` matches exactly the entities saved with
        // isActive true.
        val _sql: String = "SELECT * FROM contents WHERE is_active = 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                __readContentEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun observeContentsByIds(ids: ArrayList<Long>): Flow<List<ContentWithPodcastsAndCategories>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM contents WHERE id in (")
        val _inputSize: Int = ids.size
        // One placeholder is written per id. For ids [4, 7, 9] the SQL becomes `id in (?,?,?)`,
        // and the loop below binds 4, 7 and 9 at indexes 1, 2 and 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The flow runs the query again whenever any of the three tables changes, because the
        // result also holds podcasts and mappings. The true flag runs the row read and both
        // relation loads in one transaction, so they see the same data.
        return createFlow(__db, true, arrayOf("podcasts", "content_category_mappings", "contents")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                __withRelations(_connection, __readContentEntities(_stmt))
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<ContentWithPodcastsAndCategories> {
        // The caller's query is copied into a RoomRawQuery, which gives the SQL text and a
        // function that binds its arguments to a prepared statement.
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Arguments are bound before any row is read. The SQL must return the columns that
            // __readContentEntities requires, such as id, type and the show dates.
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                __withRelations(_connection, __readContentEntities(_stmt))
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteContentsByIds(ids: ArrayList<Long>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM contents WHERE id in (")
        // This uses the same placeholder scheme as observeContentsByIds, with one bound id per
        // `?`.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // A DELETE yields no rows, so a single step runs it; the returned flag is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAllContents(): Int {
        val _sql: String = "DELETE FROM contents"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                // The count is read on the same connection, inside the same transaction, right
                // after the DELETE. It therefore gives that statement's deleted rows: with 5
                // stored contents the method returns 5.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun insertCategoryMappings(mappings: List<ContentCategoryMappingEntity>) {
        // Each mapping is inserted with INSERT OR ABORT inside one transaction. A conflicting
        // mapping throws, and the mappings already inserted by this call are rolled back with it.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfContentCategoryMappingEntity.insert(_connection, mappings)
        }
    }

    public override suspend fun deleteExpiredContents(timestamp: Long) {
        // show_to holds the value from TypeConverters.dateToLong, so timestamp must use the same
        // units. Rows whose show_to is NULL are kept, because comparing NULL with `<` is never
        // true.
        val _sql: String = "DELETE FROM contents WHERE show_to < ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, timestamp)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Bind indexes are 1-based and follow the column list of the insert query. Nullable fields
    // bind an explicit NULL instead of being skipped, so every placeholder is always set.
    private fun __bindContentEntity(statement: SQLiteStatement, entity: ContentEntity) {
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
        // Enum-like fields are stored as their numeric value and read back with the matching
        // fromValue.
        statement.bindLong(5, entity.type.value.toLong())
        // Dates pass through TypeConverters.dateToLong; if that gives null, the column is set to
        // NULL.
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
        // The background image URL is bound without a null branch; the reader treats this column
        // as required.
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
        // Booleans are stored as 1 or 0; the reader maps any non-zero value back to true.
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

    /**
     * Reads every row of a `contents` query. Columns missing from the result (a raw query may
     * select fewer) read as absent; the columns of the entity's non-null fields must be there.
     */
    public override suspend fun getContentById(id: Long): ContentWithPodcastsAndCategories? {
        val _sql: String = "SELECT * FROM contents WHERE id = ?"
        // The row and its relations are read in one transaction. firstOrNull gives null when no
        // content has this id.
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                __withRelations(_connection, __readContentEntities(_stmt)).firstOrNull()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Attaches each content's podcasts and category mappings, read by content id.
     */
    private fun __withRelations(
        _connection: SQLiteConnection,
        contents: List<ContentEntity>,
    ): List<ContentWithPodcastsAndCategories> {
        // Each content id gets an empty list before loading. The loaders only fill lists for keys
        // already in the map, so these keys decide which relation rows are queried and kept.
        val _collectionPodcasts: LongSparseArray<ArrayList<PodcastEntity>> = LongSparseArray()
        val _collectionCategories: LongSparseArray<ArrayList<ContentCategoryMappingEntity>> = LongSparseArray()
        for (content in contents) {
            // containsKey keeps the first list when an id appears twice in contents, so both
            // entries share the same relation lists.
            if (!_collectionPodcasts.containsKey(content.id)) _collectionPodcasts.put(content.id, ArrayList())
            if (!_collectionCategories.containsKey(content.id)) _collectionCategories.put(content.id, ArrayList())
        }
        // Both loaders use the caller's connection, so they run inside the transaction that read
        // the content rows.
        loadPodcasts(_connection, _collectionPodcasts)
        loadCategoryMappings(_connection, _collectionCategories)
        return contents.map { content ->
            ContentWithPodcastsAndCategories(
                content,
                _collectionPodcasts[content.id].orEmpty(),
                _collectionCategories[content.id].orEmpty(),
            )
        }
    }

    private fun __readContentEntities(_stmt: SQLiteStatement): List<ContentEntity> {
        // Columns behind non-null fields are looked up with getColumnIndexOrThrow, so a query
        // without them fails before any row is read. Optional columns use getColumnIndex, which
        // gives -1 when the column is absent. For example, a raw query that leaves out `title`
        // yields entities whose title is null.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfTitle: Int = getColumnIndex(_stmt, "title")
        val _cursorIndexOfDescription: Int = getColumnIndex(_stmt, "description")
        val _cursorIndexOfBody: Int = getColumnIndex(_stmt, "body")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfShowFrom: Int = getColumnIndexOrThrow(_stmt, "show_from")
        val _cursorIndexOfShowTo: Int = getColumnIndexOrThrow(_stmt, "show_to")
        val _cursorIndexOfBackgroundImageUrl: Int = getColumnIndexOrThrow(_stmt, "background_image_url")
        val _cursorIndexOfSecondaryImageUrl: Int = getColumnIndex(_stmt, "secondary_image_url")
        val _cursorIndexOfBackgroundImageHeight: Int = getColumnIndexOrThrow(_stmt, "background_image_height")
        val _cursorIndexOfSecondaryImageHeight: Int = getColumnIndexOrThrow(_stmt, "secondary_image_height")
        val _cursorIndexOfBadgePosition: Int = getColumnIndexOrThrow(_stmt, "badge_position")
        val _cursorIndexOfBadgeUrl: Int = getColumnIndex(_stmt, "badge_url")
        val _cursorIndexOfCtaImageUrl: Int = getColumnIndex(_stmt, "cta_image_url")
        val _cursorIndexOfCtaLink: Int = getColumnIndex(_stmt, "cta_link")
        val _cursorIndexOfCtaText: Int = getColumnIndex(_stmt, "cta_text")
        val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
        val _cursorIndexOfFrequencyUnit: Int = getColumnIndexOrThrow(_stmt, "frequence_unit")
        val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _cursorIndexOfIsClosable: Int = getColumnIndexOrThrow(_stmt, "is_closable")
        val _cursorIndexOfIsDarkTextColor: Int = getColumnIndexOrThrow(_stmt, "is_dark_text_color")
        val _cursorIndexOfMaxShowCount: Int = getColumnIndexOrThrow(_stmt, "max_show_count")
        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _cursorIndexOfCampaignId: Int = getColumnIndex(_stmt, "campaign_id")
        val _result: MutableList<ContentEntity> = mutableListOf()
        // Each step moves to the next result row; the loop ends when step returns false, so an
        // empty result gives an empty list.
        while (_stmt.step()) {
            // An optional text column reads as null when it is absent from the result (index -1)
            // or holds NULL.
            fun _textOrNull(index: Int): String? = if (index == -1 || _stmt.isNull(index)) null else _stmt.getText(index)
            val _item: ContentEntity = ContentEntity(
                id = _stmt.getLong(_cursorIndexOfId),
                title = _textOrNull(_cursorIndexOfTitle),
                description = _textOrNull(_cursorIndexOfDescription),
                body = _textOrNull(_cursorIndexOfBody),
                type = Content.Type.fromValue(_stmt.getLong(_cursorIndexOfType).toInt()),
                showFrom = checkNotNull(TypeConverters.longToDate(_stmt.getLong(_cursorIndexOfShowFrom))),
                showTo = checkNotNull(TypeConverters.longToDate(_stmt.getLong(_cursorIndexOfShowTo))),
                backgroundImageUrl = _stmt.getText(_cursorIndexOfBackgroundImageUrl),
                secondaryImageUrl = _textOrNull(_cursorIndexOfSecondaryImageUrl),
                backgroundImageHeight = Content.Height.fromValue(_stmt.getLong(_cursorIndexOfBackgroundImageHeight).toInt()),
                secondaryImageHeight = Content.Height.fromValue(_stmt.getLong(_cursorIndexOfSecondaryImageHeight).toInt()),
                badgePosition = _stmt.getLong(_cursorIndexOfBadgePosition).toInt(),
                badgeUrl = _textOrNull(_cursorIndexOfBadgeUrl),
                ctaImageUrl = _textOrNull(_cursorIndexOfCtaImageUrl),
                ctaLink = _textOrNull(_cursorIndexOfCtaLink),
                ctaText = _textOrNull(_cursorIndexOfCtaText),
                frequency = _stmt.getLong(_cursorIndexOfFrequency).toInt(),
                frequencyUnit = Content.TimeUnit.fromValue(_stmt.getLong(_cursorIndexOfFrequencyUnit).toInt()),
                isActive = _stmt.getLong(_cursorIndexOfIsActive).toInt() != 0,
                isClosable = _stmt.getLong(_cursorIndexOfIsClosable).toInt() != 0,
                isDarkTextColor = _stmt.getLong(_cursorIndexOfIsDarkTextColor).toInt() != 0,
                maxShowCount = _stmt.getLong(_cursorIndexOfMaxShowCount).toInt(),
                position = _stmt.getLong(_cursorIndexOfPosition).toInt(),
                priority = _stmt.getLong(_cursorIndexOfPriority).toInt(),
                campaignId = if (_cursorIndexOfCampaignId == -1 || _stmt.isNull(_cursorIndexOfCampaignId)) null else _stmt.getLong(_cursorIndexOfCampaignId),
            )
            _result.add(_item)
        }
        return _result
    }

    public fun loadCategoryMappings(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<ContentCategoryMappingEntity>>) {
        // With no keys there is nothing to query, and the caller's lists stay as they are.
        if (_map.isEmpty()) {
            return
        }
        // Key sets above SQLite's bound-variable limit are loaded in batches
        if (_map.size() > 999) {
            // The keys are split into smaller maps of at most 999 keys each, holding the same list
            // objects, and this method runs once per batch. For example, 2,500 keys take three
            // batches, and every batch adds its rows to the caller's lists.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadCategoryMappings(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `content_id`,`category` FROM `content_category_mappings` WHERE `content_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            // Keys are bound in the map's index order, one per placeholder written above.
            _stmt.bindLong(_argIndex, _map.keyAt(_item))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "content_id")
            // content_id is named in the SELECT, so the lookup normally succeeds. If it failed,
            // the method would return with the lists left empty; the finally block still closes
            // the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indexes follow the column order of the SELECT built above.
            val _cursorIndexOfContentId: Int = 0
            val _cursorIndexOfCategory: Int = 1
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Rows are added only to the list of a requested key; a key not in the map gives
                // null and the row is skipped.
                val _tmpRelation: ArrayList<ContentCategoryMappingEntity>? = _map.get(_tmpKey) as ArrayList<ContentCategoryMappingEntity>?
                if (_tmpRelation != null) {
                    val _item_1: ContentCategoryMappingEntity
                    val _tmpContentId: Long
                    _tmpContentId = _stmt.getLong(_cursorIndexOfContentId)
                    val _tmpCategory: Content.Category
                    val _tmp: Int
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
     * Fills each requested content id's list with its podcasts, using the same empty-check,
     * batching and `IN` query pattern as loadCategoryMappings.
     */
    public fun loadPodcasts(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<PodcastEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        // Key sets above SQLite's bound-variable limit are loaded in batches
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadPodcasts(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `url`,`content_id`,`icon_url`,`provider_name` FROM `podcasts` WHERE `content_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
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
                        // The URL is stored as text and turned into a Uri. The icon URL may be
                        // NULL, while the provider name is read as non-null text.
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
