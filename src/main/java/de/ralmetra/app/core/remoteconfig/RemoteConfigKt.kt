/*
 * Builds a new RemoteConfig field by field, taking each Family & Friends value when it is non-null
 * and the value from config otherwise. Neither input is changed, and fields that
 * FamilyAndFriendsConfig does not hold are copied straight from config.
 */
package de.ralmetra.app.core.remoteconfig

/**
 * Returns a copy of [config] in which every value set in [baseRemoteConfig] replaces the original one.
 */
fun mergeRemoteConfig(
    config: RemoteConfig,
    baseRemoteConfig: FamilyAndFriendsConfig,
): RemoteConfig {
    // A null features block means no feature overrides at all, so the elvis below returns
    // config.features unchanged.
    val baseFeatures = baseRemoteConfig.features
    // If features is present but all of its fields are null, the result is a new Features object
    // holding the same values as config.features.
    val mergedFeatures = baseFeatures?.let {
        // Each field falls back on its own, so a false value still overrides true. For example,
        // null with a base of true gives true. isShowPromotionBadge and isDigibonEnabled always come
        // from config.
        RemoteConfig.Features(
            isShowPromotionBadge = config.features.isShowPromotionBadge,
            isDatadogEnabled = it.isDatadogEnabled ?: config.features.isDatadogEnabled,
            datadogLogRemoteSampleRate = it.datadogLogRemoteSampleRate ?: config.features.datadogLogRemoteSampleRate,
            datadogRUMSessionSampleRate = it.datadogRUMSessionSampleRate ?: config.features.datadogRUMSessionSampleRate,
            datadogNetworkSampleRate = it.datadogNetworkSampleRate ?: config.features.datadogNetworkSampleRate,
            isProductReviewsEnabled = it.isProductReviewsEnabled ?: config.features.isProductReviewsEnabled,
            isOrderHistoryEnabled = it.isOrderHistoryEnabled ?: config.features.isOrderHistoryEnabled,
            isMelvafenEnabled = it.isMelvafenEnabled ?: config.features.isMelvafenEnabled,
            isRetailMediaEnabled = it.isRetailMediaEnabled ?: config.features.isRetailMediaEnabled,
            isStorePickupAvailable = it.isStorePickupAvailable ?: config.features.isStorePickupAvailable,
            useAndroidHtmlComponents = it.useAndroidHtmlComponents ?: config.features.useAndroidHtmlComponents,
            isDigibonEnabled = config.features.isDigibonEnabled,
        )
    } ?: config.features
    // maintenance, shoppingMaintenance and familyAndFriendsCodes have no override and always come
    // from config. Lists and Uris are replaced whole, never combined: an empty cartPaymentMethods
    // list is non-null, so it replaces a base list of three methods with no methods.
    return RemoteConfig(
        maintenance = config.maintenance,
        shoppingMaintenance = config.shoppingMaintenance,
        features = mergedFeatures,
        productReviewsLegalNote = baseRemoteConfig.productReviewsLegalNote ?: config.productReviewsLegalNote,
        searchProductEANLimit = baseRemoteConfig.searchProductEANLimit ?: config.searchProductEANLimit,
        babyweltMaxAgeInMonth = baseRemoteConfig.babyweltMaxAgeInMonth ?: config.babyweltMaxAgeInMonth,
        dhlReturnStampUrl = baseRemoteConfig.dhlReturnStampUrl ?: config.dhlReturnStampUrl,
        cartPaymentMethods = baseRemoteConfig.cartPaymentMethods ?: config.cartPaymentMethods,
        checkoutUrl = baseRemoteConfig.checkoutUrl ?: config.checkoutUrl,
        familyAndFriendsCodes = config.familyAndFriendsCodes,
        dorsalinEventWhiteList = baseRemoteConfig.dorsalinEventWhiteList ?: config.dorsalinEventWhiteList,
    )
}
