/*
 * Gives each reported situation a fixed scope, level and message, forwarding through the Monitor
 * companion, which passes every call to each monitor added via addMonitor and drops it when none
 * was added.
 */
package de.ralmetra.logging

/**
 * A holder that defines the interface for project-wide events that will be logged at a certain level (e.g. ERROR, WARN,
 * INFO) and from within a certain scope (e.g. "Wallet", "Shoppinglist", ...).
 */
object MonitorEvents {
    fun reportCartPaymentMethodsError(exception: Exception?) {
        // Calls the companion's log directly, so the nullable exception goes through as the
        // throwable and no attributes are attached.
        Monitor.log(
            scope = Monitor.Scope.Undefined,
            level = Monitor.Level.ERROR,
            message = "An error occurred while reading cartPaymentMethods from Firebase Remote config.",
            throwable = exception,
            attributes = {},
        )
    }

    fun reportHttpInterceptorCrash(exception: Exception?) {
        Monitor.log(
            scope = Monitor.Scope.Technical,
            level = Monitor.Level.ERROR,
            message = "Prevented crash in HTTP interceptor.",
            throwable = exception,
            attributes = {},
        )
    }

    /**
     * The Int title is attached as the title attribute, one extra line in the monitor output.
     */
    fun reportNavigationError(title: Int, throwable: Throwable?) {
        Monitor.log(
            scope = Monitor.Scope.Undefined,
            level = Monitor.Level.ERROR,
            message = "An error occurred during navigation.",
            throwable = throwable,
        ) {
            "title" to title
        }
    }

    fun reportUnknownDeeplink(uri: String?) {
        // logWithDefaults leaves the exception null, so only the message and the uri attribute,
        // possibly null, are logged.
        Monitor.logWithDefaults(
            scope = Monitor.Scope.Undefined,
            level = Monitor.Level.WARN,
            message = "User started the app with an unknown deeplink.",
        ) {
            "uri" to uri
        }
    }

    fun reportRetailMediaError(exception: Exception?, eventName: String) {
        Monitor.log(
            scope = Monitor.Scope.Undefined,
            level = Monitor.Level.WARN,
            message = "Retail media tracking failed",
            throwable = exception,
        ) {
            "componentType" to eventName
        }
    }

    fun reportMissingUserResponse() {
        // The empty block yields no attributes, so only the warning message is output.
        Monitor.logWithDefaults(
            scope = Monitor.Scope.Technical,
            level = Monitor.Level.WARN,
            message = "Usercentrics' UserResponse is null",
        ) { }
    }
}
