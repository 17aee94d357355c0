package de.ralmetra.tracking.retailmedia.web.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client credentials that RetailMediaApiImpl.authenticate sends in the JSON body.
 */
@Serializable
internal data class AuthBodyDto(
    @SerialName("client_id") val clientId: String,
    @SerialName("client_secret") val clientSecret: String,
)
