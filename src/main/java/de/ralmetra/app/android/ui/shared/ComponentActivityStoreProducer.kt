package de.ralmetra.app.android.ui.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * A default `storeProducer` for [viewModels] that returns the activity's [ViewModelStore].
 */
private class ComponentActivityStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * ViewModels kept here live as long as the activity, across configuration changes.
     */
    override fun invoke() = activity.viewModelStore
}
