package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt gathers this annotated class while building the dependency graph.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_SyncModule {
}
