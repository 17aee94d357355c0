/*
 * Builds the cart services against the cart base URL, with the cart headers added before error
 * handling and no disk cache.
 */
package de.ralmetra.app.android.business.web

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartWebServiceFactory @Inject constructor(
    gson: Gson,
    headersInterceptor: CartRequestHeadersInterceptor,
    errorInterceptor: ErrorHandlingRequestInterceptor
) : AbstractWebServiceFactory(gson, CART_BASE_URL, listOf(headersInterceptor, errorInterceptor))
