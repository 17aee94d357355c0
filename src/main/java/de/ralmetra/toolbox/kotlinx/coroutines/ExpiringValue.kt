/*
 * Declares a generic interface with no members, only an empty companion object that extension
 * functions can attach to.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

interface ExpiringValue<T> {
    companion object
}
