/*
 * Carries Hilt AggregatedDeps metadata that installs ReceiptsListViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent, which holds the view model's key; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "de.ralmetra.melvafen.ui.ReceiptsListViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_melvafen_ui_ReceiptsListViewModel_HiltModules_KeyModule {
}
