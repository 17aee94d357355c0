package de.ralmetra.logging

abstract class Monitor {
    interface Scope {
        val value: String

        enum class Domain(override val value: String) : Scope {
            Babywelt("babywelt"),
            Cart("cart"),
            Campaign("campaign"),
            Coupon("coupon"),
            Home("home"),
            OrderHistory("orderHistory"),
            Product("product"),
            Profile("profile"),
            Search("search"),
            Shopping("shopping"),
            Shoppinglist("shoppinglist"),
            Sync("sync"),
            Wallet("wallet")
        }

        data object Technical : Scope {
            override val value = "technical"
        }

        /**
         * Used as an unspecified placeholder scope where no proper scope was specified. Replace usage by a proper scope
         * as soon as possible.
         */
        data object Undefined : Scope {
            override val value = "undefined"
        }
    }

    enum class Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        WTF
    }

    abstract fun log(
        scope: Scope,
        level: Level,
        message: String?,
        throwable: Throwable?,
        attributes: MonitorAttributes.() -> Unit
    )

    /**
     * Make sure all prior log calls are delivered and persisted.
     */
    abstract fun flush()

    /**
     * May forward the passed log request to a set of [Monitor] instances.
     * Log messages will not be delivered if no instance is found for this.
     *
     * @see addMonitor
     */
    companion object : Monitor() {
        // Holds each registered monitor at most once; with none registered, log and flush do
        // nothing.
        private var monitors: Array<Monitor> = arrayOf()

        override fun log(
            scope: Scope,
            level: Level,
            message: String?,
            throwable: Throwable?,
            attributes: MonitorAttributes.() -> Unit
        ) {
            // The same attributes block is passed on, so each monitor runs it again to build its
            // own map.
            monitors.forEach { monitor -> monitor.log(scope, level, message, throwable, attributes) }
        }

        override fun flush() {
            monitors.forEach(Monitor::flush)
        }

        /**
         * Add the passed [Monitor] instance to the internal set of [Monitor] instances.
         */
        fun addMonitor(monitor: Monitor) {
            synchronized(monitors) {
                // Registering the companion would make log forward to itself without end.
                check(monitor !== Companion) { "Adding the Monitor.Companion object to itself is not allowed." }
                // Duplicates are ignored, so calling this twice with one monitor keeps a single
                // entry.
                if (monitor !in monitors) monitors += monitor
            }
        }

        // Like log, but with a non-null message, an optional exception and empty attributes by
        // default.
        fun logWithDefaults(
            scope: Scope,
            level: Level,
            message: String,
            exception: Exception? = null,
            attributes: MonitorAttributes.() -> Unit = { },
        ) = log(scope, level, message, exception, attributes)

        // A fixed name instead of the default class name with hash code.
        override fun toString() = "Monitor\$Companion"
    }
}
