/*
 * Each function wraps one ShoppingDataStorage or DAO call in rxSingle or rxCompletable, so the
 * work runs again on every subscription and any thrown exception reaches subscribers as onError.
 * Most functions delegate to a storage method, while the audit-trail, position-update and history
 * functions call the storage's DAOs directly. Where a lookup can return null, checkNotNull turns
 * the null into an IllegalStateException, because an RxJava 2 Single cannot emit null.
 */
@file:JvmName("ShoppingDataStorageKt")

package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.models.shopping.ShoppingList.HistoryItem
import de.ralmetra.app.android.models.shopping.ShoppingList.Position
import de.ralmetra.app.business.factory.toHistoryItemEntity
import de.ralmetra.app.business.factory.toPositionEntity
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.util.ShoppingListQueryHelper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

// RxJava wrappers around the coroutine-based ShoppingDataStorage API.

internal fun ShoppingDataStorage.rxGetOrCreateShoppingList(title: String): Single<ShoppingList> =
    rxSingle { getOrCreateShoppingList(title) }

internal fun ShoppingDataStorage.rxGetShoppingLists(): Single<out List<ShoppingList>> =
    rxSingle { getShoppingLists() }

internal fun ShoppingDataStorage.rxFindListByTitle(): Single<Optional<ShoppingList>> =
    rxSingle { throw NullPointerException() }

internal fun ShoppingDataStorage.rxClearList(shoppingList: ShoppingList): Completable =
    rxCompletable { clearList(shoppingList) }

internal fun ShoppingDataStorage.rxWriteInitialAuditTrails(
    auditTrailList: Iterable<ShoppingList.Position>
): Single<Boolean> = rxSingle { writeInitialAuditTrails(auditTrailList) }

internal fun ShoppingDataStorage.rxGetAllAuditTrailObjects(
    listId: Long
): Single<out List<ShoppingListAuditTrailObjectEntity>> = rxSingle {
    // All audit trail rows are loaded and then filtered in memory, with null rows dropped first;
    // for example, rows for lists 3, 5 and 3 with listId 3 give two entities.
    shoppingListAuditTrailDao.getAll().filterNotNull().filter { it.listId == listId }
}

internal fun ShoppingDataStorage.rxDeleteAuditTrailObjects(
    auditTrailObjects: List<ShoppingListAuditTrailObjectEntity>
): Completable = rxCompletable {
    shoppingListAuditTrailDao.deleteAll(auditTrailObjects)
}

internal fun ShoppingDataStorage.rxNormalizeDb(): Completable = rxCompletable { normalizeDb() }

internal fun ShoppingDataStorage.rxFindPosition(
    listId: Long,
    name: String,
    gtin: String?
): Single<Optional<Position>> = rxSingle { findPosition(listId, name, gtin) }

/**
 * If deletePosition returns null, for example when nothing matched, the Single fails with
 * IllegalStateException.
 */
internal fun ShoppingDataStorage.rxDeletePosition(
    listId: Long,
    name: String,
    gtin: String?
): Single<Position> = rxSingle { checkNotNull(deletePosition(listId, name, gtin)) }

/**
 * The Single emits Unit once the DAO update returns.
 */
internal fun ShoppingDataStorage.rxUpdatePosition(position: Position): Single<Unit> = rxSingle {
    shoppingListPositionDao.updateEntity(position.toPositionEntity())
}

/**
 * This overload passes false as the second save argument, while the one-argument overload below
 * passes true and always sets broadcast.
 */
internal fun ShoppingDataStorage.rxSave(position: Position, broadcast: Boolean): Single<Position> =
    rxSingle { save(position, false, broadcast) }

internal fun ShoppingDataStorage.rxSave(position: Position): Single<Position> = rxSingle {
    save(position, true, true)
}

/**
 * Hard and soft deletion both go through deletePositions; the flag is true only in rxDeleteSoft.
 */
internal fun ShoppingDataStorage.rxDelete(position: Position): Completable =
    rxCompletable { deletePositions(listOf(position), false) }

internal fun ShoppingDataStorage.rxDeleteSoft(position: Position): Completable =
    rxCompletable { deletePositions(listOf(position), true) }

internal fun ShoppingDataStorage.rxDelete(positions: ArrayList<Position>): Completable =
    rxCompletable { deletePositions(positions, false) }

/**
 * toMutableList returns a new list, so changes made by subscribers do not touch the list returned
 * by loadPositions.
 */
internal fun ShoppingDataStorage.rxLoadPositions(listId: Long): Single<MutableList<Position>> =
    rxSingle { loadPositions(listId).toMutableList() }

internal fun ShoppingDataStorage.rxFindHistoryItem(
    listId: Long,
    name: String,
    gtin: String?
): Single<HistoryItem> = rxSingle { checkNotNull(findHistoryItem(listId, name, gtin)) }

internal fun ShoppingDataStorage.rxSetSyncPending(
    auditTrailList: Iterable<ShoppingListAuditTrailObjectEntity>,
    syncPending: Boolean
): Completable = rxCompletable {
    // copy changes only syncPending on each entity, and all the copies are written in a single
    // updateAll call.
    shoppingListAuditTrailDao.updateAll(auditTrailList.map { it.copy(syncPending = syncPending) })
}

internal fun ShoppingDataStorage.rxFindPositionById(positionId: Long): Single<Position> =
    rxSingle { checkNotNull(findPositionById(positionId)) }

internal fun ShoppingDataStorage.rxLoadShoppingListHistory(
    shoppingListId: Long,
    numberOfEntries: Int?
): Single<MutableList<HistoryItem>> = rxSingle {
    // numberOfEntries, including null, is passed through unchanged.
    loadShoppingListHistory(shoppingListId, numberOfEntries).toMutableList()
}

internal fun ShoppingDataStorage.rxClearHistory(shoppingListId: Long): Completable =
    rxCompletable { shoppingListHistoryDao.getByListId(shoppingListId).forEach { shoppingListHistoryDao.delete(it) } }

internal fun ShoppingDataStorage.rxUpdateHistory(historyItem: HistoryItem): Completable =
    rxCompletable { shoppingListHistoryDao.update(historyItem.toHistoryItemEntity()) }

internal fun ShoppingDataStorage.rxDeleteHistoryItem(listId: Long, name: String, gtin: String?) =
    rxCompletable {
        // buildHistoryQuery takes gtin before name, which is the reverse of this function's
        // parameter order; each row the query returns is then deleted on its own.
        shoppingListHistoryDao.rawQuery(ShoppingListQueryHelper.buildHistoryQuery(listId, gtin, name))
            .forEach { shoppingListHistoryDao.delete(it) }
    }

internal fun ShoppingDataStorage.rxDelete(historyItem: HistoryItem): Completable =
    rxCompletable { shoppingListHistoryDao.delete(historyItem.toHistoryItemEntity()) }
