/*
 * Remote configuration response model that holds only Android settings, each level nullable so
 * that absent sections are allowed.
 */
package de.ralmetra.app.android.web.config.models

data class RemoteConfigWeb(
    val android: Android?,
) {
    /**
     * features is a nullable Int, and firebaseOverrides maps keys to untyped values.
     */
    data class Android(
        val maintenance: Maintenance?,
        val shoppingMaintenance: ShoppingMaintenance?,
        val features: Int?,
        val firebaseOverrides: Map<String, Any>?
    ) {
        /**
         * Inside a present block, both flags are non-null Booleans.
         */
        data class Maintenance(
            val active: Boolean,
            val hideCustomerCard: Boolean,
        )
        data class ShoppingMaintenance(
            val active: Boolean,
        )
    }
}
