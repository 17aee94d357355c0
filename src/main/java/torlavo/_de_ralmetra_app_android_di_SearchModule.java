package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this annotation during the build; the body needs nothing.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_SearchModule {
}
