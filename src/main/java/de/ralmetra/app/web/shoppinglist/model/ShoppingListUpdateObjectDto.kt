/*
 * Serializable entry; fields absent from input decode as null, or zero for origin and quantity.
 */
package de.ralmetra.app.web.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListUpdateObjectDto(
    val ean: String? = null,
    val origin: Int = 0,
    val quantity: Int = 0,
    val sortDate: String? = null,
    val title: String? = null,
)
