/*
 * Result of one sync component finishing: its name and the error it failed with, if any.
 */
package de.ralmetra.app.android.business.sync

class SyncComponentDoneEvent(
    val componentName: String,
    val throwable: Throwable?
) {
    val isSuccessful: Boolean = throwable == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncComponentDoneEvent) return false

        if (componentName != other.componentName) return false
        // Throwable does not override equals, so two events match only when they hold the same
        // exception instance or both hold none.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentName.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyncComponentDoneEvent(componentName=$componentName, throwable=$throwable)"
    }
}
