package de.melvafen.melvafen_android_sdk.base.models.network.response

import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorResponse

/**
 * Result of one melvafen network call.
 */
sealed class ApiResult<out T: Any> {

    /**
     * Success always holds a non-null value because T is bounded by Any. The other cases use
     * Nothing, which out variance lets stand for any ApiResult<T>.
     */
    data class Success<out T: Any>(val value: T) : ApiResult<T>()

    /**
     * Generic error response from the melvafen API
     *
     * @param code         status code
     * @param error        error response
     */
    data class GenericError(
        val code: Int? = null,
        val error: ErrorResponse? = null
    ) : ApiResult<Nothing> ()

    /**
     * Success response from the melvafen API
     * where response body isn't needed
     */
    object EmptySuccess: ApiResult<Nothing>()

    /**
     * Network error.
     */
    object NetworkError: ApiResult<Nothing>()

}
