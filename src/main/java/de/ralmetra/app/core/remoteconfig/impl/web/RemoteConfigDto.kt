/*
 * Kotlinx-serialization model of a remote config document whose settings sit under an optional
 * android section; every field down to that section's members defaults to null, so missing keys
 * decode as null.
 */
package de.ralmetra.app.core.remoteconfig.impl.web

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RemoteConfigDto(
    val android: Android? = null,
) {
    @Serializable
    data class Android(
        val maintenance: Maintenance? = null,
        val shoppingMaintenance: ShoppingMaintenance? = null,
        val features: Int? = null,
        val firebaseOverrides: JsonObject? = null,
    ) {
        /**
         * Flags here and in ShoppingMaintenance have no defaults, so an object missing one of them
         * fails to decode.
         */
        @Serializable
        data class Maintenance(
            val active: Boolean,
            val hideCustomerCard: Boolean,
        )

        @Serializable
        data class ShoppingMaintenance(
            val active: Boolean,
        )
    }
}
