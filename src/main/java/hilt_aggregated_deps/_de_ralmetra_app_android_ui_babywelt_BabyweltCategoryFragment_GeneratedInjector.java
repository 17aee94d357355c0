/*
 * Carries Hilt AggregatedDeps metadata that registers BabyweltCategoryFragment_GeneratedInjector
 * as an entry point of FragmentComponent, letting that component inject the fragment; the class is
 * empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_babywelt_BabyweltCategoryFragment_GeneratedInjector {
}
