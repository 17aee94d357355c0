/*
 * Carries Hilt AggregatedDeps metadata that registers LegalNoteFragment_GeneratedInjector as an
 * entry point of FragmentComponent, letting that component inject the fragment; the empty class
 * only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_account_legalnotes_LegalNoteFragment_GeneratedInjector {
}
