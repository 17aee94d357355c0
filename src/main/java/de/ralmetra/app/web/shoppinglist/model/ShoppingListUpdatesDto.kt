/*
 * Groups update entries by string key; an absent updates field decodes to null, not empty.
 */
package de.ralmetra.app.web.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListUpdatesDto(
    val updates: Map<String, List<ShoppingListUpdateObjectDto>>? = null,
)
