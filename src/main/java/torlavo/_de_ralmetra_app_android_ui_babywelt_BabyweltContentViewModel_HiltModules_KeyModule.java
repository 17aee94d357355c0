package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt collects this annotated class when assembling the dependency graph.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "de.ralmetra.app.android.ui.babywelt.BabyweltContentViewModel_HiltModules.KeyModule"
)
public class _de_ralmetra_app_android_ui_babywelt_BabyweltContentViewModel_HiltModules_KeyModule {
}
