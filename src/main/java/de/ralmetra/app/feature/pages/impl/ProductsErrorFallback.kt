/*
 * Handles a failed product flow by logging it and emitting an empty success under the component
 * id, so combined maps still include that component.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.search.WatchProducts.Outcome
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ProductsErrorFallback(
    private val componentId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<String, Outcome>>,
        error: Throwable
    ) {
        Timber.e(error, "Error while resolving products of component (id: %s)", componentId)
        collector.emit(componentId to Outcome.Success.Empty)
    }
}
