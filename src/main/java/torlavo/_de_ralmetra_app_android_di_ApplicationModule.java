package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * A marker Hilt scans during aggregation; renaming or removing it changes discovery.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_ApplicationModule {
}
