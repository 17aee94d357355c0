package de.ralmetra.app.web.interceptor

import de.ralmetra.logging.MonitorEvents
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns non IOExceptions occurring in downstream interceptors into IOExceptions.
 */
class RecoverInterceptor : Interceptor {
    /**
     * IOExceptions pass through unchanged; any other Exception is reported and rethrown wrapped,
     * so callers only ever see IOException. Throwables that are not Exceptions are not caught.
     */
    override fun intercept(chain: Interceptor.Chain) =
        try {
            chain.proceed(chain.request())
        } catch (io: IOException) {
            throw io
        } catch (e: Exception) {
            // Report the crash and wrap it as an IOException:
            MonitorEvents.reportHttpInterceptorCrash(e)
            throw IOException(
                "Unhandled non-IOException in interceptor chain.",
                e,
            )
        }
}
