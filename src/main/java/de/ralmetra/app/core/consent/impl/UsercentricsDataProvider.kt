package de.ralmetra.app.core.consent.impl

/**
 * The consent SDK's settings id and domains, and the place the user's consent controller id is
 * kept (ConsentModule_ProvidesConsentControllerFactory hands it on as the controller id source).
 */
interface UsercentricsDataProvider : UsercentricsControllerIdSource {
    val settingsId: String
    val aggregatorCdnUrl: String
    val cdnUrl: String
    val analyticsUrl: String
    val saveConsentsUrl: String
    val getConsentsUrl: String
}
