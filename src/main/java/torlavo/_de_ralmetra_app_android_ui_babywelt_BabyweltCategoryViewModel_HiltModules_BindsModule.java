package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The annotation is the content here; Hilt reads nothing else from it.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_BabyweltCategoryViewModel_HiltModules_BindsModule {
}
