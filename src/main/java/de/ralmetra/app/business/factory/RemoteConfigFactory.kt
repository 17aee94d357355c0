package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.config.RemoteConfig
import de.ralmetra.app.android.web.config.models.RemoteConfigWeb
import javax.inject.Singleton
import kotlin.math.pow

/**
 * Builds a ``RemoteConfig`` domain object from the raw ``RemoteConfigWeb`` payload received from
 * the backend and a separate Firebase remote config map.
 */
@Singleton
object RemoteConfigFactory {
    /** Features are encoded as power-of-2 bitmask positions in the backend response. */
    enum class Feature {
        /**
         * The ordinal is the bit position, so add new constants at the end. Inserting one earlier
         * shifts every later feature's bit.
         */
        SHOW_PROMOTION_BADGE,
    }

    /**
     * Main factory method.
     *
     * Without [web].android only the features are rebuilt (from the Firebase map alone); everything
     * else is taken from the defaults. Otherwise the Android firebase overrides are passed on to the
     * Firebase lookups, and any value missing from both sources falls back to the default.
     */
    fun buildRemoteConfig(web: RemoteConfigWeb, firebaseMap: Map<String, Any?>): RemoteConfig {
        // Firebase overrides are dropped here. Promotion badge, maintenance and limits all come
        // from the defaults.
        val android = web.android ?: return RemoteConfig.DEFAULT.copy(
            features = buildFeatures(
                featuresInteger = null,
                firebase = FirebaseConfigProvider(firebaseMap, overrides = null),
            ),
        )

        // The overrides from the Android section apply to every Firebase lookup below, including
        // the feature flags.
        val firebase = FirebaseConfigProvider(firebaseMap, android.firebaseOverrides)

        // A Firebase value of 0 counts as missing and falls back to the default.
        // productReviewsLegalNote has no default and stays null when absent.
        return RemoteConfig(
            maintenance = RemoteConfig.Maintenance(
                isActive = android.maintenance?.active ?: RemoteConfig.DEFAULT.maintenance.isActive,
                hideCustomerCard = android.maintenance?.hideCustomerCard
                    ?: RemoteConfig.DEFAULT.maintenance.hideCustomerCard,
            ),
            shoppingMaintenance = RemoteConfig.ShoppingMaintenance(
                isActive = android.shoppingMaintenance?.active
                    ?: RemoteConfig.DEFAULT.shoppingMaintenance.isActive,
            ),
            features = buildFeatures(android.features, firebase),
            productReviewsLegalNote = firebase.getValue("productReviewsLegalNote")
                ?.asString(),
            searchProductEANLimit = firebase.getValue("searchProductEANLimit")
                ?.asLong()
                ?.takeIf { it != 0L }
                ?: RemoteConfig.DEFAULT.searchProductEANLimit,
            babyweltMaxAgeInMonth = firebase.getValue("babyweltMaxAgeInMonth")
                ?.asLong()
                ?.takeIf { it != 0L }
                ?: RemoteConfig.DEFAULT.babyweltMaxAgeInMonth,
        )
    }

    /**
     * Decode the Android feature bitmask and read the remaining feature flags from Firebase.
     *
     * Each feature in the bitmask is represented by a power-of-2 integer
     *: `SHOW_PROMOTION_BADGE = 2^0`.
     *
     * A missing bitmask or missing Firebase values fall back to [RemoteConfig.DEFAULT].
     */
    fun buildFeatures(
        featuresInteger: Int?,
        firebase: FirebaseConfigProvider,
    ): RemoteConfig.Features {
        // With ordinal 0 the mask is 1. Bitmask 5 (0b101) gives true and 6 (0b110) gives false.
        // The float power stays an exact single-bit Int while the ordinal is below 31.
        val showPromotionBadge = featuresInteger?.let { bitmask ->
            val value = 2.0f.pow(Feature.SHOW_PROMOTION_BADGE.ordinal).toInt()
            (bitmask and value) == value
        } ?: RemoteConfig.DEFAULT.features.isShowPromotionBadge

        return RemoteConfig.Features(
            isShowPromotionBadge = showPromotionBadge,
            isDatadogRumEnabled = firebase.getValue("datadogRUMEnabled")?.asBoolean()
                ?: RemoteConfig.DEFAULT.features.isDatadogRumEnabled,
            isProductReviewsEnabled = firebase.getValue("productReviewsEnabled")?.asBoolean()
                ?: RemoteConfig.DEFAULT.features.isProductReviewsEnabled,
            isScanAndGoEnabled = firebase.getValue("scanAndGoEnabled")?.asBoolean()
                ?: RemoteConfig.DEFAULT.features.isScanAndGoEnabled,
        )
    }
}
