/*
 * Wraps a load outcome as a status plus an optional value, and the companion factories pair each
 * status with its value.
 */
package de.ralmetra.app.android.business.util

/**
 * The error results always carry null.
 */
class LoadResult<T>(val status: Status, val value: T?) {

    companion object {

        fun <T> success(value: T) = LoadResult(Status.SUCCESS, value)

        fun <T> networkError() = LoadResult<T>(Status.NETWORK_ERROR, null)

        fun <T> generalError() = LoadResult<T>(Status.GENERAL_ERROR, null)
    }

    enum class Status { SUCCESS, NETWORK_ERROR, GENERAL_ERROR }
}
