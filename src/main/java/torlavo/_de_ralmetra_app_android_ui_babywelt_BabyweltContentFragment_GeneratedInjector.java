package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * An empty holder whose annotation Hilt reads during dependency aggregation.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_BabyweltContentFragment_GeneratedInjector {
}
