/*
 * Result of changing one cart entry: quantity added plus an optional server message.
 */
package de.ralmetra.app.android.models.cart

import de.ralmetra.app.android.models.shared.ServerMessage

data class CartEntryModification(
    val quantityAdded: Int,
    val message: ServerMessage?
)
