/*
 * Tracks which layers of a story are visible at a given playback time and reports changes through
 * two callbacks, which must be assigned before use. loadStory clears the earlier state, stores the
 * story's layers and finds the layers visible at time 0. computeMetadataParts is then called with
 * the time and duration. Once per loaded story it divides the duration into runs of percent slots
 * that are or are not covered by timed layers. On every call it works out visibility again, and
 * updateVisibleLayers compares the result with the previous set so that only added and removed
 * layers are reported.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem

internal class LayerMetadataTracker(
    context: Context
) {
    /**
     * This is lateinit, so it must be assigned before any change in visibility is found. Reading
     * it unassigned throws.
     */
    lateinit var onMetadataUpdated: (List<LayerItem>, List<LayerItem>) -> Unit
    lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit

    internal var visibleLayers = arrayListOf<LayerItem>();
    internal var layers: List<LayerItem>? = null;
    private var metadataPartsReady: Boolean = false;

    /**
     * Returns the list position of the first layer with this id, as a Float, for example 2f for
     * the third layer. With no layer list or no matching id it returns 0f, the same value as the
     * first layer.
     */
    fun findLayerIndex(layerId: String?): Float {
        val index = layers?.indexOfFirst { it.id == layerId } ?: return 0f;
        return if (index == -1) 0f else index.toFloat();
    }

    fun updateVisibleLayers(currentTimeMs: Long) {
        val newVisibleLayers = arrayListOf<LayerItem>()

        layers?.forEach {
            // The start bound is inclusive and the end bound exclusive, so a layer is shown at its
            // startTime and hidden at exactly its endTime.
            // A missing startTime or endTime leaves that side open.
            if( (it.startTime ?: Long.MIN_VALUE) <= currentTimeMs
                    && (it.endTime ?: Long.MAX_VALUE) > currentTimeMs ) {
                newVisibleLayers.add(it)
            }
        }

        // The sets are compared by equals. For example, old [A, B] and new [B, C] give removed [A]
        // and added [C].
        val removedLayers = visibleLayers.filter { !newVisibleLayers.contains(it) }
        val addedLayers = newVisibleLayers.filter { !visibleLayers.contains(it) }

        visibleLayers = newVisibleLayers;

        // The callback fires only when at least one layer was added or removed, so repeated calls
        // with the same time send nothing.
        if( addedLayers.isNullOrEmpty() && removedLayers.isNullOrEmpty() ) return;

        onMetadataUpdated(addedLayers, removedLayers)
    }

    fun computeMetadataParts(currentTimeMs: Long?, duration: Long?) {
        // Without a known, positive duration no parts can be built; without a time the visible
        // layers stay as they are.
        if( !this.metadataPartsReady && duration != null && duration > 0 ) {
            this.layers?.let { existingLayers ->
                // One slot per percent of the duration, 1 where a timed layer is shown
                val start = MutableList(100) { 0 }
                existingLayers.forEach { layer ->
                    val layerStart = layer.startTime;
                    val layerEnd = layer.endTime;
                    if( layerStart != null && layerEnd != null )
                    {
                        // Example: with duration 10000 and a layer from 2500 to 5000, partStart is
                        // 25 and partEnd is min(99, 50) + 1 = 51, so slots 25 to 50 are set. The
                        // end slot is included here, unlike the exclusive end in
                        // updateVisibleLayers.
                        val partStart = ((layerStart * 100) / duration).toInt();
                        val partEnd = Math.min(99, ((layerEnd * 100) / duration).toInt()) + 1
                        for(i in partStart until partEnd)
                            start[i] = 1;
                    }
                }

                var index = 0f;
                var currentPosition: List<Int> = start;
                var visibleParts = arrayListOf<Pair<Int, Float>>()
                // Run-length encodes the 100 slots. Each pair holds the slot value (0 or 1) and
                // the fraction at which that run ends. For example, slots 0-24 at 0, 25-50 at 1
                // and 51-99 at 0 give (0, 0.25), (1, 0.51), (0, 1.0).
                while(currentPosition.isNotEmpty())
                {
                    val tracker = currentPosition;
                    val layerParts = tracker.takeWhile { it == tracker[0] }
                    currentPosition = tracker.dropWhile { it == tracker[0] }.toMutableList()
                    visibleParts.add(Pair(layerParts[0], layerParts.size / 100f + index))
                    index += (layerParts.size / 100f);
                }
                onMetadataPartsReady(visibleParts);
                // Set only after the parts are reported, so they are built once per story.
                // loadStory clears the flag for the next story.
                this.metadataPartsReady = true;
            }
        }

        currentTimeMs?.let { updateVisibleLayers(it) }
    }

    fun loadStory(storyItem: StoryItem) {
        metadataPartsReady = false;

        visibleLayers = arrayListOf()

        // The stored layers are replaced only when the story has at least one non-null layer.
        // Otherwise the previous layers list is kept, while visibleLayers is still emptied above.
        if(!storyItem.media()?.layers.isNullOrEmpty() && storyItem.media()?.layers?.any { it != null } == true) {
            layers = storyItem.media()?.layers?.toList()
            updateVisibleLayers(currentTimeMs = 0)
        }
    }
}
