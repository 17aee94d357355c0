/*
 * Invoking always throws NullPointerException from null!!, never returning a store.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelStore

private class ThrowingStoreProducer : () -> ViewModelStore {
    override fun invoke() =
        throw null!!
}
