// Stand-in for the Airship SDK (see Airship.kt): keeps the enabled privacy features.
package com.urbanairship

class PrivacyManager internal constructor(initial: Feature) {
    @Volatile
    var enabledFeatures: Feature = initial
        private set

    @Synchronized
    fun enable(vararg features: Feature) {
        enabledFeatures = Feature(features.fold(enabledFeatures.value) { acc, it -> acc or it.value })
    }

    @Synchronized
    fun disable(vararg features: Feature) {
        enabledFeatures = Feature(features.fold(enabledFeatures.value) { acc, it -> acc and it.value.inv() })
    }

    fun isEnabled(vararg features: Feature): Boolean = features.all { enabledFeatures.value and it.value == it.value }

    class Feature(val value: Int) {
        override fun equals(other: Any?): Boolean = other is Feature && other.value == value
        override fun hashCode(): Int = value

        companion object {
            @JvmField val NONE = Feature(0)
            @JvmField val IN_APP_AUTOMATION = Feature(1)
            @JvmField val MESSAGE_CENTER = Feature(1 shl 1)
            @JvmField val PUSH = Feature(1 shl 2)
            @JvmField val ANALYTICS = Feature(1 shl 4)
            @JvmField val TAGS_AND_ATTRIBUTES = Feature(1 shl 5)
            @JvmField val CONTACTS = Feature(1 shl 6)
            @JvmField val FEATURE_FLAGS = Feature(1 shl 8)
            @JvmField val ALL = Feature(1 or (1 shl 1) or (1 shl 2) or (1 shl 4) or (1 shl 5) or (1 shl 6) or (1 shl 8))

            @JvmStatic
            fun combined(vararg features: Feature): Feature = Feature(features.fold(0) { acc, it -> acc or it.value })
        }
    }
}
