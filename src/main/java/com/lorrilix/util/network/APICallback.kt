/*
 * Turns Retrofit callbacks into two outcomes, onSuccess and onError, for subclasses to implement.
 * Transport failures are mapped through APIError. A response succeeds only with a successful
 * status, a non-null body and no BaseResponse errors. Anything else is mapped to a ResourceError
 * by its first error code or, failing that, its HTTP status.
 */
package com.lorrilix.util.network

import com.google.gson.Gson
import com.lorrilix.util.network.response.BaseError
import com.lorrilix.util.network.response.BaseResponse
import com.lorrilix.util.resource.ResourceError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

abstract class APICallback<T : Any> : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A cancelled call reports nothing to the subclass.
        if (call.isCanceled) {
            return
        }

        Timber.e(t)
        val resourceError = APIError.getResourceError(t)
        // HTTP code 0 marks a failure that got no server response.
        onError(0, resourceError)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val raw = response.raw()
        if (raw.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                // A body that is not a BaseResponse gives null errors, so it counts as success.
                val errors = (responseBody as? BaseResponse)?.errors
                if (!errors.isNullOrEmpty()) {
                    val errorType = ResourceError.getType(errors.first().error)
                    val resourceError = ResourceError.getError(errorType, errors)
                    onError(raw.code, resourceError)
                } else {
                    onSuccess(raw.code, responseBody)
                }
                return
            }
        }

        val errorBody: ResponseBody? = response.errorBody()
        var errors = emptyList<BaseError>()
        // A parse failure is only logged, which leaves errors empty so the HTTP status decides the
        // type.
        try {
            errors = if (errorBody != null) {
                Gson().fromJson(errorBody.string(), BaseResponse::class.java)?.errors ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // For example, a 403 with no parsable errors becomes INVALID_SESSION and a 500 becomes
        // SERVER. A 2xx with a null body also reaches here and becomes SERVER.
        val errorType = when {
            errors.isNotEmpty() -> ResourceError.getType(errors.first().error)
            raw.code == 403 -> ResourceError.Type.INVALID_SESSION
            raw.code == 400 -> ResourceError.Type.UNKNOWN
            else -> ResourceError.Type.SERVER
        }
        val resourceError = ResourceError.getError(errorType, errors)
        onError(raw.code, resourceError)
    }

    abstract fun onSuccess(httpCode: Int, response: T)
    abstract fun onError(httpCode: Int, resourceError: ResourceError)
}
