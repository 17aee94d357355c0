package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.shopping.search.SearchResult
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * kind 0 is the fallback after a failed push, kind 1 syncs a list's audit trail through
 * ShoppingPositionSaver, and any other kind turns a list id into a SyncContainer. The objects
 * passed here act as its removed positions.
 */
class AuditTrailFunction(
    val manager: ShoppingManager,
    val auditTrailObjects: List<*>,
    val kind: Int
) : Function<Any, Any>, SearchResult.IsOnShoppingListFunction {

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                // Logs, then resets the sync-pending flag to false. The returned completable
                // replaces the error, so the objects stay stored for a later push.
                Timber.Forest.e(t as Throwable, "Push audit trail objects failed")
                manager.shoppingDataStorage.rxSetSyncPending(
                    auditTrailObjects as List<ShoppingListAuditTrailObjectEntity>,
                    false
                )
            }

            1 -> {
                val shoppingList = t as ShoppingList
                // The list's positions are loaded before its audit trail is read: a position stored
                // after the load is not among those the merge removes, and one stored before the
                // read has its audit entry by then (both are stored in one transaction), so the
                // fetched positions are dropped. Read the other way round, a position stored in
                // between was removed as missing remotely.
                (AuditTrailFunction(manager, auditTrailObjects, 3).apply(shoppingList.id) as Single<*>)
                    .flatMapCompletable { syncContainer ->
                        manager.shoppingDataStorage.rxGetAllAuditTrailObjects(shoppingList.id)
                            // (ShoppingSwitchFunction kind 2 is the step taking the list,
                            // the fetched and loaded positions and the audit trail; ShoppingPositionSaver
                            // has no such constructor.)
                            .flatMapCompletable(
                                ShoppingSwitchFunction(manager, shoppingList, syncContainer, 2)
                                    as Function<Any, CompletableSource>
                            )
                    }
            }

            else -> {
                val listId = t as Long
                manager.shoppingDataStorage.rxLoadPositions(listId)
                    .map(
                        ShoppingStepFunction(
                            3,
                            listId,
                            auditTrailObjects
                        )
                    )
            }
        }
    }
}
