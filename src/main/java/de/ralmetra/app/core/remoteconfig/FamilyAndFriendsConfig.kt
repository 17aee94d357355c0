/*
 * Holds Family & Friends overrides that mergeRemoteConfig lays over a RemoteConfig, where every
 * field is nullable and null keeps the base value. The two Uri fields are encoded through the
 * imported Android Uri serializer.
 */
package de.ralmetra.app.core.remoteconfig

import android.net.Uri
import de.ralmetra.oak.serializers.AndroidUriSerializer as UriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FamilyAndFriendsConfig(
    val features: Features?,
    val productReviewsLegalNote: String?,
    val searchProductEANLimit: Long?,
    val babyweltMaxAgeInMonth: Long?,
    @Serializable(with = UriSerializer::class)
    val dhlReturnStampUrl: Uri?,
    val cartPaymentMethods: List<RemoteConfig.PaymentMethod>?,
    @Serializable(with = UriSerializer::class)
    val checkoutUrl: Uri?,
    val dorsalinEventWhiteList: List<String>?,
) : BaseRemoteConfig {
    /**
     * Feature overrides, mirroring RemoteConfig.Features without isShowPromotionBadge and
     * isDigibonEnabled, so only the base config can set those two flags.
     */
    @Serializable
    data class Features(
        val isDatadogEnabled: Boolean?,
        val datadogLogRemoteSampleRate: Float?,
        val datadogRUMSessionSampleRate: Float?,
        val datadogNetworkSampleRate: Float?,
        val isProductReviewsEnabled: Boolean?,
        val isOrderHistoryEnabled: Boolean?,
        val isMelvafenEnabled: Boolean?,
        val isRetailMediaEnabled: Boolean?,
        val isStorePickupAvailable: Boolean?,
        val useAndroidHtmlComponents: Boolean?,
    ) : BaseFeatures
}
