package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [ViewModelFactory] with its default arguments.
 */
private object FallbackViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    /**
     * A new factory is made per call, so nothing is shared between invocations.
     */
    override fun invoke() = ViewModelFactory()
}
