package de.ralmetra.melvafen

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

/**
 * Require an [ApiResult] to be of success type and retrieve its contents.
 * If the [ApiResult] was no success, throws an error instead.
 *
 * @return The successfully received contents of the given [ApiResult].
 * @throws MelvafenApiException If the given [ApiResult] was an error.
 */
fun <T : Any> ApiResult<T>.requireContent(): T =
    when (this) {
        is ApiResult.Success<T> -> this.value

        is ApiResult.EmptySuccess -> throw MelvafenApiException(
            message = "Received an empty success response, where a contentful one was expected.",
            apiResult = this
        )

        is ApiResult.GenericError -> throw MelvafenApiException(
            message = "A generic error occurred.",
            apiResult = this
        )

        // NetworkError is matched by equality, not by type, so only that single object reaches
        // this branch. The when has no else, so every ApiResult variant must be listed.
        ApiResult.NetworkError -> throw MelvafenApiException(
            message = "A network error occurred.",
            apiResult = this
        )
    }
