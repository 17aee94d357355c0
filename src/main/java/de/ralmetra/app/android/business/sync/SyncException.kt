/*
 * Sealed set of sync failures with fixed messages: offline, no components, no valid account and
 * low battery; only the component variant takes a caller's message and wraps a cause.
 */
package de.ralmetra.app.android.business.sync

sealed class SyncException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    class NoInternetConnectionException : SyncException("The device is offline")
    class NoSyncComponentsException : SyncException("Sync cannot called on an empty iterable")
    class NoValidAccountException : SyncException("No valid account present")
    class LowOnBatteryException : SyncException("Device is too low on battery for syncing")
    class SyncComponentException(message: String, cause: Throwable) : SyncException(message, cause)
}
