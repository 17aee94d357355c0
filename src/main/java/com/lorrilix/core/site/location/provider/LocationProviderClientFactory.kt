/*
 * Single-method factory interface, so a lambda can supply clients.
 */
package com.lorrilix.core.site.location.provider

fun interface LocationProviderClientFactory {
    fun getClient(interval: Long, distance: Float): LocationProviderClient
}
