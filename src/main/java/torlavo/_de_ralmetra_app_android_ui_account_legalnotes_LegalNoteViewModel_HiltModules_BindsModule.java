package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt discovers this class through its annotation at build time.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_account_legalnotes_LegalNoteViewModel_HiltModules_BindsModule {
}
