package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt discovers this class by its annotation; keep the class body empty.
 */
@AggregatedDeps
public class _de_ralmetra_melvafen_ui_ReceiptsListViewModel_HiltModules_KeyModule {
}
