/*
 * Product data reported when a cart line changes: ids, price and currency as text, quantity, new
 * flag, sales channel and categories.
 */
package de.ralmetra.tracking.models

data class CartModificationTrackable(
    override val ean: String,
    val dan: String?,
    override val name: String,
    override val brand: String?,
    val price: String?,
    val currency: String?,
    val quantity: Int,
    val hasNewFlag: Boolean,
    val salesChannel: String?,
    val categories: List<*>,
    override val trackingToken: String?,
) : ProductTrackable
