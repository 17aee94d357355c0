/*
 * Carries Hilt AggregatedDeps metadata that installs the tracking package's TrackingModule into
 * SingletonComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "de.ralmetra.tracking.TrackingModule"
)
public class _de_ralmetra_app_android_di_TrackingModule {
}
