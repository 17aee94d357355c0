/*
 * Wraps an upstream outcome flow so every outcome it emits reaches the downstream collector paired
 * with a fixed key.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.search.WatchProducts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowMap(
    private val upstream: Flow<WatchProducts.Outcome>,
    private val key: String,
) : Flow<Pair<String, WatchProducts.Outcome>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, WatchProducts.Outcome>>) {
        // Each collect subscribes to upstream anew, so nothing is shared between collectors.
        upstream.collect(ProductsFlowMapCollector(collector, key))
    }
}
