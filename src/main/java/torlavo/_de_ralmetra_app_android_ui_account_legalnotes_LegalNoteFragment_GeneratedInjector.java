package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * An annotated empty class that Hilt collects when building its graph.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_account_legalnotes_LegalNoteFragment_GeneratedInjector {
}
