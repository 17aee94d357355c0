/*
 * Hosts the views of one story's layers and decides when the story is ready to play. loadStory
 * moves from Initiated to Buffering and, just before the next draw, hands the story to the
 * metadata tracker. The tracker reports visible-layer changes through updateLayers, and each
 * created view is kept in the pending layers. Layers report through updateLayerState and
 * onLayerLoaded, which count down loadCounter and readyCounter. While buffering, views are shown
 * only once every layer has loaded, and the story becomes Loaded with its longest layer time as
 * duration once all media is ready too; reset returns everything to Initiated for reuse.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.InteractiveItem
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.serialization.json.JsonObject

@SuppressLint("ViewConstructor")
internal class LayerPresenter(
    context: Context,
    internal val config: PeltedorConfig,
    internal val localizedResources: LocalizedResources
) : FrameLayout(context) {

    internal companion object {
        internal const val DEFAULT_VALUE = 0
    }

    /**
     * Initiated and Buffering are set by loadStory and reset, and Loaded by onLayerLoaded;
     * loadStory replays the outcome for Loaded and LoadFailed instead of loading again.
     */
    enum class LayerState {
        Initiated, Buffering, Loaded, LoadFailed
    }

    // region Layers

    inner class PendingLayers {
        /**
         * Both collections are set right after construction in loadStory and are touched only
         * through withLayers and withLayerMap, which lock on the collection itself; the list keeps
         * insertion order, the map finds views by layer id.
         */
        lateinit var layers: ArrayList<BaseLayerView>
        lateinit var layerMap: LinkedHashMap<String, BaseLayerView>

        fun withLayers(function: (ArrayList<BaseLayerView>) -> Unit) {
            synchronized(layers) {
                function.invoke(layers)
            }
        }

        fun withLayerMap(function: (LinkedHashMap<String, BaseLayerView>) -> Unit) {
            synchronized(layerMap) {
                function.invoke(layerMap)
            }
        }
    }

    /**
     * Created on first use; its callbacks send visible-layer changes to updateLayers and duration
     * parts to a LayerDurationProvider bound to this presenter.
     */
    private val layerMetadataManagerLazy = lazy {
        LayerMetadataTracker(context).also {
            it.onMetadataUpdated = this::updateLayers
            it.onMetadataPartsReady = LayerDurationProvider(this)
        }
    }

    private val layerMetadataManager: LayerMetadataTracker by layerMetadataManagerLazy
    /**
     * Story length in milliseconds, 7000 until the story loads; it then takes maxLayerTime, which
     * stays null if no layer reported a time.
     */
    internal var storyDuration: Int? = 7000

    private var isBuffering = true
    private var isAllLayersLoaded = false
    internal lateinit var peltedorItem: StoryItem
    internal var peltedorGroupItem: PeltedorGroupItem? = null
    /**
     * Largest layerTimeMs reported while buffering, e.g. reports of 5000 and 8000 leave 8000.
     */
    private var maxLayerTime: Int? = null
    /**
     * Null before loadStory and after reset, so addLayerView, removeLayer and clearLayers do
     * nothing then.
     */
    private var pendingLayers: PendingLayers? = null
    internal var currentState = LayerState.Initiated

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null
    internal var onUserInteractionStarted: (() -> Unit)? = null
    internal var onUserInteractionEnded: (() -> Unit)? = null
    internal var onAllLayersAdded: ((Int?) -> Unit)? = null
    internal var onAllLayersLoaded: (() -> Unit)? = null
    internal var onLayerLoadFail: (() -> Unit)? = null
    internal var onBufferStart: (() -> Unit)? = null
    internal var onBufferEnd: (() -> Unit)? = null
    internal var onCompleted: (() -> Unit)? = null
    internal var onProductsRequested: ((PeltedorGroupItem, StoryItem) -> Unit)? = null
    internal var onMetadataPartsReady: ((List<Pair<Int, Float>>) -> Unit)? = null
    internal var onWishlistUpdate: ((PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit)? = null
    internal var onSessionTimeUpdated: ((Long) -> Unit)? = null
    internal var onNextClick: ((Boolean) -> Unit)? = null
    internal var onLayerLoadBegin: (() -> Unit)? = null

    internal val currentSwipeActionLayerItem: LayerItem?
        get() {
            // First visible layer with interactive content, or null when none is visible.
            return layerMetadataManager.visibleLayers.find { it.content is InteractiveItem }
        }

    /** Layers not yet loaded, and layers whose media (image, video, ad) is not yet ready. */
    internal var loadCounter = AtomicInteger(0)
    internal var readyCounter = AtomicInteger(0)

    /** The counters are restarted for each batch of layers only while the story buffers. */
    internal val trackProgress: Boolean
        get() = isBuffering

    private val layerViewsCreator = LayerViewsCreator(this)

    /**
     * Handles the events of the layer views' creation: a layer that left the visible set is
     * removed. When the creation stops because a layer failed, that layer has already reported
     * the failure (LoadFailed, onLayerLoadFail), so nothing more is done.
     */
    internal var listener: LayerEventListener? = LayerEventListener { event ->
        when (event) {
            is LayerEventAction -> event()
            LayerEventType.Finished -> Unit
        }
    }

    /**
     * Get rendered bitmap of whole view.
     * @return snapshot of current view.
     */
    fun getCurrentScene(): Bitmap {
        // The bitmap takes the presenter's current size, and Bitmap.createBitmap throws when width
        // or height is zero, so this needs the view to have been laid out.
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)

        // draw the pending layers on top of the snapshot
        pendingLayers?.withLayers {
            it.forEach { customLayer ->
                customLayer.bringToFront()
                customLayer.draw(canvas)
            }
        }

        return bitmap
    }

    /**
     * Get rendered transparent layers
     * @return rendered bitmap of transparent layers
     */
    fun getTransparentLayersBitmap(): Bitmap {
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        Canvas(bitmap).apply {
            drawColor(Color.TRANSPARENT)

            // Only LayerItemView children are painted; any other child is left out of this bitmap.
            children
                .filterIsInstance<LayerItemView>()
                .forEach { layer ->
                    save()
                    // View.draw paints in the view's own coordinates, so the canvas is moved to
                    // the layer's position and restored after each layer.
                    translate(layer.x, layer.y)
                    layer.draw(this)
                    restore()
                }
        }
        return bitmap
    }

    internal fun clearLayers() {
        // Recomputes the visible layers for time 0 before every pending view is cleared.
        layerMetadataManager.updateVisibleLayers(0L)
        pendingLayers?.withLayerMap { layersMap ->
            layersMap.values.forEach { customLayer ->
                customLayer.clear()
            }
        }
    }

    internal fun loadStory(storyItem: StoryItem) {
        // A call while Buffering does nothing, so a story that is already loading is not
        // restarted.
        when (currentState) {
            LayerState.Initiated -> {
                this.peltedorItem = storyItem
                this.pendingLayers = PendingLayers().apply {
                    layers = arrayListOf()
                    layerMap = linkedMapOf()
                }

                currentState = LayerState.Buffering

                onLayerLoadBegin?.invoke()
                // request products and load the layer metadata before the first draw
                doOnPreDraw {
                    // Products are requested only when a group item has been set.
                    peltedorGroupItem?.let { onProductsRequested?.invoke(it, storyItem) }
                    layerMetadataManager.loadStory(storyItem)
                }
            }
            LayerState.Loaded -> onAllLayersAdded?.invoke(storyDuration)
            LayerState.LoadFailed -> onLayerLoadFail?.invoke()
            else -> Unit
        }
    }

    internal fun updateTimeRange(leftInMs: Long?, rightInMs: Long?) {
        // Both bounds are passed through unchanged, nulls included.
        layerMetadataManager.computeMetadataParts(leftInMs, rightInMs)
    }

    fun getVideoFile(): File? {
        // Only the first LayerComponent child is asked; without one the result is null.
        val layer = children.firstOrNull { it is LayerComponent }
        if (layer is LayerComponent) {
            return layer.getVideoFile()
        }
        return null
    }

    /** The visible layers changed: views are created for [addedLayers] and [removedLayers] are removed. */
    internal fun updateLayers(addedLayers: List<LayerItem>, removedLayers: List<LayerItem>) {
        layerViewsCreator(addedLayers, removedLayers)
    }

    internal fun addLayerView(layer: LayerItem, layerView: BaseLayerView) {
        // A layer id seen twice replaces its map entry, while the list keeps both views.
        pendingLayers?.withLayerMap { pendingLayerView ->
            pendingLayerView[layer.id] = layerView
        }
        pendingLayers?.withLayers {
            it.add(layerView)
        }
    }

    internal fun showLayer(layerView: BaseLayerView) {
        // Stacking order follows the layer's index in the metadata tracker.
        layerView.z = layerMetadataManager.findLayerIndex(layerView.peltedorLayerItem.id).toFloat()
        // addView runs on the main thread; because removeLayer posts to the same looper, an add
        // and a later removal run in the order they were posted.
        Handler(Looper.getMainLooper()).post {
            // showLayer can be called more than once for one view, from the pending list and from
            // its own load, so the parent check keeps it from being added twice.
            if (layerView.parent !== this) {
                addView(layerView)
            }
        }
    }

    /**
     * [layerView] has loaded. A layer whose media reports its own readiness ([force]) counts only
     * as loaded; any other layer counts as loaded and ready.
     */
    internal fun updateLayerState(layerView: BaseLayerView, force: Boolean = false) {
        // force true maps to isCustomLayer false, so only loadCounter drops; the media later
        // reports through PeltedorLayerImageReadyHandler, which drops readyCounter.
        onLayerLoaded(layerView, isCustomLayer = if (force) false else null)
    }

    /** Takes [layerView] off the story and out of the pending layers, and releases it. */
    internal fun removeLayer(layerView: BaseLayerView) {
        // Removing from the map's values drops the entry whatever its key.
        pendingLayers?.withLayerMap { map -> map.values.remove(layerView) }
        pendingLayers?.withLayers { it.remove(layerView) }
        // The view is released at once, while its removal from the hierarchy is posted to the main
        // thread.
        layerView.release()
        Handler(Looper.getMainLooper()).post { removeView(layerView) }
    }

    /** Removes the view of [layer], if it has one. */
    internal fun removeLayer(layer: LayerItem) {
        var layerView: BaseLayerView? = null
        pendingLayers?.withLayerMap { map -> layerView = map[layer.id] }
        // When no view is stored for the id, nothing happens.
        layerView?.let { removeLayer(it) }
    }

    internal fun onLayerLoaded(
        layerView: BaseLayerView,
        layerTimeMs: Int? = null,
        isCustomLayer: Boolean? = null
    ) {
        when {
            // Times are collected only while buffering; later reports do not change the duration.
            isBuffering && layerTimeMs != null -> {
                // update maxLayerTime if we are in buffering state
                maxLayerTime = maxLayerTime?.let { maxLayerTime ->
                    max(layerTimeMs, maxLayerTime)
                } ?: layerTimeMs
            }
        }
        when {
            // true comes from media-ready reports, false from loads of layers whose media reports
            // on its own.
            isCustomLayer == true -> readyCounter.decrementAndGet()
            isCustomLayer == false -> loadCounter.decrementAndGet()
            isCustomLayer == null -> {
                // no type given, so both counters are decreased
                readyCounter.decrementAndGet()
                loadCounter.decrementAndGet()
            }
        }
        // Once the story has loaded, each layer is shown as soon as it loads.
        if (isBuffering.not()) {
            showLayer(layerView)
            return
        }
        // The lock and the two flags make onAllLayersLoaded and onAllLayersAdded fire at most once
        // until reset, even when calls overlap.
        synchronized(this) {
            if (loadCounter.get() == 0 && isAllLayersLoaded.not()) {
                // notify that all layers loaded
                onAllLayersLoaded?.invoke()
                pendingLayers?.withLayers { pendingLayerList ->
                    pendingLayerList.forEach { pendingLayer ->
                        showLayer(pendingLayer)
                    }
                }
                isAllLayersLoaded = true
            }
            // E.g. two layers, one with media, both counters at 2: the plain layer takes both to
            // 1, the media layer's load takes loadCounter to 0 and shows the views, and its ready
            // report takes readyCounter to 0, marking the story Loaded.
            if (readyCounter.get() == 0 && isAllLayersLoaded && currentState == LayerState.Buffering) {
                // all layers and media loaded
                currentState = LayerState.Loaded
                storyDuration = maxLayerTime
                onAllLayersAdded?.invoke(storyDuration)
                // From here on onLayerLoaded shows layers directly and ignores layer times.
                isBuffering = false
            }
        }
    }

    internal fun reset() {
        currentState = LayerState.Initiated
        storyDuration = 7000
        isBuffering = true
        isAllLayersLoaded = false
        maxLayerTime = null

        // Pending views are released before the set is dropped; removeAllViews then detaches every
        // child.
        pendingLayers?.withLayers {
            it.forEach { customLayerView ->
                customLayerView.release()
            }
        }
        pendingLayers = null

        // Clearing the tracker's layers and visible set lets the next loadStory start from
        // nothing.
        layerMetadataManager.layers = null
        layerMetadataManager.visibleLayers.clear()
        removeAllViews()
    }

    // endregion

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // reset the view when the resource flag is set
        if (resources.getBoolean(R.bool.sly_empty_bool)) {
            reset()
        }
    }
}
