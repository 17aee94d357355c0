// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// registry). No Remote Config server can be reached from here, so fetch() fails with a client
// exception and the values served are the in-app defaults (setDefaultsAsync), as the real SDK does
// before its first successful fetch. Only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap><entry><key/><value/></entry></defaultsMap>` xml resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val map = HashMap<String, Any>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) map[key!!] = value!!
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return setDefaultsAsync(map)
    }

    /**
     * fetch never contacts a server and always fails with a FirebaseRemoteConfigClientException,
     * unlike the SDK, which downloads the project's template; fetchAndActivate therefore also
     * always fails, and getValue only ever serves the defaults.
     */
    fun fetch(): Task<Void?> = Tasks.forException(
        FirebaseRemoteConfigClientException("No Remote Config server is reachable"),
    )

    /**
     * The interval is ignored here; in the SDK it sets how long a cached fetch is reused before
     * the server is asked again.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = fetch()

    /** Nothing was fetched, so nothing new is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = fetch().continueWithTask { task ->
        if (task.isSuccessful) activate() else Tasks.forException(task.exception!!)
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults.keys + activated.keys).associateWith { getValue(it) }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        activated[key]?.let { Value(it, VALUE_SOURCE_REMOTE) }
            ?: defaults[key]?.let { Value(it, VALUE_SOURCE_DEFAULT) }
            ?: Value("", VALUE_SOURCE_STATIC)

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long =
        getValue(key).let { if (it.source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_LONG else it.asLong() }

    fun getDouble(key: String): Double =
        getValue(key).let { if (it.source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_DOUBLE else it.asDouble() }

    fun getBoolean(key: String): Boolean =
        getValue(key).let { if (it.source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_BOOLEAN else it.asBoolean() }

    /**
     * Listeners are only kept here and never called, unlike the SDK, which opens a real-time
     * connection and calls onUpdate or onError.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    private class Value(private val value: String, private val valueSource: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value

        override fun asLong(): Long = value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

        override fun asDouble(): Double = value.trim().toDoubleOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

        override fun asBoolean(): Boolean = when (value.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }

        override fun getSource(): Int = valueSource
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        /**
         * This stub never checks that the default FirebaseApp is initialized, unlike the SDK,
         * which throws IllegalStateException when it is not.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        var fetchTimeoutInSeconds: Long = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeoutInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(this)
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

open class FirebaseRemoteConfigException(message: String, val code: Code = Code.UNKNOWN) : FirebaseException(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}

open class FirebaseRemoteConfigClientException(message: String) : FirebaseRemoteConfigException(message)

open class FirebaseRemoteConfigFetchException(message: String) : FirebaseRemoteConfigException(message)

class FirebaseRemoteConfigFetchThrottledException(val throttleEndTimeMillis: Long) :
    FirebaseRemoteConfigFetchException("Fetch was throttled.")

val com.google.firebase.Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
