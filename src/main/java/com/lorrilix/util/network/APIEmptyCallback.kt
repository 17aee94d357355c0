/*
 * A callback for calls whose result is ignored: failures are logged as errors and responses only
 * have their HTTP status message logged.
 */
package com.lorrilix.util.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class APIEmptyCallback<T: Any> : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        Timber.e(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        Timber.i(response.raw().message)
    }
}
