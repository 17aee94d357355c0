package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Only the annotation is read by Hilt; the class itself holds nothing.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_AppetizeModule {
}
