package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt finds this marker by annotation during build-time aggregation.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_banner_BannerSliderViewModel_HiltModules_BindsModule {
}
