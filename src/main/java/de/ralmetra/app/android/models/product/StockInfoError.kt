/*
 * Kinds of failure when stock information cannot be provided.
 */
package de.ralmetra.app.android.models.product

enum class StockInfoError {
    UNKNOWN, NO_CONNECTION, ONLINE_NOT_AVAILABLE
}
