package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt gathers this annotated marker when building the dependency graph.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_dorrilia_DorriLiaViewModel_HiltModules_KeyModule {
}
