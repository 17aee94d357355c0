/*
 * Provides a Cache-Control value that lets caches reuse responses for five seconds.
 */
package de.ralmetra.app.android.business.web

class Headers {

    companion object CacheControl {
        const val REFRESH = "public, max-age=5"
    }

}
