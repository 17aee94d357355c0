/*
 * Carries Hilt AggregatedDeps metadata that installs SharedPreferencesModule from the ui.module
 * package into SingletonComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "de.ralmetra.app.android.ui.module.SharedPreferencesModule"
)
public class _de_ralmetra_app_android_di_SharedPreferencesModule {
}
