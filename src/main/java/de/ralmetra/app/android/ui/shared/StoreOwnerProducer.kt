/*
 * Delegates to ownerProducer on every invoke and caches nothing, so each call gets whatever owner
 * it returns then.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] produced by [ownerProducer].
 */
private class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
