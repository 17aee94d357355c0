package de.ralmetra.app.android.models.campaign

enum class CollectionType(val value: Int) {

    /**
     * UNKNOWN uses -1, apart from the positive codes 1 to 3.
     */
    UNKNOWN(-1),
    RECEIPTS_SUM(1),
    PRODUCTS_SUM(2),
    PRODUCTS_COUNT(3);

    companion object {
        // An unknown or missing value gives UNKNOWN.
        fun fromValue(value: Int?) = values().find { value == it.value } ?: UNKNOWN
    }

}
