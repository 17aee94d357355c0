package de.ralmetra.app.android.ui.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A default `extrasProducer` for [viewModels] that returns the default extras provided by
 * the activity.
 */
private class ComponentActivityExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    // The given producer is kept; when it is absent, the activity's default extras are used.
    private val extrasProducer: (() -> CreationExtras)? = extrasProducer

    /**
     * Evaluated on each call; the activity's default extras are used only without a producer.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
