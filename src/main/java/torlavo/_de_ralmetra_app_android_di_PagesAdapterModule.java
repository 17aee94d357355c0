package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * A marker read by Hilt's build-time aggregation; it holds no code.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_PagesAdapterModule {
}
