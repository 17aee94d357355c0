/*
 * Carries Hilt AggregatedDeps metadata that installs BannerSliderViewModel_HiltModules.BindsModule
 * into ViewModelComponent, where the view model's bindings live; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "de.ralmetra.app.android.ui.banner.BannerSliderViewModel_HiltModules.BindsModule"
)
public class _de_ralmetra_app_android_ui_banner_BannerSliderViewModel_HiltModules_BindsModule {
}
