package de.ralmetra.app.android.business.util

import de.ralmetra.app.android.models.legals.Policy

/**
 * T is not enforced: value is typed Any?, so callers must cast it. The error results always carry
 * null.
 */
class LoadResult<T>(val status: Status, val value: Any?) {

    companion object {

        fun success(value: Policy) = LoadResult<Policy>(Status.SUCCESS, value)

        fun networkError() = LoadResult<Any?>(Status.NETWORK_ERROR, null)

        fun generalError() = LoadResult<Any?>(Status.GENERAL_ERROR, null)
    }

    enum class Status { SUCCESS, NETWORK_ERROR, GENERAL_ERROR }
}
