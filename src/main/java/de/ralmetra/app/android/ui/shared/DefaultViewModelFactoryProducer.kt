/*
 * Hands out a fresh ViewModelFactory with default arguments on every call.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelProvider

private object DefaultViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke() = ViewModelFactory()
}
