package de.ralmetra.app.android.webservices.model

/**
 * Return type of all APIs returning the actually used store
 */
class SGStoreWeb (
        /**
         * ID of the store
         */
        val storeId: String? = null
) {
}
