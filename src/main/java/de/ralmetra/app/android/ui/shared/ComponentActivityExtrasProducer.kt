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
    // The given producer is not kept, so the activity's default extras are always used.
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Evaluated on each call, only the elvis branch is ever reached because the field above is
     * initialized to null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
