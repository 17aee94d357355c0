/*
 * Enumerates three environments; the companion holds a private, lazily evaluated flag.
 */
package de.ralmetra.toolbox.env

enum class RsmEnv {
    DEV,
    STAGING,
    PROD,
    ;

    companion object {

        private val isAndroidTest: Boolean by lazy {
            Class.forName("androidx.test.InstrumentationRegistry")
            true
        }
    }
}
