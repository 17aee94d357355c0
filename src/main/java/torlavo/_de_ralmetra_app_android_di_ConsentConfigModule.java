package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt picks up this annotated class when building its dependency graph.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_ConsentConfigModule {
}
