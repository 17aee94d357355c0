package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt discovers this empty class through its annotation during the build.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_children_BabyweltChildrenFragment_GeneratedInjector {
}
