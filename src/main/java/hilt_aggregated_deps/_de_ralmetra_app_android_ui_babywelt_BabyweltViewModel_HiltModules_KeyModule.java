/*
 * Carries Hilt AggregatedDeps metadata that installs BabyweltViewModel_HiltModules.KeyModule into
 * ActivityRetainedComponent, which holds the view model's key; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "de.ralmetra.app.android.ui.babywelt.BabyweltViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_app_android_ui_babywelt_BabyweltViewModel_HiltModules_KeyModule {
}
