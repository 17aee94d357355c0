package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this annotation while collecting dependencies across modules.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_dorrilia_DorriLiaHeaderView_GeneratedInjector {
}
