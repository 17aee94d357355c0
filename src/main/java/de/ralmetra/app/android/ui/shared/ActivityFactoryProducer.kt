package de.ralmetra.app.android.ui.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A default `factoryProducer` for [viewModels] that simply returns the default factory provided by
 * the activity.
 */
private class ActivityFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * The activity's default factory is read on each call rather than being held.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
