package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt finds this marker while aggregating dependencies; no members are needed.
 */
@AggregatedDeps
public class _de_ralmetra_melvafen_ui_ReceiptPdfViewModel_HiltModules_KeyModule {
}
