/*
 * Stores shopping lists, their positions, history items and audit trail through Room DAOs,
 * converting between entities and ShoppingList models. Position changes go through saveInternal
 * and deleteInternal, which pair each write with an audit-trail entry holding the quantity delta.
 * writeInAuditTrail posts a ShoppingAuditTrailWrittenEvent on the default EventBus after every
 * insert it makes. When writeInHistory is set on a batch delete, history rows are inserted or
 * refreshed from the deleted positions. Multi-step writes run inside database.withTransaction so
 * their rows commit or roll back together.
 */
package de.ralmetra.app.android.business.shopping

import javax.inject.Inject
import androidx.room.withTransaction
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.business.factory.ShoppingListAuditTrailEntityFactory
import de.ralmetra.app.business.factory.toHistoryItem
import de.ralmetra.app.business.factory.toPosition
import de.ralmetra.app.business.factory.toPositionEntity
import de.ralmetra.app.business.factory.toShoppingList
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao
import de.ralmetra.app.persistence.dao.ShoppingListDao
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.persistence.util.ShoppingListQueryHelper
import de.ralmetra.app.persistence.util.nonEmptyVariants
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.trackWishlistItemChecked
import java.time.Instant
import java.util.Date
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * accountInfo is used only when a new list is created, and tracking and userProfileRepository only
 * by clearList.
 */
class ShoppingDataStorage @Inject constructor(
    private val accountInfo: AccountInfo,
    private val database: AppDatabase,
    private val shoppingListDao: ShoppingListDao,
    internal val shoppingListPositionDao: ShoppingListPositionDao,
    internal val shoppingListHistoryDao: ShoppingListHistoryDao,
    internal val shoppingListAuditTrailDao: ShoppingListAuditTrailDao,
    private val shoppingListAuditTrailEntityFactory: ShoppingListAuditTrailEntityFactory,
    private val tracking: Tracking,
    private val userProfileRepository: UserProfileRepository,
) {

    /**
     * Runs three separate passes, in the order audit trail, positions, history, with no shared
     * transaction, so a failure in a later pass leaves the earlier passes saved.
     */
    suspend fun normalizeDb() {
        normalizeTitles(
            getEntitiesFunc = { shoppingListAuditTrailDao.getAll().filterNotNull() },
            saveEntitiesFunc = { entities -> shoppingListAuditTrailDao.updateAll(entities) },
            getter = { it.title },
            shortenTitle = { entity, title -> entity.copy(title = title.take(255)) }
        )
        normalizeTitles(
            getEntitiesFunc = { shoppingListPositionDao.getAll() },
            saveEntitiesFunc = { entities -> shoppingListPositionDao.updateAll(entities) },
            getter = { it.title },
            shortenTitle = { entity, title -> entity.copy(title = title.take(255)) }
        )
        normalizeTitles(
            getEntitiesFunc = { shoppingListHistoryDao.getAll() },
            saveEntitiesFunc = { entities -> shoppingListHistoryDao.updateAll(entities) },
            getter = { it.title },
            shortenTitle = { entity, title -> entity.copy(title = title.take(255)) }
        )
    }

    /**
     * Loads every row and writes every row back, unchanged ones included; a 300-character title is
     * cut to its first 255 characters.
     */
    private suspend fun <T> normalizeTitles(
        getEntitiesFunc: suspend () -> List<T>,
        saveEntitiesFunc: suspend (List<T>) -> Unit,
        getter: (T) -> String,
        shortenTitle: (T, String) -> T,
    ) {
        val auditTrailEntities = getEntitiesFunc()
        // Only entities whose title is longer than 255 characters are changed
        val normalizedEntities = auditTrailEntities.map { entity ->
            val title = getter(entity)
            if (title.length > 255) shortenTitle(entity, title) else entity
        }
        saveEntitiesFunc(normalizedEntities)
    }

    /**
     * Returns Optional.empty when the DAO finds no list with that title.
     */
    suspend fun findListByTitle(title: String): Optional<ShoppingList> {
        val entity = shoppingListDao.findByTitle(title)
        return Optional.ofNullable(entity?.toShoppingList())
    }

    /**
     * Only the first row the built query returns is used, so several matches yield an arbitrary
     * one of them as far as this code is concerned.
     */
    suspend fun findPosition(listId: Long, title: String, brand: String?): Optional<ShoppingList.Position> {
        val position = shoppingListPositionDao.rawQuery(
            ShoppingListQueryHelper.buildPositionQuery(listId, brand, title)
        ).firstOrNull()
        return Optional.ofNullable(position?.toPosition())
    }

    /**
     * With enforceLatestChange the sortDate is replaced by the current time; otherwise the
     * caller's sortDate is kept. The returned position is built from the upserted entity, not from
     * the argument.
     */
    suspend fun save(position: ShoppingList.Position, enforceLatestChange: Boolean, writeInHistory: Boolean): ShoppingList.Position {
        val positionEntity = position.copy(
            sortDate = if (enforceLatestChange) Date() else position.sortDate
        ).toPositionEntity()

        val savedEntity = saveInternal(positionEntity, writeInHistory)
        return savedEntity.toPosition()
    }

    suspend fun getShoppingLists(): List<ShoppingList> {
        val entities = shoppingListDao.getAll()
        return entities.map { it.toShoppingList() }
    }

    suspend fun loadPositions(shoppingListId: Long): List<ShoppingList.Position> {
        val entities = shoppingListPositionDao.getByListId(shoppingListId)
        return entities.map { it.toPosition() }
    }

    /**
     * Lookup and creation share one transaction, so no other write can add the same title between
     * the failed lookup and the insert.
     */
    suspend fun getOrCreateShoppingList(title: String): ShoppingList {
        return database.withTransaction {
            findListByTitle(title).getOrNull() ?: createShoppingList(title)
        }
    }

    suspend fun deletePositions(positions: List<ShoppingList.Position>, writeInHistory: Boolean) {
        val entities = positions.map { position ->
            position.toPositionEntity()
        }

        deleteInternal(entities, writeInHistory)
    }

    /**
     * Each entity is deleted (with its audit entry) before its history row is written; the whole
     * batch is one transaction, so an exception rolls back every deletion.
     */
    private suspend fun deleteInternal(entities: Iterable<ShoppingListPositionEntity>, writeInHistory: Boolean) {
        database.withTransaction {
            for (entity in entities) {
                deleteInternal(entity)
                if (writeInHistory) {
                    updateHistoryWithPosition(entity)
                }
            }
        }
    }

    /**
     * The title is normalized and expanded into its non-empty variants; if normalize returns null,
     * an empty variant list is passed. Only the first match is deleted, without a history entry,
     * and it is returned, or null when nothing matched.
     */
    suspend fun deletePosition(listId: Long, title: String, brand: String?): ShoppingList.Position? {
        val entity = shoppingListPositionDao.rawQuery(
            ShoppingListQueryHelper.buildPositionQueryForTitles(
                listId,
                brand,
                SearchTextHelper().normalize(title)?.nonEmptyVariants(true).orEmpty()
            )
        ).firstOrNull()

        return entity?.let {
            deleteInternal(it)
            it.toPosition()
        }
    }

    /**
     * Returns null when no history row matches list, brand and title.
     */
    suspend fun findHistoryItem(listId: Long, title: String, brand: String?) =
        shoppingListHistoryDao.rawQuery(
            ShoppingListQueryHelper.buildHistoryQuery(listId, brand, title)
        ).firstOrNull()?.toHistoryItem()

    suspend fun findPositionById(positionId: Long): ShoppingList.Position? {
        return shoppingListPositionDao.getById(positionId)?.toPosition()
    }

    /**
     * A null limit loads the whole history of the list; otherwise the DAO caps the row count.
     */
    suspend fun loadShoppingListHistory(shoppingListId: Long, limit: Int?) =
        if (limit != null) {
            shoppingListHistoryDao.getByListIdWithLimit(shoppingListId, limit)
        } else {
            shoppingListHistoryDao.getByListId(shoppingListId)
        }.map { it.toHistoryItem() }

    suspend fun clearList(shoppingList: ShoppingList) {
        val positionEntities = shoppingListPositionDao.getByListId(shoppingList.id)
        // first() suspends until the profile flow emits; the store id is null when the profile or
        // its store is missing.
        val scannedProfile = userProfileRepository.userProfile.first()
        for (entity in positionEntities) {
            // Every position is tracked as checked before any is deleted, so tracking calls still
            // happen if the deletion later fails.
            tracking.trackWishlistItemChecked(
                item = ProductTrackable.of(entity.ean, entity.title, entity.brand),
                quantity = entity.quantity,
                selectedStore = scannedProfile?.store?.id?.value,
            )
        }
        // Deletes all positions in one transaction and writes a history row for each.
        deleteInternal(positionEntities, writeInHistory = true)
    }

    /**
     * The audit entry carries the negated quantity, so deleting a position of quantity 3 records
     * -3; a quantity of 0 produces no audit row because writeInAuditTrail skips zero deltas.
     */
    suspend fun deleteInternal(entity: ShoppingListPositionEntity) {
        val auditTrailEntity = shoppingListAuditTrailEntityFactory.toAuditTrailEntity(entity, -entity.quantity)
        shoppingListPositionDao.delete(entity)
        writeInAuditTrail(auditTrailEntity)
    }

    /**
     * Refreshes or creates the history row for a deleted position, copying its descriptive fields
     * and stamping lastUpdated with the current time.
     */
    private suspend fun updateHistoryWithPosition(entity: ShoppingListPositionEntity) {
        val shoppingListId = entity.listId
        val title = entity.title
        val historyEntity = shoppingListHistoryDao.rawQuery(
            ShoppingListQueryHelper.buildHistoryQuery(shoppingListId, entity.ean, title)
        ).firstOrNull()

        // When no row matches, a fresh entity from create is used, whose id decides below whether
        // to insert or update.
        val finalEntity = (historyEntity ?: ShoppingListHistoryItemEntity.create(shoppingListId, title)).copy(
            title = title,
            ean = entity.ean,
            brand = entity.brand,
            eegImageUrl = entity.eegImageUrl,
            imageUrl = entity.imageUrl,
            flags = entity.flags,
            lastUpdated = Date(Instant.now().toEpochMilli())
        )

        // An id of 0 marks a row not yet stored, so it is inserted; a found row keeps its id and
        // is updated in place.
        if (finalEntity.id == 0L) {
            shoppingListHistoryDao.insert(finalEntity)
        } else {
            shoppingListHistoryDao.update(finalEntity)
        }
    }

    /**
     * The audit delta is computed before the upsert because it needs the stored quantity, which
     * the upsert overwrites. With history off, no audit entry is written at all. The position and
     * its audit entry are written in one transaction, so no sync reads the one without the other.
     */
    suspend fun saveInternal(entity: ShoppingListPositionEntity, writeInHistory: Boolean): ShoppingListPositionEntity = database.withTransaction {
        var auditEntity: ShoppingListAuditTrailObjectEntity? = null
        if (writeInHistory) {
            val existing = shoppingListPositionDao.getById(entity.id)
            // The delta is new minus stored quantity: stored 2 and new 5 give 3; with no stored
            // row the full quantity 5 is used. An unchanged quantity gives 0, which
            // writeInAuditTrail drops.
            val quantityDifference = existing?.quantity?.let { entity.quantity - it } ?: entity.quantity
            auditEntity = shoppingListAuditTrailEntityFactory.toAuditTrailEntity(entity, quantityDifference)
        }

        val result = shoppingListPositionDao.upsert(entity)

        if (auditEntity != null) {
            writeInAuditTrail(auditEntity)
        }

        result
    }

    suspend fun writeInAuditTrail(entity: ShoppingListAuditTrailObjectEntity) {
        // Zero-quantity entries are logged as a warning and not stored, and no event is posted for
        // them.
        if (entity.quantity == 0) {
            Timber.w("This should not happen....")
            return
        }
        shoppingListAuditTrailDao.insertAll(listOf(entity))
        EventBus.getDefault().post(ShoppingAuditTrailWrittenEvent())
    }

    /**
     * Each position is recorded with its full quantity as the delta. Unlike writeInAuditTrail,
     * there is no zero-quantity filter and no EventBus event, and the method returns true whenever
     * it completes.
     */
    suspend fun writeInitialAuditTrails(positions: Iterable<ShoppingList.Position>): Boolean {
        val entities = positions.map { position ->
            val positionEntity = position.toPositionEntity()
            shoppingListAuditTrailEntityFactory.toAuditTrailEntity(positionEntity, positionEntity.quantity)
        }
        if (entities.isNotEmpty()) {
            shoppingListAuditTrailDao.insertAll(entities)
        }
        return true
    }

    private suspend fun createShoppingList(title: String): ShoppingList {
        // Throws IllegalStateException when no account data is available, so
        // getOrCreateShoppingList fails for a new title in that case.
        val accountData = accountInfo.getData() ?: throw IllegalStateException("No account data available to create shopping list.")
        val entity = ShoppingListEntity(0L, accountData.accountId, title)
        // The entity is inserted with id 0, and the id returned by insert is copied into the model
        // that is handed back.
        val id = shoppingListDao.insert(entity)
        return entity.copy(id = id).toShoppingList()
    }
}
