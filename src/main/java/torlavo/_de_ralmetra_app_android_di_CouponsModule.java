package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The class exists to carry the annotation that Hilt aggregates at build.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_CouponsModule {
}
