package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // The given producer is kept; when it is absent, the owner's default extras are used.
    private val extrasProducer: (() -> CreationExtras)? = extrasProducer

    /**
     * Without a producer, the owner's default extras are used if it implements
     * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty

}
