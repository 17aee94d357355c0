package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The annotation is the whole content; Hilt collects it when assembling components.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_AccountModule {
}
