package de.ralmetra.app.android.models.product

/**
 * Only two states, so a `when` needs no else branch.
 */
enum class StoreAvailability {
    LISTED,
    NOT_LISTED,
    UNKNOWN,
}
