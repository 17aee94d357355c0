/*
 * Converts SiteResponse records into Site objects and rejects any record that lacks a required
 * field. parseSiteResponses runs each record through parseSiteResponse and drops the nulls, so its
 * result can be shorter than its input.
 */
package com.lorrilix.core.networking.site

import com.lorrilix.core.site.Site

object SiteResponseParser {

    @JvmStatic
    fun parseSiteResponse(siteResponse: SiteResponse): Site? {
        // These fields decide rejection. A missing latitude, longitude, navigation flag
        // or cart-limit field also rejects the site.
        if (siteResponse.beacons != null
            && siteResponse.country != null
            && siteResponse.city != null
            && siteResponse.street != null
            && siteResponse.name != null
            && siteResponse.latitude != null
            && siteResponse.longitude != null
            && siteResponse.isNavigationEnabled != null
            && siteResponse.isCartLimitActive != null
            && siteResponse.cartLimit != null
        ) {
            // The zipCode falls back to an empty string. The id, externalIdentifier and imageHash
            // values are copied as they are and may stay null.
            val site: Site = Site()
            site.name = siteResponse.name
            site.address = siteResponse.street
            site.city = siteResponse.city
            site.zipCode = siteResponse.zipCode ?: ""
            site.id = siteResponse.id
            site.externalIdentifier = siteResponse.externalIdentifier
            site.imageHash = siteResponse.imageHash
            site.setDistance(siteResponse.distanceInMeters)
            // These non-null assertions cannot fail, because the enclosing check has already
            // confirmed each of these fields is present.
            site.latitude = siteResponse.latitude!!
            site.longitude = siteResponse.longitude!!
            site.isNavigationEnabled = siteResponse.isNavigationEnabled!!
            site.isSelfCheckoutEnabled = siteResponse.isSelfCheckoutEnabled
            site.setBeacons(siteResponse.beacons)

            site.isCartLimitActive = siteResponse.isCartLimitActive!!
            site.cartLimit = siteResponse.cartLimit!!

            return site
        } else {
            // Any one missing checked field rejects the whole record, for example a cartLimit of
            // null.
            return null
        }
    }

    /**
     * Input order is kept. Three records where one lacks a city give two sites.
     */
    @JvmStatic
    fun parseSiteResponses(sites: List<SiteResponse>): List<Site> =
        sites.mapNotNull { parseSiteResponse(it) }
}
