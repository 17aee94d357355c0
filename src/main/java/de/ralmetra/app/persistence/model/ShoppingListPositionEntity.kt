/*
 * Room table row for one item on a shopping list, linked to its list by listId, with quantity,
 * origin and sortDate.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.shopping.ShoppingList
import java.util.Date

@Entity
data class ShoppingListPositionEntity(
    val id: Long,
    val brand: String?,
    val ean: String?,
    val eegImageUrl: String?,
    val flags: Int,
    val imageUrl: String?,
    val listId: Long,
    val origin: ShoppingList.Position.Origin,
    val quantity: Int,
    val sortDate: Date,
    val title: String
)
