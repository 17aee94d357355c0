/*
 * Carries Hilt AggregatedDeps metadata that registers DorriLiaHeaderView_GeneratedInjector as an
 * entry point of ViewComponent, letting that component inject the view; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_dorrilia_DorriLiaHeaderView_GeneratedInjector {
}
