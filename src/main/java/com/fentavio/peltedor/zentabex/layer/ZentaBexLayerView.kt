/*
 * Hosts a story's layer views in a frame, tracks how many are still loading and reports progress
 * through the callback fields. loadStory runs only from Initiated: it creates a fresh LayerBuffer,
 * enters Buffering and defers the real work until just before the first draw. Layers are
 * registered with addLayer and reported with onLayerLoaded, which decrements two atomic counters.
 * While loading, reaching zero on the first counter attaches every buffered view, and then
 * reaching zero on the second moves the state to Loaded with the longest reported duration.
 * resetState returns to Initiated and drops the buffer, so loadStory must run again before layers
 * can be added.
 */
package com.fentavio.peltedor.zentabex.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerComponent
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerMetadataTracker
import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerView
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

internal class ZentaBexLayerView(
    private val context: Context,
    internal val config: STRConfig,
    internal val localizationManager: LocalizedResources
) : FrameLayout(context) {

    /**
     * Only Initiated starts a load. Buffering ignores repeated loadStory calls, while Loaded and
     * LoadFailed replay their result callbacks.
     */
    enum class LoadState {
        Initiated,
        Buffering,
        Loaded,
        LoadFailed
    }

    /**
     * Holds each layer view twice: in an ordered list used for drawing and attaching, and in a map
     * keyed by layer id. Both properties are lateinit and are set in loadStory. Each accessor
     * locks only its own collection, so holding one lock does not guard the other.
     */
    inner class LayerBuffer {
        lateinit var layers: ArrayList<BaseLayerView>
        lateinit var layerMap: LinkedHashMap<String, BaseLayerView>
        /**
         * While f runs, other callers of withLayers wait on the list's monitor.
         */
        fun withLayers(f: (list: ArrayList<BaseLayerView>) -> Unit) {
            synchronized(layers) {
                f.invoke(layers)
            }
        }

        fun withLayerMap(f: (map: LinkedHashMap<String, BaseLayerView>) -> Unit) {
            synchronized(layerMap) {
                f.invoke(layerMap)
            }
        }
    }

    companion object {
        /**
         * This is the starting value of both pending counters and the target of the completion
         * checks in onLayerLoaded.
         */
        const val ZERO_COUNT = 0
    }

    /**
     * The tracker is built on first access from a factory given this view.
     */
    internal val metadataManager: LayerMetadataTracker by lazy(LayerMetadataTrackerFactory(this))

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserActionClicked: ((layer: LayerItem, url: String?, productArray: List<STRProductItem>?) -> Unit)? = null
    internal var onUserInteractionStarted: (() -> Unit)? = null
    internal var onUserInteractionEnded: (() -> Unit)? = null
    /**
     * Receives storyDuration: the longest layer duration once loading finishes, or null for Image
     * stories or when no layer reported a duration.
     */
    internal var onAllLayersAdded: ((totalDuration: Int?) -> Unit)? = null
    internal var onAllLayersLoaded: (() -> Unit)? = null
    internal var onLayerLoadFail: (() -> Unit)? = null
    internal var onBufferStart: (() -> Unit)? = null
    internal var onBufferEnd: (() -> Unit)? = null
    internal var onCompleted: (() -> Unit)? = null
    internal var onSessionTimeUpdated: ((timeMillis: Long) -> Unit)? = null
    internal var onNextClick: ((isNext: Boolean) -> Unit)? = null
    internal var onLayerLoadBegin: (() -> Unit)? = null
    internal var onProductsRequested: ((peltedorGroupItem: PeltedorGroupItem, peltedorItem: StoryItem) -> Unit)? = null
    internal var onMetadataPartsReady: ((metadataParts: List<Pair<Int, Float>>) -> Unit)? = null
    internal var onWishlistUpdate: ((event: PeltedorEvent, product: STRProductItem, onConfirm: (newProduct: STRProductItem) -> Unit, onProductUpdated: (result: STRWishlistEventResult) -> Unit) -> Unit)? =
        null
    internal lateinit var peltedorItem: StoryItem
    internal var peltedorGroupItem: PeltedorGroupItem? = null
    /**
     * Restored to the same default by resetState and replaced when loading completes.
     */
    internal var storyDuration: Int? = 7000
    internal var currentState: LoadState = LoadState.Initiated
    /**
     * Holds the largest duration passed to onLayerLoaded during the current load, or null if none
     * was passed.
     */
    private var maxLayerDuration: Int? = null
    internal var isActive = true

    /**
     * Decremented for calls with isVisible false or null. Being atomic, concurrent decrements from
     * several threads are not lost.
     */
    internal var pendingLayerCount = AtomicInteger(ZERO_COUNT)
    /**
     * Decremented for calls with isVisible true or null. Reaching zero after the bulk attach
     * completes the load.
     */
    internal var pendingBufferCount = AtomicInteger(ZERO_COUNT)

    /**
     * Ensures onAllLayersLoaded and the bulk attach run once per load. resetState clears it.
     */
    private var allLayersAddedFlag: Boolean = false
    /**
     * Once false, onLayerLoaded attaches each view as soon as it is reported, instead of waiting
     * for all of them.
     */
    private var isLoading = true

    /** The pending counts restart for each batch of layers only while the story still loads. */
    internal val shouldResetPendingCounts: Boolean
        get() = isLoading

    internal var layerBuffer: LayerBuffer? = null

    /**
     * Paints this view and then each buffered layer, in list order, onto a bitmap of the current
     * size. Bitmap.createBitmap throws if width or height is zero, so this needs a laid-out view.
     */
    fun captureBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        layerBuffer?.withLayers { list ->
            list.forEach {
                it.draw(canvas)
            }
        }

        return bitmap
    }

    /**
     * Passes zero to the tracker and empties the id map. The list and any attached children stay,
     * so captureBitmap still draws them while setLayerVisibility no longer reaches them.
     */
    fun clearLayers() {
        metadataManager.updateVisibleLayers(ZERO_COUNT.toLong())
        layerBuffer?.withLayerMap {
            it.clear()
        }
    }

    fun loadStory(item: StoryItem) {
        when (currentState) {
            LoadState.Initiated -> {
                peltedorItem = item
                // Each load starts with empty collections.
                layerBuffer = LayerBuffer().apply {
                    this.layers = arrayListOf()
                    this.layerMap = linkedMapOf()
                }
                // The state is set before the callback, so a loadStory call made from
                // onLayerLoadBegin falls into the no-op Buffering branch.
                currentState = LoadState.Buffering
                onLayerLoadBegin?.invoke()
                // The story's products are requested and its layer metadata loaded once, just
                // before this view's first draw (StoryLoadRunnable); the metadata then creates the
                // visible layers (updateLayers).
                OneShotPreDrawListener.add(this, StoryLoadRunnable(this, item))
            }
            LoadState.Buffering -> {
            }
            // The item argument is ignored; the stored duration is reported again.
            LoadState.Loaded -> {
                onAllLayersAdded?.invoke(storyDuration)
            }
            LoadState.LoadFailed -> {
                onLayerLoadFail?.invoke()
            }
        }
    }

    /** The visible layers changed: views are created for [addedLayers] and [removedLayers] are removed. */
    internal fun updateLayers(addedLayers: List<LayerItem>, removedLayers: List<LayerItem>) {
        // The copies give renderLayers its own lists, leaving the caller's lists untouched.
        renderLayers(addedLayers.toMutableList(), removedLayers.toMutableList())
    }

    /**
     * A repeated id replaces the map entry, but the list keeps both views. Does nothing when there
     * is no buffer.
     */
    fun addLayer(layer: LayerItem, layerView: BaseLayerView) {
        layerBuffer?.withLayerMap {
            it[layer.id] = layerView
        }
        layerBuffer?.withLayers {
            it.add(layerView)
        }
    }

    /**
     * The early return skips views already attached. z comes from the tracker's index for the
     * layer id, so stacking follows that index rather than the order of arrival.
     */
    fun addLayerView(layerView: BaseLayerView) {
        if (layerView.parent != null) {
            return
        }
        layerView.z = metadataManager.findLayerIndex(layerView.peltedorLayerItem.id)
        // The add is posted to the main looper, and parent is checked again inside because several
        // posts for one view can be queued before the first runs.
        Handler(Looper.getMainLooper()).post {
            if (layerView.parent == null) {
                addView(layerView)
            }
        }
    }

    /**
     * Example: durations 3000, null and 5000 reported while loading leave maxLayerDuration at
     * 5000. An isVisible of null counts the layer against both counters.
     */
    fun onLayerLoaded(layerView: BaseLayerView, duration: Int? = null, isVisible: Boolean? = null) {
        if (isLoading && duration != null) {
            maxLayerDuration = maxLayerDuration?.let {
                max(duration, it)
            } ?: duration
        }
        when (isVisible) {
            true -> pendingBufferCount.decrementAndGet()
            false -> pendingLayerCount.decrementAndGet()
            null -> {
                pendingBufferCount.decrementAndGet()
                pendingLayerCount.decrementAndGet()
            }
        }
        if (!isLoading) {
            addLayerView(layerView)
        } else {
            // Locking on this keeps two threads that both see zero from running the bulk attach or
            // the Loaded transition twice.
            synchronized(this) {
                // Example: with three pending layers, the third call brings the count to zero,
                // attaches every buffered view and sets the flag.
                if (pendingLayerCount.get() == ZERO_COUNT && !allLayersAddedFlag) {
                    onAllLayersLoaded?.invoke()
                    layerBuffer?.withLayers {
                        it.forEach { layerView ->
                            addLayerView(layerView)
                        }
                    }
                    allLayersAddedFlag = true
                }
                if (pendingBufferCount.get() == ZERO_COUNT && allLayersAddedFlag) {
                    // Image stories discard layer durations, so storyDuration becomes null.
                    if (peltedorItem.type == StoryType.Image) {
                        maxLayerDuration = null
                    }
                    // Only a load still in Buffering completes. After resetState the state is
                    // Initiated and nothing is reported.
                    if (currentState == LoadState.Buffering) {
                        currentState = LoadState.Loaded
                        storyDuration = maxLayerDuration
                        onAllLayersAdded?.invoke(storyDuration)
                        isLoading = false
                    }
                }
            }
        }
    }

    /**
     * Forwards the bounds to the tracker.
     */
    fun updateMetadataTimes(layerMetaStartTime: Long?, layerMetaEndTime: Long?) {
        metadataManager.computeMetadataParts(layerMetaStartTime, layerMetaEndTime)
    }

    fun resetState() {
        currentState = LoadState.Initiated
        storyDuration = 7000
        isLoading = true
        allLayersAddedFlag = false
        maxLayerDuration = null

        layerBuffer?.withLayers {
            // The views are dropped with the buffer, so what they hold is released first.
            it.forEach { layerView ->
                layerView.release()
            }
        }
        // Until the next loadStory, addLayer, captureBitmap and setLayerVisibility do nothing,
        // since each goes through this buffer.
        layerBuffer = null

        // Clears the tracker's layers and visible set, so the next load starts with nothing from
        // this one.
        metadataManager.apply {
            layers = null
            visibleLayers.clear()
        }
        // Detaches every child view, including attached layer views.
        this.removeAllViews()
    }

    /**
     * GONE hides the views without keeping their space. Persistent PeltedorLayerViews and
     * LayerComponent instances are never touched.
     */
    internal fun setLayerVisibility(isVisible: Boolean) {
        layerBuffer?.withLayerMap { map ->
            map.values
                .filter {
                    // A view that is not a PeltedorLayerView, or whose peltedorLayer is null,
                    // counts as not persistent.
                    val isPersistent = (it as? PeltedorLayerView)?.peltedorLayer?.isPersistent ?: false
                    !isPersistent && it !is LayerComponent
                }
                .forEach {
                    it.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
        }
    }

}
