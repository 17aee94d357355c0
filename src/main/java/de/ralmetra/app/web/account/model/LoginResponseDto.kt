/*
 * Serializable login response holding the user profile plus optional account identifiers that
 * default to null.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.toolbox.serialization.serializer.StringAsLongSerializer
import kotlinx.serialization.Serializable

/**
 * profileData has no default, so it is required; accountId uses the custom StringAsLongSerializer.
 */
@Serializable
data class LoginResponseDto(
    val profileData: UserProfileDto,
    val accountHash: String? = null,
    @Serializable(with = StringAsLongSerializer::class)
    val accountId: String? = null,
    val cashpointHash: String? = null,
    val customerAdIdHash: String? = null,
)
