/*
 * Builds one callable object whose behaviour depends on an integer kind fixed at construction, and
 * gives it three captured values that each kind reads differently. Kind 8 forwards to
 * CampaignDao.saveCampaigns with a continuation. Kinds 9 and 10 read content rows from a given
 * SQLiteConnection into ContentWithPodcastsAndCategories. Any other kind reads coupon rows into
 * CouponWithProductEanMappings. Each query path prepares a statement, binds arguments, and steps
 * once to register every parent key with an empty list. It then resets the statement, lets the DAO
 * fill those lists, and steps again to build the entities and attach the filled lists. The
 * statement is closed in a finally block on every exit.
 */
package androidx.compose.foundation.gestures

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.dao.CampaignDao
import de.ralmetra.app.persistence.dao.CampaignDao_Impl
import de.ralmetra.app.persistence.dao.ContentDao_Impl
import de.ralmetra.app.persistence.dao.CouponDao_Impl
import de.ralmetra.app.persistence.model.ContentEntity
import de.ralmetra.app.persistence.model.ContentWithPodcastsAndCategories
import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.Continuation

// Lambda holding three captured values; the case index selects which body runs.
class e : Function1<Any?, Any?> {
    /**
     * Selects the branch taken in invoke: 8 saves campaigns, 9 runs the raw-query content reader,
     * 10 runs the id-list content reader, and any other value runs the coupon reader.
     */
    @JvmField
    val a_4: Int
    /**
     * First captured value, always cast to a DAO implementation: CampaignDao_Impl for kind 8,
     * ContentDao_Impl for kinds 9 and 10, and CouponDao_Impl otherwise. The cast happens on each
     * call, so a mismatched object fails only when invoke runs.
     */
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?

    constructor(target: Any?, argument: Any?, context: Any?, caseIndex: Int) {
        // The parameters arrive as (target, argument, context, caseIndex), but the index is stored
        // first. target goes to b and argument to c: SQL text for kinds 9, 10 and the default, the
        // first list for kind 8. context goes to d: a RoomRawQuery, a list of ids, the second
        // list, or a list of text arguments.
        this.a_4 = caseIndex
        this.b = target
        this.c = argument
        this.d = context
    }

    /**
     * Runs sql after rawQuery.getBindingFunction().invoke(statement) and maps each row to a ContentWithPodcastsAndCategories
     * with its podcasts and categories attached. Columns missing from the result fall back to
     * defaults.
     */
    private fun a(connection: SQLiteConnection): ArrayList<ContentWithPodcastsAndCategories> {
        // All three casts run before the statement is prepared, so a captured value of the wrong
        // type throws ClassCastException before any SQL is touched.
        val dao = this.b as ContentDao_Impl
        val sql = this.c as String
        val rawQuery = this.d as RoomRawQuery
        // prepare sits outside the try, so a failed prepare leaves nothing to close. From here on,
        // finally closes the statement whether the method returns normally or binding, a DAO fetch
        // or a conversion throws.
        val statement = connection.prepare(sql)
        try {
            // The raw query's own binding function writes its arguments into the statement. This
            // must happen before the first step, which runs the query with whatever is bound at
            // that moment.
            rawQuery.getBindingFunction().invoke(statement)
            // getColumnIndex yields -1 for a name absent from the result, and each read below
            // tests for -1 first, so a raw query may select only some columns. For example,
            // selecting only id and title gives entities with description null, type null,
            // badgePosition 0, isActive false and campaignId null.
            val _columnIndexOfId: Int = getColumnIndex(statement, "id")
            val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
            val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
            val _columnIndexOfBody: Int = getColumnIndex(statement, "body")
            val _columnIndexOfType: Int = getColumnIndex(statement, "type")
            val _columnIndexOfShowFrom: Int = getColumnIndex(statement, "show_from")
            val _columnIndexOfShowTo: Int = getColumnIndex(statement, "show_to")
            val _columnIndexOfBackgroundImageUrl: Int = getColumnIndex(statement, "background_image_url")
            val _columnIndexOfSecondaryImageUrl: Int = getColumnIndex(statement, "secondary_image_url")
            val _columnIndexOfBackgroundImageHeight: Int = getColumnIndex(statement, "background_image_height")
            val _columnIndexOfSecondaryImageHeight: Int = getColumnIndex(statement, "secondary_image_height")
            val _columnIndexOfBadgePosition: Int = getColumnIndex(statement, "badge_position")
            val _columnIndexOfBadgeUrl: Int = getColumnIndex(statement, "badge_url")
            val _columnIndexOfCtaImageUrl: Int = getColumnIndex(statement, "cta_image_url")
            val _columnIndexOfCtaLink: Int = getColumnIndex(statement, "cta_link")
            val _columnIndexOfCtaText: Int = getColumnIndex(statement, "cta_text")
            val _columnIndexOfFrequency: Int = getColumnIndex(statement, "frequency")
            val _columnIndexOfFrequenceUnit: Int = getColumnIndex(statement, "frequence_unit")
            val _columnIndexOfIsActive: Int = getColumnIndex(statement, "is_active")
            val _columnIndexOfIsClosable: Int = getColumnIndex(statement, "is_closable")
            val _columnIndexOfIsDarkTextColor: Int = getColumnIndex(statement, "is_dark_text_color")
            val _columnIndexOfMaxShowCount: Int = getColumnIndex(statement, "max_show_count")
            val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
            val _columnIndexOfPriority: Int = getColumnIndex(statement, "priority")
            val _columnIndexOfCampaignId: Int = getColumnIndex(statement, "campaign_id")
            // Both maps are keyed by content id. Each value is an empty list that the matching DAO
            // fetch fills with the related rows for that id.
            val _collectionPodcasts: LongSparseArray<ArrayList<Any?>> = LongSparseArray()
            val _collectionCategories: LongSparseArray<ArrayList<Any?>> = LongSparseArray()
            // The first pass only registers ids. The containsKey guard keeps one list per id, so
            // rows with ids 3, 7, 3 produce the keys {3, 7}. Both rows with id 3 later receive the
            // very same list object.
            while (statement.step()) {
                // Both passes read the id column without the -1 test used for every other column.
                val _key: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionPodcasts.containsKey(_key)) {
                    _collectionPodcasts.put(_key, ArrayList())
                }
                val _key_1: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionCategories.containsKey(_key_1)) {
                    _collectionCategories.put(_key_1, ArrayList())
                }
            }
            // reset rewinds the statement so the second loop starts again at the first row.
            // SQLite's reset keeps bound parameters, so the rerun uses the same arguments as the
            // first pass.
            statement.reset()
            // The fetches run on the same connection after the first pass and before the second.
            // They need the complete key set, and the second pass expects the lists already
            // filled. An empty result gives empty maps, fetches with nothing to look up, and an
            // empty returned list.
            dao.fetchRelatedPodcasts(connection, _collectionPodcasts)
            dao.fetchRelatedCategories(connection, _collectionCategories)
            val list: ArrayList<ContentWithPodcastsAndCategories> = ArrayList()
            while (statement.step()) {
                val _tmpId: Long = if (_columnIndexOfId == -1) 0L else statement.getLong(_columnIndexOfId)
                val _tmpTitle: String? = if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                val _tmpDescription: String? = if (_columnIndexOfDescription == -1 || statement.isNull(_columnIndexOfDescription)) null else statement.getText(_columnIndexOfDescription)
                val _tmpBody: String? = if (_columnIndexOfBody == -1 || statement.isNull(_columnIndexOfBody)) null else statement.getText(_columnIndexOfBody)
                // The stored integer goes through Content.Type.fromValue. A missing column gives
                // null instead of calling the converter.
                val _tmpType: Content.Type? = if (_columnIndexOfType == -1) null else Content.Type.fromValue(statement.getLong(_columnIndexOfType).toInt())
                // Because the elvis belongs to the else branch, a missing column quietly gives
                // null. A present column that is NULL, or whose value TypeConverters.toDate turns
                // into null, throws IllegalStateException instead. show_to below follows the same
                // rule.
                val _tmpShowFrom: Date? = if (_columnIndexOfShowFrom == -1) null else TypeConverters.toDate(
                    if (statement.isNull(_columnIndexOfShowFrom)) null else statement.getLong(_columnIndexOfShowFrom)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val _tmpShowTo: Date? = if (_columnIndexOfShowTo == -1) null else TypeConverters.toDate(
                    if (statement.isNull(_columnIndexOfShowTo)) null else statement.getLong(_columnIndexOfShowTo)
                ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val _tmpBackgroundImageUrl: String? = if (_columnIndexOfBackgroundImageUrl == -1) null else statement.getText(_columnIndexOfBackgroundImageUrl)
                val _tmpSecondaryImageUrl: String? = if (_columnIndexOfSecondaryImageUrl == -1 || statement.isNull(_columnIndexOfSecondaryImageUrl)) null else statement.getText(_columnIndexOfSecondaryImageUrl)
                // Heights are stored as integers and converted with TypeConverters.toHeight. A
                // missing column gives null for either height.
                val _tmpBackgroundImageHeight: Content.Height? = if (_columnIndexOfBackgroundImageHeight == -1) null else TypeConverters.toHeight(statement.getLong(_columnIndexOfBackgroundImageHeight).toInt())
                val _tmpSecondaryImageHeight: Content.Height? = if (_columnIndexOfSecondaryImageHeight == -1) null else TypeConverters.toHeight(statement.getLong(_columnIndexOfSecondaryImageHeight).toInt())
                // Integer columns absent from the result default to 0. The stored long is narrowed
                // with toInt.
                val _tmpBadgePosition: Int = if (_columnIndexOfBadgePosition == -1) 0 else statement.getLong(_columnIndexOfBadgePosition).toInt()
                val _tmpBadgeUrl: String? = if (_columnIndexOfBadgeUrl == -1 || statement.isNull(_columnIndexOfBadgeUrl)) null else statement.getText(_columnIndexOfBadgeUrl)
                val _tmpCtaImageUrl: String? = if (_columnIndexOfCtaImageUrl == -1 || statement.isNull(_columnIndexOfCtaImageUrl)) null else statement.getText(_columnIndexOfCtaImageUrl)
                val _tmpCtaLink: String? = if (_columnIndexOfCtaLink == -1 || statement.isNull(_columnIndexOfCtaLink)) null else statement.getText(_columnIndexOfCtaLink)
                val _tmpCtaText: String? = if (_columnIndexOfCtaText == -1 || statement.isNull(_columnIndexOfCtaText)) null else statement.getText(_columnIndexOfCtaText)
                val _tmpFrequency: Int = if (_columnIndexOfFrequency == -1) 0 else statement.getLong(_columnIndexOfFrequency).toInt()
                val _tmpFrequenceUnit: Content.TimeUnit? = if (_columnIndexOfFrequenceUnit == -1) null else Content.TimeUnit.fromValue(statement.getLong(_columnIndexOfFrequenceUnit).toInt())
                // Flags are true for any nonzero stored value: 1 reads as true, 0 as false. A
                // missing column reads as false, and the two flags below behave the same.
                val _tmpIsActive: Boolean = if (_columnIndexOfIsActive == -1) false else statement.getLong(_columnIndexOfIsActive).toInt() != 0
                val _tmpIsClosable: Boolean = if (_columnIndexOfIsClosable == -1) false else statement.getLong(_columnIndexOfIsClosable).toInt() != 0
                val _tmpIsDarkTextColor: Boolean = if (_columnIndexOfIsDarkTextColor == -1) false else statement.getLong(_columnIndexOfIsDarkTextColor).toInt() != 0
                val _tmpMaxShowCount: Int = if (_columnIndexOfMaxShowCount == -1) 0 else statement.getLong(_columnIndexOfMaxShowCount).toInt()
                val _tmpPosition: Int = if (_columnIndexOfPosition == -1) 0 else statement.getLong(_columnIndexOfPosition).toInt()
                val _tmpPriority: Int = if (_columnIndexOfPriority == -1) 0 else statement.getLong(_columnIndexOfPriority).toInt()
                // campaignId stays null both when the column is missing and when the row holds
                // NULL. Only a real value replaces it.
                var _tmpCampaignId: Long? = null
                if (_columnIndexOfCampaignId != -1 && !statement.isNull(_columnIndexOfCampaignId)) {
                    _tmpCampaignId = statement.getLong(_columnIndexOfCampaignId)
                }
                // Arguments are passed by position, so their order must match the ContentEntity
                // constructor. Swapping two neighbours of the same type, such as title and
                // description, would still compile but would put each value in the wrong field.
                val contentEntity: ContentEntity = ContentEntity(
                    _tmpId, _tmpTitle, _tmpDescription, _tmpBody, _tmpType, _tmpShowFrom, _tmpShowTo,
                    _tmpBackgroundImageUrl, _tmpSecondaryImageUrl, _tmpBackgroundImageHeight, _tmpSecondaryImageHeight,
                    _tmpBadgePosition, _tmpBadgeUrl, _tmpCtaImageUrl, _tmpCtaLink, _tmpCtaText, _tmpFrequency,
                    _tmpFrequenceUnit, _tmpIsActive, _tmpIsClosable, _tmpIsDarkTextColor, _tmpMaxShowCount,
                    _tmpPosition, _tmpPriority, _tmpCampaignId
                )
                // The lookup uses the current row's id, which the first pass registered because
                // both passes step over the same rows. It returns the list the DAO fetch filled
                // for that id.
                val podcasts: ArrayList<Any?> = _collectionPodcasts.get(
                    statement.getLong(_columnIndexOfId)
                ) as ArrayList<Any?>
                val categories: ArrayList<Any?> = _collectionCategories.get(
                    statement.getLong(_columnIndexOfId)
                ) as ArrayList<Any?>
                // One result entry is added per row, in row order. Rows that share an id stay
                // separate entries that hold the same related lists.
                list.add(
                    ContentWithPodcastsAndCategories(
                        contentEntity, podcasts, categories
                    )
                )
            }
            // The return happens inside try, so finally closes the statement before the list
            // reaches the caller.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Reads content rows for a list of numeric ids and follows the same two-pass key collection,
     * reset and DAO fetch as a. Unlike a, it requires every column to exist and reads the non-null
     * columns without defaults.
     */
    private fun b(connection: SQLiteConnection): ArrayList<ContentWithPodcastsAndCategories> {
        val dao = this.b as ContentDao_Impl
        val sql = this.c as String
        // Each element is cast to Long when it is bound below, so a list holding any other element
        // type throws ClassCastException at the first such element.
        val ids = this.d as ArrayList<*>
        val statement = connection.prepare(sql)
        try {
            // SQLite parameters are numbered from 1. Ids [5, 9] bind 5 to parameter 1 and 9 to
            // parameter 2, and an empty list binds nothing.
            var _argIndex = 1
            for (_item in ids) {
                statement.bindLong(_argIndex, _item as Long)
                _argIndex++
            }
            // getColumnIndexOrThrow fails at once if a name is absent. The query must therefore
            // return all 25 columns requested here, which is why the reads below need no -1
            // checks.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(
                statement,
                "id"
            )
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(
                statement,
                "title"
            )
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(
                statement,
                "description"
            )
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(
                statement,
                "body"
            )
            val _columnIndexOfType: Int = getColumnIndexOrThrow(
                statement,
                "type"
            )
            val _columnIndexOfShowFrom: Int = getColumnIndexOrThrow(
                statement,
                "show_from"
            )
            val _columnIndexOfShowTo: Int = getColumnIndexOrThrow(
                statement,
                "show_to"
            )
            val _columnIndexOfBackgroundImageUrl: Int = getColumnIndexOrThrow(
                statement,
                "background_image_url"
            )
            val _columnIndexOfSecondaryImageUrl: Int = getColumnIndexOrThrow(
                statement,
                "secondary_image_url"
            )
            val _columnIndexOfBackgroundImageHeight: Int = getColumnIndexOrThrow(
                statement,
                "background_image_height"
            )
            val _columnIndexOfSecondaryImageHeight: Int = getColumnIndexOrThrow(
                statement,
                "secondary_image_height"
            )
            val _columnIndexOfBadgePosition: Int = getColumnIndexOrThrow(
                statement,
                "badge_position"
            )
            val _columnIndexOfBadgeUrl: Int = getColumnIndexOrThrow(
                statement,
                "badge_url"
            )
            val _columnIndexOfCtaImageUrl: Int = getColumnIndexOrThrow(
                statement,
                "cta_image_url"
            )
            val _columnIndexOfCtaLink: Int = getColumnIndexOrThrow(
                statement,
                "cta_link"
            )
            val _columnIndexOfCtaText: Int = getColumnIndexOrThrow(
                statement,
                "cta_text"
            )
            val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(
                statement,
                "frequency"
            )
            val _columnIndexOfFrequenceUnit: Int = getColumnIndexOrThrow(
                statement,
                "frequence_unit"
            )
            val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(
                statement,
                "is_active"
            )
            val _columnIndexOfIsClosable: Int = getColumnIndexOrThrow(
                statement,
                "is_closable"
            )
            val _columnIndexOfIsDarkTextColor: Int = getColumnIndexOrThrow(
                statement,
                "is_dark_text_color"
            )
            val _columnIndexOfMaxShowCount: Int = getColumnIndexOrThrow(
                statement,
                "max_show_count"
            )
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(
                statement,
                "position"
            )
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(
                statement,
                "priority"
            )
            val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(
                statement,
                "campaign_id"
            )
            // These maps play the same role as in a. Keys are content ids, and the values are
            // lists that fetchRelatedPodcasts and fetchRelatedCategories fill.
            val _collectionPodcastsLongParcelable: LongSparseArray<ArrayList<Any?>> = LongSparseArray()
            val _collectionCategoryEntityLongParcelable: LongSparseArray<ArrayList<Any?>> = LongSparseArray()
            // The first pass registers ids only. A repeated id keeps its first list, so duplicate
            // rows share one list object.
            while (statement.step()) {
                val _key: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionPodcastsLongParcelable.containsKey(_key)) {
                    _collectionPodcastsLongParcelable.put(_key, ArrayList())
                }
                val _key_1: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionCategoryEntityLongParcelable.containsKey(
                        _key_1
                    )
                ) {
                    _collectionCategoryEntityLongParcelable.put(
                        _key_1, ArrayList()
                    )
                }
            }
            // Rewinds to the first row while keeping the bound ids, so the second pass sees the
            // same result set.
            statement.reset()
            // The fetches must finish before the second pass, which reads the filled lists
            // straight out of the maps.
            dao.fetchRelatedPodcasts(
                connection,
                _collectionPodcastsLongParcelable
            )
            dao.fetchRelatedCategories(
                connection,
                _collectionCategoryEntityLongParcelable
            )
            val _result: ArrayList<ContentWithPodcastsAndCategories> = ArrayList()
            while (statement.step()) {
                val _tmpId: Long
                // The id column is guaranteed present, so it is read without a fallback.
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTitle: String?
                if (statement.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = statement.getText(_columnIndexOfTitle)
                }
                val _tmpDescription: String?
                if (statement.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = statement.getText(_columnIndexOfDescription)
                }
                val _tmpBody: String?
                if (statement.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = statement.getText(_columnIndexOfBody)
                }
                // Type is required here: the stored integer goes through Content.Type.fromValue
                // with no null branch.
                val _tmpType: Content.Type
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfType).toInt()
                _tmpType = Content.Type.fromValue(_tmp)
                // A NULL column, or a value that TypeConverters.toDate maps to null, reaches error
                // and throws IllegalStateException. The explicit check here and the elvis form
                // used for show_to behave the same.
                val _tmpShowFrom: Date?
                _tmpShowFrom = TypeConverters.toDate(
                    if (statement.isNull(_columnIndexOfShowFrom)) null else statement.getLong(_columnIndexOfShowFrom)
                )
                if (_tmpShowFrom == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val _tmpShowTo: Date
                _tmpShowTo = TypeConverters.toDate(
                    if (statement.isNull(_columnIndexOfShowTo)) null else statement.getLong(_columnIndexOfShowTo)
                ) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                val _tmpBackgroundImageUrl: String
                _tmpBackgroundImageUrl = statement.getText(_columnIndexOfBackgroundImageUrl)
                val _tmpSecondaryImageUrl: String?
                if (statement.isNull(_columnIndexOfSecondaryImageUrl)) {
                    _tmpSecondaryImageUrl = null
                } else {
                    _tmpSecondaryImageUrl = statement.getText(_columnIndexOfSecondaryImageUrl)
                }
                // Both heights are non-null here. Each stored integer is converted with
                // TypeConverters.toHeight.
                val _tmpBackgroundImageHeight: Content.Height
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfBackgroundImageHeight).toInt()
                _tmpBackgroundImageHeight = TypeConverters.toHeight(_tmp_1)
                val _tmpSecondaryImageHeight: Content.Height
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_columnIndexOfSecondaryImageHeight).toInt()
                _tmpSecondaryImageHeight = TypeConverters.toHeight(_tmp_2)
                val _tmpBadgePosition: Int
                _tmpBadgePosition = statement.getLong(_columnIndexOfBadgePosition).toInt()
                val _tmpBadgeUrl: String?
                if (statement.isNull(_columnIndexOfBadgeUrl)) {
                    _tmpBadgeUrl = null
                } else {
                    _tmpBadgeUrl = statement.getText(_columnIndexOfBadgeUrl)
                }
                val _tmpCtaImageUrl: String?
                if (statement.isNull(_columnIndexOfCtaImageUrl)) {
                    _tmpCtaImageUrl = null
                } else {
                    _tmpCtaImageUrl = statement.getText(_columnIndexOfCtaImageUrl)
                }
                val _tmpCtaLink: String?
                if (statement.isNull(_columnIndexOfCtaLink)) {
                    _tmpCtaLink = null
                } else {
                    _tmpCtaLink = statement.getText(_columnIndexOfCtaLink)
                }
                val _tmpCtaText: String?
                if (statement.isNull(_columnIndexOfCtaText)) {
                    _tmpCtaText = null
                } else {
                    _tmpCtaText = statement.getText(_columnIndexOfCtaText)
                }
                val _tmpFrequency: Int
                _tmpFrequency = statement.getLong(_columnIndexOfFrequency).toInt()
                // The frequency unit is required and converted with Content.TimeUnit.fromValue
                // from the stored integer.
                val _tmpFrequenceUnit: Content.TimeUnit
                val _tmp_3: Int
                _tmp_3 = statement.getLong(_columnIndexOfFrequenceUnit).toInt()
                _tmpFrequenceUnit = Content.TimeUnit.fromValue(_tmp_3)
                // Each flag is true for any nonzero stored value, after narrowing with toInt.
                val _tmpIsActive: Boolean
                val _tmp_4: Int
                _tmp_4 = statement.getLong(_columnIndexOfIsActive).toInt()
                _tmpIsActive = _tmp_4 != 0
                val _tmpIsClosable: Boolean
                val _tmp_5: Int
                _tmp_5 = statement.getLong(_columnIndexOfIsClosable).toInt()
                _tmpIsClosable = _tmp_5 != 0
                val _tmpIsDarkTextColor: Boolean
                val _tmp_6: Int
                _tmp_6 = statement.getLong(_columnIndexOfIsDarkTextColor).toInt()
                _tmpIsDarkTextColor = _tmp_6 != 0
                val _tmpMaxShowCount: Int
                _tmpMaxShowCount = statement.getLong(_columnIndexOfMaxShowCount).toInt()
                val _tmpPosition: Int
                _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
                val _tmpPriority: Int
                _tmpPriority = statement.getLong(_columnIndexOfPriority).toInt()
                // campaign_id is the one numeric column read as nullable here. NULL becomes null
                // instead of a number.
                val _tmpCampaignId: Long?
                if (statement.isNull(_columnIndexOfCampaignId)) {
                    _tmpCampaignId = null
                } else {
                    _tmpCampaignId = statement.getLong(_columnIndexOfCampaignId)
                }
                // The positional order matches the constructor call in a. Both readers must stay
                // in step with ContentEntity's parameter list.
                val _item: ContentEntity =
                    ContentEntity(
                        _tmpId,
                        _tmpTitle,
                        _tmpDescription,
                        _tmpBody,
                        _tmpType,
                        _tmpShowFrom,
                        _tmpShowTo,
                        _tmpBackgroundImageUrl,
                        _tmpSecondaryImageUrl,
                        _tmpBackgroundImageHeight,
                        _tmpSecondaryImageHeight,
                        _tmpBadgePosition,
                        _tmpBadgeUrl,
                        _tmpCtaImageUrl,
                        _tmpCtaLink,
                        _tmpCtaText,
                        _tmpFrequency,
                        _tmpFrequenceUnit,
                        _tmpIsActive,
                        _tmpIsClosable,
                        _tmpIsDarkTextColor,
                        _tmpMaxShowCount,
                        _tmpPosition,
                        _tmpPriority,
                        _tmpCampaignId
                    )
                // Looks up by the row's id, which the first pass registered. It yields the lists
                // the DAO filled, shared among rows with equal ids.
                val _tmpPodcastsCollection: ArrayList<Any?>
                _tmpPodcastsCollection =
                    _collectionPodcastsLongParcelable.get(statement.getLong(_columnIndexOfId)) as ArrayList<Any?>
                val _tmpCategoriesCollection: ArrayList<Any?>
                _tmpCategoriesCollection =
                    _collectionCategoryEntityLongParcelable.get(statement.getLong(_columnIndexOfId)) as ArrayList<Any?>
                val _item_1: ContentWithPodcastsAndCategories =
                    ContentWithPodcastsAndCategories(
                        _item,
                        _tmpPodcastsCollection,
                        _tmpCategoriesCollection
                    )
                // Adds one entry per row, in the order SQLite returned them.
                _result.add(_item_1)
            }
            // finally closes the statement after this return value is computed.
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * p0 is the caller's single argument: a Continuation for kind 8 and a SQLiteConnection for
     * every other kind. It is cast inside each branch.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (this.a_4) {
            // Kinds 0 to 7 were callbacks of the libraries (Compose scrolling, animation and text fields,
            // DataStore's actor, Navigation's fragment navigator, Coil's painter); those libraries build and
            // hold their own.
            8 -> {
                // Passes the DAO, both captured lists and the continuation straight to
                // CampaignDao.saveCampaigns, and returns its result unchanged.
                return CampaignDao.saveCampaigns(this.b as CampaignDao_Impl,
                    this.c as List<*>, this.d as List<*>,
                    p0 as Continuation<*>)
            }

            // Kind 9 reads content through the captured RoomRawQuery, where missing columns fall
            // back to defaults.
            9 -> {
                return a(
                    p0 as SQLiteConnection
                )
            }

            // Kind 10 reads content for the captured id list, where every column is required.
            10 -> {
                return b(
                    p0 as SQLiteConnection
                )
            }

            else -> {
                // Every kind other than 8, 9 and 10 lands here and reads coupons. b must be a
                // CouponDao_Impl, c the SQL text and d a list of String arguments.
                val dao = this.b as CouponDao_Impl
                val sql = this.c as String
                val bindArgs = this.d as List<*>
                val connection = p0 as SQLiteConnection
                // As in the content readers, prepare runs outside the try, and finally closes the
                // statement on every exit after it.
                val statement = connection.prepare(sql)
                try {
                    // Each argument is cast to String and bound as text from parameter 1 onward.
                    // For example, ["x", "y"] binds x to 1 and y to 2, and a non-String element
                    // throws ClassCastException.
                    var _argIndex = 1
                    for (_item in bindArgs) {
                        statement.bindText(_argIndex, _item as String)
                        _argIndex++
                    }
                    // All 40 columns are required and resolved once before stepping. The count
                    // matches the 40 positional arguments of the CouponEntity constructor below.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfIsBiocide: Int = getColumnIndexOrThrow(statement, "is_biocide")
                    val _columnIndexOfBirthdaySplashUrl: Int = getColumnIndexOrThrow(statement, "birthday_splash_url")
                    val _columnIndexOfBonusCouponDescription: Int = getColumnIndexOrThrow(statement, "bonus_coupon_description")
                    val _columnIndexOfBrandLogoUrl: Int = getColumnIndexOrThrow(statement, "brand_logo_url")
                    val _columnIndexOfBrandName: Int = getColumnIndexOrThrow(statement, "brand_name")
                    val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(statement, "campaign_id")
                    val _columnIndexOfCategories: Int = getColumnIndexOrThrow(statement, "categories")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(statement, "description")
                    val _columnIndexOfEan: Int = getColumnIndexOrThrow(statement, "ean")
                    val _columnIndexOfHasBeenSeen: Int = getColumnIndexOrThrow(statement, "has_been_seen")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(statement, "image_url")
                    val _columnIndexOfIsInWallet: Int = getColumnIndexOrThrow(statement, "is_in_wallet")
                    val _columnIndexOfIsInWalletLocal: Int = getColumnIndexOrThrow(statement, "is_in_wallet_local")
                    val _columnIndexOfLegalNote: Int = getColumnIndexOrThrow(statement, "legal_note")
                    val _columnIndexOfLoadedAt: Int = getColumnIndexOrThrow(statement, "loaded_at")
                    val _columnIndexOfLocalChangeDate: Int = getColumnIndexOrThrow(statement, "local_change_date")
                    val _columnIndexOfLotteryTickets: Int = getColumnIndexOrThrow(statement, "lottery_tickets")
                    val _columnIndexOfLotteryTypeId: Int = getColumnIndexOrThrow(statement, "lottery_type_id")
                    val _columnIndexOfMaxRedemptions: Int = getColumnIndexOrThrow(statement, "max_redemptions")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(statement, "note")
                    val _columnIndexOfIsOnlyOnePerWallet: Int = getColumnIndexOrThrow(statement, "is_only_one_per_wallet")
                    val _columnIndexOfPersonalMessage: Int = getColumnIndexOrThrow(statement, "personal_message")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(statement, "priority")
                    val _columnIndexOfRebateExplanation: Int = getColumnIndexOrThrow(statement, "rebate_explanation")
                    val _columnIndexOfRebateText: Int = getColumnIndexOrThrow(statement, "rebate_text")
                    val _columnIndexOfRebateValue: Int = getColumnIndexOrThrow(statement, "rebate_value")
                    val _columnIndexOfIsRedeemed: Int = getColumnIndexOrThrow(statement, "is_redeemed")
                    val _columnIndexOfRedemptions: Int = getColumnIndexOrThrow(statement, "redemptions")
                    val _columnIndexOfIsScanned: Int = getColumnIndexOrThrow(statement, "is_scanned")
                    val _columnIndexOfSearchTexts: Int = getColumnIndexOrThrow(statement, "search_texts")
                    val _columnIndexOfShowFrom: Int = getColumnIndexOrThrow(statement, "show_from")
                    val _columnIndexOfShowTo: Int = getColumnIndexOrThrow(statement, "show_to")
                    val _columnIndexOfStoreLimit: Int = getColumnIndexOrThrow(statement, "store_limit")
                    val _columnIndexOfSubTitle: Int = getColumnIndexOrThrow(statement, "sub_title")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfIsRedeemableAtPos: Int = getColumnIndexOrThrow(statement, "is_redeemable_at_pos")
                    val _columnIndexOfIsRedeemableOnline: Int = getColumnIndexOrThrow(statement, "is_redeemable_online")
                    val _columnIndexOfIsTriggerSheet: Int = getColumnIndexOrThrow(statement, "is_trigger_sheet")
                    // Coupon ids are text, so the keys live in an ArrayMap of String instead of a
                    // LongSparseArray. The map starts with capacity 0 and grows as ids are
                    // registered.
                    val _collectionProductEanMappings: ArrayMap<String, ArrayList<Any?>> = ArrayMap(0)
                    // The first pass registers each distinct coupon id with an empty list.
                    // Repeated ids keep the first list.
                    while (statement.step()) {
                        val _key: String = statement.getText(_columnIndexOfId)
                        if (!_collectionProductEanMappings.containsKey(_key)) {
                            _collectionProductEanMappings.put(_key, ArrayList())
                        }
                    }
                    // Rewinds to the first row and keeps the text bindings for the second pass.
                    statement.reset()
                    // Fills each registered id's list with its product EAN mappings before the
                    // rows are built.
                    dao.fetchProductEanMappings(connection, _collectionProductEanMappings)
                    val _result: ArrayList<CouponWithProductEanMappings> = ArrayList()
                    while (statement.step()) {
                        // The id is read as text here and read again for the map lookup at the end
                        // of the row.
                        val _tmpId: String = statement.getText(_columnIndexOfId)
                        // Flags keep only the int-narrowed value: toInt keeps the low 32 bits, so
                        // 1 reads as true, 0 as false, and 4294967296 narrows to 0 and reads as
                        // false. All the flag columns below follow this rule.
                        val _tmpIsBiocide: Boolean = statement.getLong(_columnIndexOfIsBiocide).toInt() != 0
                        val _tmpBirthdaySplashUrl: String? = if (statement.isNull(_columnIndexOfBirthdaySplashUrl)) null else statement.getText(_columnIndexOfBirthdaySplashUrl)
                        val _tmpBonusCouponDescription: String? = if (statement.isNull(_columnIndexOfBonusCouponDescription)) null else statement.getText(_columnIndexOfBonusCouponDescription)
                        val _tmpBrandLogoUrl: String? = if (statement.isNull(_columnIndexOfBrandLogoUrl)) null else statement.getText(_columnIndexOfBrandLogoUrl)
                        val _tmpBrandName: String? = if (statement.isNull(_columnIndexOfBrandName)) null else statement.getText(_columnIndexOfBrandName)
                        val _tmpCampaignId: String? = if (statement.isNull(_columnIndexOfCampaignId)) null else statement.getText(_columnIndexOfCampaignId)
                        // The categories text is turned into a set by TypeConverters.toSet. The
                        // column is read without an isNull check.
                        val _tmpCategories = TypeConverters.toSet(statement.getText(_columnIndexOfCategories))
                        // The coupon type is required. The stored integer is mapped with
                        // CouponType.fromValue.
                        val _tmpTypeValue: Int = statement.getLong(_columnIndexOfType).toInt()
                        val _tmpType: CouponType = CouponType.fromValue(_tmpTypeValue)
                        val _tmpDescription: String? = if (statement.isNull(_columnIndexOfDescription)) null else statement.getText(_columnIndexOfDescription)
                        val _tmpEan: String = statement.getText(_columnIndexOfEan)
                        val _tmpHasBeenSeen: Boolean = statement.getLong(_columnIndexOfHasBeenSeen).toInt() != 0
                        val _tmpImageUrl: String? = if (statement.isNull(_columnIndexOfImageUrl)) null else statement.getText(_columnIndexOfImageUrl)
                        val _tmpIsInWallet: Boolean = statement.getLong(_columnIndexOfIsInWallet).toInt() != 0
                        val _tmpIsInWalletLocal: Boolean = statement.getLong(_columnIndexOfIsInWalletLocal).toInt() != 0
                        val _tmpLegalNote: String? = if (statement.isNull(_columnIndexOfLegalNote)) null else statement.getText(_columnIndexOfLegalNote)
                        // loaded_at is the only date that must be present: NULL, or a value toDate
                        // maps to null, throws IllegalStateException. local_change_date, show_from
                        // and show_to accept null.
                        val _tmpLoadedAt: Date = TypeConverters.toDate(
                            if (statement.isNull(_columnIndexOfLoadedAt)) null else statement.getLong(_columnIndexOfLoadedAt)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val _tmpLocalChangeDate: Date? = TypeConverters.toDate(
                            if (statement.isNull(_columnIndexOfLocalChangeDate)) null else statement.getLong(_columnIndexOfLocalChangeDate)
                        )
                        val _tmpLotteryTickets: Int = statement.getLong(_columnIndexOfLotteryTickets).toInt()
                        // The lottery type id stays null for a NULL column. Otherwise it is
                        // narrowed to Int.
                        val _tmpLotteryTypeId: Int?
                        if (statement.isNull(_columnIndexOfLotteryTypeId)) {
                            _tmpLotteryTypeId = null
                        } else {
                            _tmpLotteryTypeId = statement.getLong(_columnIndexOfLotteryTypeId).toInt()
                        }
                        val _tmpMaxRedemptions: Int = statement.getLong(_columnIndexOfMaxRedemptions).toInt()
                        val _tmpNote: String?
                        if (statement.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = statement.getText(_columnIndexOfNote)
                        }
                        val _tmpIsOnlyOnePerWallet: Boolean = statement.getLong(_columnIndexOfIsOnlyOnePerWallet).toInt() != 0
                        val _tmpPersonalMessage: String? = if (statement.isNull(_columnIndexOfPersonalMessage)) null else statement.getText(_columnIndexOfPersonalMessage)
                        // Priority is kept as a full Long, unlike the other integer columns here,
                        // which go through toInt.
                        val _tmpPriority: Long = statement.getLong(_columnIndexOfPriority)
                        val _tmpRebateExplanation: String? = if (statement.isNull(_columnIndexOfRebateExplanation)) null else statement.getText(_columnIndexOfRebateExplanation)
                        val _tmpRebateText: String? = if (statement.isNull(_columnIndexOfRebateText)) null else statement.getText(_columnIndexOfRebateText)
                        val _tmpRebateValue: String?
                        if (statement.isNull(_columnIndexOfRebateValue)) {
                            _tmpRebateValue = null
                        } else {
                            _tmpRebateValue = statement.getText(_columnIndexOfRebateValue)
                        }
                        val _tmpIsRedeemed: Boolean = statement.getLong(_columnIndexOfIsRedeemed).toInt() != 0
                        val _tmpRedemptions: Int = statement.getLong(_columnIndexOfRedemptions).toInt()
                        val _tmpIsScanned: Boolean = statement.getLong(_columnIndexOfIsScanned).toInt() != 0
                        val _tmpSearchTexts: String? = if (statement.isNull(_columnIndexOfSearchTexts)) null else statement.getText(_columnIndexOfSearchTexts)
                        val _tmpShowFrom: Date? = TypeConverters.toDate(
                            if (statement.isNull(_columnIndexOfShowFrom)) null else statement.getLong(_columnIndexOfShowFrom)
                        )
                        val _tmpShowTo: Date? = TypeConverters.toDate(
                            if (statement.isNull(_columnIndexOfShowTo)) null else statement.getLong(_columnIndexOfShowTo)
                        )
                        val _tmpStoreLimit: String? = if (statement.isNull(_columnIndexOfStoreLimit)) null else statement.getText(_columnIndexOfStoreLimit)
                        val _tmpSubTitle: String? = if (statement.isNull(_columnIndexOfSubTitle)) null else statement.getText(_columnIndexOfSubTitle)
                        val _tmpTitle: String?
                        if (statement.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = statement.getText(_columnIndexOfTitle)
                        }
                        val _tmpIsRedeemableAtPos: Boolean = statement.getLong(_columnIndexOfIsRedeemableAtPos).toInt() != 0
                        val _tmpIsRedeemableOnline: Boolean = statement.getLong(_columnIndexOfIsRedeemableOnline).toInt() != 0
                        val _tmpIsTriggerSheet: Boolean = statement.getLong(_columnIndexOfIsTriggerSheet).toInt() != 0
                        // The 40 values go in by position in the same order the columns were
                        // resolved above. Any reordering must change both places together.
                        val couponEntity: CouponEntity = CouponEntity(
                            _tmpId, _tmpIsBiocide, _tmpBirthdaySplashUrl, _tmpBonusCouponDescription, _tmpBrandLogoUrl,
                            _tmpBrandName, _tmpCampaignId, _tmpCategories, _tmpType, _tmpDescription, _tmpEan,
                            _tmpHasBeenSeen, _tmpImageUrl, _tmpIsInWallet, _tmpIsInWalletLocal, _tmpLegalNote,
                            _tmpLoadedAt, _tmpLocalChangeDate, _tmpLotteryTickets, _tmpLotteryTypeId,
                            _tmpMaxRedemptions, _tmpNote, _tmpIsOnlyOnePerWallet, _tmpPersonalMessage, _tmpPriority,
                            _tmpRebateExplanation, _tmpRebateText, _tmpRebateValue, _tmpIsRedeemed, _tmpRedemptions,
                            _tmpIsScanned, _tmpSearchTexts, _tmpShowFrom, _tmpShowTo, _tmpStoreLimit, _tmpSubTitle,
                            _tmpTitle, _tmpIsRedeemableAtPos, _tmpIsRedeemableOnline, _tmpIsTriggerSheet
                        )
                        // The lookup by text id finds the list registered in the first pass and
                        // filled by fetchProductEanMappings.
                        val _tmpProductEanMappings: ArrayList<Any?> =
                            _collectionProductEanMappings.get(statement.getText(_columnIndexOfId)) as ArrayList<Any?>
                        // Adds one result per row, pairing the coupon with its mappings. Rows with
                        // equal ids share the same mapping list.
                        _result.add(CouponWithProductEanMappings(couponEntity, _tmpProductEanMappings))
                    }
                    // finally closes the statement after this return value is produced.
                    return _result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
