/*
 * Lists the three outcomes of updating a cart entry: it was changed, it was removed, or the update
 * failed.
 */
package de.ralmetra.app.android.ui.cart

enum class UpdateCartEntryResult {
    UPDATED,
    DELETED,
    FAILURE
}
