/*
 * Holds the app's remotely supplied settings: maintenance flags, shopping maintenance, feature
 * toggles, an optional legal note for product reviews and two numeric limits. Each nested type has
 * a companion fallback, and RemoteConfig.DEFAULT combines them into one complete config with all
 * maintenance flags and features off.
 */
package de.ralmetra.app.android.models.config

data class RemoteConfig(
    val maintenance: Maintenance,
    val shoppingMaintenance: ShoppingMaintenance,
    val features: Features,
    val productReviewsLegalNote: String?,
    val searchProductEANLimit: Long,
    val babyweltMaxAgeInMonth: Long
) {
    data class Maintenance(
        val isActive: Boolean,
        val hideCustomerCard: Boolean
    ) {
        companion object {
            val DEFAULT = Maintenance(
                isActive = false,
                hideCustomerCard = false
            )
        }
    }

    data class ShoppingMaintenance(
        val isActive: Boolean
    ) {
        companion object {
            val DEFAULT = ShoppingMaintenance(isActive = false)
        }
    }

    data class Features(
        val isShowPromotionBadge: Boolean,
        val isDatadogRumEnabled: Boolean,
        val isProductReviewsEnabled: Boolean,
        val isScanAndGoEnabled: Boolean
    ) {
        companion object {
            /**
             * Sets all four toggles to false, so any code using this fallback shows none of these
             * features.
             */
            val DISABLED = Features(
                isShowPromotionBadge = false,
                isDatadogRumEnabled = false,
                isProductReviewsEnabled = false,
                isScanAndGoEnabled = false
            )
        }
    }

    companion object {
        /**
         * This fallback leaves productReviewsLegalNote null, so callers must handle a missing
         * note.
         */
        val DEFAULT = RemoteConfig(
            maintenance = Maintenance.DEFAULT,
            shoppingMaintenance = ShoppingMaintenance.DEFAULT,
            features = Features.DISABLED,
            productReviewsLegalNote = null,
            searchProductEANLimit = 414,
            babyweltMaxAgeInMonth = 18
        )
    }
}
