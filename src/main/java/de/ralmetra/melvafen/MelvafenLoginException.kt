package de.ralmetra.melvafen

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

/**
 * Represents an error during an attempted MelvaFen login.
 * @param reason The assumed reason for this failure.
 */
class MelvafenLoginException(
    reason: String,
    apiResult: ApiResult<*>
) : MelvafenApiException(message = "Attempted login failed. Attempted login reason: $reason", apiResult = apiResult)
