/*
 * Carries Hilt AggregatedDeps metadata that installs ReceiptPdfViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent, which holds the view model's key.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "de.ralmetra.melvafen.ui.ReceiptPdfViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_melvafen_ui_ReceiptPdfViewModel_HiltModules_KeyModule {
}
