/*
 * Room table row tying a titled shopping list to an account id.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity
data class ShoppingListEntity(
    val id: Long,
    val accountId: String,
    val title: String
)
