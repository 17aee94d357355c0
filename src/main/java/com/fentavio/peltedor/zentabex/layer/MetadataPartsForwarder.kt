/*
 * Passes each list of Int/Float pairs to the feed's onMetadataPartsReady, dropping it when that
 * handler is null.
 */
package com.fentavio.peltedor.zentabex.layer

internal class MetadataPartsForwarder(
    private val feed: ZentaBexLayerView,
) : (List<Pair<Int, Float>>) -> Unit {
    override fun invoke(p1: List<Pair<Int, Float>>) {
        feed.onMetadataPartsReady?.invoke(p1)
    }
}
