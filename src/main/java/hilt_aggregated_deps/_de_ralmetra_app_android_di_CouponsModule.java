/*
 * Carries Hilt AggregatedDeps metadata that installs CouponsModule into SingletonComponent; the
 * empty class exists only to hold the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "de.ralmetra.app.android.di.CouponsModule"
)
public class _de_ralmetra_app_android_di_CouponsModule {
}
