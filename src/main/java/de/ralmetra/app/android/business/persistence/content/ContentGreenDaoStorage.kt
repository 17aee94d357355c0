/*
 * Reads Content rows through greenDAO for display, and both finders build on one shared query from
 * getBannerQuery. That query limits rows to active contents whose display window contains the
 * current time, sorts them by descending priority, and then adds the optional type, category and
 * limit. findByCategory runs the query unchanged, while findByCategoryAndFilter also requires a
 * matching position. Generic storage operations are delegated to GreenDaoStorage over the same
 * dao.
 */
package de.ralmetra.app.android.business.persistence.content

import de.ralmetra.app.android.business.dao.model.ContentCategoryMappingDao
import de.ralmetra.app.android.business.dao.model.ContentDao
import de.ralmetra.app.android.business.persistence.GreenDaoStorage
import de.ralmetra.app.android.business.persistence.Storage
import de.ralmetra.app.android.business.persistence.TimeProvider
import org.greenrobot.greendao.query.QueryBuilder

class ContentGreenDaoStorage(
    private val contentDao: ContentDao,
    private val timeProvider: TimeProvider
) : ContentStorage, Storage<Content> by GreenDaoStorage(contentDao) {

    // Active contents within their display period, sorted by priority and optionally filtered.
    private fun getBannerQuery(
        category: Int?,
        type: Int?,
        limit: Int?
    ): QueryBuilder<Content> {
        // The time is read once so both bounds compare against the same instant; ShowFrom is
        // inclusive and ShowTo exclusive, so a 10:00–12:00 window shows at 10:00 but not at 12:00.
        val now = timeProvider.currentDate()

        val builder = contentDao.queryBuilder()
        builder.where(
            ContentDao.Properties.Active.eq(true),
            ContentDao.Properties.ShowFrom.le(now),
            ContentDao.Properties.ShowTo.gt(now)
        )
        builder.orderDesc(ContentDao.Properties.Priority)
        if (type != null) {
            builder.where(ContentDao.Properties.Type.eq(type))
        }
        if (category != null) {
            // The join links mapping rows by ContentId to each content's key, so only contents
            // mapped to the requested category remain.
            builder.join<ContentCategoryMapping>(
                ContentCategoryMapping::class.java, ContentCategoryMappingDao.Properties.ContentId
            ).where(ContentCategoryMappingDao.Properties.Category.eq(category))
        }
        // A null limit leaves the result unbounded.
        if (limit != null) {
            builder.limit(limit)
        }
        return builder
    }

    override fun findByCategory(
        type: Int,
        category: Int?,
        limit: Int?
    ) = getBannerQuery(category, type, limit).list()

    override fun findByCategoryAndFilter(
        position: Int,
        category: Int?,
        type: Int?,
        limit: Int?
    ): List<Content> {
        val builder = getBannerQuery(category, type, limit)
        // Conditions accumulate with AND, and the builder runs only at list(), so adding this
        // after the limit still filters before limiting.
        builder.where(ContentDao.Properties.Position.eq(position))
        return builder.list()
    }
}
