package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Only the annotation matters to Hilt here; leave the class body empty.
 */
@AggregatedDeps
public class _de_ralmetra_melvafen_ui_ReceiptPdfViewModel_HiltModules_BindsModule {
}
