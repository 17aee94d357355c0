/*
 * Carries Hilt AggregatedDeps metadata that installs ReceiptsListViewModel_HiltModules.BindsModule
 * into ViewModelComponent, where the view model's bindings live.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "de.ralmetra.melvafen.ui.ReceiptsListViewModel_HiltModules.BindsModule"
)
public class _de_ralmetra_melvafen_ui_ReceiptsListViewModel_HiltModules_BindsModule {
}
