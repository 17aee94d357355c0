/*
 * Looks up configuration values by key, preferring overrides over the Firebase map, and wraps each
 * hit so it can be read through the FirebaseRemoteConfigValue interface.
 */
package de.ralmetra.app.business.factory

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class FirebaseConfigProvider(
    val firebase: Map<String, Any?>,
    val overrides: Map<String, Any?>?
) {
    fun getValue(key: String): ConfigValueWrapper? {
        var value: Any? = null
        if (overrides != null) {
            value = overrides[key]
        }
        // A null override, whether the key is absent or stored as null, falls through to the
        // Firebase value; null from both maps returns null instead of a wrapper.
        if (value == null) {
            value = firebase[key]
        }
        if (value == null) return null
        return ConfigValueWrapper(value)
    }

    class ConfigValueWrapper(
        val value: Any?
    ) : FirebaseRemoteConfigValue {
        /**
         * Each getter delegates to a wrapped config value; otherwise only a matching type
         * converts, so a Long 5 reads as "" here and a String "true" reads as false from
         * asBoolean.
         */
        override fun asString(): String = when (value) {
            is FirebaseRemoteConfigValue -> value.asString()
            is String -> value
            else -> ""
        }

        override fun asLong(): Long = when (value) {
            is FirebaseRemoteConfigValue -> value.asLong()
            is Number -> value.toLong()
            else -> 0L
        }

        override fun asDouble(): Double = when (value) {
            is FirebaseRemoteConfigValue -> value.asDouble()
            is Number -> value.toDouble()
            else -> 0.0
        }

        override fun asBoolean(): Boolean = when (value) {
            is FirebaseRemoteConfigValue -> value.asBoolean()
            is Boolean -> value
            else -> false
        }

        override fun getSource(): Int = when (value) {
            is FirebaseRemoteConfigValue -> value.getSource()
            else -> 0
        }
    }
}
