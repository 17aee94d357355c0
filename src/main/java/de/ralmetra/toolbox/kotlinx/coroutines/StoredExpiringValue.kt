/*
 * Declares an ExpiringValue implementation with no members except a nested, empty Store interface.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

class StoredExpiringValue<T> : ExpiringValue<T> {
    interface Store<T>
}
