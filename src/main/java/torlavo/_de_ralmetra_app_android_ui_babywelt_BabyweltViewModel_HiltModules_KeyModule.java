package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * An annotated marker Hilt scans for while building components.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_BabyweltViewModel_HiltModules_KeyModule {
}
