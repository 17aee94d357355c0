/*
 * Returns the owner's store; the lazy owner is first resolved on the initial call.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
