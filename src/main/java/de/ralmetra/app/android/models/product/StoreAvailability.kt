package de.ralmetra.app.android.models.product

/**
 * Only two states, so a `when` needs no else branch.
 */
enum class StoreAvailability {
    LISTED,
    NOT_LISTED,
    UNKNOWN;

    companion object {
        /**
         * The web code: 1 is listed, 2 is not listed, anything else unknown (as GetStockInStore reads it).
         */
        fun fromCode(code: Int): StoreAvailability = when (code) {
            1 -> LISTED
            2 -> NOT_LISTED
            else -> UNKNOWN
        }
    }
}
