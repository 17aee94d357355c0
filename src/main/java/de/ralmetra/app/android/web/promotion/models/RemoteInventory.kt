/*
 * One inventory entry keyed by EAN; stock and availability default to zero.
 */
package de.ralmetra.app.android.web.promotion.models

data class RemoteInventory (
    val ean: String,
    val stock: Int = 0,
    val availability: Int = 0
)
