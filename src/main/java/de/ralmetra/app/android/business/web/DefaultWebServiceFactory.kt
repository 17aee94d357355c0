/*
 * Builds the app's default services against the default base URL, with the shared headers added
 * before error handling and no disk cache.
 */
package de.ralmetra.app.android.business.web

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultWebServiceFactory @Inject constructor(
    gson: Gson,
    headersInterceptor: DefaultRequestHeadersInterceptor,
    errorInterceptor: ErrorHandlingRequestInterceptor
) : AbstractWebServiceFactory(gson, DEFAULT_BASE_URL, listOf(headersInterceptor, errorInterceptor))
