/*
 * Handles the profile sync response in an Rx chain, or passes the input on to a stored function,
 * depending on an integer code. Code 0 requires a ProfileManager as storedArg and turns a
 * successful response body into a database sync. A failed status, or a success without a body, is
 * raised as an error so that it ends the chain.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.web.account.model.UserProfileWithAccountHashesDto

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

// Rx mapping function; the operation it performs is selected by [syncResponseFunction].
class SyncResponseFunction(
    val storedArg: Any?,
    val syncResponseFunction: Int,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (syncResponseFunction) {
            0 -> {
                storedArg as ProfileManager
                val response = t as Response<*>
                val responseClass = response.raw()
                // raw().isSuccessful holds for status codes 200 to 299.
                if (responseClass.isSuccessful) {
                    // A success with no body, such as a 204, still throws.
                    val body = response.body() as UserProfileWithAccountHashesDto?
                        ?: throw IllegalStateException("Response has no body")
                    return rxSyncWithDatabase(
                        storedArg.profileDataStorage,
                        body,
                        storedArg.accountInfo
                    )
                } else {
                    // The HttpException keeps the response, so subscribers can read its status and
                    // error body.
                    throw HttpException(response)
                }
            }
            else -> {
                // Every code except 0 delegates to the stored Rx Function, whose result must be a
                // SingleSource.
                @Suppress("UNCHECKED_CAST")
                return (storedArg as Function<Any, Any>).apply(t) as SingleSource<*>
            }
        }
    }
}
