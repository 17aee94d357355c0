/*
 * Holds HTTP header names as compile-time constants, and the nested CacheControl object holds a
 * value for the Cache-Control header rather than a name.
 */
package de.ralmetra.app.web

object Headers {
    const val AUTHORIZATION = "Authorization"

    const val APP_VERSION = "App-Version"

    const val BUILD_NUMBER = "Build-Number"
    const val BUILD_SERIAL = "Build-Serial"
    const val GOOGLE_AD_ID = "Google-Ad-Id"
    const val ANDROID_ID = "Android-Id"
    const val REUSE_IDENTIFIER = "Reuse-Identifier"
    const val FIREBASE_TOKEN = "Firebase-Token"
    const val ACCOUNT_HASH = "Account-Hash"
    const val CACHE_CONTROL = "Cache-Control"
    const val LOGOUT_REQUIRED = "Logout-Required"
    const val PLATFORM = "Platform"
    const val PLATFORM_VERSION = "Platform-Version"
    /**
     * Lower-case and mixed-case spellings are kept as written, since HTTP header names are
     * case-insensitive.
     */
    const val X_API_KEY = "x-api-key"
    const val X_APPETIZE = "x-appetize"
    const val X_CORRELATION_ID = "x-correlation-id"
    const val X_TRIGGERED_BY = "X-Triggered-By"

    object CacheControl {
        const val NO_CACHE = "no-cache"
    }
}
