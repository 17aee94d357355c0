/*
 * Stores and reads product catalogs through a Room DAO and turns each stored row into a Catalog
 * model on the way out. Each method blocks the calling thread with runBlocking while the
 * suspending DAO call runs. The sync method replaces every stored row with the web entities inside
 * one database transaction and then reads the table back. The visible lookup checks against the
 * device clock at call time.
 */
package de.ralmetra.app.android.business

import javax.inject.Inject
import androidx.room.withTransaction
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.web.catalog.models.CatalogWebEntity
import de.ralmetra.app.business.factory.toCatalog
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.CatalogDao
import de.ralmetra.app.persistence.model.CatalogEntity
import de.ralmetra.toolbox.time.TimeProvider
import kotlinx.coroutines.runBlocking

/**
 * Coordinates persistence, synchronization and retrieval of product catalog information.
 */
class CatalogRepository @Inject constructor(
    private val catalogDao: CatalogDao,
    private val database: AppDatabase,
    timeProvider: DeviceTimeProvider
) {
    /**
     * The injected device provider is held under the general TimeProvider type; only its
     * epochMillis is used, in findVisibleById.
     */
    private val timeProvider: TimeProvider = timeProvider

    /**
     * Returns null when no row matches, since toCatalog is applied only through the safe call.
     */
    fun findById(id: Long) = runBlocking {
        catalogDao.findById(id)?.toCatalog()
    }

    fun findByType(type: String) = runBlocking {
        catalogDao.findByType(type)?.toCatalog()
    }

    /**
     * The DAO gets the current device epoch millis with the id, so the same id can give different
     * results as the clock moves.
     */
    fun findVisibleById(id: Long) = runBlocking {
        catalogDao.findVisibleById(
            catalogId = id,
            currentEpochMillis = timeProvider.epochMillis()
        )?.toCatalog()
    }

    fun findAll(): List<Catalog> = runBlocking {
        catalogDao.getAll().map { it.toCatalog() }
    }

    /**
     * Blocks the caller until the replacement transaction commits or fails; returns the catalogs then stored.
     */
    fun sync(catalogs: ArrayList<CatalogWebEntity>): List<Catalog> {
        return runBlocking {
            // Replace all stored catalogs in a single transaction
            database.withTransaction {
                // If deleteAll or insertAll throws, withTransaction rolls back and the earlier
                // catalogs stay stored.
                catalogDao.deleteAll()

                catalogDao.insertAll(
                    catalogs.mapTo(ArrayList()) {
                        // An empty input list leaves the table empty once the transaction commits.
                        CatalogEntity(
                            id = it.id,
                            name = it.name,
                            type = it.type,
                            url = it.url,
                            imageUrl = it.imageUrl,
                            imageUrlLarge = it.imageUrlLarge,
                            imageUrlShoppingBackground = it.imageUrlShoppingBackground,
                            imageUrlShopping = it.imageUrlShopping,
                            inStoresFrom = it.inStoresFrom,
                            inStoresUntil = it.inStoresUntil,
                            visibleFrom = it.visibleFrom,
                            visibleUntil = it.visibleUntil
                        )
                    }
                )
            }

            // Returns what the table holds after the commit, in the DAO's order, rather than the
            // input list.
            return@runBlocking findAll()
        }
    }
}
