/*
 * Reads and writes catalog entries in an ObjectBox box, and every query-based lookup returns only
 * entries visible at the time the time provider reports. Insert, transaction and clear calls pass
 * straight to a generic ObjectBox storage wrapper. Lookups build their own queries and share one
 * visibility filter.
 */
package de.ralmetra.app.android.business.persistence.catalog

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import de.ralmetra.app.android.business.persistence.TimeProvider
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class CatalogObjectBoxStorage(
    private val box: Box<CatalogBoxEntity>,
    private val timeProvider: TimeProvider
) : CatalogStorage, Storage<CatalogBoxEntity> by ObjectBoxStorage(box) {
    private val objectBoxStorage = ObjectBoxStorage(box)

    override fun insert(entity: CatalogBoxEntity): Long {
        return objectBoxStorage.insert(entity)
    }

    /**
     * Returns null when the id exists but the entry lies outside its visibility window.
     */
    override fun findById(id: Long): CatalogBoxEntity? =
        box.query()
            .equal(CatalogBoxEntity_.idProperty, id)
            .applyVisibleFilter()
            .build()
            .findUnique()

    /**
     * Keeps entries whose visibleFrom is at or before now and whose visibleUntil is strictly after
     * now, so an entry whose visibleUntil equals now is already hidden. The current date is read
     * once per query.
     */
    private fun QueryBuilder<CatalogBoxEntity>.applyVisibleFilter(): QueryBuilder<CatalogBoxEntity> {
        val currentDate = timeProvider.currentDate()
        return this.lessOrEqual(CatalogBoxEntity_.visibleFromProperty, currentDate)
            .greater(CatalogBoxEntity_.visibleUntilProperty, currentDate)
    }

    override fun runInTx(runnable: Runnable) = objectBoxStorage.runInTx(runnable)

    override fun getAll(): List<CatalogBoxEntity> =
        box.query()
            .applyVisibleFilter()
            .build()
            .find()

    /**
     * Matching ignores case, and if several visible entries match, the first one found is
     * returned.
     */
    override fun findByName(name: String): CatalogBoxEntity? =
        box.query()
            .equal(CatalogBoxEntity_.typeProperty, name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .applyVisibleFilter()
            .build()
            .findFirst()

    override fun clear() = objectBoxStorage.clear()
}
