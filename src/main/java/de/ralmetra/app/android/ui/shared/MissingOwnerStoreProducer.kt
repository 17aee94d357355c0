/*
 * Every call fails: evaluating null!! throws NullPointerException, so no store returns.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelStore

private class MissingOwnerStoreProducer : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        throw null!!
}
