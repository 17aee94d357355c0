/*
 * Describes an order for tracking: transaction id, totals, currency, discount, tax, shipping,
 * coupon and the bought items. Every field except items is nullable, down to each item's price and
 * quantity.
 */
package de.ralmetra.tracking.models

interface PurchaseTrackable {
    interface Item {
        val itemName: String?
        val itemEAN: String?
        val itemDAN: String?
        val itemCategory: String?
        val itemBrand: String?
        val price: Double?
        val quantity: Int?
    }

    val transactionID: String?
    val value: Double?
    val currency: String?
    val discount: Double?
    val tax: Double?
    val shipping: Double?
    val shippingTier: String?
    val coupon: String?
    val items: List<Item>
}
