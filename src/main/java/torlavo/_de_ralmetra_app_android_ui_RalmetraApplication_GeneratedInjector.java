package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The annotation is all Hilt needs from this class during aggregation.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_RalmetraApplication_GeneratedInjector {
}
