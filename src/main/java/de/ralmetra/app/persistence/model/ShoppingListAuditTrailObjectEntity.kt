/*
 * Room table row holding a shopping-list item snapshot (EAN, quantity, origin, title) with a
 * timestamp and a syncPending flag.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.Ignore
import de.ralmetra.app.android.models.shopping.ShoppingList
import java.util.Date

@Entity
data class ShoppingListAuditTrailObjectEntity(
    val id: Long,
    val ean: String?,
    val listId: Long,
    val origin: ShoppingList.Position.Origin,
    val quantity: Int,
    val sortDate: Date,
    val syncPending: Boolean,
    val timestamp: Date,
    val title: String
) {
    /** Creates an entry with id 0 and syncPending set to false. */
    @Ignore
    constructor(
        ean: String?,
        listId: Long,
        origin: ShoppingList.Position.Origin,
        quantity: Int,
        sortDate: Date,
        timestamp: Date,
        title: String
    ) : this(
        0L,
        ean,
        listId,
        origin,
        quantity,
        sortDate,
        false,
        timestamp,
        title
    )
}
