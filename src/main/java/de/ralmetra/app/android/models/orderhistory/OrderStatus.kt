package de.ralmetra.app.android.models.orderhistory

/**
 * The state of a whole order, as the order history API reports it.
 */
enum class OrderStatus {
    PROCESSING,
    SHIPPED,
    DELIVERED,
    RETURNED,
    CANCELLED,
}
