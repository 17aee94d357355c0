/*
 * Carries Hilt AggregatedDeps metadata that installs DorriLiaViewModel_HiltModules.BindsModule
 * into ViewModelComponent, where the view model's bindings live; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel_HiltModules.BindsModule"
)
public class _de_ralmetra_app_android_ui_dorrilia_DorriLiaViewModel_HiltModules_BindsModule {
}
