/*
 * Serializable result holding access and refresh tokens plus an integer expiresIn, none of which
 * has a default, so decoding fails if any field is missing.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class MelvafenTokenResultDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int
)
