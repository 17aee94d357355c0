/*
 * Result of a cart change: an immutable list of per-entry CartEntryModification results plus an
 * optional overall server message.
 */
package de.ralmetra.app.android.models.cart

import de.ralmetra.app.android.models.shared.ServerMessage
import kotlinx.collections.immutable.ImmutableList

data class CartModification(
    val entryModifications: ImmutableList<CartEntryModification>,
    val message: ServerMessage?
)
