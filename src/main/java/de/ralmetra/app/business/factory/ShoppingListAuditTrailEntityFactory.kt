package de.ralmetra.app.business.factory

import javax.inject.Inject
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import java.util.Date
import kotlin.time.Clock

class ShoppingListAuditTrailEntityFactory @Inject constructor() {

    /**
     * quantity comes from the argument, not from positionEntity. timestamp is the time of this
     * call, while sortDate keeps the position's value.
     */
    fun toAuditTrailEntity(positionEntity: ShoppingListPositionEntity, quantity: Int) =
        ShoppingListAuditTrailObjectEntity(
            ean = positionEntity.ean,
            listId = positionEntity.listId,
            origin = positionEntity.origin,
            quantity = quantity,
            sortDate = positionEntity.sortDate,
            timestamp = Date(Clock.System.now().toEpochMilliseconds()),
            title = positionEntity.title
        )
}
