package de.ralmetra.env

enum class RsmEnv {

    DEBUG,

    TEST_INTERNAL,

    TEST_EXTERNAL,

    PRODUCTION;

    companion object {

        /** The system property ralmetra.env, the name of an environment, sets another than production. */
        val current: RsmEnv get() = System.getProperty("ralmetra.env")?.let(::valueOf) ?: PRODUCTION

        /**
         * Checked once, by whether Espresso is on the classpath.
         */
        val isAndroidTest by lazy {
            try {
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (_: ClassNotFoundException) {
                false
            }
        }
    }
}
