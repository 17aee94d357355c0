/*
 * Holds the app-wide remote configuration in a top-level mutable instance. It starts with defaults
 * and is replaced whenever the repository applies persisted data. The companion object reads
 * through that instance on every access, so callers see the latest assigned value. Feature flags
 * are decoded from an integer bitmask sent by the web config.
 */
package de.ralmetra.app.android.business

import kotlin.math.pow

var instance: RemoteConfig = RemoteConfig.defaultConfig()

data class RemoteConfig(
    val maintenance: Maintenance,
    val shoppingMaintenance: ShoppingMaintenance,
    val features: Features,
    val searchProductEANLimit: Long
) {
    companion object : IRemoteConfig {
        // defaults should be used before any server-data is available
        fun defaultConfig() =
            RemoteConfig(
                Maintenance(false, false),
                ShoppingMaintenance(false),
                Features(Features.FromWeb(0).enabled),
                414L
            )

        override fun getShoppingMaintenance() = instance.shoppingMaintenance

        val features
            get() = instance.features

        val maintenance
            get() = instance.maintenance
    }

    class Features(val enabled: Boolean) {
        private enum class Feature {
            SHOW_PROMOTION_BADGE
        }

        class FromWeb(value: Int) {
            /**
             * SHOW_PROMOTION_BADGE has ordinal 0, so the mask is 2^0 = 1, and BinaryFlag tests it
             * against the web value.
             */
            val enabled = BinaryFlag(2f.pow(Feature.SHOW_PROMOTION_BADGE.ordinal).toInt())
                .test(value)
        }
    }

    data class Maintenance(val isActive: Boolean, val hideCustomerCard: Boolean)

    data class ShoppingMaintenance(val isActive: Boolean)
}
