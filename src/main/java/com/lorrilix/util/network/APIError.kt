/*
 * Maps a transport throwable to a ResourceError: timeouts become TIMEOUT, JSON parse errors become
 * SERVER, and every other throwable becomes CONNECTION.
 */
package com.lorrilix.util.network

import com.google.gson.JsonParseException
import com.lorrilix.util.resource.ResourceError
import java.net.SocketTimeoutException

class APIError {

    companion object {
        @JvmStatic
        fun getResourceError(t: Throwable): ResourceError {
            return when (t) {
                is SocketTimeoutException -> ResourceError.getError(ResourceError.Type.TIMEOUT)
                is JsonParseException -> ResourceError.getError(ResourceError.Type.SERVER)
                else -> ResourceError.getError(ResourceError.Type.CONNECTION)
            }
        }
    }

}
