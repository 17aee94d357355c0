package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Only the annotation is read by Hilt; keep the class empty.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_dorrilia_DorriLiaViewModel_HiltModules_BindsModule {
}
