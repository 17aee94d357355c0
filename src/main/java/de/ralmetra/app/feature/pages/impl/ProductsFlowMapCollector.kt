/*
 * Forwards each outcome downstream as a pair with the key given at construction, in the same
 * coroutine and without buffering.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.search.WatchProducts
import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowMapCollector(
    private val collector: FlowCollector<Pair<String, WatchProducts.Outcome>>,
    private val key: String,
) : FlowCollector<WatchProducts.Outcome> {
    override suspend fun emit(value: WatchProducts.Outcome) {
        collector.emit(key to value)
    }
}
