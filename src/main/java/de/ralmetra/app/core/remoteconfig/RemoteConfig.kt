/*
 * Defines the app's remotely delivered configuration as a serializable tree: top-level settings,
 * maintenance flags, feature toggles and sample rates, payment method images and
 * family-and-friends codes. Each nested flag group and the top level have a companion `defaults`
 * value, and `RemoteConfig.defaults` is built from the nested ones, so a complete config exists
 * without decoding anything.
 */
package de.ralmetra.app.core.remoteconfig

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfig(
    val maintenance: Maintenance,
    val shoppingMaintenance: ShoppingMaintenance,
    val features: Features,
    val productReviewsLegalNote: String?,
    val searchProductEANLimit: Long,
    val babyweltMaxAgeInMonth: Long,
    @Contextual val dhlReturnStampUrl: Uri,
    val cartPaymentMethods: List<PaymentMethod>,
    @Contextual val checkoutUrl: Uri,
    val familyAndFriendsCodes: List<FamilyAndFriendsCode>,
    val dorsalinEventWhiteList: List<String>,
) : BaseRemoteConfig {
    @Serializable
    data class Maintenance(val isActive: Boolean, val hideCustomerCard: Boolean) {

        companion object {

            val defaults: Maintenance = Maintenance(false, false)
        }
    }

    @Serializable
    data class ShoppingMaintenance(val isActive: Boolean) {

        companion object {

            val defaults: ShoppingMaintenance = ShoppingMaintenance(false)
        }
    }

    /**
     * Only isDigibonEnabled has a constructor default, so it is the only key here that may be
     * missing from decoded input.
     */
    @Serializable
    data class Features(
        val isShowPromotionBadge: Boolean,
        val isDatadogEnabled: Boolean,
        val datadogLogRemoteSampleRate: Float,
        val datadogRUMSessionSampleRate: Float,
        val datadogNetworkSampleRate: Float,
        val isProductReviewsEnabled: Boolean,
        val isOrderHistoryEnabled: Boolean,
        val isMelvafenEnabled: Boolean,
        val isRetailMediaEnabled: Boolean,
        val isStorePickupAvailable: Boolean,
        val useAndroidHtmlComponents: Boolean,
        // Shows the digital receipt button in the wallet.
        val isDigibonEnabled: Boolean = false,
    ) : BaseFeatures {

        companion object {

            /**
             * All booleans are off and all three sample rates are 0.0f, except
             * isStorePickupAvailable, which is true. isDigibonEnabled is left out and takes its
             * constructor default of false.
             */
            val defaults: Features = Features(
                isShowPromotionBadge = false,
                isDatadogEnabled = false,
                datadogLogRemoteSampleRate = 0.0f,
                datadogRUMSessionSampleRate = 0.0f,
                datadogNetworkSampleRate = 0.0f,
                isProductReviewsEnabled = false,
                isOrderHistoryEnabled = false,
                isMelvafenEnabled = false,
                isRetailMediaEnabled = false,
                isStorePickupAvailable = true,
                useAndroidHtmlComponents = false,
            )
        }
    }

    @Serializable
    data class PaymentMethod(
        @Contextual val imageUrl: Uri,
        val imageAltText: String,
    )

    @Serializable
    data class FamilyAndFriendsCode(
        val code: String,
        val title: String?,
        val description: String?,
        val unlockMessage: String,
        val config: FamilyAndFriendsConfig,
    )

    companion object {

        /**
         * cartPaymentMethods uses persistentListOf() while the other lists use emptyList(). All of
         * them start empty. Both URL strings are turned into Uri values with toUri when the
         * companion is initialised.
         */
        val defaults: RemoteConfig = RemoteConfig(
            maintenance = Maintenance.defaults,
            shoppingMaintenance = ShoppingMaintenance.defaults,
            features = Features.defaults,
            productReviewsLegalNote = null,
            searchProductEANLimit = 414L,
            babyweltMaxAgeInMonth = 18L,
            dhlReturnStampUrl = "https://www.dhl.de/retoure/gw/rpcustomerweb/OrderEntry.action?hash=YOUR_RETURN_HASH".toUri(),
            cartPaymentMethods = persistentListOf(),
            checkoutUrl = "https://www.shop.example/.rest/sso/app".toUri(),
            familyAndFriendsCodes = emptyList(),
            dorsalinEventWhiteList = emptyList(),
        )
    }
}
