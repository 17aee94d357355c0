/*
 * A horizontal RecyclerView that shows one LayerPresenter page per story of the current group,
 * with pages changed only from code. setupGroupItem stores the group and replaces stories, and
 * assigning stories diffs the old and new lists through DiffUtil into the inner adapter. When a
 * page view attaches it loads its story, but only the page at peltedorCurrentIndex gets this
 * view's callbacks. The peltedorCurrentIndex setter moves those callbacks from the old page to the
 * new one, and detached pages are reset and have their callbacks cleared.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.util.getOrNullAt
import com.fentavio.peltedor.util.ScreenUtils.getScreenRectPx
import java.io.File
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.json.JsonObject

/**
 * Peltedor Layer Container RecyclerView
 */
@SuppressLint("ViewConstructor")
internal class PeltedorLayerContainerRecyclerView(
    context: Context,
    peltedorTracker: PeltedorTracker,
    private val config: PeltedorConfig,
    private val localizationManager: LocalizedResources,
) : RecyclerView(context) {

    /**
     * Built lazily so that one manager instance is used both at init and whenever
     * peltedorCurrentIndex reassigns layoutManager.
     */
    private val linearLayoutManagerLazy = lazy {
        // Horizontal and not reversed; whether it runs right to left follows the layoutDirection
        // set in init.
        object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun calculateExtraLayoutSpace(
                state: State,
                extraLayoutSpace: IntArray,
            ) {
                // Asks for one full screen width of extra layout space before and after the
                // visible area, so the pages next to the current one can be laid out and attached
                // ahead of time; on a 1080 px wide screen both slots get 1080.
                extraLayoutSpace[0] = getScreenRectPx().width()
                extraLayoutSpace[1] = getScreenRectPx().width()
            }

            /**
             * Drag scrolling is disabled; the page only changes through scrollToPosition in the
             * peltedorCurrentIndex setter.
             */
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            /**
             * Vertical dragging is blocked as well, so no drag gesture moves the list.
             */
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * The first read, in init, creates the manager; every later read returns that same instance.
     */
    private val linearLayoutManager: LinearLayoutManager by linearLayoutManagerLazy

    /**
     * Copies this container's callbacks onto the given presenter; a null presenter is ignored.
     * Most fields are lateinit, so the owner must assign them before a page becomes current, or
     * reading them throws UninitializedPropertyAccessException.
     */
    private fun setCallbacks(storyGroupView: LayerPresenter?) {
        storyGroupView?.apply {
            onUserActionClicked = this@PeltedorLayerContainerRecyclerView.onUserActionClicked
            onUserReaction = this@PeltedorLayerContainerRecyclerView.onUserReaction
            onUserInteractionStarted = this@PeltedorLayerContainerRecyclerView.onUserInteractionStarted
            onUserInteractionEnded = this@PeltedorLayerContainerRecyclerView.onUserInteractionEnded
            onMetadataPartsReady = this@PeltedorLayerContainerRecyclerView.onMetadataPartsReady
            onAllLayersAdded = this@PeltedorLayerContainerRecyclerView.onAllLayersAdded
            onAllLayersLoaded = this@PeltedorLayerContainerRecyclerView.onAllLayersLoaded
            onLayerLoadFail = this@PeltedorLayerContainerRecyclerView.onLayerLoadFail
            onBufferStart = this@PeltedorLayerContainerRecyclerView.onBufferStart
            onBufferEnd = this@PeltedorLayerContainerRecyclerView.onBufferEnd
            onNextClick = this@PeltedorLayerContainerRecyclerView.onNextClick
            onSessionTimeUpdated = this@PeltedorLayerContainerRecyclerView.onSessionTimeUpdated
            onCompleted = this@PeltedorLayerContainerRecyclerView.onCompleted
            onLayerLoadBegin = this@PeltedorLayerContainerRecyclerView.onLayerLoadBegin
            onWishlistUpdate = this@PeltedorLayerContainerRecyclerView.onWishlistUpdate
        }
    }

    /**
     * Backing value for peltedorCurrentIndex; it starts at 0, so that getter never returns null.
     */
    private var currentIndex = 0

    /**
     * Kept so every page bound later gets the group that owns the current stories.
     */
    private var group: PeltedorGroupItem? = null

    /**
     * afterChange runs after every assignment of stories, even when the new list equals the old
     * one; the initial empty list does not trigger it.
     */
    private val storiesObservable = (object : ObservableProperty<List<StoryItem>>(mutableListOf()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<StoryItem>,
            newValue: List<StoryItem>,
        ) {
            val adapter = (adapter as PeltedorLayerContainerAdapter)
            val diffCallback =
                PeltedorLayerDiffCallback(oldValue, newValue, adapter)
            // The second argument makes DiffUtil also detect moved items.
            val diffResult = DiffUtil.calculateDiff(diffCallback, true)
            // Sends the computed inserts, removals, moves and changes to the adapter, so only the
            // affected pages are rebound.
            diffResult.dispatchUpdatesTo(adapter)
        }
    })

    var stories: List<StoryItem> by storiesObservable

    /**
     * Each callback in this group is copied to the current page by setCallbacks and removed again
     * by clearCallbacks.
     */
    internal lateinit var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)
    internal lateinit var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)
    internal lateinit var onUserInteractionStarted: (() -> Unit)
    internal lateinit var onUserInteractionEnded: (() -> Unit)
    internal lateinit var onAllLayersAdded: ((Int?) -> Unit)
    internal lateinit var onAllLayersLoaded: (() -> Unit)
    internal lateinit var onLayerLoadFail: (() -> Unit)
    internal lateinit var onBufferStart: (() -> Unit)
    internal lateinit var onBufferEnd: (() -> Unit)
    internal lateinit var onCompleted: (() -> Unit)
    internal lateinit var onSessionTimeUpdated: ((Long) -> Unit)
    internal lateinit var onNextClick: ((Boolean) -> Unit)
    internal lateinit var onLayerLoadBegin: (() -> Unit)
    /**
     * Not passed through setCallbacks; each presenter created in onCreateViewHolder forwards to it
     * instead.
     */
    internal var onProductsRequested: ((PeltedorGroupItem, StoryItem) -> Unit)? = null
    internal var onWishlistUpdate: ((PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit)? =
        null
    /**
     * Receives every touch made on the container itself.
     */
    internal lateinit var onUserTouchEvent: ((MotionEvent) -> Unit)
    internal lateinit var onMetadataPartsReady: ((List<Pair<Int, Float>>) -> Unit)

    init {
        setId(R.id.str_story_group_view_pager)
        setBackgroundColor(Color.TRANSPARENT)
        // Touches on the container are passed on to the owner
        setOnTouchListener { _, event ->
            onUserTouchEvent(event)
            // Returning true consumes the event, so the RecyclerView's own touch handling never
            // sees it.
            true
        }
        setHasFixedSize(true)
        // A cache size of 0 sends pages that leave the layout straight to the recycled pool, so
        // they are rebound when they come back.
        setItemViewCacheSize(0)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""
        layoutManager = linearLayoutManager
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        adapter = PeltedorLayerContainerAdapter()
        layoutDirection = config.layoutDirection.layoutDirection
    }

    /**
     * RecyclerView Adapter
     */
    internal inner class PeltedorLayerContainerAdapter : Adapter<ViewHolder>(),
        PeltedorLayerContainerAdapterContract {
        /**
         * The page count always follows stories.
         */
        override fun getItemCount(): Int {
            return stories.size
        }

        /**
         * Every holder gets the same group and the position is ignored; the story itself is loaded
         * later, in onViewAttachedToWindow.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.let {
                (holder as PeltedorLayerContainerViewHolder).groupView.peltedorGroupItem = group
            }
        }

        /**
         * Each holder wraps a new LayerPresenter that fills the container.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val groupPresenter = LayerPresenter(context, config, localizationManager).apply {
                // The lambda reads the container's onProductsRequested each time it runs, so a
                // callback assigned after the page was created still takes effect.
                onProductsRequested = { peltedorGroupItem, storyItemObj ->
                    this@PeltedorLayerContainerRecyclerView.onProductsRequested?.invoke(
                        peltedorGroupItem,
                        storyItemObj
                    )
                }
            }
            groupPresenter.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PeltedorLayerContainerViewHolder(groupPresenter)
        }

        override fun onViewAttachedToWindow(holder: ViewHolder) {
            val layer = holder.itemView as LayerPresenter
            super.onViewAttachedToWindow(holder)

            // When getOrNullAt yields no story for the holder's position, the page loads nothing
            // and gets no callbacks.
            val item = stories.getOrNullAt(holder.bindingAdapterPosition) ?: return
            // Only the current page is wired to the owner, so neighbour pages load their stories
            // without reporting anything.
            if (peltedorCurrentIndex == holder.bindingAdapterPosition) {
                setCallbacks(layer)
            }
            layer.loadStory(
                storyItem = item,
            )
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            super.onViewDetachedFromWindow(holder)

            val layer = holder.itemView as LayerPresenter
            // The presenter is reset before its callbacks are removed.
            layer.reset()
            clearCallbacks(layer)
        }

        internal inner class PeltedorLayerContainerViewHolder(val groupView: LayerPresenter) :
            ViewHolder(groupView)
    }

    internal interface PeltedorLayerContainerAdapterContract

    /**
     * Returns null for a null index, or when no view is laid out at that position.
     */
    private fun getStoryGroupViewAt(index: Int?): LayerPresenter? {
        return (layoutManager as? LinearLayoutManager)?.findViewByPosition(index ?: return null) as? LayerPresenter
    }

    /**
     * Current selected swipe action layer item
     */
    val currentSwipeActionLayerItem: LayerItem?
        get() = getStoryGroupViewAt(peltedorCurrentIndex)?.currentSwipeActionLayerItem

    /**
     * The setter ignores null. A new index takes effect without a check against the current one.
     */
    internal var peltedorCurrentIndex: Int?
        get() = currentIndex
        set(index) {
            if (index == null) {
                return
            }

            // Callbacks are taken off the old page first, so two pages never report to the owner
            // at the same time.
            clearCallbacks(getStoryGroupViewAt(currentIndex))
            currentIndex = index
            // This is the lazily built instance, the same one assigned in init.
            layoutManager = linearLayoutManager
            // Since dragging is disabled, this jump is the only way the shown page changes.
            scrollToPosition(index)
            // If the new page is not laid out yet this gets null; its callbacks are then attached
            // in onViewAttachedToWindow, which checks peltedorCurrentIndex.
            setCallbacks(getStoryGroupViewAt(index))
        }

    /**
     * Bitmap of the current story's transparent layers
     */
    fun getTransparentLayersBitmap(): Bitmap? {
        return getStoryGroupViewAt(peltedorCurrentIndex)?.getTransparentLayersBitmap()
    }

    /**
     * Video file of the current story
     */
    fun getVideoFile(): File? {
        return getStoryGroupViewAt(peltedorCurrentIndex)?.getVideoFile()
    }

    /**
     * Set group item and reload data.
     */
    internal fun setupGroupItem(group: PeltedorGroupItem?) {
        // The group is stored before stories changes, so pages bound during the diff dispatch see
        // the new group.
        this.group = group
        // A null group or a null story list gives an empty page list.
        this.stories = group?.stories?.toMutableList() ?: mutableListOf()
    }

    companion object {
        fun PeltedorLayerContainerRecyclerView.clearStories() {
            // Child views are removed before the list is emptied, so the diff that follows has no
            // pages left on screen.
            linearLayoutManager.removeAllViews()
            this.stories = mutableListOf()
        }

        /**
         * Sets callback references for the Story Group
         *
         * @param storyGroupView Story Group View
         */
        fun PeltedorLayerContainerRecyclerView.bindCallbacks(storyGroupView: LayerPresenter) {
            // Gives code outside this class access to the private setCallbacks.
            setCallbacks(storyGroupView)
        }

        /**
         * Clears Story Group callback references
         *
         * @param storyGroupView Story Group View
         */
        fun clearCallbacks(storyGroupView: LayerPresenter?) {
            // Nulls the same fifteen callbacks that setCallbacks assigns; a null presenter is
            // ignored.
            storyGroupView?.apply {
                onUserActionClicked = null
                onUserReaction = null
                onUserInteractionStarted = null
                onUserInteractionEnded = null
                onMetadataPartsReady = null
                onAllLayersAdded = null
                onAllLayersLoaded = null
                onLayerLoadFail = null
                onBufferStart = null
                onBufferEnd = null
                onNextClick = null
                onSessionTimeUpdated = null
                onCompleted = null
                onLayerLoadBegin = null
                onWishlistUpdate = null
            }
        }
    }
}
