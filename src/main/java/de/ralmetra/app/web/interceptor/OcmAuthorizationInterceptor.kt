/*
 * Adds an Authorization header to requests whose encoded path starts, ignoring case, with one of
 * the listed prefixes. The token comes from a suspend supplier that must be set through
 * setPhantomTokenSupplier first; until then every request passes through unchanged.
 */
package de.ralmetra.app.web.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts requests for paths where OCM offers an authenticated API and injects the
 * phantom token as Authorization header.
 */
@Singleton
class OcmAuthorizationInterceptor
    @Inject
    constructor() : Interceptor {
        private var phantomTokenSupplier: (suspend () -> String?)? = null

        fun setPhantomTokenSupplier(supplier: suspend () -> String?) {
            phantomTokenSupplier = supplier
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            phantomTokenSupplier?.let { phantomTokenProvider ->
                for (path in INTERCEPTED_PATHS) {
                    if (request.url.encodedPath.startsWith(path, ignoreCase = true)) {
                        // Blocks the OkHttp thread until the supplier returns. A null token
                        // becomes an empty header value, and header() replaces any Authorization
                        // value already present.
                        request =
                            request.newBuilder()
                                .header("Authorization", runBlocking { phantomTokenProvider() ?: "" })
                                .build()
                        // Stop at the first matching prefix so the header is set only once.
                        break
                    }
                }
            }

            return chain.proceed(request)
        }

        companion object {
            val INTERCEPTED_PATHS = arrayOf(
                "/cart-api/",
                "/order-history-api/",
                "/page.ws/",
            )
        }
    }
