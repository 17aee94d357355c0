package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregates this annotated class; the body holds no code.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_banner_BannerView_GeneratedInjector {
}
