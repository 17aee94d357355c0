package de.ralmetra.tracking.retailmedia.web.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of the auth call; only the access token is read, for the order call.
 */
@Serializable
internal data class AuthResponseDto(
    @SerialName("access_token") val accessToken: String,
)
