/*
 * Shows a group's stories as a horizontal, page-snapping list with one full-size ZentaBexLayerView
 * per story, and routes host callbacks only to the page at the current index. Assigning stories
 * diffs the list into the adapter; each page loads its story when it attaches to the window and
 * resets when it detaches. When a fling settles, onScrollStateChanged picks the visible position
 * and assigns it to peltedorCurrentIndex, whose setter moves the callbacks from the old page to
 * the new one and scrolls there. Dragging pauses playback and the end of a settle can resume it,
 * but only when there is more than one story.
 */
package com.fentavio.peltedor.zentabex.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.util.getOrNullAt
import com.fentavio.peltedor.util.isLayoutDirectionLtr
import com.fentavio.peltedor.util.ui.SwipeGestureDetector
import com.fentavio.peltedor.util.ui.resetView
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import com.fentavio.peltedor.zentabex.group.GroupFeedRecyclerView
import kotlin.Pair
import kotlin.properties.Delegates
import kotlinx.serialization.json.JsonObject

@SuppressLint("ViewConstructor")
internal class ReelsLayerContainerRecyclerView(context: Context,
                                               private val config: PeltedorZentaBexConfig,
                                               private val localizationManager: LocalizedResources
    ) : RecyclerView(context, null) {

    lateinit var peltedorTracker: PeltedorTracker
    /**
     * Horizontal and not reversed; it is first read in init, so it exists before any scroll or
     * index change.
     */
    private val linearLayoutManager by lazy {
        object : LinearLayoutManager(this@ReelsLayerContainerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false) {}
    }

    /**
     * Every assignment diffs the old list against the new one (with move detection) and dispatches
     * the changes to the adapter. The cast relies on the PeltedorGroupAdapter set in init.
     */
    var stories: List<StoryItem> by Delegates.observable<List<StoryItem>>(ArrayList()) { _, old, new ->
        val concreteAdapter = adapter as PeltedorGroupAdapter
        // Passing true turns on move detection, so reordered stories are dispatched as moves
        // rather than as removes and inserts.
        val result = DiffUtil.calculateDiff(StoryItemDiffCallback(old, new, concreteAdapter), true)
        result.dispatchUpdatesTo(concreteAdapter)
    }

    // Backing value of peltedorCurrentIndex; a null assignment keeps the current position.
    private var currentIndex: Int = 0
    /**
     * Example: moving from 2 to 3 strips callbacks from the page at 2, stores 3, then wires the
     * page at 3 if it is laid out. If it is not, onViewAttachedToWindow wires it once it attaches,
     * because its position then matches this index.
     */
    internal var peltedorCurrentIndex: Int?
        get() = currentIndex
        set(value) {
            value ?: return

            clearCallbacks(findLayerView(currentIndex))
            currentIndex = value

            // findLayerView casts layoutManager to LinearLayoutManager, so this makes sure the
            // lookup on the next line uses the horizontal manager.
            layoutManager = linearLayoutManager
            val newInfo = findLayerView(value)
            setCallbacks(newInfo)
            scrollToPosition(value)
        }
    internal var peltedorGroupItem: PeltedorGroupItem? = null

    private var horizontalScrollActive: Boolean = false

    //region Callbacks
    private var scrollState: Int = 0
    /**
     * Hooks supplied by the host. setCallbacks reads every lateinit hook from onUserActionClicked
     * to onLayerLoadBegin, so all of them must be assigned before any page becomes current.
     * Reading an unassigned lateinit property throws.
     */
    internal lateinit var onPause: () -> Unit
    internal lateinit var onResume: () -> Unit
    internal lateinit var onCurrentIndexChanged: (Int) -> Unit
    internal lateinit var onUserReaction: (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit
    internal lateinit var onUserActionClicked: (LayerItem, String?, List<STRProductItem>?) -> Unit
    internal lateinit var onUserInteractionStarted: () -> Unit
    internal lateinit var onUserInteractionEnded: () -> Unit
    internal lateinit var onAllLayersAdded: ((story: Int?) -> Unit)
    internal lateinit var onAllLayersLoaded: () -> Unit
    internal lateinit var onLayerLoadFail: () -> Unit
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onSessionTimeUpdated: ((Long) -> Unit)
    internal lateinit var onNextClick: (Boolean) -> Unit
    internal lateinit var onLayerLoadBegin: () -> Unit
    internal lateinit var onDismissed: () -> Unit
    /**
     * Nullable, unlike most hooks; each page's handler forwards through this property when it
     * fires, so a later reassignment still reaches pages that already exist.
     */
    internal var onProductsRequested: ((groupItem: PeltedorGroupItem?, storyItem: StoryItem?) -> Unit)? = null
    internal var onWishlistUpdate: ((event: PeltedorEvent, productItem: STRProductItem, onClickListener: (STRProductItem) -> Unit, wishlistEventResultListener: (STRWishlistEventResult) -> Unit) -> Unit)? = null
    internal lateinit var onMetadataPartsReady: (parts: List<Pair<Int, Float>>) -> Unit
    internal lateinit var onUserTouchEvent: (event: MotionEvent) -> Unit
    //endregion

    private fun setCallbacks(layerInfo: ZentaBexLayerView?) {
        // The current page may not be laid out yet; in that case nothing is wired here and
        // onViewAttachedToWindow does it instead.
        layerInfo ?: return
        layerInfo.onUserActionClicked = onUserActionClicked
        layerInfo.onUserReaction = onUserReaction
        layerInfo.onUserInteractionStarted = onUserInteractionStarted
        layerInfo.onUserInteractionEnded = onUserInteractionEnded
        layerInfo.onMetadataPartsReady = onMetadataPartsReady
        layerInfo.onAllLayersAdded = onAllLayersAdded
        layerInfo.onAllLayersLoaded = onAllLayersLoaded
        layerInfo.onLayerLoadFail = onLayerLoadFail
        layerInfo.onBufferStart = onBufferStart
        layerInfo.onBufferEnd = onBufferEnd
        layerInfo.onNextClick = onNextClick
        layerInfo.onSessionTimeUpdated = onSessionTimeUpdated
        layerInfo.onCompleted = onCompleted
        layerInfo.onLayerLoadBegin = onLayerLoadBegin
        layerInfo.onWishlistUpdate = onWishlistUpdate
    }

    /**
     * Returns null for a null position, a layout manager that is not linear, a position with no
     * attached view, or a view of another type.
     */
    fun findLayerView(position: Int?): ZentaBexLayerView? {
        position ?: return null
        return (layoutManager as? LinearLayoutManager)?.findViewByPosition(position) as? ZentaBexLayerView
    }

    /**
     * The ancestor chain is walked up to the first non-View parent, so a GroupFeedRecyclerView at
     * any depth counts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var viewParent: ViewParent? = parent
        // Inside the feed's pager (GroupFeedRecyclerView), touches are only forwarded. Returning false
        // leaves them unconsumed, so scrolling still works.
        while (viewParent is View) {
            if (viewParent is GroupFeedRecyclerView) {
                setOnTouchListener { _, event ->
                    onUserTouchEvent(event)
                    false
                }
                return
            }
            viewParent = viewParent.parent
        }
        // This is reached only outside the pager. A swipe down empties the feed and reports
        // the dismissal.
        val gestureDetector = SwipeGestureDetector(this)
        gestureDetector.onSwipeDown = {
            clearStories(this)
            onDismissed()
        }
        // Touches seen by the detector are also forwarded to the host.
        gestureDetector.onTouch = { event -> onUserTouchEvent(event) }
    }

    companion object {
        /**
         * Views are removed first; emptying stories then dispatches removals for every old item
         * through the diff.
         */
        private fun clearStories(feed: ReelsLayerContainerRecyclerView) {
            (feed.linearLayoutManager).removeAllViews()
            feed.stories = ArrayList()
        }

        private fun attachCallbacks(feed: ReelsLayerContainerRecyclerView, layerInfo: ZentaBexLayerView?) {
            feed.setCallbacks(layerInfo)

        }

        /**
         * Nulls the same fifteen hooks that setCallbacks assigns, so a page that is no longer
         * current or attached stops reporting to the host.
         */
        private fun clearCallbacks(layerInfo: ZentaBexLayerView?) {
            layerInfo ?: return
            layerInfo.onUserActionClicked = null
            layerInfo.onUserReaction = null
            layerInfo.onUserInteractionStarted = null
            layerInfo.onUserInteractionEnded = null
            layerInfo.onMetadataPartsReady = null
            layerInfo.onAllLayersAdded = null
            layerInfo.onAllLayersLoaded = null
            layerInfo.onLayerLoadFail = null
            layerInfo.onBufferStart = null
            layerInfo.onBufferEnd = null
            layerInfo.onNextClick = null
            layerInfo.onSessionTimeUpdated = null
            layerInfo.onCompleted = null
            layerInfo.onLayerLoadBegin = null
            layerInfo.onWishlistUpdate = null
        }
    }

    interface GroupAdapterMarker

    internal inner class PeltedorGroupAdapter : RecyclerView.Adapter<PeltedorGroupAdapter.PeltedorGroupViewHolder>(), GroupAdapterMarker {

        inner class PeltedorGroupViewHolder(val layerInfo: ZentaBexLayerView) :
            RecyclerView.ViewHolder(layerInfo)

        /**
         * Reads the outer stories list, so the count always matches what the last diff dispatched.
         */
        override fun getItemCount() = this@ReelsLayerContainerRecyclerView.stories.count()

        /**
         * Only the group item is bound here; the story itself is loaded in onViewAttachedToWindow.
         */
        override fun onBindViewHolder(holder: PeltedorGroupViewHolder, position: Int) {
            holder.layerInfo.peltedorGroupItem = peltedorGroupItem
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeltedorGroupViewHolder {
            // Fails early when the tracker has not been assigned yet.
            peltedorTracker
            val layerInfo = ZentaBexLayerView(
                context, config, localizationManager
            ).also { view ->
                view.onProductsRequested = { groupItem, storyItem ->
                    onProductsRequested?.invoke(groupItem, storyItem)
                }
            }

            // The (int, int) constructor is looked up by reflection, and both sizes are
            // MATCH_PARENT, so each page fills the list and the snap helper moves exactly one page
            // at a time.
            val constructor = ViewGroup.LayoutParams::class.java.getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            layerInfo.layoutParams = constructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return PeltedorGroupViewHolder(layerInfo)
        }

        override  fun onViewAttachedToWindow(holder: PeltedorGroupViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Returns early when no story exists at the holder's position, for example a
            // NO_POSITION of -1 during a removal, so nothing is wired or loaded.
            val story = stories.getOrNullAt(holder.bindingAdapterPosition) ?: return
            // Only the page at the current index gets the host callbacks; neighbours load their
            // story but stay silent.
            if (peltedorCurrentIndex == holder.bindingAdapterPosition) {
                attachCallbacks(this@ReelsLayerContainerRecyclerView, holder.layerInfo)
            }

            holder.layerInfo.loadStory(story)

        }

        override fun onViewDetachedFromWindow(holder: PeltedorGroupViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // The state is reset before the hooks are cleared, so the page can still report
            // through them while it resets.
            holder.layerInfo.resetState()
            clearCallbacks(holder.layerInfo)
        }
    }

    init {
        id = R.id.st_vertical_feed
        setBackgroundColor(Color.TRANSPARENT)

        setHasFixedSize(true)
        // With a cache size of 0, views that scroll off are not kept in the view cache; each
        // return to a page reattaches it and runs the load in onViewAttachedToWindow again.
        setItemViewCacheSize(0)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""

        setLayoutManager(linearLayoutManager)

        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        horizontalScrollActive = false

        // The adapter must be set here, because the stories delegate casts adapter to
        // PeltedorGroupAdapter on every assignment.
        setAdapter(PeltedorGroupAdapter())
        // Snapping produces the SETTLING-to-IDLE sequence that onScrollStateChanged uses to pick
        // the new current page.
        PagerSnapHelper().attachToRecyclerView(this)

        // The direction set here decides whether the first or the last visible position is chosen
        // when a scroll settles.
        layoutDirection = config.layoutDirection.layoutDirection
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            SCROLL_STATE_IDLE -> {
                // Every attached child is passed to resetView when scrolling stops.
                this.children.forEach { view ->
                    resetView(view)
                }

                if ((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() != NO_POSITION) {
                    horizontalScrollActive = false
                }

                // scrollState still holds the previous state because it is updated only at the end
                // of this method, so this branch runs only when a settle ends, not after a drag
                // that stops without settling.
                if (scrollState == SCROLL_STATE_SETTLING) {
                    val selected = (layoutManager as? LinearLayoutManager)?.run {
                        // In right-to-left layouts the last visible position is used instead of
                        // the first; after a snap both normally point to the single fully visible
                        // page.
                        val first = if (this@ReelsLayerContainerRecyclerView.isLayoutDirectionLtr) findFirstVisibleItemPosition() else findLastVisibleItemPosition()
                        if (first != NO_POSITION) first else null
                    } ?: return
                    // This assignment moves the callbacks to the selected page and scrolls to it.
                    peltedorCurrentIndex = selected
                    val current = peltedorCurrentIndex
                    // With more than one story, the else branch resumes the playback that
                    // SCROLL_STATE_DRAGGING paused.
                    if (current == null || selected != current) {
                        peltedorCurrentIndex = selected
                    }
                    else if (this@ReelsLayerContainerRecyclerView.stories.size > 1) {
                        onResume.invoke()
                    }
                    // The host is told the resulting index every time a settle ends, even when the
                    // page did not change.
                    peltedorCurrentIndex?.let(onCurrentIndexChanged)
                    horizontalScrollActive = false
                }
            }
            SCROLL_STATE_DRAGGING -> {
                // A single story cannot change page, so dragging it does not pause playback.
                if (stories.size > 1) {
                    onPause.invoke()
                }
            }
            SCROLL_STATE_SETTLING -> {
                scrollState = state
            }
        }
        scrollState = state
    }

    internal fun setHorizontalScrollActive(active: Boolean) {
        horizontalScrollActive = active
    }

    fun setLayerVisibility(visible: Boolean) {
        // Does nothing when the current page is not laid out.
        findLayerView(peltedorCurrentIndex)?.setLayerVisibility(visible)
    }

    internal fun setupGroupItem(groupItem: PeltedorGroupItem?) {
        // The group item is stored before stories, so the binds triggered by the diff read the new
        // group. A null group or null stories gives an empty list.
        peltedorGroupItem = groupItem
        this.stories = groupItem?.stories?.toMutableList() ?: mutableListOf()
    }
}
