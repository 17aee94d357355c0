/*
 * Carries Hilt AggregatedDeps metadata that installs
 * BabyweltContentViewModel_HiltModules.KeyModule into ActivityRetainedComponent, which holds the
 * view model's key; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "de.ralmetra.app.android.ui.babywelt.BabyweltContentViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_app_android_ui_babywelt_BabyweltContentViewModel_HiltModules_KeyModule {
}
