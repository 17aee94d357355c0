/*
 * Runs as the doFinally step of the audit trail push in ShoppingStepFunction, so it runs whether
 * the push completes, fails or is disposed. It tracks one item-added token per object and then
 * releases the sync id from the manager's running fetches.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken
import io.reactivex.functions.Action
import java.util.UUID

class PendingSyncCompletionAction(
    val manager: ShoppingManager,
    val auditTrailObjects: List<ShoppingListAuditTrailObjectEntity>,
    val syncId: UUID
) : Action {
    override fun run() {
        for (auditTrailObject in auditTrailObjects) {
            // Objects with zero or negative quantity add no tracking event.
            if (auditTrailObject.quantity > 0) {
                manager.tracking.trackAdjustToken(AdjustToken.ShoppingItemAdded)
            }
        }
        manager.runningFetches.remove(syncId)
    }
}
