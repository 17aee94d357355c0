package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt collects this annotated class when assembling the dependency graph.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_BabyweltContentViewModel_HiltModules_KeyModule {
}
