package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt discovers this marker by annotation; no fields or methods are expected.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_HiltWrapper_ApiModule {
}
