/*
 * Carries Hilt AggregatedDeps metadata that installs
 * BabyweltCategoryViewModel_HiltModules.BindsModule into ViewModelComponent, where the view
 * model's bindings live; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "de.ralmetra.app.android.ui.babywelt.BabyweltCategoryViewModel_HiltModules.BindsModule"
)
public class _de_ralmetra_app_android_ui_babywelt_BabyweltCategoryViewModel_HiltModules_BindsModule {
}
