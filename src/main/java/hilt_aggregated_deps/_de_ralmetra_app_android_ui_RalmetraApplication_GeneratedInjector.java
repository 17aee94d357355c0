/*
 * Carries Hilt AggregatedDeps metadata that registers RalmetraApplication_GeneratedInjector as an
 * entry point of SingletonComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "de.ralmetra.app.android.ui.RalmetraApplication_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_RalmetraApplication_GeneratedInjector {
}
