package de.ralmetra.melvafen

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

/**
 * Represents an error during an MelvaFen API request.
 */
open class MelvafenApiException(message: String, apiResult: ApiResult<*>) :
    MelvafenException(
        message = "$message\n\t$apiResult"
    )
