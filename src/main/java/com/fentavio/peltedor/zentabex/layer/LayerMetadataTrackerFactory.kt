/*
 * Builds a LayerMetadataTracker on the layer view's context and connects both of its callbacks
 * back to that view: updated metadata goes to updateLayers and ready parts go through a
 * MetadataPartsForwarder.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerMetadataTracker

internal class LayerMetadataTrackerFactory(
    private val view: ZentaBexLayerView
) : () -> LayerMetadataTracker {
    override fun invoke(): LayerMetadataTracker {
        val tracker = LayerMetadataTracker(view.context)

        tracker.onMetadataUpdated = view::updateLayers
        tracker.onMetadataPartsReady = MetadataPartsForwarder(view)

        return tracker
    }
}
