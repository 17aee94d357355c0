package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * An empty marker class; Hilt finds it through the annotation alone.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_di_SharedPreferencesModule {
}
