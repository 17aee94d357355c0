/*
 * Carries Hilt AggregatedDeps metadata that installs BannerSliderViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent, which holds the view model's key; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "de.ralmetra.app.android.ui.banner.BannerSliderViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_app_android_ui_banner_BannerSliderViewModel_HiltModules_KeyModule {
}
