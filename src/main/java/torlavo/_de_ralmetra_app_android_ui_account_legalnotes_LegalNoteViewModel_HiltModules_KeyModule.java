package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Only the annotation matters; Hilt gathers it across compilation units.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_account_legalnotes_LegalNoteViewModel_HiltModules_KeyModule {
}
