/*
 * Checks on the IO dispatcher whether the device reaches the open internet by requesting an
 * endpoint that is expected to answer with status 204.
 */
package com.lorrilix.util.network

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class NetworkMonitor {

    companion object {
        @JvmStatic
        suspend fun isCaptivePortal(): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    with(URL("http://clients3.google.com/generate_204").openConnection() as HttpURLConnection) {
                        setRequestProperty("User-Agent", "Android")
                        setRequestProperty("Connection", "close")
                        connectTimeout = 1500
                        connect()
                        // Any other status, such as a redirect or a login page, is reported as a
                        // captive portal.
                        responseCode != 204
                    }
                } catch (e: Exception) {
                    Timber.d("Error checking internet connection", e)
                    // Any exception, including a connect timeout after 1500 ms, is also reported
                    // as a captive portal.
                    true
                }
            }
        }
    }
}
