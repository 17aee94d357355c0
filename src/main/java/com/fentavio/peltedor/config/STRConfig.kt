package com.fentavio.peltedor.config

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.PeltedorLayoutDirection
import com.fentavio.peltedor.config.styling.story.PeltedorStoryStyling
import com.fentavio.peltedor.config.styling.story.StoryStylingConfig
import com.fentavio.peltedor.data.PeltedorStyleData
import com.fentavio.peltedor.data.managers.processing.RequestType
import com.fentavio.peltedor.log.PeltedorLogLevel
import com.fentavio.peltedor.log.PeltedorLogger
import com.fentavio.peltedor.util.SynchronizedRef
import java.util.Locale

/**
 * Peltedor configuration class
 */
@Keep
open class STRConfig internal constructor(
    builder: Builder<*>
) {
    /**
     * Stays null until assigned, and while null, setting labels or userData sends no notification.
     * Values given through the builder never trigger it.
     */
    internal var onDataUpdate: ((RequestType) -> Unit)? = null

    // ---------------------------
    // Peltedor Dynamic Properties
    // ---------------------------

    /**
     * Configured story configurations
     */
    internal var story: StoryStylingConfig = builder.storyStyling

    /**
     * Product configurations
     *
     * @see [[STRConfig.Builder.setProductConfig]]
     */
    internal var product: PeltedorProductConfig = builder.productConfig

    /**
     * Share configurations
     *
     * @see [[STRConfig.Builder.setShareConfig]]
     */
    internal var share: PeltedorShareConfig = builder.shareConfig

    /**
     * Network configurations
     *
     * @see [[STRConfig.Builder.setNetworkConfig]]
     */
    internal var network: PeltedorNetworkConfig = builder.networkConfig

    /**
     * Always Horizontal here. It is open and nullable so subclasses can return their own value.
     */
    internal open val orientation: StoryGroupListOrientation?
        get() = StoryGroupListOrientation.Horizontal

    /**
     * Layout direction of PeltedorView
     *
     * @see [[STRConfig.Builder.setLayoutDirection]]
     */
    internal var layoutDirection: PeltedorLayoutDirection = builder.layoutDirection

    /**
     * Custom parameter
     *
     * @see [[STRConfig.Builder.setCustomParameter]]
     */
    internal var customParameter: String? = builder.customParameter

    /**
     * Labels of the end user
     *
     * @see [[STRConfig.Builder.setLabels]]
     */
    private var _labels = SynchronizedRef<Set<String>?>(builder.labels)
    /**
     * Reads return normalized copies: each label is lowercased with the device's default locale
     * and trimmed, so results can differ by device locale. Labels that become equal after
     * normalizing collapse into one, e.g. {"VIP", " vip"} reads as {"vip"}. The stored set itself
     * keeps the raw values.
     */
    var labels: Set<String>?
        get() {
            return _labels.value?.map {
                it.lowercase(Locale.getDefault()).trim()
            }?.toHashSet()
        }
        set(value) {
            synchronized(_labels) {
                _labels.value = value
            }
            // Runs after the new value is stored, so a callback that reads labels sees it. A label
            // change requests RequestType.PeltedorData, unlike userData, which requests
            // UserDataUpdate.
            onDataUpdate?.invoke(RequestType.PeltedorData)
        }

    /**
     * Data of the end user
     *
     * @see [[STRConfig.Builder.setUserData]]
     */
    private var _userData = SynchronizedRef(builder.userData)
    /**
     * Unlike labels, this returns the stored map without any normalization.
     */
    var userData: Map<String, String>
        get() {
            return _userData.value
        }
        set(value) {
            synchronized(_userData) {
                _userData.value = value
            }
            onDataUpdate?.invoke(RequestType.UserDataUpdate)
        }

    /**
     * Is Peltedor test mode or not
     *
     * @see [[STRConfig.Builder.setTestMode]]
     */
    internal var isTestMode: Boolean = builder.isTestMode

    /**
     * Peltedor style data of the hosted application
     */
    internal var peltedorStyle: PeltedorStyleData? = null

    /**
     * Current locale  of the hosted application
     *
     * @see [[STRConfig.Builder.setLocale]]
     */
    internal var locale: String? = builder.locale

    /**
     * Current framework of the hosted application
     *
     * @see [[STRConfig.setFramework]]
     */
    internal var framework: String = "native"

    /**
     * The lint restriction limits callers to the library itself. Until it is called, framework
     * stays "native".
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun setFramework(framework: String) {
        this.framework = framework
    }

    /**
     * Current language of the hosted application
     */
    internal var language: String? = builder.locale
        ?.split("[-_]".toRegex(), limit = 2)
        ?.let {
            it.getOrNull(0)
        }

    /**
     * Current country of the hosted application
     */
    internal var country: String? = builder.locale
        ?.split("[-_]".toRegex(), limit = 2)
        ?.takeIf {
            // Country exists only when a separator is present. Because of limit = 2 the rest is
            // kept whole, so "pt-BR-x" gives "BR-x".
            it.size > 1
        }?.let {
            it.getOrNull(1)
        }

    /**
     * STRConfig builder class
     */
    @Keep
    open class Builder<T : Builder<T>> {

        internal open var storyStyling: StoryStylingConfig = PeltedorStoryStyling.Builder().build()

        internal var productConfig: PeltedorProductConfig = PeltedorProductConfig.Builder().build()

        internal var shareConfig: PeltedorShareConfig = PeltedorShareConfig.Builder().build()

        internal var layoutDirection: PeltedorLayoutDirection = PeltedorLayoutDirection.LTR

        internal var customParameter: String? = null

        internal var labels: Set<String>? = null

        internal var userData: Map<String, String> = emptyMap()

        internal var networkConfig: PeltedorNetworkConfig = PeltedorNetworkConfig.Builder().build()

        internal var isTestMode: Boolean = false

        internal var locale: String? = null

        /**
         * Product configurations.
         *
         * @param config product configuration
         *
         * @return [STRConfig.Builder]
         */
        fun setProductConfig(config: PeltedorProductConfig): T {
            this.productConfig = config
            // Returns the builder as its concrete subtype, so chained calls keep subclass setters
            // available.
            return this as T
        }

        /**
         * Share configurations.
         *
         * @param config share configuration
         *
         * @return [STRConfig.Builder]
         */
        fun setShareConfig(config: PeltedorShareConfig): T {
            this.shareConfig = config
            return this as T
        }

        /**
         * Sets layout direction of [[PeltedorView]].
         *
         * Builder has default [[LTR]] value.
         *
         * @param direction LTR or RTL
         *
         * @return [STRConfig.Builder]
         */
        fun setLayoutDirection(direction: PeltedorLayoutDirection): T {
            this.layoutDirection = direction
            return this as T
        }

        /**
         * Sets custom parameter.
         *
         * @param parameter String which can be up to 200 chars.
         *
         * @return [STRConfig.Builder]
         */
        fun setCustomParameter(parameter: String?): T {
            // Elvis binds tighter than '>', so a null parameter counts as length 0 and stays null.
            // A value longer than 200 characters is dropped to null, not truncated, while exactly
            // 200 is kept.
            this.customParameter = if (parameter?.length ?: 0 > 200) {
                null
            } else {
                parameter
            }
            return this as T
        }

        /**
         * Sets labels.
         *
         * @param labels String set.
         *
         * @return [STRConfig.Builder]
         */
        fun setLabels(labels: Set<String>?): T {
            this.labels = labels
            return this as T
        }

        /**
         * Sets data. Data is an key/value map.
         *
         * @param data Map of key value.
         *
         * @return [STRConfig.Builder]
         */
        fun setUserData(data: Map<String, String>): T {
            this.userData = data
            return this as T
        }

        /**
         * Network configurations.
         *
         * @param config network configuration
         *
         * @return [STRConfig.Builder]
         */
        fun setNetworkConfig(config: PeltedorNetworkConfig): T {
            this.networkConfig = config
            return this as T
        }

        /**
         * Sets the ability to collect and display test stories.
         *
         * @param isTest Boolean value
         *
         * @return [STRConfig.Builder]
         */
        fun setTestMode(isTest: Boolean): T {
            this.isTestMode = isTest
            return this as T
        }

        /**
         * Sets active locale of the hosted application.
         *
         * @param locale String locale value
         *
         * @return [STRConfig.Builder]
         */
        fun setLocale(locale: String?): T {
            this.locale = locale
            return this as T
        }

        /**
         * Sets log level
         *
         * @param level log level of Peltedor
         *
         * @return [STRConfig.Builder]
         */
        fun setLogLevel(level: PeltedorLogLevel): T {
            // Sets the global logger level immediately rather than storing it in the config. It
            // affects every instance, even if build() is never called.
            PeltedorLogger.logLevel = level
            return this as T
        }

        /**
         * The constructor reads builder fields once, so later setter calls on this builder do not
         * reassign an already built config's properties.
         */
        open fun build(): STRConfig {
            return STRConfig(this)
        }
    }
}
